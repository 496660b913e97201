/*
 * Shows the collateral pictures of one survey in a three-column grid and, unless the survey status
 * is 1, lets the user add, view, delete and save them. initView reads the survey id and status,
 * then getData loads the pictures; onResponse fills the shared datas list and updateUI redraws the
 * grid. Each entry's flag drives the flow: tapping the add cell (-1) runs the camera, and the
 * cropped photo becomes a local entry (-2). On save, upload sends local photos through
 * MultiFileManager, and then onResult or submit posts the final list. The shared REQUEST_CODE
 * field decides which branch of onResponse handles each reply.
 */
package com.melrotra.erp.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.meeting.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.survey.SavePic;
import com.melrotra.erp.bean.survey.SurveyPic;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.PictureDialog;
import com.melrotra.erp.ui.dialog.PictureMenuDialog;
import com.melrotra.erp.utils.CameraUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;
import com.melrotra.merchantmanage.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调查结果-抵押物图片 页面
 */

public class InvestigationCollateralActivity extends BaseActivity implements MultiFileManager.IFileUploadListener,
        AdapterView.OnItemClickListener, CameraUtil.CameraDealListener, PictureDialog.PictureDlgListener,
        PictureMenuDialog.PictureMenuDlgListener {
    /**
     * Request codes written to REQUEST_CODE before each call, so onResponse can tell a picture
     * load (GETDATAS) from a save (SAVE).
     */
    public static final int GETDATAS = 410130;
    public static final int SAVE = 410131;
    private GridView gv_photo;
    private TextView tv_title_name;
    private TakePhotoAdapter adapter;
    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    private CameraUtil camera;
    private MultiFileManager manager;
    /**
     * Backing list for the grid, shared with the adapter and the dialogs. Flag -1 is the
     * add-picture cell and -2 a cropped local photo not yet uploaded. Only flag 0 entries are sent
     * unchanged on save.
     */
    private List<PictureInfo> datas;
    private boolean isEdit;
    private boolean isTake;
    private LinearLayout llyMain;
    private String id;
    private int status;


    @Override
    public void initView() {
        setTitle(getString(R.string.survey_collateral_pic));
        loadingBottonView();
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        llyMain = (LinearLayout) getView(R.id.collateral_llyMain);
        tv_title_name.setText(getString(R.string.collateral_pic));
        gv_photo = (MyGridView) findViewById(R.id.gv_photo);

        Bundle mBundle = getBundle();
        // Both keys are required; without them there is no survey id to load, so the page logs and
        // closes.
        if (mBundle != null && mBundle.containsKey("C_FLAG") && mBundle.containsKey("C_FLAG2")) {
            id = mBundle.getString("C_FLAG");
            status = mBundle.getInt("C_FLAG2");
            // Status 1 opens the page read-only: isTake stays false, so no CameraUtil is created,
            // no add cell is appended and the picture menu is built with isTake false. Any other
            // status allows taking photos and shows a save button.
            if (status == 1) {
                hideBottomBtn(false, true, true);
                isEdit = false;
                isTake = false;
            } else {
                hideBottomBtn(false, false, true);
                isEdit = true;
                isTake = true;
                setBottonContext(R.string.save, 0);
            }

            getData();
        } else {
            LogUtil.info("LAST_ACT", "mBundle==null" + (mBundle == null ? null : mBundle.getString("C_FLAG")));
            finish();
        }
    }

    @Override
    @LayoutRes
    public int initLayoutId() {
        return R.layout.activity_investigation_collateral;
    }

    @Override
    public void updateUI() {
        // camera stays null in read-only mode, so every camera callback below does nothing.
        if (isTake) {
            camera = new CameraUtil(this, this);
        }
        if (datas == null)
            datas = new ArrayList<>();
        // flag -1 marks the "take picture" placeholder cell
        if (isTake && datas.size() < 6) {
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));
            } else if (datas.size() > 0) {
                if (datas.get(datas.size() - 1).getFlag() != -1) {
                    datas.add(new PictureInfo(-1, null, null));
                }
            }
        }
        if (adapter == null) {
            // Three columns: the screen width minus four default paddings, 12 px of spacing and
            // two normal margins, divided by three. For example, with a 1080 px width, 20 px
            // padding and 30 px margin: (1080 - 152) / 3 = 309 px per cell.
            int itemWidth = getResources().getDisplayMetrics().widthPixels;
            int split = 4 * getResources().getDimensionPixelSize(R.dimen.padding_default) + 3 * 4
                    + 2 * getResources().getDimensionPixelSize(R.dimen.margin_normal);
            itemWidth = (itemWidth - split) / 3;
            adapter = new TakePhotoAdapter(context, datas, itemWidth);
            gv_photo.setAdapter(adapter);
            gv_photo.setOnItemClickListener(this);
        } else {
            // Later calls reuse the adapter and hand it the current list, which may be a new list
            // object after a load.
            adapter.refresh(datas);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        PictureInfo item = (PictureInfo) adapterView.getItemAtPosition(pos);
        // The add cell opens the camera/album dialog; any real picture opens the view/delete menu.
        if (item.getFlag() == -1) {
            showPictureDlg(pos);
        } else {
            showPictureMenuDlg(pos);
        }
    }

    /**
     * 获取所有抵押物图片
     */
    private void getData() {
        // Set before the request so that onResponse takes the GETDATAS branch.
        REQUEST_CODE = GETDATAS;
        PromptManager.showProgressDialog(context, "数据加载中.....");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getInstance(context).getSurveyGoodsAndroid(JSON.toJSONString(map), this, this);
    }

    @Override
    protected void onResponse(BaseBean baseBean) {
        super.onResponse(baseBean);
        switch (REQUEST_CODE) {
            case GETDATAS:
                SurveyPic item = JSON.parseObject(baseBean.getData(), SurveyPic.class);
                // If the bean has no picture list, datas becomes null and updateUI replaces it
                // with a fresh empty list that gets an add cell.
                if (item != null) {
                    datas = item.getCollateral_img_names();
                }
                updateUI();
                break;
            case SAVE:
                PromptManager.showToast(context, "提交成功");
                finish();
                break;
        }
    }

    /**
     * 显示拍照 或 相册对话框
     *
     * @param pos 选择的图片位置
     */
    private void showPictureDlg(int pos) {
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(context, this);
        }
        // The grid position is stored on the dialog; onCameraCutSuccess reads it back to know
        // which cell the new photo replaces.
        pictureDlg.setTag(pos);
        pictureDlg.show();
    }

    /**
     * 显示查看或者删除对话框
     *
     * @param pos 选择的图片位置
     */
    private void showPictureMenuDlg(int pos) {
        if (pictureMenuDlg == null) {
            // Built only once, so the isTake value at first use stays with the dialog for its
            // whole life.
            pictureMenuDlg = new PictureMenuDialog(context, this, isTake);
        }
        pictureMenuDlg.setTag(pos);
        pictureMenuDlg.show();

    }

    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            camera.onDlgCameraClick();
        }
    }

    @Override
    public void onCameraTakeSuccess(String picPath) {
        if (camera != null) {
            // Only the cropped result is used; the flow continues in onCameraCutSuccess.
            camera.cropImageUri2(picPath, 100, 100, 1);
        }
    }

    @Override
    public void onCameraPickSuccess(String uri2) {

    }

    @Override
    public void onCameraCutSuccess(String cropPath) {
        // pos is the add cell that was tapped. Turning it into a flag -2 picture lets updateUI
        // append a new add cell when there is still room.
        int pos = (int) pictureDlg.getTag();
        PictureInfo item = datas.get(pos);
        item.setUrl("file://" + cropPath);
        // flag -2 marks a local picture that still has to be uploaded
        item.setFlag(-2);
        datas.set(pos, item);
        updateUI();
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        int pos = (int) dlg.getTag();
        Bundle bundle = new Bundle();
        // The whole list, add cell included, goes to the image viewer along with the tapped
        // position.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", pos);
        startAct(bundle, ImageActivity.class);
    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int pos = (int) dlg.getTag();
        // Removing a picture can bring the list under six entries, and updateUI then restores the
        // add cell.
        datas.remove(pos);
        updateUI();
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        // If any local picture failed to upload, nothing is saved so no picture is lost.
        if (!HyUtil.isEmpty(mFailUploadFile)) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(context, "图片上传失败，请重试");
            return;
        }
        // The save list starts with the flag 0 entries, which leaves out the add cell and the
        // local -2 photos; their uploaded copies are added below instead.
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo it : datas) {
            if (it.getFlag() == 0) {
                items.add(it);
            }
        }
        for (UploadFileResultBean it : mUploadedFile) {
            PictureInfo bean = new PictureInfo();
            bean.setBucket(it.getBucket());
            bean.setKey(it.getKey());
            bean.setHash(it.getHash());
            // Each uploaded file is inserted at the front, so uploads end up in reverse order
            // ahead of the kept pictures. Example: kept [A] and uploads [U1, U2] give [U2, U1, A].
            items.add(0, bean);
        }
        LogUtils.i(" != TYPE_ADD", "" + items.size());
        REQUEST_CODE = SAVE;
        SavePic pic = new SavePic();
        // id must be numeric text, or Integer.valueOf throws NumberFormatException.
        pic.setId(Integer.valueOf(id));
        pic.setCollateral_img_names(items);
        HttpUtils.getInstance(context).saveSurveyGoods(JSON.toJSONString(pic), this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (camera != null) {
            camera.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onFnOneClick() {
        // The add cell is always last, so a first entry with flag -1 means there is no picture to
        // save.
        if (HyUtil.isEmpty(datas) || datas.get(0).getFlag() == -1) {
            PromptManager.showToast(this, "请至少拍一张照片");
        } else {
            upload();
        }
    }

    private void upload() {
        // A new manager is made for each save. It counts the entries that need uploading and
        // reports back to onResult through this listener.
        manager = new MultiFileManager(this, datas, this);
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
            manager.startUploadFiles();
        } else {
            // With nothing to upload, the save goes out at once with the existing pictures.
            submit();
        }
    }

    private void submit() {
        List<PictureInfo> items = new ArrayList<>();
        for (PictureInfo it : datas) {
            // Reached only when the manager finds nothing to upload, so the flag 0 entries are the
            // full set of pictures to save.
            if (it.getFlag() == 0) {
                items.add(it);
            }
        }
        LogUtils.i(" != TYPE_ADD", "" + items.size());
        PromptManager.showProgressDialog(this, "正在上传数据，请稍等...");
        REQUEST_CODE = SAVE;
        SavePic pic = new SavePic();
        pic.setId(Integer.valueOf(id));
        pic.setCollateral_img_names(items);
        HttpUtils.getInstance(context).saveSurveyGoods(JSON.toJSONString(pic), this, this);
    }

    @Override
    protected void onErrorResponse() {
        super.onErrorResponse();
        // On a failed request the main layout is swapped for the no-data view.
        showNoDataLly(llyMain);
    }

}
