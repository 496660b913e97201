/*
 * Saves a list of GPS points on a background thread while a progress dialog is shown, then closes
 * the dialog, shows a toast and tells the listener whether the save ran.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.database.newdatas.GpsInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;

import java.util.List;

public class SavePointAsyn extends AsyncTask<Integer, Integer, String>
{
    private Context mContext;
    private List<GpsInfo> saveDatas;

    public SavePointAsyn(Context context, List<GpsInfo> list, OnPonitSaveLintener lintener)
    {
        this.mContext = context;
        this.saveDatas = list;
        this.lintener = lintener;
    }

    @Override
    protected void onPreExecute()
    {
        PromptManager.showProgressDialog(mContext, "正在保存点.....");
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Integer... params)
    {
        LogUtil.info(Constants.LOG_TAG, params[0] + "=id" + "   type=" + params[1]);
        // Needs at least two params; both must be 1 or more, otherwise nothing is saved and a
        // failure message is returned.
        if (params[0] >= 1 && params[1] >= 1)
        {
            GpsUtils.getInstance(mContext).saveGpsAll(saveDatas, params[0], params[1]);
            return "";
        } else
        {
            return "数据保存失败";
        }
    }

    private OnPonitSaveLintener lintener;

    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        // The completion toast appears whether or not the save ran.
        PromptManager.showToast(mContext, "保存完毕");
        PromptManager.closeProgressDialog();
        if (lintener != null)
        {
            // Success is an empty result string; HyUtil.isNoEmpty decides which flag onSuc
            // receives.
            if (HyUtil.isNoEmpty(s))
            {
                lintener.onSuc(false);
            } else
            {
                lintener.onSuc(true);
            }
        }
    }

    public interface OnPonitSaveLintener
    {
        void onSuc(boolean isSuc);
    }
}
