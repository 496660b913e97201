/*
 * Handles JPush broadcasts. Registration ids, custom messages and received notifications are only
 * logged. An opened notification has its extra JSON parsed into a JpushBean and routed to a list
 * screen. In changeView the target activity is chosen by the bean's model and function strings,
 * then started in a new task with the bean packed in a nested bundle; changeViewTest routes by
 * push status instead. The class also holds helpers that ask the launcher for a shortcut with a
 * number drawn on its icon, register a custom JPush notification layout, and post a single local
 * notification through a NotificationManager fetched on first use.
 */
package com.melrotra.erp.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.melrotra.R;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.JpushBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.generalfield.GeneralFieldCheckListActivity;
import com.melrotra.erp.ui.generalfield.GeneralFieldEndCheckListActivity;
import com.melrotra.erp.ui.generalfield.GeneralFieldExecuteListActivity;
import com.melrotra.erp.ui.generalfield.GeneralFieldListActivity;
import com.melrotra.erp.ui.meeting.ApprovalListActivity;
import com.melrotra.erp.ui.meeting.MeetingExecuteListActivity;
import com.melrotra.erp.ui.meeting.MeetingOverListActivity;
import com.melrotra.erp.ui.meeting.MettingApplyListActivity;
import com.melrotra.erp.ui.pleasetake.RecoveryApplyListActivity;
import com.melrotra.erp.ui.pleasetake.RecoveryCheckListActivity;
import com.melrotra.erp.ui.pleasetake.RecoveryExecutionListActivity;
import com.melrotra.erp.ui.pleasetake.RecoveryResultCheckActivity;
import com.melrotra.erp.ui.prospect.ApplyListActivity;
import com.melrotra.erp.ui.prospect.ExecuteListActivity;
import com.melrotra.erp.ui.prospect.OverApprovalListActivity;
import com.melrotra.erp.ui.roadshow.RoadshowApplyListActivity;
import com.melrotra.erp.ui.roadshow.RoadshowCheckListActivity;
import com.melrotra.erp.ui.roadshow.RoadshowExecuteListActivity;
import com.melrotra.erp.ui.roadshow.RoadshowOverListActivity;
import com.melrotra.erp.ui.sales.SellListActivity;
import com.melrotra.erp.ui.sell.SellApplyListActivity;
import com.melrotra.erp.ui.sell.SellExecuteListActivity;
import com.melrotra.erp.ui.sell.SellOverApprovalListActivity;
import com.melrotra.erp.ui.survey.InvestigationCheckListActivity;
import com.melrotra.erp.ui.survey.InvestigationResultListActivity;
import com.melrotra.erp.ui.survey.SurveyApllyListActivity;
import com.melrotra.erp.ui.survey.SurveyExecuteListActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;

/***
 * 极光消息接收器
 */
public class JpushReceiver extends BroadcastReceiver {

    /**
     * Bundle key under which changeViewTest stores the serialized bean; changeView stores it under
     * "jpushBean" instead, so a screen must read the key that matches the path that opened it.
     */
    public static final String KEY = "mJpushBean";
    /**
     * Filled by showNotify on its first call and reused afterwards, so one receiver instance asks
     * the system for the service only once.
     */
    private NotificationManager notifyManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below reads from this bundle, so each handled JPush action is expected to
        // arrive with extras.
        Bundle bundle = intent.getExtras();
        // The action is compared in turn against JPush's constants; any other action falls through
        // to the last branch and is only logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String registerId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.info("JpushReceiver", "registerId=" + registerId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            System.out.println("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Custom messages are not shown to the user; title, message and extra are joined into
            // one log line, and a missing key appears as the text "null" through string
            // concatenation.
            String title = "title:" + bundle.getString(JPushInterface.EXTRA_TITLE) + "\n";
            String content = "content:" + bundle.getString(JPushInterface.EXTRA_MESSAGE) + "\n";
            String extra = "extra:" + bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.info("JpushReceiver", title + content + extra);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.info(Constants.LOG_TAG, "收到了通知， 内容如下:");
            String title = "title:" + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE) + "\n";
            String content = "content:" + bundle.getString(JPushInterface.EXTRA_ALERT) + "\n";
            String extra = "extra:" + bundle.getString(JPushInterface.EXTRA_EXTRA) + "\n";
            String type = "type:" + bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            LogUtil.info(Constants.LOG_TAG, title + content + extra + type);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.info(Constants.LOG_TAG, "用户点击打开了通知");
            String title = "打开title:" + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE) + "\n";
            String content = "content:" + bundle.getString(JPushInterface.EXTRA_ALERT) + "\n";
            String extra = "extra:" + bundle.getString(JPushInterface.EXTRA_EXTRA) + "\n";
            String type = "type:" + bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            LogUtil.info(Constants.LOG_TAG, title + content + extra + type);

            //跳转至推送详情界面
            String jpushString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.info(Constants.LOG_TAG, jpushString);
            // The extra field carries the JSON payload; fastjson maps its keys onto JpushBean, and
            // navigation happens only when the parse yields a non-null bean.
            JpushBean bean = JSON.parseObject(jpushString, JpushBean.class);
            if (bean != null) {
                changeView(context, bean);
            }
        } else {
            LogUtil.info("JpushReceiver", "Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Routes by the numeric push status. Status 1 opens the sell apply list, 2 opens
     * SellListActivity with list_type 2, 3 opens the execute list, and both 4 and 5 open the
     * over-approval list. Any other status leaves the target null, so nothing is started. The bean
     * is stored under KEY, and the bundle is passed as the "bundle" extra.
     */
    private void changeViewTest(Context mContext, JpushBean bean) {
        Bundle bundle = new Bundle();
        //判断推送id
        Class targetClass = null;
        int pushId = bean.getPush_status();
        switch (pushId) {
            case 1://进入行销申请
                targetClass = SellApplyListActivity.class;
                break;
            case 2://进入行销普通审批
                // Only status 2 adds list_type, so SellListActivity receives the value 2 only on
                // this path.
                bundle.putInt("list_type", 2);
                targetClass = SellListActivity.class;
                break;
            case 3://进入行销执行
                targetClass = SellExecuteListActivity.class;
                break;
            case 4://进入行销结束审批
                targetClass = SellOverApprovalListActivity.class;
                break;
            case 5://进入行销结束审批
                targetClass = SellOverApprovalListActivity.class;
                break;
            default:
                break;
        }
        if (targetClass != null) {
            Intent intent = new Intent(mContext, targetClass);
            // The context comes from a broadcast receiver rather than an activity, so Android
            // requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bundle.putSerializable(KEY, bean);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Routes by two string keys: the model selects a business area, and the function selects one
     * of four screens, with the same four function names reused in every area. For example, model
     * "会议" with function "showOutWorkExecuteList1" resolves to MeetingOverListActivity. An unknown
     * or null model or function matches no branch, because TextUtils.equals with null is false;
     * targetClass then stays null and nothing is started.
     */
    private void changeView(final Context mContext, JpushBean bean) {
        Bundle bundle = new Bundle();
        // The bean is added before routing, so every target receives it under "jpushBean", inside
        // the nested "bundle" extra.
        bundle.putSerializable("jpushBean", bean);
        Class targetClass = null;
        if (TextUtils.equals(bean.getModel(), "行销")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = SellApplyListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                targetClass = SellListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = SellExecuteListActivity.class;
                // Opening the sell execute list also makes sure the sell base data is cached; when
                // the stored value is empty, a request is sent and its data field saved under
                // "sellbasedata".
                final String sellbasedata = ConfigManager.getStringValue(mContext, "sellbasedata");
                if (TextUtils.isEmpty(sellbasedata)) {
                    // The request is asynchronous and the activity is started below without
                    // waiting, so the screen can open before the cache is filled; the error
                    // listener is null, so a failed request leaves the value empty until the next
                    // such push.
                    HttpUtils.getInstance(mContext).getSellBaseDataInfo(null, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            BaseBean baseBean = HyUtil.getObj(s, BaseBean.class);
                            // The cache is written only when HyUtil yields a non-null BaseBean.
                            if (baseBean != null) {
                                ConfigManager.setStringValue(mContext, "sellbasedata",
                                        baseBean.getData());
                            }
                        }
                    }, null);
                }
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = SellOverApprovalListActivity.class;
            }
        } else if (TextUtils.equals(bean.getModel(), "巡展")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = RoadshowApplyListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                targetClass = RoadshowCheckListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = RoadshowExecuteListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = RoadshowOverListActivity.class;
            }
        } else if (TextUtils.equals(bean.getModel(), "会议")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = MettingApplyListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                targetClass = ApprovalListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = MeetingExecuteListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = MeetingOverListActivity.class;
            }
        } else if (TextUtils.equals(bean.getModel(), "清收")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = RecoveryApplyListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                targetClass = RecoveryCheckListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = RecoveryExecutionListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = RecoveryResultCheckActivity.class;
            }
        } else if (TextUtils.equals(bean.getModel(), "调查")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = SurveyApllyListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                // Only the survey approval route adds the "befrom" extra, set to "WQDCSP".
                bundle.putString("befrom", "WQDCSP");
                targetClass = InvestigationCheckListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = SurveyExecuteListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = InvestigationResultListActivity.class;
            }
        } else if (TextUtils.equals(bean.getModel(), "勘查")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = ApplyListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                // Written fully qualified because the meeting package's ApprovalListActivity is
                // already imported under the same simple name.
                targetClass = com.melrotra.erp.ui.prospect.ApprovalListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = ExecuteListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = OverApprovalListActivity.class;
            }
        } else if (TextUtils.equals(bean.getModel(), "外出")) {
            if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyList")) {
                targetClass = GeneralFieldListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkApplyApproveList")) {
                targetClass = GeneralFieldCheckListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList")) {
                targetClass = GeneralFieldExecuteListActivity.class;
            } else if (TextUtils.equals(bean.getFunction(), "showOutWorkExecuteList1")) {
                targetClass = GeneralFieldEndCheckListActivity.class;
            }
        }


        if (targetClass != null) {
            LogUtil.info(Constants.LOG_TAG, "pushbean:" + bean.toString());
            Intent intent = new Intent(mContext, targetClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bundle", bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Asks the launcher, by broadcast, to install a home-screen shortcut named after the app. Its
     * icon is the app icon with a number drawn on it, and its target is the package's launch
     * intent. The extra duplicate=false asks the launcher not to add a second copy.
     */
    public void createShortCut(Context context) {
        Intent shortcutintent = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        // 不允许重复创建
        shortcutintent.putExtra("duplicate", false);
        // 需要现实的名称
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
        // 快捷图片
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource
                .fromContext(context,
                        com.melrotra.erp.ui.R.drawable.icon);
        // The cast requires the icon resource to load as a BitmapDrawable; any other drawable type
        // would throw ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context
                .getResources().getDrawable(
                        com.melrotra.erp.ui.R.drawable.icon);

        Bitmap rawIcon = bitmapDrawable.getBitmap();
        Bitmap countIcon = generatorContactCountIcon(context, rawIcon);

        shortcutintent
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, countIcon);
        // 设置关联程序
        Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);
        // 发送广播
        context.sendBroadcast(shortcutintent);
    }

    /**
     * Scales the given bitmap onto a new ARGB_8888 bitmap of the system app-icon size. It then
     * draws the fixed number 11 in bold red 20 px text near the top-right corner. The text starts
     * 18 px left of the right edge with its baseline 25 px from the top; for an icon size of 48 px
     * that is x = 30, y = 25. The input bitmap is only read, and the new bitmap is returned.
     */
    private Bitmap generatorContactCountIcon(Context context, Bitmap iconBitmap) {

        // 取得尺寸
        int iconSize = (int) context.getResources().getDimension(
                android.R.dimen.app_icon_size);
        // 创建个空的“画布”
        Bitmap contactIcon = Bitmap.createBitmap(iconSize, iconSize,
                Bitmap.Config.ARGB_8888);
        // 画布 画笔 矩形
        Canvas canvas = new Canvas(contactIcon);
        Paint iconPaint = new Paint();
        iconPaint.setDither(true);
        iconPaint.setFilterBitmap(true);
        // src covers the whole input and dst the whole output, so drawBitmap stretches the icon to
        // fill both axes whatever its aspect ratio, and bitmap filtering smooths that scaling.
        Rect src = new Rect(0, 0, iconBitmap.getWidth(),
                iconBitmap.getHeight());
        Rect dst = new Rect(0, 0, iconSize, iconSize);
        canvas.drawBitmap(iconBitmap, src, dst, iconPaint);
        // 右上角画红色数字 比较明显
        int contacyCount = 11;
        Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        countPaint.setColor(Color.RED);
        countPaint.setTextSize(20F);
        countPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(String.valueOf(contacyCount), iconSize - 18, 25,
                countPaint);
        return contactIcon;
    }

    /**
     * Registers with JPush, under notificationId, a builder that renders pushes in the custom
     * notification layout, filling its icon, title and text views. The builder also sets the
     * status-bar icon, cancels the notification when tapped, and uses the default sound, vibration
     * and lights.
     */
    private void customPushNotificataion(int notificationId, int icon, Context mContext) {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(mContext, com.melrotra.erp.ui.R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.statusBarDrawable = icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.statusBarDrawable = icon;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声与震动都要
        JPushInterface.setPushNotificationBuilder(notificationId, builder);
    }

    /**
     * Posts one local notification that opens the given intent when tapped. Because cancelAll runs
     * before notify with the fixed id 0, each call replaces anything this app had shown, so at
     * most one such notification is visible at a time.
     */
    private void showNotify(Context context, Intent intent, String title, String content) {

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later call for an intent matching an
        // earlier one (same action, data and component) updates the existing PendingIntent's
        // extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(com.melrotra.erp.ui.R.drawable.ic_launcher)
                .setTicker(title + content)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent);

        Notification notification = mNotification.build();
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away, and FLAG_INSISTENT
        // repeats its sound until it is cancelled or the shade is opened; DEFAULT_ALL adds the
        // default sound, vibration and lights.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;//将此通知放到通知栏的"正在处理"一栏
        notification.flags |= Notification.FLAG_INSISTENT;
        notification.defaults |= Notification.DEFAULT_ALL;
        if (notifyManager == null) {
            notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notifyManager.cancelAll();
        notifyManager.notify(0, notification);
    }

}
