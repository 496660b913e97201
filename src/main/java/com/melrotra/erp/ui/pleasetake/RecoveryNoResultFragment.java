/*
 * Shows a grid of proof photos for a recovery case that ended with no result, lets the user take,
 * view and delete photos, and uploads them when the host calls savePic. check_status decides
 * whether photos may be taken; if they can, the grid ends with a placeholder cell (flag -1) that
 * opens the camera. A photo taken through CameraUtil is cropped and written into the placeholder's
 * slot with flag -2. savePic hands the list to MultiFileManager, and onResult builds the photo
 * list in clearHasResult. The host learns of every grid refresh through
 * NoResultFragmentLintener.noResult and of each save outcome through success.
 */
package com.melrotra.erp.ui.pleasetake;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melrotra.erp.adapter.meeting.TakePhotoAdapter;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.liquidate.ClearCustomer;
import com.melrotra.erp.bean.liquidate.ClearHasResult;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.ui.BaseFragment;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.PictureDialog;
import com.melrotra.erp.ui.dialog.PictureMenuDialog;
import com.melrotra.erp.utils.CameraUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RecoveryNoResultFragment extends BaseFragment implements MultiFileManager.IFileUploadListener,
        CameraUtil.CameraDealListener,
        PictureMenuDialog.PictureMenuDlgListener, AdapterView.OnItemClickListener, PictureDialog.PictureDlgListener {
    private View mView;
    private MyGridView gv_photo; // 图片展示
    private TakePhotoAdapter mAdapter;
    /**
     * Backing list of the grid: saved photos, locally taken photos (flag -2) and, while taking is
     * allowed, one trailing placeholder (flag -1); updataUi may replace it with clearHasResult's
     * list.
     */
    private List<PictureInfo> datas;
    private CameraUtil camera;
    private PictureDialog pictureDlg;
    private PictureMenuDialog pictureMenuDlg;
    private int status;
    private boolean isEdit;// 是否可编辑
    private boolean isTake;// 是否可以拍照
    /**
     * Supplies the photos already saved when the grid is built, and receives the uploaded photo
     * list in onResult.
     */
    private ClearHasResult clearHasResult;

    private String check_status;

    public RecoveryNoResultFragment(int status, ClearCustomer data, int flag_c, NoResultFragmentLintener lintener,
                                    ClearHasResult clearHasResult, String check_status) {
        this.status = status;
        this.lintener = lintener;
        this.clearHasResult = clearHasResult;
        this.check_status = check_status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_recovery_flame_noresult, container, false);
        initView();
        return mView;
    }

    @Override
    protected void initView() {
        datas = new ArrayList<PictureInfo>();
        gv_photo = (MyGridView) mView.findViewById(R.id.gv_photo);
        // Cell width for three columns: screen width minus four default paddings, 12 px and two
        // normal margins, divided by 3; e.g. 1080 - 64 - 12 - 32 = 972 gives 324 px.
        int width = (getResources().getDisplayMetrics().widthPixels
                - 4 * getResources().getDimensionPixelSize(R.dimen.padding_default) - 12
                - getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2) / 3;
        mAdapter = new TakePhotoAdapter(getActivity(), datas, width);
        gv_photo.setAdapter(mAdapter);
        gv_photo.setOnItemClickListener(this);
        isEdit = false;
        isTake = false;

        /**
         * 待执行= DZX 执行中 = ZXZ 已执行= YZX
         **/
        if (!TextUtils.equals(check_status, "DZX")) {
            // ZXZ and YBH allow editing and taking photos, YZX allows editing only; DZX and any
            // other value leave both flags false.
            if (TextUtils.equals(check_status, "ZXZ")) {
                // (2) 执行中：可编辑，可拍照
                isEdit = true;
                isTake = true;
            } else if (TextUtils.equals(check_status, "YZX")) {
                // (3) 已执行： 可编辑，不可拍照
                isEdit = true;
            } else if (TextUtils.equals(check_status, "YBH")) {
                // (4) 已驳回，可编辑，可拍照
                isEdit = true;
                isTake = true;
            }

        }

        // The camera exists only when photos may be taken, so the camera callbacks below do
        // nothing otherwise.
        if (isTake) {
            camera = new CameraUtil(this, this);
        }
        // Loads any saved photos and appends the placeholder before the first display.
        updataUi();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PictureInfo pictureInfo = (PictureInfo) parent.getItemAtPosition(position);
        // The placeholder cell opens the take-photo dialog; any real photo opens the view/delete
        // menu.
        if (pictureInfo.getFlag() == -1) {
            // 照片
            showPictureDlg(position);
        } else {
            // 查看
            showPictureMenuDlg(position);
        }
    }

    /**
     * 照片操作框
     */
    private void showPictureDlg(int position) {
        // Each dialog is created once and reused; the tapped position travels in its tag and is
        // read back in the click callbacks.
        if (pictureDlg == null) {
            pictureDlg = new PictureDialog(getActivity(), this);
        }

        pictureDlg.setTag(position);
        pictureDlg.show();
    }

    /**
     * 查看图片
     */
    private void showPictureMenuDlg(int position) {
        if (pictureMenuDlg == null) {
            pictureMenuDlg = new PictureMenuDialog(getActivity(), this, isTake);
        }

        pictureMenuDlg.setTag(position);
        pictureMenuDlg.show();
    }

    @Override
    public void onDlgCameraClick(PictureDialog dlg) {
        if (camera != null) {
            camera.onDlgCameraClick();
        }
    }

    @Override
    public void onDlgWatchClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        Bundle bundle = new Bundle();
        // The whole list, including a trailing placeholder if present, goes to ImageActivity along
        // with the tapped index.
        bundle.putSerializable("C_FLAG", (Serializable) datas);
        bundle.putInt("C_FLAG2", position);
        startAct(bundle, ImageActivity.class);
    }

    @Override
    public void onDlgDeleteClick(PictureMenuDialog dlg) {
        int position = (Integer) dlg.getTag();
        datas.remove(position);
        // Refreshing after removal appends a placeholder again when the list has room for one.
        updataUi();
    }

    @Override
    public void onCameraTakeSuccess(String uri) {
        if (camera != null) {
            // The captured image is sent to cropping; the cropped result returns through
            // onCameraCutSuccess.
            camera.cropImageUri2(uri, 100, 100, 1);
        }
    }

    @Override
    public void onCameraPickSuccess(String uri) {
    }

    @Override
    public void onCameraCutSuccess(String uri) {
        // The slot comes from pictureDlg's tag, i.e. the placeholder that was tapped, so the new
        // photo takes the placeholder's place.
        int position = (Integer) pictureDlg.getTag();
        PictureInfo pictureInfo = datas.get(position);
        pictureInfo.setUrl("file://" + uri);
        // Flag -2 marks a local file; because the last item is no longer -1, updataUi then adds a
        // fresh placeholder if there is room.
        pictureInfo.setFlag(-2);
        datas.set(position, pictureInfo);
        updataUi();
    }

    @Override
    public void onResult(List<UploadFileResultBean> mUploadedFile, List<UploadFileBean> mFailUploadFile) {
        // Any failed file fails the whole save: the progress dialog closes, a toast is shown and
        // success(false) is reported, while clearHasResult is left unchanged.
        if (mFailUploadFile != null && !mFailUploadFile.isEmpty()) {
            PromptManager.closeProgressDialog();
            PromptManager.showToast(getActivity(), "部分照片上传失败，请重试");
            if (lintener != null) {
                lintener.success(false, clearHasResult);
            }
            return;
        }
        List<PictureInfo> pictureInfos = new ArrayList<>();
        // Items with flag 0 are kept as they are; placeholders and local -2 items are dropped and
        // are represented by the upload results.
        for (PictureInfo pictureInfo : datas) {
            if (pictureInfo.getFlag() == 0) {
                pictureInfos.add(pictureInfo);
            }
        }
        for (UploadFileResultBean upload : mUploadedFile) {
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setBucket(upload.getBucket());
            pictureInfo.setKey(upload.getKey());
            pictureInfo.setHash(upload.getHash());
            // Each upload result is inserted at index 0, so uploaded photos come first and in
            // reverse order of mUploadedFile.
            pictureInfos.add(0, pictureInfo);
        }
        if (clearHasResult == null) {
            clearHasResult = new ClearHasResult();
        }
        clearHasResult.setExecute_result(0);
        clearHasResult.setPhotos(pictureInfos);
        if (lintener != null) {
            lintener.success(true, clearHasResult);
        }


    }

    /**
     * Rebuilds the grid list and refreshes the adapter, then notifies the host through noResult on
     * every call.
     */
    private void updataUi() {
        if (clearHasResult != null && clearHasResult.getPromise_img_names() != null) {
            // When clearHasResult has a photo list, the grid uses that same list object, so later
            // removals and edits change that list too.
            datas = clearHasResult.getPromise_img_names();
        }
        if (datas == null) {
            datas = new ArrayList<PictureInfo>();
        }
        // A placeholder is added only while taking is allowed, the list holds fewer than six items
        // and the last item isn't already a placeholder; five photos plus a placeholder make six,
        // and six photos get none.
        if (isTake && datas.size() < 6) {
            if (datas.size() == 0) {
                datas.add(new PictureInfo(-1, null, null));
            } else if (datas.size() > 0 && datas.get(datas.size() - 1).getFlag() != -1) {
                // 最末张图片不是加号
                datas.add(new PictureInfo(-1, null, null));
            }
        }


        if (mAdapter == null) {
            int width = getResources().getDisplayMetrics().widthPixels;

            int dimen = 4 * getResources().getDimensionPixelSize(R.dimen.padding_default) + 12
                    + getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
            width = (width - dimen) / 3;

            mAdapter = new TakePhotoAdapter(getActivity(), datas, width);
            gv_photo.setAdapter(mAdapter);
        } else {
            mAdapter.refresh(datas);
        }

        if (lintener != null) {
            lintener.noResult(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (camera != null) {
            // Camera and crop results arrive here and are forwarded to CameraUtil, which then
            // calls back onCameraTakeSuccess or onCameraCutSuccess.
            camera.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void savePic() {
        // Because the placeholder is always last, a placeholder at index 0 means there is no real
        // photo, so the save stops with a toast.
        if (HyUtil.isEmpty(datas) || datas.get(0).getFlag() == -1) {
            PromptManager.showToast(getActivity(), "请至少拍一张照片");
            return;
        }
        manager = new MultiFileManager(getActivity(), datas, this);
        // Files that need uploading are sent and finish in onResult; with none to upload,
        // success(true) is reported at once with clearHasResult as it stands.
        if (manager.getNeedUploadSize() > 0) {
            PromptManager.showProgressDialog(getActivity(), "正在上传数据，请稍等...");
            manager.startUploadFiles();

        } else {
            if (lintener != null) {
                lintener.success(true, clearHasResult);
            }
        }
    }

    private MultiFileManager manager;
    private NoResultFragmentLintener lintener;

    /**
     * The host gets noResult after each grid refresh and success(result, data) after each save
     * attempt.
     */
    public interface NoResultFragmentLintener {
        void noResult(RecoveryNoResultFragment fragment);

        void success(boolean result, ClearHasResult data);
    }

}
