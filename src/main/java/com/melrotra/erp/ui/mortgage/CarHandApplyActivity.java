/*
 * Drives a vehicle handover form that runs in apply mode or approval mode, depending on a "check"
 * string passed in the launching bundle. It manages two photo collections: a flat grid of voucher
 * images in bitmaps, which may end with an add tile whose URL is the literal "添加", and a grouped
 * list of license slots in beans, where licencsebool marks the slots filled by a local capture.
 * Every capture goes through PhotoBaseActivity: the caller sets isPhotoType (and, for a license
 * slot, postion and chlidpostion), calls getPhotoFileName, then createPickPhotoDialog, and the
 * pending slot is later resolved by setImage or photoCancel. uplodImage sends the new grid images
 * and the flagged license images, and finishes the screen once the number of upload callbacks
 * reaches bitSize. Deleting an image either asks the server to remove it or only removes the local
 * files, depending on netSize and the license flags.
 */
package com.melrotra.erp.ui.mortgage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.BankLoanCheckAdapter;
import com.melrotra.erp.adapter.CarhandMyListGvImageAdapter;
import com.melrotra.erp.adapter.GvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CarLoanBankContractBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.erp.view.MyListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CarHandApplyActivity extends PhotoBaseActivity implements AdapterView.OnItemClickListener,CarhandMyListGvImageAdapter.ImpList {

    /**
     * Empty or null selects apply mode (save and submit buttons); any other value selects approval
     * mode (approve and reject buttons).
     */
    private String check;
    private TextView tv_loanbusinessorder,tv_phone,tv_loanmember,tv_vin,tv_adress,tv_carmember,tv_submitcartime,tv_carprices,
            tv_spay,tv_income,tv_balance,tv_total,tv_safeorder,tv_money,tv_gpsinstall,tv_operator,tv_operator_time,tv_approver,
            tv_approve_time,tv_photosize;
    private BankLoanCheckAdapter loanAdapter;
    /**
     * Backing list for loanAdapter in mylistview; the adapter wraps this same list instance.
     */
    private List<CarLoanBankContractBean> bankContractBeans = new ArrayList<>();
    private MyListView mylistview,mylicenselv;
    private GvImageAdapter adapter;
    /**
     * Grouped license slots; an ImageBean with an empty URL is a slot that has no photo yet.
     */
    private List<MyPhotos> beans = new ArrayList<>();
    private MyGridView mygridview;
    /**
     * Grid images shown by adapter; many methods read get(size() - 1) to look for the add tile, so
     * they need at least one entry.
     */
    private List<ImageBean> bitmaps = new ArrayList<>();
    /**
     * size is the grid index where uploading starts, count is the number of finished upload
     * callbacks, bitSize is the number of locally captured images awaiting upload, and netSize
     * marks grid positions below it as already stored on the server.
     */
    private int size,count,bitSize,netSize;
    /**
     * Indexed [group][slot]; true means the slot holds a photo taken on this device and must be
     * uploaded.
     */
    private boolean[][] licencsebool;
    private EditText et_reject_reason;
    /**
     * True when the pending capture targets the grid; false when it targets the license slot at
     * postion/chlidpostion.
     */
    private boolean isPhotoType;
    /**
     * Group and slot of the license image the pending capture belongs to, set in onclick.
     */
    private int postion,chlidpostion;
    private CarhandMyListGvImageAdapter carhandMyListGvImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carhandapply);
        // The launching intent must carry a bundle extra named "bundle"; without it this line
        // fails before any view is built.
        check = getIntent().getBundleExtra("bundle").getString("check");
       // Runs before initView so the license groups already exist when carhandMyListGvImageAdapter
       // is created over beans.
       initData();
        initView();
    }


    @Override
    public void initView() {
        loadingBottonView();
        // Only apply mode sets the bottom icons; approval mode changes just the labels.
        if(TextUtils.isEmpty(check)){
            setTitle("车辆交接申请");
            setBottonIcon(R.drawable.icon_save,R.drawable.icon_agree);
            setBottonContext("保存", "提交");
        }else{
           setTitle("车辆交接审批");
            setBottonContext("批准", "驳回");
        }
        tv_loanbusinessorder = (TextView) finId(R.id.tv_loanbusinessorder);
        tv_phone = (TextView) finId(R.id.tv_phone)  ;
        tv_loanmember = (TextView) finId(R.id.tv_loanmember)  ;
        tv_vin = (TextView) finId(R.id.tv_vin)  ;
        tv_adress = (TextView) finId(R.id.tv_adress)  ;
        tv_carmember = (TextView) finId(R.id.tv_carmember)  ;
        tv_submitcartime = (TextView) finId(R.id.tv_submitcartime)  ;
        tv_carprices = (TextView) finId(R.id.tv_carprices)  ;
        tv_spay = (TextView) finId(R.id.tv_spay)  ;
        tv_income = (TextView) finId(R.id.tv_income)  ;
        tv_balance = (TextView) finId(R.id.tv_balance)  ;
        tv_total = (TextView) finId(R.id.tv_total)  ;
        mylistview = (MyListView) finId(R.id.mylistview);
        // The adapters keep references to the live lists, so later changes to bitmaps or beans
        // become visible only after notifyDataSetChanged.
        loanAdapter = new BankLoanCheckAdapter(this, bankContractBeans);
        mylistview.setAdapter(loanAdapter);
        adapter = new GvImageAdapter(this, bitmaps);
        mygridview = (MyGridView) finId(R.id.mgv_pics);
        mygridview.setAdapter(adapter);
        mygridview.setOnItemClickListener(this);
        mylicenselv = (MyListView) finId(R.id.mylicenselv);
        tv_safeorder = (TextView) finId(R.id.tv_safeorder);
        tv_money = (TextView) finId(R.id.tv_money);
        tv_gpsinstall = (TextView) finId(R.id.tv_gpsinstall);
        tv_operator = (TextView) finId(R.id.tv_operator);
        tv_operator_time = (TextView) finId(R.id.tv_operator_time);
        tv_approver = (TextView) finId(R.id.tv_approver);
        tv_approve_time = (TextView) finId(R.id.tv_approve_time);
        et_reject_reason = (EditText) finId(R.id.et_reject_reason);
        carhandMyListGvImageAdapter = new CarhandMyListGvImageAdapter(this, beans);
        // Registers this activity so slot taps arrive in onclick and slot deletions in delete(int,
        // int).
        carhandMyListGvImageAdapter.setImpList(this);
        mylicenselv.setAdapter(carhandMyListGvImageAdapter);



    }

    @Override
    public void initData() {
        // Builds four groups of three empty ImageBeans; each empty bean is a license slot waiting
        // for a photo.
        List<ImageBean> pics = new ArrayList<>();
        ImageBean pic = new ImageBean();
        ImageBean pic1 = new ImageBean();
        ImageBean pic2 = new ImageBean();
        pics.add(pic);
        pics.add(pic1);
        pics.add(pic2);
        List<ImageBean> pics2 = new ArrayList<>();
        ImageBean pic3 = new ImageBean();
        ImageBean pic4 = new ImageBean();
        ImageBean pic5 = new ImageBean();
        pics2.add(pic3);
        pics2.add(pic4);
        pics2.add(pic5);
        List<ImageBean> pics3 = new ArrayList<>();
        ImageBean pic6 = new ImageBean();
        ImageBean pic7 = new ImageBean();
        ImageBean pic8 = new ImageBean();
        pics3.add(pic6);
        pics3.add(pic7);
        pics3.add(pic8);
        List<ImageBean> pics4 = new ArrayList<>();
        ImageBean pic9 = new ImageBean();
        ImageBean pic10 = new ImageBean();
        ImageBean pic11 = new ImageBean();
        pics4.add(pic9);
        pics4.add(pic10);
        pics4.add(pic11);
        beans.add(new MyPhotos(0, "登记图片", pics));
        beans.add(new MyPhotos(0, "道路运输图片", pics2));
        beans.add(new MyPhotos(0, "客户领条图片", pics3));
        beans.add(new MyPhotos(0, "客户领条图片",pics4));
        // Sized from the group count and the first group's slot count, so here it is 4 by 3; every
        // group must have no more slots than group 0, or the flag lookups would run past the row.
        licencsebool = new boolean[beans.size()][beans.get(0).getImgUrls().size()];
    }

    public void showData() {

    }

    @Override
    public void getPhotoFileName(String headName) {
        Date date = new Date();
        // Sets the inherited fileName that setImage later stores; for headName "carhandapply" the
        // result is "carhandapply", then the formatted current time, then ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
        fileName = headName + dateFormat.format(date) + ".jpg";
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Grid branch: the new image is inserted before the last entry, and if the list then holds
        // more than three entries the last one is dropped; for example [a, b, 添加] plus c becomes
        // [a, b, c, 添加], which is then trimmed to [a, b, c].
        if(isPhotoType){
            ImageBean bean = new ImageBean();
            bean.setImgUrl(fileName);
            bitmaps.add(bitmaps.size() - 1, bean);
            if (bitmaps.size() > 3) {
                bitmaps.remove(bitmaps.size() - 1);
            }
            setPhotoSize();
            adapter.notifyDataSetChanged();
        }else{
            // License branch: flagging the slot makes uplodImage send it, and the bean in beans is
            // updated in place so the list adapter shows the file.
            licencsebool[postion][chlidpostion]=true;
            ImageBean bean = beans.get(postion).getImgUrls().get(chlidpostion);
            bean.setImgUrl(fileName);
            carhandMyListGvImageAdapter.notifyDataSetChanged();
        }
        // Counted for both branches, because uplodImage compares its callback total against this
        // value.
        bitSize++;

    }

    /**
     * Counts the real grid images (the add tile excluded) into sizess, then either finishes at
     * once or starts one upload per new grid image and per flagged license slot.
     */
    public void uplodImage(){
        int sizess=0;
        if(bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")){
            sizess= bitmaps.size() - 1;
        }else{
            sizess=bitmaps.size();
        }
        ImageBean bean = beans.get(postion).getImgUrls().get(chlidpostion);
        // Finishes without uploading when the license slot at postion/chlidpostion is empty and no
        // grid image lies past index size.
        if(TextUtils.isEmpty(bean.getImgUrl())&&(size==sizess)){
            PromptManager.closeProgressDialog();
            finish();
        }else{
            // Starts at size so images already on the server are skipped; grid uploads use imgType
            // 3.
            for(int i=size;i<sizess;i++){
                String fileName = StringUtil.getRemoteFileName(bitmaps.get(i).getImgUrl());
                final HttpUtils httpUtils = HttpUtils.getInstance(this);
                httpUtils.carChangedateFile(FileUtils.SDPATH + fileName,"id=id&imgType="+ 3 +"&fileName=" + fileName, new IOperationResult() {
                    @Override
                    public void operationResult(boolean isSuccess, String json, String error) {
                        // Counts the callback whether or not the upload succeeded; for example,
                        // with two new grid photos and one license photo, bitSize is 3 and the
                        // third callback closes the dialog and finishes.
                        count++;
                        if (count == bitSize) {
                            PromptManager.closeProgressDialog();
                            finish();
                        }
                    }
                });
            }
            for(int i=0;i<beans.size();i++){
                MyPhotos group = beans.get(i);
                for (int j=0;j<group.getImgUrls().size();j++){
                    String fileName = group.getImgUrls().get(j).getImgUrl();
                    if(!TextUtils.isEmpty(fileName)) {
                        // only upload license images taken locally
                        if (licencsebool[i][j]) {
                            final String licenseimageName = StringUtil.getRemoteFileName(fileName);
                            final HttpUtils httpUtils = HttpUtils.getInstance(this);
                            // License uploads take the imgType of their group instead of the fixed
                            // 3 used for the grid.
                            httpUtils.licenseUpdateFile(FileUtils.SDPATH + licenseimageName, "id=" + "&imgType=" + group.getImgType() + "&fileName=" + licenseimageName, new IOperationResult() {
                                @Override
                                public void operationResult(boolean isSuccess, String json, String error) {
                                    count++;
                                    if (count == bitSize) {
                                        PromptManager.closeProgressDialog();
                                        finish();
                                    }
                                }
                            });

                        }
                    }
                }

            }



        }
    }


    @Override
    public void photoCancel() {
        // Clears the flag set in setImage for the pending license slot; for the grid nothing was
        // added, so nothing needs undoing.
        if(!isPhotoType){
            licencsebool[postion][chlidpostion]=false;
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the last cell while it is the add tile starts a capture; a tap on any other
        // cell opens a sheet offering view (0) or delete (1).
        if (bitmaps.size() - 1 == position && bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")){
            isPhotoType=true;
            getPhotoFileName("carhandapply");
            createPickPhotoDialog("凭证照片:", 0);
        }else{
            ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {
                @Override
                public void onClick(int whichButton) {
                    switch (whichButton) {
                        //查看
                        case 0:
                            Bundle bundle = new Bundle();
                            // Hands the whole grid list, add tile included if present, to the
                            // pager together with the tapped index.
                            bundle.putSerializable("templist", (Serializable) bitmaps);
                            bundle.putInt("postion", position);
                            changeView(ViewPagerActivity.class, bundle);
                            break;
                        //删除
                        case 1:
                            delete(position);
                            break;
                        default:
                            break;
                    }
                }
            }, null);
        }

    }


    //删除图片
    public void delete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions below netSize are stored on the server and go through the server call;
                // the others exist only locally, so their files in SDPATH and TEMPDIR are removed
                // directly.
                if(position < netSize){
                    deleteImage(position);
                }else{
                    final ImageBean bean = bitmaps.get(position);
                    String fileName = bean.getImgUrl();
                    FileUtils.delFile(FileUtils.SDPATH + StringUtil.getRemoteFileName(fileName));
                    FileUtils.delFile(FileUtils.TEMPDIR + StringUtil.getRemoteFileName(fileName));
                    bitmaps.remove(position);
                    // Restores the add tile when the grid was full; for example [a, b, c] minus b
                    // becomes [a, c], and then [a, c, 添加].
                    if(!bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")){
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImgUrl("添加");
                        bitmaps.add(bitmaps.size(), imageBean);
                    }
                    // The removed image was one of the locally captured ones that uplodImage would
                    // have counted.
                    bitSize--;
                    adapter.notifyDataSetChanged();
                    setPhotoSize();
                }

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Asks the server to delete the grid image by its id with imgType 3; only on response_status
     * 200 is the entry removed locally.
     */
    private void deleteImage(final int postion) {
        PromptManager.showProgressDialog(this, "删除图片,请稍等...");
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("imgType", 3 + "");
        params.put("imgId", bitmaps.get(postion).getId() + "");
        JSONObject jsonObject = new JSONObject(params);
        httpUtils.deleteCarChange(jsonObject.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.info("debugtag", "删除:" + response);
                if (TextUtils.isEmpty(response)) {
                    PromptManager.showErrorToast(getApplicationContext());
                } else {
                    BaseBean bean = JSON.parseObject(response, BaseBean.class);
                    if (bean.getResponse_status() == 200) {
                        PromptManager.showToast(getApplicationContext(), bean.getResult_info());
                        final ImageBean imageBean = bitmaps.get(postion);
                        String fileName = imageBean.getImgUrl();
                        FileUtils.delFile(FileUtils.TEMPDIR + StringUtil.getRemoteFileName(fileName));
                        FileUtils.delFile(FileUtils.SDPATH + StringUtil.getRemoteFileName(fileName));
                        bitmaps.remove(postion);
                        if(!bitmaps.get(bitmaps.size()-1).getImgUrl().equals("添加")){
                            final ImageBean bean1 = new ImageBean();
                            bean1.setImgUrl("添加");
                            bitmaps.add(bitmaps.size(), bean1);
                        }
                        adapter.notifyDataSetChanged();
                        // One fewer server image shifts both the upload start and the server
                        // boundary down by one, clamped at zero.
                        size-=1;
                        netSize-=1;
                        size = size<0? 0 : size;
                        netSize = netSize<0? 0 : netSize;
                        setPhotoSize();
                        PromptManager.closeProgressDialog();
                    } else {
                        PromptManager.showToast(getApplicationContext(), bean.getResult_info());
                        PromptManager.closeProgressDialog();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.showToast(getApplicationContext(), error.getMessage());
                PromptManager.closeProgressDialog();
            }
        });
    }
    /**
     * Shows the count without the add tile; for example [a, b, 添加] gives 2 over
     * Constants.IMAGESIZE.
     */
    public void setPhotoSize() {
        int length = 0;
        if(bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")){
            length = bitmaps.size() - 1;
        }else{
            length = bitmaps.size();
        }
        String photoCount = String.format("凭证照片(%s/%s)",""+length, ""+Constants.IMAGESIZE);
        tv_photosize.setText(photoCount);
    }

    @Override
    public void onclick(final int postion, final int chlidpostion) {
        isPhotoType=false;
        this.postion=postion;
        this.chlidpostion=chlidpostion;
        getPhotoFileName("LicenseInfo");
        createPickPhotoDialog("凭证照片:", 0);
    }

    //删除图片
    @Override
    public void delete(int groudPostion, final int position) {
        String url = beans.get(groudPostion).getImgUrls().get(position).getImgUrl();
        if (TextUtils.isEmpty(url)&&!licencsebool[groudPostion][position]) {
            deleteImage(groudPostion,position);
        } else{
            final String fileName = StringUtil.getRemoteFileName(url);
            FileUtils.delFile(FileUtils.SDPATH + fileName);
            FileUtils.delFile(FileUtils.TEMPDIR + fileName);
            beans.get(groudPostion).getImgUrls().get(position).setImgUrl("");
            bitSize-=1;
            carhandMyListGvImageAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Sends the slot's file name with its group's imgType to the server; on status 200 it removes
     * the local copy and clears the slot URL so the adapter shows it as empty.
     */
    private void deleteImage(final int grouppostion,final int postion) {
        PromptManager.showProgressDialog(this, "删除图片");
        String fileName = StringUtil.getRemoteFileName(beans.get(grouppostion).getImgUrls().get(postion).getImgUrl());
        HttpUtils httpUtils = HttpUtils.getInstance(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("imgType", beans.get(grouppostion).getImgType() + "");
        params.put("filePath", fileName);
        JSONObject jsonObject = new JSONObject(params);
        httpUtils.deleteLicenseImg(jsonObject.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.info("debugtag", "删除:" + response);
                if (TextUtils.isEmpty(response)) {
                    PromptManager.showErrorToast(getApplicationContext());
                } else {
                    BaseBean bean = JSON.parseObject(response, BaseBean.class);
                    if (bean.getResponse_status() == 200) {
                        PromptManager.showToast(getApplicationContext(), bean.getResult_info());
                        FileUtils.delFile(FileUtils.SDPATH + fileName);
                        beans.get(grouppostion).getImgUrls().get(postion).setImgUrl("");
                        carhandMyListGvImageAdapter.notifyDataSetChanged();
                    } else {
                        PromptManager.showToast(getApplicationContext(), bean.getResult_info());
                    }
                    PromptManager.closeProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.showToast(getApplicationContext(), error.getMessage());
                PromptManager.closeProgressDialog();
            }
        });
    }


    
}
