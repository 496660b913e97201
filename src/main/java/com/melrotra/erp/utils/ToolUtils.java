/*
 * Static UI helpers that open date pickers and selection dialogs and write the choice into a
 * TextView, plus helpers for rounding a float and reading app version codes. Each dialog is shown
 * before its date or items are set. A pick goes first to the TextView, then to the optional caller
 * callback.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.newly.bean.BaseDataBean;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.SellBaseDataDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ToolUtils {
    private boolean noPanDuan;

    public static void createDialogDate(final Context context, final TextView textView) {
        // The cast picks the three-argument overload, which rejects times earlier than now.
        createDialogDate(context, textView, (MyTimeDialog.ImpGetDate) null);

    }

    public static void createDialogDate(final Context context, final TextView textView, boolean panduan) {
        // The boolean overload writes any chosen date without comparing it to the current time.
        createDialogDate(context, textView, null, panduan);

    }

    public static void createDialogDate(final Context context, final TextView textView, final MyTimeDialog.ImpGetDate impGetDate) {
        MyTimeDialog timeChoiceDialog = new MyTimeDialog(context, R.style.MyListDialog);
        timeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
            @Override
            public void getDate(String date) {
                long nowTime = System.currentTimeMillis();
                long chooseTime = DateUtil.StringTolongMinte(date);
                LogUtil.info(Constants.LOG_TAG, " 现在时间戳=" + nowTime + "  选择时间的时间错=" + chooseTime + "选择时间=" + date);
                // A chosen time before now clears the TextView, shows an error toast and skips the
                // callback; a time equal to now is accepted.
                if (nowTime > chooseTime) {
                    PromptManager.showErrorToast(context, "选择时间小于当前时间");
                    textView.setText("");
                } else {
                    textView.setText(date);
                    if (impGetDate != null) {
                        impGetDate.getDate(date);
                    }
                }

            }
        });
        timeChoiceDialog.show();
        // Preselects whatever date text the TextView already holds.
        timeChoiceDialog.setDate(textView.getText().toString());
    }

    public static void createDialogDate(final Context context, final TextView textView, final MyTimeDialog.ImpGetDate impGetDate, boolean panduan) {
        MyTimeDialog timeChoiceDialog = new MyTimeDialog(context, R.style.MyListDialog);
        timeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
            @Override
            public void getDate(String date) {
                long nowTime = System.currentTimeMillis();
                long chooseTime = DateUtil.StringTolongMinte(date);
                // Any date is written and forwarded, whatever its time.
                textView.setText(date);
                if (impGetDate != null) {
                    impGetDate.getDate(date);
                }

            }
        });
        timeChoiceDialog.show();
        timeChoiceDialog.setDate(textView.getText().toString());
    }

    /*** 选择日期 不能早于当前日期 */
    public static void createDialogDateDay(final Context context, final TextView textView) {
        MyTimeDialog timeChoiceDialog = new MyTimeDialog(context, R.style.MyListDialog);
        timeChoiceDialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
            @Override
            public void getDate(String date) {
                long nowTime = System.currentTimeMillis();
                long chooseTime = DateUtil.StringTolongT(date);
                LogUtil.info(Constants.LOG_TAG, " 现在时间戳=" + nowTime + "  选择时间的时间错=" + chooseTime + "选择时间=" + date);
                // One day in milliseconds, 1000 * 3600 * 24 = 86,400,000, which fits in an int.
                long albilong =  1000 * 3600 * 24;
                // A date is rejected only when now is more than one day past its parsed time; for
                // example, with chooseTime 0, a nowTime of 50,000,000 keeps the date and
                // 90,000,000 clears it.
                if (nowTime > chooseTime+albilong) {
                    PromptManager.showErrorToast(context, "选择时间小于当前时间");
                    textView.setText("");
                } else {
                    textView.setText(date);

                }

            }
        });
        timeChoiceDialog.show();
        timeChoiceDialog.setBaythdy(true);
        timeChoiceDialog.setDate(textView.getText().toString());

    }

    /**
     * 显示下拉框
     *
     * @param context
     * @param textView
     * @param mItems
     */
    public static void createStrDialog(final Context context, final TextView textView, final String[] mItems) {
        createStrDialog(context, textView, mItems, (MySpnninerDialog.ImpData) null);
    }

    /**
     * 显示下拉框
     *
     * @param context
     * @param textView
     * @param mItems
     */
    public static void createStrDialog(final Context context, final TextView textView, final String[] mItems, final MySpnninerDialog.ImpData impData) {
        MySpnninerDialog dialog = new MySpnninerDialog(context, R.style.MyListDialog);
        dialog.setImpData(new MySpnninerDialog.ImpData() {
            @Override
            public void getString(int i) {
                // i indexes mItems directly, so the dialog's positions must match the array passed
                // to setItems.
                textView.setText(mItems[i]);
                if (impData != null) {
                    impData.getString(i);
                }
            }
        });
        dialog.show();
        dialog.setItems(mItems);
    }

    /**
     * 显示下拉框
     *
     * @param context
     * @param textView
     * @param mBaseDataBeans
     * @param impData
     */
    public static void createBaseDataDialog(final Context context, final TextView textView, final List<BaseDataBean> mBaseDataBeans, final SellBaseDataDialog.ImpData impData) {
        // A null or empty list shows a toast and opens no dialog.
        if (mBaseDataBeans != null && mBaseDataBeans.size() > 0) {
            SellBaseDataDialog dialog = new SellBaseDataDialog(context, R.style.MyListDialog);
            dialog.setImpData(new SellBaseDataDialog.ImpData() {
                @Override
                public void getBaseData(BaseDataBean baseData) {
                    // The tag stores the chosen item's id while the text shows its name, so
                    // callers can read the id back from the view.
                    textView.setTag(baseData.getId());
                    textView.setText(baseData.getName());
                    if (impData != null) {
                        impData.getBaseData(baseData);
                    }
                }

            });
            dialog.show();
            dialog.setItems(mBaseDataBeans);
        } else {
            PromptManager.showToast(context, "数据为空!");
        }

    }

    // 保留一位小数
    public static float decimalFormat(float d) {
        // US symbols keep the decimal point a dot, which Float.parseFloat needs; DecimalFormat
        // rounds half-even by default, so 2.25f gives 2.2 and 3.14f gives 3.1.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        // Grouping is off so large values have no separators that parseFloat would reject.
        decimalFormat.setGroupingUsed(false);
        return Float.parseFloat(decimalFormat.format(d));
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public static int getAppVersionCode(Context context) {
        // 0 is returned for an unknown version in both overloads.
        int versioncode = 0;
        try {

            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * 通过apk的路径，获取版本号
     */
    public static int getAppVersionCode(Context ctx, String filePath) {
        int versioncode = 0;
        PackageManager pm = ctx.getPackageManager();
        // Reads the version from an APK file without installing it; an unreadable or missing file
        // gives null info, so 0 is returned.
        PackageInfo info = pm.getPackageArchiveInfo(filePath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;

            versioncode = info.versionCode;
        }
        return versioncode;
    }


}
