/*
 * Binds each MyPhotos group to a row that shows its label, a photo count and a grid of its images,
 * and routes taps on those images. The flag set through setShow picks the mode. In view-only mode
 * any tap opens ViewPagerActivity at the tapped image. In edit mode a trailing entry whose image
 * URL is 添加 triggers an add callback, and other images offer viewing or deletion through an
 * ActionSheet. Add and delete requests go to the ImpMyLitGvImageLister with group and child
 * positions, and this adapter changes no list itself.
 */
package com.melrotra.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.List;

public class MyListGvImageAdapter extends ErpBaseAdapter<MyPhotos> {
    /**
     * This flag is read when a grid item is tapped, not when the row is bound. A setShow call
     * therefore changes tap behavior at once, while the count text changes only after the rows are
     * rebound.
     */
    private boolean isShow;

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public MyListGvImageAdapter(Context context, List<MyPhotos> mList) {
        super(context, mList);
    }

    public void setImpMyLitGvImageLister(ImpMyLitGvImageLister i) {
        this.impMyLitGvImageLister = i;
    }

    /**
     * @param mypostion 父标题的位置
     */
    @Override
    protected View makeView(final int mypostion, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.gvimage_item, null);
        }
        MyPhotos expListBean = mList.get(mypostion);
        final List<ImageBean> bitmaps = expListBean.getImgUrls();
        TextView tv_photosize = BaseViewHolder.get(convertView, R.id.tv_photosize);
        TextView tv_title = BaseViewHolder.get(convertView, R.id.tv_title);
        MyGridView mygridview = BaseViewHolder.get(convertView, R.id.mgv_pics);
        tv_title.setText(expListBean.getLabel());
        setPhotoSize(tv_photosize, bitmaps);
        // A fresh GvImageAdapter and a new click listener are attached on every bind, so a
        // recycled row never keeps the previous group's images or positions.
        GvImageAdapter adapter = new GvImageAdapter(mContext, bitmaps);
        mygridview.setAdapter(adapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                if (isShow) {
                    Bundle bundle = new Bundle();
                    // The viewer gets the whole image list and the tapped index under the keys
                    // templist and postion. The cast requires the list's runtime class to be
                    // Serializable.
                    bundle.putSerializable("templist", (Serializable) bitmaps);
                    bundle.putInt("postion", position);
                    changeView(ViewPagerActivity.class, bundle);
                } else {
                    // Only the last cell can act as the add entry; a 添加 URL anywhere else falls
                    // through to the view/delete sheet.
                    if (bitmaps.size() - 1 == position && bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")) {
                        if (impMyLitGvImageLister != null) {
                            impMyLitGvImageLister.onClickItem(mypostion);
                        }
                    } else {
                        ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected() {

                            @Override
                            public void onClick(int whichButton) {
                                // Button 0 opens the viewer the same way view-only mode does, and
                                // button 1 asks for confirmation before deleting; any other value
                                // does nothing.
                                switch (whichButton) {
                                    case 0:
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("templist", (Serializable) bitmaps);
                                        bundle.putInt("postion", position);
                                        changeView(ViewPagerActivity.class, bundle);
                                        break;
                                    case 1:
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setMessage("确认删除吗？");
                                        builder.setTitle("提示");
                                        builder.setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface arg0,
                                                            int arg1) {
                                                        // Deletion is requested only after the positive
                                                        // button and only if a listener is set; mypostion is
                                                        // the group and position is the image within it.
                                                        if (impMyLitGvImageLister != null) {
                                                            impMyLitGvImageLister.delete(mypostion, position);
                                                        }
                                                    }
                                                }).setNegativeButton("取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.create().show();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, null);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 设置照片个数
     * @param tv_photosize
     * @param bitmaps
     */
    private void setPhotoSize(TextView tv_photosize, List<ImageBean> bitmaps) {
        if(!isShow){
            int size;
            if(bitmaps.get(bitmaps.size()-1).getImgUrl().equals("添加")){
                size = bitmaps.size()-1;
            }else{
                size = bitmaps.size();
            }
            tv_photosize.setVisibility(View.VISIBLE);
            String str = String.format("(%s/%s)",""+size,""+ Constants.IMAGESIZE);
            tv_photosize.setText(str);
        }else{
            tv_photosize.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks through which the host adds or deletes images; positions refer to this adapter's
     * list and to the tapped group's image list.
     */
    public interface ImpMyLitGvImageLister {
        void onClickItem(int groupPosition);

        void delete(int group, int child);
    }

    private ImpMyLitGvImageLister impMyLitGvImageLister;
}
