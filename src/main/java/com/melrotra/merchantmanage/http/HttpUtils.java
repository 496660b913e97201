/*
 * Builds API addresses and sends requests over two paths. On the Volley path, getApiPath resolves
 * a string-resource id against the host chosen by the NEW_API_TAG resource; the params string is
 * then checked as JSON and queued through VolleyUtils. On the AsyncHttp path, each feature method
 * wraps a fixed address and the params in an HttpRequestPackage and hands it to WTHttpClient. A
 * single instance is shared and keeps the Context of the first caller.
 */
package com.melrotra.merchantmanage.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.net.StringRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley工具类
 */
public class HttpUtils {
    /**
     * Created lazily by getInstance without synchronization; later calls reuse it and ignore their
     * context argument.
     */
    private static HttpUtils mHttpUtils;
    private Context mContext;
    private int tag;

    private HttpUtils(Context context) {
        mContext = context;
        // If the resource value is not a number, the exception is only printed and tag stays 0,
        // for which getHostPath returns null.
        String newTag = getString(R.string.NEW_API_TAG);
        try {
            tag = Integer.valueOf(newTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HttpUtils getInstance(Context context) {
        if (mHttpUtils == null) {
            mHttpUtils = new HttpUtils(context);
        }
        return mHttpUtils;
    }

    private String getString(int resId) {
        return mContext.getString(resId);
    }

    public String getHostPath() {
        return getHostPath(tag);
    }

    /**
     * Values 1 to 5 each select one host string resource; any other value returns null.
     */
    public String getHostPath(int tag) {
        String host = null;
        switch (tag) {
            case 1:
                host = mContext.getString(R.string.API_HOST_DEBUG);
                break;
            case 2:
                host = mContext.getString(R.string.API_HOST_BRANCH);
                break;
            case 3:
                host = mContext.getString(R.string.API_HOST_TRUNK);
                break;
            case 4:
                host = mContext.getString(R.string.API_HOST_PREPRODUCTION);
                break;
            case 5:
                host = mContext.getString(R.string.API_HOST_PRE);
                break;
        }
        return host;
    }

    public int getTag() {
        return tag;
    }

    /**
     * 获取API的完整路径
     *
     * @param apiId apiId
     * @return API的完整路径
     */
    public String getApiPath(int apiId) {
        String temp = getString(apiId);
        String api = null;
        // An empty resource string yields null, and post then uses that null as the request URL.
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        if (!temp.startsWith("http")) {
            StringBuilder sb = new StringBuilder();
            String host = getHostPath();
            sb.append(host);
            // Exactly one slash joins host and path: host "a.com" with "api/x" gives
            // "a.com/api/x", and "a.com/" with "/api/x" drops one slash to give the same result.
            if (!host.endsWith("/") && !temp.startsWith("/")) {
                sb.append("/");
                sb.append(temp);
            } else if (host.endsWith("/") && temp.startsWith("/")) {
                sb.append(temp.substring(1));
            } else {
                sb.append(temp);
            }
            api = sb.toString();
        } else {
            api = temp;
        }
        return api;
    }

    public void post(int apiId, String params,
                     Response.Listener<String> successListener,
                     Response.ErrorListener errorListener) {
        post(getApiPath(apiId), params, successListener, errorListener);
    }

    public void post(String api, String params,
                     Response.Listener<String> successListener,
                     Response.ErrorListener errorListener) {
        StringRequest sr = null;
        try {
            JSONObject json = null;
            // Empty params are sent as "{}". Otherwise the string is parsed and serialized again,
            // so text that is not valid JSON never reaches the queue.
            if (TextUtils.isEmpty(params)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(params);
            }
            LogUtils.i("HyLog", "params:" + json.toString());
            sr = new StringRequest(Request.Method.POST, api, json.toString(), successListener, errorListener);
        } catch (JSONException e) {
            // A parse failure goes to the error listener wrapped in a VolleyError, and no request
            // is queued.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
            return;
        }
        VolleyUtils.getInstance(mContext).addToRequestQueue(sr);

    }


    /**
     * 获取上传token
     */
    public void getUploadToken(String params, AsyncHttpResponseHandler httpResponseHandler) {
        // Volley's POST constant is stored as the package's request type, and the params string
        // becomes the "params" form field built by HttpRequestPackage.
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/token", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }

    /**
     * 查询标准提成
     */
    public void getStandardCommission(String params, AsyncHttpResponseHandler httpResponseHandler) {
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/commission", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }
    /**
     * Volley variant of the same query, addressed by resource id and resolved through getApiPath
     * instead of a fixed address.
     */
    public void getStandardCommission(String params, Response.Listener<String> successListener,
                                      Response.ErrorListener errorListener){
        post(R.string.API_STANDARDCOMMSSION,params,successListener,errorListener);
    }

    /**
     * 实发工资查询
     */
    public void getWeWage(String params, AsyncHttpResponseHandler httpResponseHandler) {
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/salary", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }
    /**
     * Volley variant of the salary query, sent through post with a resource id.
     */
    public void getWeWage(String params, Response.Listener<String> successListener,
                          Response.ErrorListener errorListener){
        post(R.string.API_SALARY,params,successListener,errorListener);
    }
    /**
     * 查询员工
     */
    public void getEmployee(String params, AsyncHttpResponseHandler httpResponseHandler) {
        // Same fixed-address AsyncHttp pattern as getUploadToken; only the path differs.
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/Search", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }

    /**
     * 查询奖金
     */
    public void geStandardBonus(String params, AsyncHttpResponseHandler httpResponseHandler) {
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/bonusStandard", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }

    /**
     * 工资报表单位员工
     */
    public void getWageFeportForms(String params, AsyncHttpResponseHandler httpResponseHandler) {
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/salaryReport", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }

    /**
     * 查询一年以来实发工资 月份走势
     */
    public void getYearTrend(String params, AsyncHttpResponseHandler httpResponseHandler) {
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/oneSalary", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }


    /**
     * 部门工资查询
     */
    public void getDepartmentWage(String params, AsyncHttpResponseHandler httpResponseHandler) {
        HttpRequestPackage httpRequestParams = new HttpRequestPackage(Request.Method.POST, "http://203.0.113.10/SJ/MobileApi/index.php/achievements/department", params, httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }


    /**
     *     应发工资查询
     */public void getWagesShould(String params, AsyncHttpResponseHandler httpResponseHandler){
        HttpRequestPackage httpRequestParams =new HttpRequestPackage(Request.Method.POST,"http://203.0.113.10/SJ/MobileApi/index.php/achievements/wagesShould",params,httpResponseHandler);
        WTHttpClient.getInstance(mContext).request(httpRequestParams);
    }




}
