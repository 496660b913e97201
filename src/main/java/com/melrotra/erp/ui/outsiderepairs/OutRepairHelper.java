/*
 * Resumes uploading the photo groups of a locally saved field-repair record, one group per round
 * trip. checkLocalTask reads the first stored Outrepair; if it has pending PicRepair groups,
 * uploadRoadShowPic takes the first group, uploads its local-path photos through MultiFileManager
 * and keeps photos whose url starts with http. submitModidy then posts the group, files it into
 * the repair detail, removes it from the pending list, saves the record and loops back until none
 * are left. At that point it deletes the stored records, calls checkLocalTask(activity, true) and
 * fetches the repair detail again. One static progress dialog, bound to one owner activity, is
 * shared by every step, and each failure dismisses it and shows a toast.
 */
package com.melrotra.erp.ui.outsiderepairs;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.bean.outrepair.PicRepair;
import com.melrotra.erp.bean.outrepair.RepairDetail;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MyProgressBarDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.generalfield.OutExecuteHelper;
import com.melrotra.erp.ui.roadshow.RoadShowHelper;
import com.melrotra.erp.ui.sales.SellHelper;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外出维修业务<br/>
 */
public class OutRepairHelper {
    /**
     * Shared by every call and set to null each time it is dismissed, so the next showProgress
     * builds a fresh one.
     */
    private static MyProgressBarDialog pgsDialog;

    /**
     * 是否正在显示外出维修的进度框
     */
    public static boolean isShowingProgress() {
        // Only true while the dialog exists and is on screen.
        return pgsDialog != null && pgsDialog.isShowing();
    }

    /**
     * 显示自定义进度框
     */
    private static void showProgress(final BaseActivity activity) {
        // Created once per activity and reused. It cannot be cancelled by back or an outside touch,
        // so it stays up until code dismisses it.
        if (OutRepairHelper.pgsDialog != null
                && OutRepairHelper.pgsDialog.getOwnerActivity() != activity) {
            // A dialog bound to another activity is dismissed only when that owner is still alive
            // and showing it; either way the reference is dropped so a new dialog is bound to this
            // activity.
            Activity owner = OutRepairHelper.pgsDialog.getOwnerActivity();
            if (owner != null && !owner.isFinishing() && OutRepairHelper.pgsDialog.isShowing()) {
                OutRepairHelper.pgsDialog.dismiss();
            }
            OutRepairHelper.pgsDialog = null;
        }
        if (OutRepairHelper.pgsDialog == null) {
            OutRepairHelper.pgsDialog = new MyProgressBarDialog(activity,
                    R.style.MyListDialog);
            OutRepairHelper.pgsDialog.setOwnerActivity(activity);
            OutRepairHelper.pgsDialog.setCancelable(false);
            OutRepairHelper.pgsDialog.setCanceledOnTouchOutside(false);
        }
        // The dialog is shown after 300 ms, and only if it still belongs to this activity and the
        // activity is not finishing; a dialog dismissed and set to null within that delay is never
        // shown.
        MelrotraApplication.getmHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (OutRepairHelper.pgsDialog != null
                        && OutRepairHelper.pgsDialog.getOwnerActivity() == activity
                        && !activity.isFinishing()) {
                    OutRepairHelper.pgsDialog.show();
                }
            }
        }, 300);
    }

    /**
     * 检测本地是否有已保存好但是没有完成的外出维修数据<br/>
     * 如果有则继续上传图片，无则关闭进度框
     *
     * @param activity        调用该方法的activity(显示进度框)
     * @param isUploadSuccess 是否重新打开当前界面
     */
    public static void checkLocalTask(BaseActivity activity, boolean isUploadSuccess) {
        // Only the first stored record is looked at, even when several are stored.
        List<Outrepair> beanList = GpsUtils.getInstance(MelrotraApplication
                .getInstance()).getAllOutRepairData();
        if (HyUtil.isNoEmpty(beanList)) {
            Outrepair rpBean = beanList.get(0);
            if (HyUtil.isNoEmpty(rpBean.getLocalPicList())) {
                // Passed true, so uploadRoadShowPic closes the dialog if it finds nothing pending.
                uploadRoadShowPic(activity, rpBean, true);
                return;
            }
        }
        // Nothing is left to upload, so the progress dialog is closed.
        if (pgsDialog != null) {
            pgsDialog.dismiss();
            pgsDialog = null;
        }
        // The screen is reopened only after a completed upload and when none of the other three
        // helpers is showing progress; the finished activity's intent is restarted from the last
        // entry in the application's activity list, or from the activity itself when that list is
        // empty.
        if (isUploadSuccess && !SellHelper.isShowingProgress()
                && !RoadShowHelper.isShowingProgress() && !OutExecuteHelper.isShowingProgress()) {
            Intent intent = activity.getIntent();
            activity.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
            activity.finish();
            activity.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
            if (MelrotraApplication.getActivityList().size() > 0) {
                MelrotraApplication.getActivityList().get(MelrotraApplication.getActivityList().size() - 1).startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
        }

    }

    /**
     * 上传外出维修的图片
     */
    private static void uploadRoadShowPic(final BaseActivity activity, final Outrepair rpBean,
                                          final boolean isConnectionOk) {
        // When the list is empty, the dialog is closed only if isConnectionOk is true; the
        // recursive call from submitModidy passes false but only runs when groups remain.
        if (HyUtil.isNoEmpty(rpBean.getLocalPicList())) {
            showProgress(activity);
            // The message ends with the number of photo groups still pending.
            pgsDialog
                    .setMessage("正在上传外出维修图片,请稍等……\n剩余图片:"
                            + rpBean.getLocalPicList().size());
            final PicRepair showPic = rpBean.getLocalPicList().get(0);
            final List<PictureInfo> upList = new ArrayList<PictureInfo>();
            final List<PictureInfo> netList = new ArrayList<PictureInfo>();
            // Photos with a null url are dropped, urls starting with http are kept as already
            // uploaded and any other url is treated as a local file; for example, [http...,
            // /sdcard/a.jpg, null] gives one entry in netList and one in upList.
            for (PictureInfo pictureInfo : showPic.getPhotos()) {
                if (pictureInfo.getUrl() != null) {
                    if (pictureInfo.getUrl().startsWith("http")) {
                        netList.add(pictureInfo);
                    } else {
                        upList.add(pictureInfo);
                    }
                }
            }
            if (HyUtil.isNoEmpty(upList)) {
                MultiFileManager manager = new MultiFileManager(
                        MelrotraApplication.getInstance(), upList,
                        new MultiFileManager.IFileUploadListener() {

                            @Override
                            public void onResult(
                                    List<UploadFileResultBean> mUploadedFile,
                                    List<UploadFileBean> mFailUploadFile) {
                                // The group is submitted only when no file failed; a single
                                // failure stops the whole group and leaves it in the pending list.
                                if (HyUtil.isEmpty(mFailUploadFile)) {
                                    List<PictureInfo> picList = new ArrayList<PictureInfo>();
                                    for (UploadFileResultBean item : mUploadedFile) {
                                        PictureInfo bean = new PictureInfo();
                                        bean.setBucket(item.getBucket());
                                        bean.setKey(item.getKey());
                                        bean.setHash(item.getHash());
                                        // Inserting at index 0 reverses the order of
                                        // mUploadedFile, and the already-remote photos are
                                        // appended after the uploaded ones.
                                        picList.add(0, bean);
                                    }
                                    picList.addAll(netList);
                                    submitModidy(activity, rpBean, showPic,
                                            picList);
                                } else {
                                    if (pgsDialog != null) {
                                        pgsDialog.dismiss();
                                        pgsDialog = null;
                                    }
                                    PromptManager.showToast(MelrotraApplication.getInstance(),
                                            "上传外出维修图片失败");
                                }
                            }
                        });
                manager.startUploadFiles();
            } else {
                // Every photo is already remote, so the group is submitted without uploading.
                submitModidy(activity, rpBean, showPic, netList);
            }
        } else {
            if (isConnectionOk) {
                if (pgsDialog != null) {
                    pgsDialog.dismiss();
                    pgsDialog = null;
                }
            }
        }
    }

    /**
     * 提交维修图片的修改
     */
    private static void submitModidy(final BaseActivity activity, final Outrepair rpBean,
                                     final PicRepair showPic, List<PictureInfo> picList) {
        // A new PicRepair is built from the record id and the group's fields, with the given photo
        // list in place of the stored one.
        PicRepair upload = new PicRepair();
        upload.setId(rpBean.getId());
        upload.setCreate_time(showPic.getCreate_time());
        upload.setCreate_place(showPic.getCreate_place());
        upload.setLine_distance(showPic.getLine_distance());
        upload.setPhotos(picList);
        upload.setDescription(showPic.getDescription());
        upload.setType(showPic.getType());
        // Relies on uploadRoadShowPic having created the dialog through showProgress before this
        // call.
        pgsDialog.setMessage("正在提交数据,请稍等……");
        HttpUtils.getInstance(MelrotraApplication.getInstance()).saverepairimg(JSON.toJSONString(upload), new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                // Types 1 to 4 choose which detail slot receives the group; any other type leaves
                // the detail unchanged, but the group is still removed below.
                switch (showPic.getType()) {
                    case 1:
                        rpBean.getRepairDetail().setError_parts_img(showPic);
                        break;
                    case 2:
                        rpBean.getRepairDetail().setRepair_scene_img(showPic);
                        break;
                    case 3:
                        rpBean.getRepairDetail().setCustomer_and_car_img(showPic);
                        break;
                    case 4:
                        rpBean.getRepairDetail().setNew_and_old_img(showPic);
                        break;
                    default:
                        break;
                }
                rpBean.getLocalPicList().remove(showPic);
                // curJson is rebuilt from the whole bean before saving, so the stored copy
                // reflects the group just removed.
                rpBean.setCurJson(JSON.toJSONString(rpBean));
                GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
                if (HyUtil.isNoEmpty(rpBean.getLocalPicList())) {
                    // Moves on to the next pending group.
                    uploadRoadShowPic(activity, rpBean, false);
                } else {
                    // All stored Outrepair rows are deleted before checkLocalTask runs, so it
                    // finds nothing to upload, closes the dialog and may reopen the screen.
                    GpsUtils.getInstance(MelrotraApplication.getInstance()).delete(Outrepair.class, null);
                    checkLocalTask(activity, true);

                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("id", String.valueOf(rpBean.getId()));
                    HttpUtils.getInstance(MelrotraApplication.getInstance()).getRepairDetail(JSON.toJSONString(params), new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            BaseBean baseBean = HyUtil.getObj(response, BaseBean.class);
                            // The re-fetched detail is saved again only when data is present; its
                            // pending list is empty by now, so a later checkLocalTask only closes
                            // the dialog.
                            if (HyUtil.isNoEmpty(baseBean.getData())) {
                                RepairDetail outExecuteDetail = JSON.parseObject(
                                        baseBean.getData(), RepairDetail.class);
                                rpBean.setRepairDetail(outExecuteDetail);
                                rpBean.setCurJson(JSON.toJSONString(rpBean));
                                GpsUtils.getInstance(MelrotraApplication.getInstance()).saveOnlyOne(rpBean, null);
                            }
                        }
                    }, null);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the group stays pending and the dialog is closed and cleared.
                if (pgsDialog != null) {
                    pgsDialog.dismiss();
                    pgsDialog = null;
                }
                PromptManager.showToast(MelrotraApplication.getInstance(), "上传外勤任务失败");
            }
        });
    }
}
