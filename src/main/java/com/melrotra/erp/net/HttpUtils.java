/*
 * Sends the app's server calls. Most public wrappers pick an endpoint resource id and pass it to
 * post. post turns that id into a full address with getApiPath, adds the stored session fields to
 * a JSON body and queues a POST through VolleyUtils; the reply reaches the caller's listeners
 * later. File uploads and the image load go through ImageAsyncTask instead, which gets the stored
 * access token and reports through an IOperationResult. A single shared instance holds the context
 * and an integer tag, first read from the API_TAG resource. The tag picks which host relative
 * endpoint paths are joined to, and setDebug changes it for every later request.
 */
package com.melrotra.erp.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melrotra.erp.bean.prospect.ProspectApply;
import com.melrotra.erp.bean.sell.SellGspUpload;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the shared instance, the only mutable state is the context and the tag. No request
 * data is kept between calls, so any wrapper can be called repeatedly on the instance from
 * getInstance.
 */
public class HttpUtils {
    /**
     * Created on the first getInstance call and never reset in this class. The context given on
     * that first call is the one every later request and upload uses.
     */
    private static HttpUtils mHttpUtils;
    private Context context;
    /**
     * Chooses the host in getHostPath. It stays 0 when API_TAG does not parse as an integer,
     * because int fields start at 0 and the catch below leaves it alone.
     */
    private int tag;

    private HttpUtils(Context context) {
        this.context = context;
        // The tag text comes from a resource and is parsed. For example, a value of "3" makes
        // getHostPath use API_HOST_TRUNK.
        String API_TAG = this.getString(R.string.API_TAG);
        try {
            tag = Integer.valueOf(API_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a resource id to text through the stored context. The constructor and getApiPath
     * both rely on it.
     */
    private String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Synchronized, so two threads racing on the first call cannot build two instances. Once the
     * instance exists, the context argument of every later call is ignored.
     */
    public static synchronized HttpUtils getInstance(Context context) {//保证同步问题
        if (mHttpUtils == null) {
            mHttpUtils = new HttpUtils(context);
        }
        return mHttpUtils;
    }

    private Context getContext() {
        return context;
    }

    /**
     * Maps tags 1 through 6 to their host resources and returns null for any other value,
     * including the 0 left by a failed parse. It is public, so a caller can look up a host other
     * than the current one without changing the tag.
     */
    public String getHostPath(int tag) {
        String hostPath = null;
        switch (tag) {
            case 1:
                hostPath = context.getString(R.string.API_HOST_DEBUG);
                break;
            case 2:
                hostPath = context.getString(R.string.API_HOST_BRANCH);
                break;
            case 3:
                hostPath = context.getString(R.string.API_HOST_TRUNK);
                break;
            case 4:
                hostPath = context.getString(R.string.API_HOST_PREPRODUCTION);
                break;
            case 5:
                hostPath = context.getString(R.string.API_HOST_PRE);
                break;
            case 6:
                hostPath = context.getString(R.string.API_HOST_SHOWDEMO);
                break;
        }
        return hostPath;
    }

    /**
     * Uses the tag in effect, which may be the value given to setDebug rather than the one read
     * from API_TAG.
     */
    public String getHostPath() {
        return getHostPath(this.tag);
    }

    /**
     * Replaces the tag on the shared instance, so every request built afterwards, from any caller,
     * goes to the newly chosen host. Requests already queued keep the address they were built
     * with, since post resolves the address before queueing.
     */
    public void setDebug(int value) {
        this.tag = value;
    }

    /**
     * Returns whichever tag is in effect, from API_TAG or from the last setDebug call.
     */
    public int getTag() {
        return this.tag;
    }

    /**
     * Turns an endpoint resource id into a request address. It returns null when the resource text
     * is empty, and that null is handed on to post unchanged.
     */
    public String getApiPath(int id) {
        String apiPath = getString(id);
        if (TextUtils.isEmpty(apiPath)) {
            return null;
        }
        // A value beginning with http, which also covers https, counts as a complete address. Such
        // a value is returned without consulting the tag or any host.
        if (!apiPath.startsWith("http")) {//如果apipath不是http开始的话就检查hostPath
            StringBuilder sb = new StringBuilder();
            // A relative path needs a host, so the tag must be one of 1 to 6 for this branch to
            // build an address.
            String hostPath = getHostPath();
            sb.append(hostPath);
            if (hostPath.endsWith("/") || apiPath.startsWith("/")) {//只是两个有一个以“/”为后缀就可以了组成完整的地址
                if (hostPath.endsWith("/") && apiPath.startsWith("/")) {//两个都是“/”
                    sb.append(apiPath.substring(1));//去掉一个“/”
                } else {
                    sb.append(apiPath);
                }
            } else {//没有一个是以“/”结尾
                // Reached only when the host has no trailing slash and the path has no leading
                // slash, so a separator has to be inserted here.
                sb.append("/");
                sb.append(apiPath);
            }
            // Exactly one slash ends up between the parts in all four cases. With host/ and
            // /login, one slash is dropped, giving host/login. With host/ and login, or host and
            // /login, the parts are appended as they are. With host and login, a slash is
            // inserted. Each case gives host/login.
            return sb.toString();
        }
        // Absolute addresses come back exactly as stored in the resource.
        return apiPath;
    }

    /**
     * Resolves the resource to an address at call time, so the tag in effect right now decides the
     * host. The rest of the work is the same as posting to a literal address.
     */
    public void post(int id, String params, Listener<String> listener, ErrorListener errorListener) {
        post(this.getApiPath(id), params, listener, errorListener);
    }

    /**
     * Builds the request body and queues it, then returns before the server answers. The outcome
     * reaches listener or errorListener later, except for JSON errors, which are reported before
     * this method returns.
     */
    public void post(String url, String params, Listener<String> listener, ErrorListener errorListener) {
        try {
            JSONObject jsonObject;
            // Empty params still produce a body, so endpoints that take no arguments receive only
            // the session fields.
            if (HyUtil.isEmpty(params)) {
                jsonObject = new JSONObject();
            } else {
                // params must be the text of a JSON object. Malformed text or a JSON array throws
                // JSONException, which is caught below. In that case nothing is queued and the
                // error listener is called.
                jsonObject = new JSONObject(params);
            }
            // The four session fields are put after the caller's fields, so a caller's value under
            // any of these keys does not survive. startSell's user_id, for example, is overwritten
            // here. The same stored userId is written under both login_user_id and user_id.
            jsonObject.put("access_token", ConfigManager.getStringValue(context, "access_token"));
            jsonObject.put("login_user_id", ConfigManager.getStringValue(context, "userId"));
            jsonObject.put("company_code", ConfigManager.getStringValue(context, "companycode"));//公司编码
            jsonObject.put("user_id", ConfigManager.getStringValue(context, "userId"));//人员id
            //日志中不输出access_token
            JSONObject logObject = new JSONObject(jsonObject.toString());
            logObject.remove("access_token");
            // Only key names reach the log, never their values. A body built from id plus the
            // session fields logs id, login_user_id, company_code and user_id, in whatever order
            // the JSON object yields them.
            LogUtil.info(Constants.LOG_TAG, "params:" + logObject.names());
            // The body sent is the merged JSON text with the access token still in it, unlike the
            // logged copy. The reply text is handed to listener as a String.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, jsonObject.toString(), listener, errorListener);
            // Logs the first-attempt timeout that the request's retry policy holds before the
            // request is queued.
            LogUtil.info(Constants.LOG_TAG, "Timeout:" + stringRequest.getRetryPolicy().getCurrentTimeout());
            // Adds the request to the queue kept by VolleyUtils, which is reached through the same
            // stored context. From here on, sending, retries and callbacks are Volley's work.
            VolleyUtils.getInstance(context).addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null errorListener is allowed; in that case the failure is only printed.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
    }

    //登录
    public void login(String params, Listener<String> listener, ErrorListener errorListener) {
        // The login body goes through the same merge as every other call. Any session values
        // already stored from an earlier login are therefore sent with it.
        post(R.string.API_USER_LOGIN, params, listener, errorListener);
    }

    //获取车架获取的信息
    public void checkOutOrder(String params, Listener<String> listener, ErrorListener errorListener) {
        // params must be the text of a JSON object, as with every wrapper that hands its argument
        // straight to post. Otherwise errorListener fires at once.
        post(R.string.API_USER_CHECKOUTORDER, params, listener, errorListener);
    }

    //获取客户列表
    public void getCustomerList(String params, Listener<String> listener, ErrorListener errorListener) {
        // The address comes from API_SURVEYORDER_DETAIL. To find the server path, look up that
        // resource rather than going by the method name.
        post(R.string.API_SURVEYORDER_DETAIL, params, listener, errorListener);
    }

    //获取客户详情
    public void getCustomerDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_CUSTOMERDETAIL, a different resource from API_GETCUSTOMERDETAIL used by
        // getcustomerdetail further down.
        post(R.string.API_CUSTOMERDETAIL, params, listener, errorListener);
    }

    //退出登录
    public void loginOut(String params, Listener<String> listener, ErrorListener errorListener) {
        // Goes through the same session merge as other calls, so the current access token and user
        // id are sent with this request.
        post(R.string.API_USER_LOGINOUT, params, listener, errorListener);
    }

    //销售申请新订单
    public void sellApply(String params, Listener<String> listener, ErrorListener errorListener) {
        // The reply reaches listener as raw text. Parsing it is up to the caller.
        post(R.string.API_SELL_APPLY, params, listener, errorListener);
    }

    //获取销售执行列表数据
    public void getSellList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Paging or filter fields, if any, must already be inside params, because post only adds
        // session fields.
        post(R.string.API_SELL_LIST, params, listener, errorListener);
    }

    //获变更列表数据
    public void getCarChangeInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Resolved through API_CARCHANGELIST_URL at call time, so a tag changed by setDebug
        // applies here too.
        post(R.string.API_CARCHANGELIST_URL, params, listener, errorListener);
    }

    //获取车辆牌照列表数据
    public void getLicenseInfoList(String params, Listener<String> listener, ErrorListener errorListener) {
        // A plain relay to API_LICENSEINFOLIST_URL. It is separate from getLicenseList, which uses
        // API_LICENSEORDER_GETLICENSELIST.
        post(R.string.API_LICENSEINFOLIST_URL, params, listener, errorListener);
    }

    //获取车辆检查列表数据
    public void getCarCheckListByUserId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Posts to API_CARBORROWLIST_URL. Any user id the caller puts under user_id is replaced by
        // the stored one.
        post(R.string.API_CARBORROWLIST_URL, params, listener, errorListener);
    }

    //获取推广列表信息
    public void getAllRefitOnlineByUserId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_REFIT_LIST_URL. The related getRefitList uses a separate resource,
        // API_GET_REFITLIST.
        post(R.string.API_REFIT_LIST_URL, params, listener, errorListener);
    }

    //审核销售订单
    public void sellOperate(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_OPERATE_URL. Any decision fields must be in params, since nothing is
        // added here beyond the session fields.
        post(R.string.API_SELL_OPERATE_URL, params, listener, errorListener);
    }

    //获取销售订单详情
    public void getSaleInfoById(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_SELLINFOBYID_URL. The order id travels inside the params JSON, not in
        // the address.
        post(R.string.API_GET_SELLINFOBYID_URL, params, listener, errorListener);
    }

    //获取上牌资料详情单
    public void getUpLoadData(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_UPLOAD_URL. It shares nothing with the ImageAsyncTask upload methods;
        // this is a normal JSON POST.
        post(R.string.API_SELL_UPLOAD_URL, params, listener, errorListener);
    }

    //获取车辆上牌详情
    public void getReOnlineData(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETREONLINE_URL, with the reply delivered as text.
        post(R.string.API_GETREONLINE_URL, params, listener, errorListener);
    }

    //获取采购详情数据
    public void getPurchaseOrderData(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PURCHASEORDER_URL. It is separate from getPurchaseOrderList and
        // getPurchaseOrderDetail, which use the API_PTPURCHASE resources.
        post(R.string.API_PURCHASEORDER_URL, params, listener, errorListener);
    }

    //获取车辆生效信息
    public void getValidateData(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETVALIDATA_URL. The listing counterpart is getValidateListInfo.
        post(R.string.API_GETVALIDATA_URL, params, listener, errorListener);
    }

    //获取车辆禁入信息
    public void getContrbutionsData(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CONTRBUTIONS_URL. The resource id is used exactly as spelled.
        post(R.string.API_GET_CONTRBUTIONS_URL, params, listener, errorListener);
    }

    //获取销售订单信息score
    public void getScoreRuleListByModelId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SCORERULE_LIST_BYMODLEID. Any model id must be a field inside params.
        post(R.string.API_SCORERULE_LIST_BYMODLEID, params, listener, errorListener);
    }

    //根据modelId获取分下数据
    public void getScorByModelId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_SCORE_BYMODLEID. It differs from getScoreRuleListByModelId only in the
        // resource.
        post(R.string.API_GET_SCORE_BYMODLEID, params, listener, errorListener);
    }

    //开始销售执行
    public void startSell(String userId, int id, String startPlace, Listener<String> listener, ErrorListener errorListener) {
        // Unlike most wrappers, this one builds the body itself from typed arguments.
        Map<String, String> maps = new HashMap<String, String>();
        // Numbers are sent as text: an id of 12 becomes "12" in the JSON.
        maps.put("id", id + "");
        // Concatenation turns a null userId into the text null, though post later replaces this
        // key with the stored user id anyway.
        maps.put("user_id", userId + "");
        maps.put("start_place", startPlace);
        // fastjson turns the map into JSON object text, which post then parses back and merges
        // with the session fields.
        post(R.string.API_SELL_START, JSON.toJSONString(maps), listener, errorListener);
    }

    //结束销售执行
    public void endSell(SellGspUpload gpsUpload, Listener<String> listener, ErrorListener errorListener) {
        // The whole SellGspUpload object is serialised by fastjson, so its properties become the
        // body keys and post adds the session fields beside them.
        post(R.string.API_SELL_END, JSON.toJSONString(gpsUpload), listener, errorListener);
    }

    //上报销售执行坐标
    public void uploadSellGps(String url, Listener<String> listener, ErrorListener errorListener) {
        // The url argument is sent as the request body, not used as an address. It must be JSON
        // object text.
        post(R.string.API_SELL_GPS_UPLOAD, url, listener, errorListener);
    }

    //客户信息
    public void customerInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CUSTOMER_URL. The saving counterpart is saveCustomerInfo, which uses
        // API_SELL_SAVE_CUSTOMERINFO.
        post(R.string.API_CUSTOMER_URL, params, listener, errorListener);
    }

    //根据卖车订单Id查询客户信息
    public void getCustomerInfoBySellId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CUSTOMER_URL. The sell order id is expected inside params.
        post(R.string.API_GET_CUSTOMER_URL, params, listener, errorListener);
    }

    //根据卖车订单Id查询行驶客户新信息
    public void getCustomerNewInfoBySellId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Differs from getCustomerInfoBySellId only in using API_GET_CUSTOMER_NEW_URL.
        post(R.string.API_GET_CUSTOMER_NEW_URL, params, listener, errorListener);
    }


    //获取上牌资料列表信息
    public void getAllUploadListByUserId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_UPLOADLIST_URL. The caller's user id is overwritten by the stored one
        // in post.
        post(R.string.API_SELL_UPLOADLIST_URL, params, listener, errorListener);
    }

    //审核上牌信息
    public void checkUpload(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_UPLOADCHECK_URL with the caller's decision fields.
        post(R.string.API_SELL_UPLOADCHECK_URL, params, listener, errorListener);
    }

    //获取车辆交车详情列表
    public void getAllCarHandOverListByUserId(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_CARHANDOVERLIST_URL. It is paired with the save, check and delete
        // hand-over calls below.
        post(R.string.API_SELL_CARHANDOVERLIST_URL, params, listener, errorListener);
    }

    //审核车辆交车详情
    public void checkCarHandOver(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_CHECKCARHANDOVER_URL.
        post(R.string.API_SELL_CHECKCARHANDOVER_URL, params, listener, errorListener);
    }

    //审核生效信息
    public void checkValidate(String params, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_CHECK_VALIDATE_URL, the same resource saveAndSubmmitValidate uses when its flag
        // is 1.
        post(R.string.API_CHECK_VALIDATE_URL, params, listener, errorListener);
    }

    //审核牌照信息
    public void checkLicense(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CHECK_LICENSE_URL. It is separate from checkLicenseOrder, which uses
        // API_LICENSEORDER_CHECKLICENSEORDER.
        post(R.string.API_CHECK_LICENSE_URL, params, listener, errorListener);
    }

    //保存车辆交车详情
    public void saveCarHandOver(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_SAVECARHANDOVER_URL. Images for a hand-over go through the
        // ImageAsyncTask methods instead.
        post(R.string.API_SELL_SAVECARHANDOVER_URL, params, listener, errorListener);
    }

    //保存合同
    public void saveContrat(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_SAVECONTRACT_URL. Contract images are sent separately by
        // uploadContractImg.
        post(R.string.API_SELL_SAVECONTRACT_URL, params, listener, errorListener);
    }

    //采购指令单几个功能操作
    public void ratificationPurchaseOrder(String params, Listener<String> listener, ErrorListener errorListener) {
        // A single resource, API_PURCHASELIST_ORDER_OPERATE_URL, serves every operation. Which one
        // is meant must be carried by fields in params.
        post(R.string.API_PURCHASELIST_ORDER_OPERATE_URL, params, listener, errorListener);
    }


    /**
     * Starts a background upload of the file at filepath to the API_UPLOAD_IMAGE_URL address. The
     * stored token, imgurl and false go to ImageAsyncTask, and the outcome is reported through
     * operationResult rather than Volley listeners.
     */
    public void updateFile(String filepath, String imgurl, IOperationResult operationResult) {
        // Logs imgurl under its own log tag rather than Constants.LOG_TAG.
        LogUtil.info("fanbo", imgurl);
        ImageAsyncTask task = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                filepath, getApiPath(R.string.API_UPLOAD_IMAGE_URL),
                imgurl, false, operationResult);
        task.execute();
    }

    /**
     * The only upload whose address is supplied by the caller. It is passed on without going
     * through getApiPath or the tag. Note that the address comes first here, while the other
     * upload methods take filepath first.
     */
    public void uploadFile(String imgBorrowCarcheckUrl, String filepath, String imgurl, IOperationResult operationResult) {
        ImageAsyncTask task = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                filepath, imgBorrowCarcheckUrl, imgurl, false, operationResult);
        task.execute();
    }

    /**
     * Same shape as updateFile, but the address comes from API_CARSALEUPLOAD_IMAGE_URL.
     */
    public void carSaleUpdateFile(String filepath, String imgurl, IOperationResult operationResult) {
        // Writes imgurl to standard output instead of going through LogUtil.
        System.out.println("params" + imgurl);
        ImageAsyncTask task = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                filepath, getApiPath(R.string.API_CARSALEUPLOAD_IMAGE_URL),
                imgurl, false, operationResult);
        task.execute();
    }

    /**
     * Same shape as updateFile, but the address comes from API_CARCHANGEUPLOAD_IMAGE_URL.
     */
    public void carChangedateFile(String filepath, String imgurl, IOperationResult operationResult) {
        System.out.println("params" + imgurl);
        ImageAsyncTask task = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                filepath, getApiPath(R.string.API_CARCHANGEUPLOAD_IMAGE_URL),
                imgurl, false, operationResult);
        task.execute();
    }

    /**
     * Despite its name, this method takes its address from API_CARPURCHASE_IMAGE_IMAGE.
     */
    public void carValidateUpdateFile(String filepath, String imgurl, IOperationResult operationResult) {
        System.out.println("params" + imgurl);
        ImageAsyncTask task = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                filepath, getApiPath(R.string.API_CARPURCHASE_IMAGE_IMAGE),
                imgurl, false, operationResult);
        task.execute();
    }

    /**
     * Same shape as the other uploads, with the address taken from API_LICENSE_UPLOADIMG_URL. Each
     * call starts a new task, so repeated calls upload repeatedly.
     */
    public void licenseUpdateFile(String filepath, String imgurl, IOperationResult operationResult) {
        System.out.println("params" + imgurl);
        ImageAsyncTask task = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                filepath, getApiPath(R.string.API_LICENSE_UPLOADIMG_URL),
                imgurl, false, operationResult);
        task.execute();
    }

    //删除车辆交车信息
    public void deleteCarHandOver(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_DELETECARHANDOVER_URL. The ids to delete travel inside params.
        post(R.string.API_SELL_DELETECARHANDOVER_URL, params, listener, errorListener);
    }

    //删除行销上牌订单
    public void deleteCarXingxiao(String params, Listener<String> listener, ErrorListener errorListener) {

        // Relays to API_SELL_CARXINGXIAO_URL. Nothing else happens in this method.
        post(R.string.API_SELL_CARXINGXIAO_URL, params, listener, errorListener);


    }

    //删除推广订单
    public void deleteRefitOnline(String params, Listener<String> listener, ErrorListener errorListener) {
        // Posts to API_DELETEVALIDATEIMG_URL, the same resource deleteValidateImg uses, so both
        // methods reach one server path.
        post(R.string.API_DELETEVALIDATEIMG_URL, params, listener, errorListener);
    }

    //删除变更订单
    public void deleteCarChange(String dataIds, Listener<String> listener, ErrorListener errorListener) {
        // dataIds is the whole request body. It must be JSON object text, not a bare list of ids.
        post(R.string.API_CARCHAENG_DELETE_URL, dataIds, listener, errorListener);
    }

    //删除生效信息图片
    public void deleteValidateImg(String params, Listener<String> listener, ErrorListener errorListener) {
        // Shares API_DELETEVALIDATEIMG_URL with deleteRefitOnline.
        post(R.string.API_DELETEVALIDATEIMG_URL, params, listener, errorListener);
    }

    //删除牌照信息图片
    public void deleteLicenseImg(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_DELETELICENSE_URL.
        post(R.string.API_DELETELICENSE_URL, params, listener, errorListener);
    }

    //采购指令单
    public void getAllPurchaseOrderInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_PURCHASELIST_URL. Detail lookups use getPurchaseOderDeatilInfo.
        post(R.string.API_GET_PURCHASELIST_URL, params, listener, errorListener);
    }

    //获取合同列表数据
    public void getContractInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CONTRACTLIST_URL. getContractDeatilInfo fetches one contract from this
        // list.
        post(R.string.API_GET_CONTRACTLIST_URL, params, listener, errorListener);
    }

    //获取车辆入库信息列表
    public void getStoreRoomList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_STOREROOMLIST_URL.
        post(R.string.API_GET_STOREROOMLIST_URL, params, listener, errorListener);
    }

    //获取生效供应商列表
    public void getRefitFactoryInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_SPPLISER_URL, with the reply returned as raw text.
        post(R.string.API_GET_SPPLISER_URL, params, listener, errorListener);
    }


    /**
     * 保存和提交推广信息
     */
    public void saveAndCommitRefitOnline(String params, Listener<String> listener, ErrorListener errorListener, int flag) {
        // A flag of 0 saves through API_SAVE_VALIDATE_ULR, and any other value, such as 1 or 2,
        // goes to API_CHECK_REFITONLINE_URL. The save resource is the same one used by
        // saveAndSubmmitValidate.
        post(flag == 0 ? R.string.API_SAVE_VALIDATE_ULR : R.string.API_CHECK_REFITONLINE_URL, params, listener, errorListener);
    }

    /**
     * 行车功能
     */
    public void getValidateListInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_VALIDATELIST_URL.
        post(R.string.API_GET_VALIDATELIST_URL, params, listener, errorListener);
    }

    /**
     * 保存和提交生效信息
     * params   flag为0  保存
     * <p>
     * flag为1  提交
     */
    public void saveAndSubmmitValidate(String params, Listener<String> listener, ErrorListener errorListener, int flag) {
        // The test is the reverse of saveAndCommitRefitOnline's: only 1 submits, and 0 or any
        // other value saves. A flag of 2, for example, saves here but would submit in
        // saveAndCommitRefitOnline.
        post(flag == 1 ? R.string.API_CHECK_VALIDATE_URL : R.string.API_SAVE_VALIDATE_ULR, params, listener, errorListener);
    }

    /**
     * 保存牌照信息
     *
     * @param params 参数
     */
    public void saveLicense(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVE_LICENSE_ULR. Licence images are uploaded separately by
        // licenseUpdateFile.
        post(R.string.API_SAVE_LICENSE_ULR, params, listener, errorListener);
    }

    /**
     * 保存变更信息
     *
     * @param params 参数
     */
    public void saveCarChange(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVE_CARCHANGE_ULR. Images go separately through carChangedateFile.
        post(R.string.API_SAVE_CARCHANGE_ULR, params, listener, errorListener);
    }

    /**
     * 加载图片
     */
    public void loadingImage(String fileName, String path, IOperationResult operationResult) {
        // The only ImageAsyncTask in this class built with true and a null fifth argument.
        // fileName and path fill the slots the uploads use for the local file and the address, and
        // path is passed on without getApiPath.
        ImageAsyncTask imageAsyncTask = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"),
                fileName, path, null, true, operationResult);
        imageAsyncTask.execute();
    }

    /**
     * 上传合同资料
     */
    public void uploadContractImg(String localUrl, String requestUrl, IOperationResult mOperationResult) {
        // requestUrl fills the slot the other uploads use for imgurl. The address itself is always
        // API_CONTRACT_IMG_URL.
        ImageAsyncTask imageAsyncTask = new ImageAsyncTask(
                context, ConfigManager.getStringValue(context, "access_token"), localUrl,
                getApiPath(R.string.API_CONTRACT_IMG_URL), requestUrl, false, mOperationResult);
        imageAsyncTask.execute();
    }


    /**
     * 审核车辆检查订单信息
     */
    public void approveCarCheck(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_APPROVERCARCHECK_URL. It pairs with getCarCheckListByUserId and
        // getBorrowCarInfoById.
        post(R.string.API_APPROVERCARCHECK_URL, params, listener, errorListener);
    }

    /**
     * 获取订单内容根据id
     */
    public void getBorrowCarInfoById(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_BORROWCARBYID_URL. The id travels inside params.
        post(R.string.API_GET_BORROWCARBYID_URL, params, listener, errorListener);
    }

    //获取所有寿禅单数据
    public void getAllDisassembly(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_DISASSEMBLY_URL.
        post(R.string.API_DISASSEMBLY_URL, params, listener, errorListener);
    }

    //审核寿禅单
    public void getDisassemblyOpeate(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_DISASSEMBLY_OPERATE_URL. The decision must be expressed in params.
        post(R.string.API_DISASSEMBLY_OPERATE_URL, params, listener, errorListener);
    }

    //获取寿禅单内容根据id
    public void getDisassemblyById(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_DISASSEMBLYBYID_URL.
        post(R.string.API_GET_DISASSEMBLYBYID_URL, params, listener, errorListener);
    }


    //演示数据
    public void uploadimage() {

        // Builds a multipart request directly rather than calling post. None of the session fields
        // are added, and the token travels only as a header.
        VolleyUtils volleyUtils = VolleyUtils.getInstance(context);
        MultipartRequest multipartRequest = new MultipartRequest("http://", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.info("上传文件：" + response);

            }
        });
        // The header value is the stored access token as it is, with no scheme prefix added.
        multipartRequest.addHeader("Authorization", ConfigManager.getStringValue(context, "access_token"));
        MultipartEntity multipartEntity = multipartRequest.getMultiPartEntity();
        // The text parts carry fixed values on every call. Nothing from the caller reaches this
        // request.
        multipartEntity.addStringPart("id", "123");
        multipartEntity.addStringPart("imgType", "1");
        multipartEntity.addFilePart("fileName", new File(""));
        // Queued on the same VolleyUtils queue as post's requests. Only a successful reply is
        // handled, and only by logging its text.
        volleyUtils.addToRequestQueue(multipartRequest);
    }


    //修改密码
    public void alertPwd(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ALERT_PWD. The old and new values must be fields in params.
        post(R.string.API_ALERT_PWD, params, listener, errorListener);
    }

    //获取销售gps列表
    public void getSellGpsList(int sell, int business, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        // Read here and then written again by post, with the same stored value, under both user_id
        // and login_user_id.
        maps.put("user_id", ConfigManager.getStringValue(context, "userId"));
        // Numbers become text: a sell of 7 and a business of 2 give "7" and "2".
        maps.put("sell_id", sell + "");
        maps.put("business_id", business + "");
        JSONObject jsonObject = new JSONObject(maps);
        // The body is built with org.json rather than fastjson, but post parses either form the
        // same way.
        post(R.string.API_SELL_GET_GPS, jsonObject.toString(), listener, errorListener);
    }

    //删除销售待执行车辆
    public void deleteSell(String id, Listener<String> listener, ErrorListener errorListener) {
        // id is used as the whole body, so it must be JSON object text rather than a bare number.
        post(R.string.API_SELL_DELETE_APPLY_URL, id, listener, errorListener);
    }

    //巡回展览列表
    public void getRoadshowList(String userid, Listener<String> listener, ErrorListener errorListener) {
        // userid is the whole body, so it has to be JSON object text, not a plain id value.
        post(R.string.API_ROADSHOW_LIST, userid, listener, errorListener);
    }

    //删除巡回展览待执行车辆
    public void deleteRoadShow(String id, Listener<String> listener, ErrorListener errorListener) {
        // As with deleteSell, id must be JSON object text.
        post(R.string.API_ROADSHOW_APPLY_DELETE, id, listener, errorListener);
    }

    //提交巡回展览申请
    public void addRoadShow(String roadshow, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_APPLY.
        post(R.string.API_ROADSHOW_APPLY, roadshow, listener, errorListener);
    }

    //巡回申请详情列表
    public void getRoadShowDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_APPLY_DETAIL.
        post(R.string.API_ROADSHOW_APPLY_DETAIL, params, listener, errorListener);
    }

    //巡回执行详情列表
    public void getRoadShowPicDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_PIC_DETAIL, which is separate from the apply detail resource
        // above.
        post(R.string.API_ROADSHOW_PIC_DETAIL, params, listener, errorListener);
    }

    //巡回执行提交
    public void getRoadShowSubmit(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_SUBMIT_URL.
        post(R.string.API_ROADSHOW_SUBMIT_URL, params, listener, errorListener);
    }

    //保存三个图片
    public void viaPlaceData(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_VIAPLACA_DATA. Any image references must already be in params,
        // because this is a JSON POST rather than a file upload.
        post(R.string.API_ROADSHOW_VIAPLACA_DATA, params, listener, errorListener);
    }

    //巡回展览开始执行
    public void getRoadShowStart(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_START_URL. Unlike startSell and startMeeting, this method takes
        // the prepared JSON rather than typed arguments.
        post(R.string.API_ROADSHOW_START_URL, params, listener, errorListener);
    }

    //巡回展览添加图片
    public void getAddRoadshowPhoto(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_ADDPHOTO.
        post(R.string.API_ROADSHOW_ADDPHOTO, params, listener, errorListener);
    }

    //巡回展览结束审核
    public void getRoadShowApprove(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_APPROVE_URL.
        post(R.string.API_ROADSHOW_APPROVE_URL, params, listener, errorListener);
    }

    //巡回结束
    public void getRoadShowEnd(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ROADSHOW_END_URL.
        post(R.string.API_ROADSHOW_END_URL, params, listener, errorListener);
    }

    //不带车会议列表
    public void getMeetingList(String userId, Listener<String> listener, ErrorListener errorListener) {
        // userId is the entire body and must be JSON object text.
        post(R.string.API_MEETING_LIST, userId, listener, errorListener);
    }

    //获取人员-选择className N
    public void getMeetHost(String userId, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_GETMEETHOST. The argument is the body, not a bare id.
        post(R.string.API_MEETING_GETMEETHOST, userId, listener, errorListener);
    }

    //不拉车会议申请详情-获取日志信息
    public void getMeetingApplyDetail(String userId, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_APPLY_DETAIL.
        post(R.string.API_MEETING_APPLY_DETAIL, userId, listener, errorListener);
    }

    //不拉车会议详情-执行会议
    public void getMeetingExecuteDetail(int id, String userId, Listener<String> listener, ErrorListener errorListener) {
        // The id and user id are placed into a map that becomes the JSON body.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        // The user_id put here is replaced in post by the stored userId.
        maps.put("user_id", userId + "");
        JSONObject jsonObject = new JSONObject(maps);
        // An id of 9 yields a body starting from {"id":"9","user_id":...} before the session
        // fields are merged in.
        post(R.string.API_MEETING_EXECUTE_DETAIL, jsonObject.toString(), listener, errorListener);
    }

    //删除不拉车会议
    public void getMeetingDelete(String roadshow, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_DELETE. The parameter name does not affect what is sent.
        post(R.string.API_MEETING_DELETE, roadshow, listener, errorListener);
    }

    //向过服务器提交不拉车申请
    public void addMeetingApply(String addMeeting, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_ADD_APPLYL.
        post(R.string.API_MEETING_ADD_APPLYL, addMeeting, listener, errorListener);
    }

    //审核不拉车申请
    public void getMeetingApproval(String getMeetingApproval, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_APPROVAL.
        post(R.string.API_MEETING_APPROVAL, getMeetingApproval, listener, errorListener);
    }

    //会议开始执行
    public void startMeeting(int id, String address, Listener<String> listener, ErrorListener errorListener) {
        // Only id and start_place are set here. The user fields come from post alone.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        maps.put("start_place", address);
        JSONObject jsonObject = new JSONObject(maps);
        // Relays to API_MEETING_START.
        post(R.string.API_MEETING_START, jsonObject.toString(), listener, errorListener);
    }


    //会议执行的时候上传图片
    public void addMeetingPhoto(String getMeetingApproval, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_PICTURE_ADD as JSON, so picture data or references must already be
        // in the argument.
        post(R.string.API_MEETING_PICTURE_ADD, getMeetingApproval, listener, errorListener);
    }

    //保存调查物品
    public void saveSurveyGoods(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVESURVEYGOODS. The reading counterpart is getSurveyGoodsAndroid.
        post(R.string.API_SAVESURVEYGOODS, params, listener, errorListener);
    }

    //会议结束执行
    public void getEndMeeting(String endMeeting, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_END.
        post(R.string.API_MEETING_END, endMeeting, listener, errorListener);
    }

    //会议执行完提交
    public void getMeetingSubmit(String getMeetingSubmit, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_MEETING_SUBMIT.
        post(R.string.API_MEETING_SUBMIT, getMeetingSubmit, listener, errorListener);
    }

    //采购指令单
    public void getPurchaseApproval(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PURCHASE_APPROVAL.
        post(R.string.API_PURCHASE_APPROVAL, params, listener, errorListener);
    }

    //客户信息列表界面
    public void geteCustomerInfolist(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CUSTOMERINFO_LIST.
        post(R.string.API_GET_CUSTOMERINFO_LIST, params, listener, errorListener);
    }

    //客户新信息详情
    public void geteCustomerDetailInfolist(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CUSTOMER_DETAILINFO_LIST.
        post(R.string.API_GET_CUSTOMER_DETAILINFO_LIST, params, listener, errorListener);
    }

    //老客户信息
    public void getOldCustomerInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_OLDCUSTOMER_INFO. Saving goes through appSaveOldCustomer.
        post(R.string.API_GET_OLDCUSTOMER_INFO, params, listener, errorListener);
    }

    //获取采购指令单详情
    public void getPurchaseOderDeatilInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_PURCHASEDETAIL_URL.
        post(R.string.API_GET_PURCHASEDETAIL_URL, params, listener, errorListener);
    }

    //获取合同详情
    public void getContractDeatilInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CONTRACT_DETAIL.
        post(R.string.API_GET_CONTRACT_DETAIL, params, listener, errorListener);
    }

    //审核车辆的合同
    public void getContractApproval(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CONTRACT_APPROVAL.
        post(R.string.API_GET_CONTRACT_APPROVAL, params, listener, errorListener);
    }

    //订单货车列表
    public void getOrderTurckList(String userid, Listener<String> listener, ErrorListener errorListener) {
        // userid is the full body and must be JSON object text.
        post(R.string.API_GET_SELL_CARLIST, userid, listener, errorListener);
    }

    //获取借用车辆列表
    public void getBorrowCarList(String userid, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_BORROWCARLIST. It is separate from getCarCheckListByUserId's resource.
        post(R.string.API_GET_BORROWCARLIST, userid, listener, errorListener);
    }

    //获取证件列表
    public void getCertificateList(String userid, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_CERTIFICATELIST.
        post(R.string.API_GET_CERTIFICATELIST, userid, listener, errorListener);
    }

    //获取证件详情
    public void getCertificateDetail(String id, Listener<String> listener, ErrorListener errorListener) {
        // id must be JSON object text, since it becomes the body.
        post(R.string.API_GET_CERTIFICATE_DETAIL, id, listener, errorListener);
    }

    //证件申请、保存、提交、审批、借阅接口
    public void operateCertificateInfo(String certificate, Listener<String> listener, ErrorListener errorListener) {
        // A single resource, API_OPERATE_CERTIFICATE_URL, handles every certificate operation, so
        // the operation must be named inside the JSON.
        post(R.string.API_OPERATE_CERTIFICATE_URL, certificate, listener, errorListener);
    }

    //获取推广申请列表
    public void getRefitList(String refit, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_REFITLIST.
        post(R.string.API_GET_REFITLIST, refit, listener, errorListener);
    }

    //获取推广订单详情
    public void getRefitDetail(String refit, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_REFIT_DETAIL.
        post(R.string.API_GET_REFIT_DETAIL, refit, listener, errorListener);
    }

    //推广申请保存、提交、审核、删除接口
    public void operateRefitInfo(String operateRefit, Listener<String> listener, ErrorListener errorListener) {
        // Every refit operation shares API_OPERATE_REFIT_URL, so the argument must say which one
        // is meant.
        post(R.string.API_OPERATE_REFIT_URL, operateRefit, listener, errorListener);
    }

    //实销指令单列表数据
    public void getActualsaleList(String actualsale, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_ACTUALSALESLIST.
        post(R.string.API_GET_ACTUALSALESLIST, actualsale, listener, errorListener);
    }

    //实销指令单详情数据
    public void getActualsaleDetail(String actualsaleDetail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_ACTUALSALES_DETAIL.
        post(R.string.API_GET_ACTUALSALES_DETAIL, actualsaleDetail, listener, errorListener);
    }

    //保存提交审批和主要借贷实销指令单
    public void operateActualsale(String operateActualsale, Listener<String> listener, ErrorListener errorListener) {
        // All actual-sale operations share API_OPERATE_ACTUALSALES_URL.
        post(R.string.API_OPERATE_ACTUALSALES_URL, operateActualsale, listener, errorListener);
    }

    //卖拆申请保存、提交、审核、删除接口
    public void operateDismount(String dismount, Listener<String> listener, ErrorListener errorListener) {
        // All dismount operations share API_OPERATE_DISMOUNT_URL.
        post(R.string.API_OPERATE_DISMOUNT_URL, dismount, listener, errorListener);
    }

    //卖拆申请详情接口
    public void getDismountDetail(String dismountDetail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_DISMOUNT_DETAIL.
        post(R.string.API_GET_DISMOUNT_DETAIL, dismountDetail, listener, errorListener);
    }

    //拆车管理
    public void getDetail(String dismountDetail, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_GET_CARDISMANTLEMANAGE, not the dismount detail resource, even though its
        // argument has the same name.
        post(R.string.API_GET_CARDISMANTLEMANAGE, dismountDetail, listener, errorListener);
    }

    //借用车详情
    public void getBorrowTruckDetail(String borrowTruck, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GET_BORROWTRUCK_DETAIL.
        post(R.string.API_GET_BORROWTRUCK_DETAIL, borrowTruck, listener, errorListener);
    }


    //借用车列表数据操作
    public void operateBorrowTruck(String operateBorrow, Listener<String> listener, ErrorListener errorListener) {
        // All borrow-truck operations share API_OPERATE_BORROWTRUCK_URL.
        post(R.string.API_OPERATE_BORROWTRUCK_URL, operateBorrow, listener, errorListener);
    }

    /**
     * Relays the order JSON to API_ORDER_CHECK with the session fields added.
     */
    public void approvalOrder(String order, Listener<String> listener, ErrorListener errorListener) {
        post(R.string.API_ORDER_CHECK, order, listener, errorListener);
    }

    /**
     * Relays params to API_GET_SELLTRUCK_DETAIL with the session fields added.
     */
    public void getSellTruckDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        post(R.string.API_GET_SELLTRUCK_DETAIL, params, listener, errorListener);
    }

    /**
     * Relays params to API_OPERATE_SELLTRUCK_URL. The operation must be carried in the JSON.
     */
    public void operateSellTruck(String params, Listener<String> listener, ErrorListener errorListener) {
        post(R.string.API_OPERATE_SELLTRUCK_URL, params, listener, errorListener);
    }

    //客户信息
    public void saveCustomerInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_SAVE_CUSTOMERINFO.
        post(R.string.API_SELL_SAVE_CUSTOMERINFO, params, listener, errorListener);
    }

    //销售结束审核
    public void sellEndApprove(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_END_APPROVE, which is separate from endSell's API_SELL_END.
        post(R.string.API_SELL_END_APPROVE, params, listener, errorListener);
    }

    //保存老客户信息
    public void appSaveOldCustomer(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVE_OLDCUSTOMER_INFO.
        post(R.string.API_SAVE_OLDCUSTOMER_INFO, params, listener, errorListener);
    }

    /**
     * Relays to API_GET_TOKEN. Even this call carries whatever access_token is currently stored,
     * because post always adds it.
     */
    public void getToken(String params, Listener<String> listener, ErrorListener errorListener) {
        post(R.string.API_GET_TOKEN, params, listener, errorListener);
    }

    //销售基础信息
    public void getSellBaseDataInfo(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SELL_BASE_INFO_URL.
        post(R.string.API_SELL_BASE_INFO_URL, params, listener, errorListener);
    }

    //回访管理（车管家+客户）
    public void getVisitManageList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_MANAGE.
        post(R.string.API_RETURNVISIT_MANAGE, params, listener, errorListener);
    }

    //回访计划（客户）
    public void returnVisitPlanList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_PLAN.
        post(R.string.API_RETURNVISIT_PLAN, params, listener, errorListener);
    }

    //回访计划 （车管家）获取回访记录列表
    public void returnVisitRecordList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_RECORD.
        post(R.string.API_RETURNVISIT_RECORD, params, listener, errorListener);
    }

    //回访计划  （车管家）保存计划
    public void returnVisitPlan(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_ADDPLAN.
        post(R.string.API_RETURNVISIT_ADDPLAN, params, listener, errorListener);
    }

    //回访记录 （车管家） 保存记录
    public void addreturnVisitRecord(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_ADDRECORD.
        post(R.string.API_RETURNVISIT_ADDRECORD, params, listener, errorListener);
    }

    //回访计划  （表头） 查看回访计划表头信息
    public void returnVisitPlanDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_PLANDETAIL.
        post(R.string.API_RETURNVISIT_PLANDETAIL, params, listener, errorListener);
    }

    //回访管理列表  （表头） 查看回访管理表头信息
    public void returnVisitDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_DETAIL.
        post(R.string.API_RETURNVISIT_DETAIL, params, listener, errorListener);
    }

    //回访记录 （表头） 查看回访记录表头信息
    public void returnVisitRecordDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RETURNVISIT_RECORDDETAIL.
        post(R.string.API_RETURNVISIT_RECORDDETAIL, params, listener, errorListener);
    }

    //申请回收列表
    public void getRecoveryApplyList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_APPLYLIST.
        post(R.string.API_RECOVERY_APPLYLIST, params, listener, errorListener);
    }

    //筛选人员列表
    public void getRecoveryChoosePersonList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_CHOOSELIST.
        post(R.string.API_RECOVERY_CHOOSELIST, params, listener, errorListener);
    }

    //目标回访客户列表
    public void getTargetCustomerDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_CHOOSEDETAIL.
        post(R.string.API_RECOVERY_CHOOSEDETAIL, params, listener, errorListener);
    }

    //获取回收记录列表
    public void getClearRecordList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_GETCLEARRECORDLIST.
        post(R.string.API_RECOVERY_GETCLEARRECORDLIST, params, listener, errorListener);
    }

    //获取回收申请详情
    public void getRecoveryApplyDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_APPLYDETAIL.
        post(R.string.API_RECOVERY_APPLYDETAIL, params, listener, errorListener);
    }

    //提交回收申请
    public void getRecoverySubmitDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_SUBMIT.
        post(R.string.API_RECOVERY_SUBMIT, params, listener, errorListener);
    }

    //申请调查列表
    public void getInvestigateApplyList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INVESTIGATE_APPLY.
        post(R.string.API_INVESTIGATE_APPLY, params, listener, errorListener);
    }


    //获取调查详情目标客户列表
    public void getInvestigateTargetCustomer(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INVESTIGATE_TARGET_CUSTOMER.
        post(R.string.API_INVESTIGATE_TARGET_CUSTOMER, params, listener, errorListener);
    }

    //获取调查目标客户详情列表
    public void getInvestigateTargetCustomerDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INVESTIGATE_TARGET_CUSTOMER_DETAIL.
        post(R.string.API_INVESTIGATE_TARGET_CUSTOMER_DETAIL, params, listener, errorListener);
    }

    //获取申请调查列表
    public void getInvestigateApplySurvey(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INVESTIGATE_APPLY_SURVEY.
        post(R.string.API_INVESTIGATE_APPLY_SURVEY, params, listener, errorListener);
    }

    //申请结件审核结果
    public void surveyEndApproveCheck(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INVESTIGATE_SURVEYENDAPPROVECHECK.
        post(R.string.API_INVESTIGATE_SURVEYENDAPPROVECHECK, params, listener, errorListener);
    }

    //调查申请列表信息的下一步逻辑一致，需判断orderstatus以显示不同按钮
    public void getInvestigateApplySurveyDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // This method only relays to API_INVESTIGATE_APPLY_SURVEY_DETAIL. Any choice of buttons
        // from the reply is left to the caller's listener.
        post(R.string.API_INVESTIGATE_APPLY_SURVEY_DETAIL, params, listener, errorListener);
    }

    //调查运营
    public void getInvestigateOperatingSurvey(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INVESTIGATE_OPERATINGSURVEY.
        post(R.string.API_INVESTIGATE_OPERATINGSURVEY, params, listener, errorListener);
    }

    //获取事前列表数据
    public void getProspectApplyList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PROSPECT_APPLY_LIST.
        post(R.string.API_PROSPECT_APPLY_LIST, params, listener, errorListener);
    }

    //事前-获取目标客户列表数据
    public void getProspectCustomerList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PROSPECT_CUSTOMER_LIST.
        post(R.string.API_PROSPECT_CUSTOMER_LIST, params, listener, errorListener);
    }

    //事前-获取目标客户详情列表数据
    public void getProspectCustomerDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PROSPECT_CUSTOMER_DETAIL.
        post(R.string.API_PROSPECT_CUSTOMER_DETAIL, params, listener, errorListener);
    }

    //事前-提交事前申请
    public void editProspectApply(ProspectApply apply, Listener<String> listener, ErrorListener errorListener) {
        // Gson serialises the ProspectApply object into the body. By Gson's default, properties
        // holding null are left out of the JSON.
        post(R.string.API_PROSPECT_APPLY_EDIT, new Gson().toJson(apply), listener, errorListener);
    }

    //事前-删除事前申请
    public void delProspectApply(int id, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        // A lone id field, sent as text; the session fields are added in post.
        maps.put("id", id + "");
        JSONObject jsonObject = new JSONObject(maps);
        post(R.string.API_PROSPECT_APPLY_DEL, jsonObject.toString(), listener, errorListener);
    }

    //事前-获取事前申请详情列表数据
    public void getProspectDetail(int id, String userId, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        // The user_id given here does not reach the server, because post replaces it with the
        // stored value.
        maps.put("user_id", userId);
        JSONObject jsonObject = new JSONObject(maps);
        post(R.string.API_PROSPECT_APPLY_DETAIL, jsonObject.toString(), listener, errorListener);
    }

    //事前-申请结果的审核结果
    public void putProspectApproval(int id, String user_id, int status, String rejectReason, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        // All numbers are sent as text, so an id of 4 and a status of 1 become "4" and "1".
        maps.put("id", id + "");
        maps.put("user_id", user_id);
        maps.put("status", status + "");
        // The same fixed order_status text is sent on every call, whatever status is passed.
        maps.put("order_status", "KCSP");
        maps.put("reject_reason", rejectReason);
        JSONObject jsonObject = new JSONObject(maps);
        // Relays to API_PROSPECT_APPLY_APPROVAL.
        post(R.string.API_PROSPECT_APPLY_APPROVAL, jsonObject.toString(), listener, errorListener);
    }

    //事前-获取事前执行详情列表数据
    public void getProspectExecuteDetail(int id, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        // Only the id is set here. post adds the user and company fields.
        maps.put("id", id + "");
        JSONObject jsonObject = new JSONObject(maps);
        post(R.string.API_PROSPECT_EXECUTE_DETAIL, jsonObject.toString(), listener, errorListener);
    }

    //事前-增加事前执行目标客户-获取事前执行详情列表数据
    public void addProspectExecuteCustomer(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_PROSPECT_EXECUTE_CUSTOMER_ADD_TWO. The argument is the full body text.
        post(R.string.API_PROSPECT_EXECUTE_CUSTOMER_ADD_TWO, apply, listener, errorListener);
    }

    //事前-开始执行
    public void startProspectExecute(int id, String address, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        // No user field is set here; post supplies it.
        maps.put("start_place", address);
        JSONObject jsonObject = new JSONObject(maps);
        // Relays to API_PROSPECT_EXECUTE_START.
        post(R.string.API_PROSPECT_EXECUTE_START, jsonObject.toString(), listener, errorListener);

    }

    //事前-结束调查
    public void endProspectExecute(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PROSPECT_EXECUTE_END.
        post(R.string.API_PROSPECT_EXECUTE_END, apply, listener, errorListener);
    }

    //事前-提交调查
    public void submitProspectExecute(int id, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        // The body is just the id as text, plus the session fields.
        maps.put("id", id + "");
        JSONObject jsonObject = new JSONObject(maps);
        post(R.string.API_PROSPECT_EXECUTE_SUBMIT, jsonObject.toString(), listener, errorListener);
    }

    //事前-提交车管家报告
    public void submitProspectExecuteReport(int id, String apply, String apply1, String apply2, String apply3, String apply4, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        // The five text arguments map in order to the five situation keys below: apply to
        // car_loss_situation, and so on to apply4 for complex_describe.
        maps.put("id", id + "");
        maps.put("car_loss_situation", apply);
        maps.put("other_loss_situation", apply1);
        maps.put("people_hurt_situation", apply2);
        maps.put("goods_loss_situation", apply3);
        maps.put("complex_describe", apply4);
        JSONObject jsonObject = new JSONObject(maps);
        // Relays to API_PROSPECT_EXECUTE_REPORT_SUBMIT, the same resource
        // submitProspectExecutePicture uses.
        post(R.string.API_PROSPECT_EXECUTE_REPORT_SUBMIT, jsonObject.toString(), listener, errorListener);
    }


    //事前-获取车管家报告
    public void getProspectExecuteReport(int id, int cid, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        // cid is sent under customer_id: an id of 3 and a cid of 8 give "3" and "8".
        maps.put("customer_id", cid + "");
        JSONObject jsonObject = new JSONObject(maps);
        post(R.string.API_PROSPECT_EXECUTE_REPORT, jsonObject.toString(), listener, errorListener);
    }

    //事前-提交车管家照片
    public void submitProspectExecutePicture(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Shares API_PROSPECT_EXECUTE_REPORT_SUBMIT with submitProspectExecuteReport. The photo
        // submit further down uses API_PROSPECT_EXECUTE_PICTURE_SUBMIT instead.
        post(R.string.API_PROSPECT_EXECUTE_REPORT_SUBMIT, apply, listener, errorListener);
    }

    //事前-获取车管家照片
    public void getProspectExecutePicture(int id, int type, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", id + "");
        // The type argument is sent under the key info_type.
        maps.put("info_type", type + "");
        JSONObject jsonObject = new JSONObject(maps);
        // Relays to API_PROSPECT_EXECUTE_PICTURE.
        post(R.string.API_PROSPECT_EXECUTE_PICTURE, jsonObject.toString(), listener, errorListener);
    }

    //事前-确认提交事前执行
    public void sureProspectApply(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PROSPECT_EXECUTE_OVER_APPROVAL.
        post(R.string.API_PROSPECT_EXECUTE_OVER_APPROVAL, apply, listener, errorListener);
    }

    //获取品牌信息
    public void getBrand(Listener<String> listener, ErrorListener errorListener) {
        // Sends no fields of its own, so everything in the body comes from post.
        post(R.string.API_PROSPECT_CAR_BRAND, "", listener, errorListener);
    }

    //获取车辆类型
    public void getType(Listener<String> listener, ErrorListener errorListener) {
        // Like getBrand, this method sends no fields of its own.
        post(R.string.API_PROSPECT_CAR_TYPE, "", listener, errorListener);
    }

    /**
     * Relays params to API_GETCARBYVIN. The VIN must be a field inside the JSON.
     */
    public void getCarByVin(String params, Listener<String> listener, ErrorListener errorListener) {
        post(R.string.API_GETCARBYVIN, params, listener, errorListener);
    }

    //获取车辆类别
    public void getCatgory(int typeId, Listener<String> listener, ErrorListener errorListener) {
        Map<String, String> map = new HashMap<>();
        // typeId is sent as text under type_id, so 5 becomes "5".
        map.put("type_id", String.valueOf(typeId));
        post(R.string.API_PROSPECT_CAR_CATGORY, new JSONObject(map).toString(), listener, errorListener);
    }

    //开始调查
    public void startInvestigtion(String params, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_SUREVY_START, which is separate from startRepair's API_STARREPAIR.
        post(R.string.API_SUREVY_START, params, listener, errorListener);
    }

    //停止调查
    public void stopSurvey(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_STOP_CUSTOMER.
        post(R.string.API_STOP_CUSTOMER, params, listener, errorListener);
    }

    //保存调查客户人员信息
    public void saveSurveyRunCustomer(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVESURVEYRUNCUSTOMER.
        post(R.string.API_SAVESURVEYRUNCUSTOMER, params, listener, errorListener);
    }

    //保存调查报告
    public void saveSurveyReport(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVESURVEYREPORT. It is paired with getSurveyReport below.
        post(R.string.API_SAVESURVEYREPORT, params, listener, errorListener);
    }

    //获取调查报告
    public void getSurveyReport(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETSURVEYREPORT.
        post(R.string.API_GETSURVEYREPORT, params, listener, errorListener);
    }

    //评分
    public void saveCustomerScore(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVECUSTOMERSCORE.
        post(R.string.API_SAVECUSTOMERSCORE, params, listener, errorListener);
    }

    //获取评分
    public void getCustomerScore(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETCUSTOMERSCORE.
        post(R.string.API_GETCUSTOMERSCORE, params, listener, errorListener);
    }

    //结束调查
    public void finishSurvey(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_FINISHSURVEY.
        post(R.string.API_FINISHSURVEY, params, listener, errorListener);
    }

    //提交调查
    public void surveyRunSubmit(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SURVEYRUNSUBMIT.
        post(R.string.API_SURVEYRUNSUBMIT, params, listener, errorListener);
    }

    //调查列表
    public void getSurveyList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETSURVEYLIST.
        post(R.string.API_GETSURVEYLIST, params, listener, errorListener);
    }

    //获取调查物品
    public void getSurveyGoodsAndroid(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETSURVEYGOODSANDROID.
        post(R.string.API_GETSURVEYGOODSANDROID, params, listener, errorListener);
    }

    //获取调查图片
    public void getSurveyImg(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETSURVEYIMG. This is a JSON request, not an ImageAsyncTask load.
        post(R.string.API_GETSURVEYIMG, params, listener, errorListener);
    }

    //保存调查图片
    public void saveSurveyImg(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVESURVEYIMG as JSON.
        post(R.string.API_SAVESURVEYIMG, params, listener, errorListener);
    }

    //获去调查单数据
    public void getRepairList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETREPAIRLIST.
        post(R.string.API_GETREPAIRLIST, params, listener, errorListener);
    }

    //获取调查的详情
    public void getRepairDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETREPAIRDETAIL.
        post(R.string.API_GETREPAIRDETAIL, params, listener, errorListener);
    }

    //检查客户详细信息
    public void getcustomerdetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_GETCUSTOMERDETAIL. getCustomerDetail, which differs only in letter case, uses
        // API_CUSTOMERDETAIL.
        post(R.string.API_GETCUSTOMERDETAIL, params, listener, errorListener);
    }

    //开始调查
    public void startRepair(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_STARREPAIR.
        post(R.string.API_STARREPAIR, params, listener, errorListener);
    }

    //结束调查
    public void endRepair(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ENDREPAIR.
        post(R.string.API_ENDREPAIR, params, listener, errorListener);
    }

    //获取调查图片
    public void getrepairimg(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETREPAIRIMG.
        post(R.string.API_GETREPAIRIMG, params, listener, errorListener);
    }

    //保存图片
    public void saverepairimg(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVEREPAIRIMG.
        post(R.string.API_SAVEREPAIRIMG, params, listener, errorListener);
    }

    //提交调查
    public void repairSubmit(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_REPAIRSUBMIT.
        post(R.string.API_REPAIRSUBMIT, params, listener, errorListener);
    }

    //调查审核
    public void operatingrepair(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_OPERATINGREPAIR.
        post(R.string.API_OPERATINGREPAIR, params, listener, errorListener);
    }

    //返回计划
    public void getreturnplan(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETRETURNPLAN.
        post(R.string.API_GETRETURNPLAN, params, listener, errorListener);
    }


    //返回记录
    public void getReturnRecord(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETRETURNRECORD.
        post(R.string.API_GETRETURNRECORD, params, listener, errorListener);
    }

    //获取跑腿后列表
    public void getLegworkList(String userid, Listener<String> listener, ErrorListener errorListener) {
        // userid is the entire body and must be JSON object text.
        post(R.string.API_GENERALEGWORKLIST, userid, listener, errorListener);
    }

    //提交申请
    public void getSaveApply(String userid, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GENERALSAVEAPPLY. The argument is the body, not a bare id.
        post(R.string.API_GENERALSAVEAPPLY, userid, listener, errorListener);
    }

    //获取申请订单
    public void getThisOrder(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GENERATHISORDER.
        post(R.string.API_GENERATHISORDER, params, listener, errorListener);
    }

    //申请审核
    public void checkApply(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CHECKAPPLY.
        post(R.string.API_CHECKAPPLY, params, listener, errorListener);
    }


    //查看具体请假订单
    public void getExecuteDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_GETEXECUTEDETAIL.
        post(R.string.API_GETEXECUTEDETAIL, params, listener, errorListener);
    }

    //跑腿开始
    public void outstart(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_OUTSTART.
        post(R.string.API_OUTSTART, params, listener, errorListener);
    }

    //跑腿结束
    public void outEnd(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_OUTEND.
        post(R.string.API_OUTEND, params, listener, errorListener);
    }

    //添加跑腿图片
    public void addpicture(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ADDPICTURE.
        post(R.string.API_ADDPICTURE, params, listener, errorListener);
    }

    //删除跑腿图片
    public void delpicture(String params, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_DELPICTURE. delPicture, which differs only in letter case, uses URL_DELPICTURE.
        post(R.string.API_DELPICTURE, params, listener, errorListener);
    }

    //保存执行结果
    public void saveexecute(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_SAVEEXECUTE.
        post(R.string.API_SAVEEXECUTE, params, listener, errorListener);
    }

    //结束申请审核
    public void checkEnd(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CHECKEND.
        post(R.string.API_CHECKEND, params, listener, errorListener);
    }


    //删除一般请假
    public void delLegwork(String params, Listener<String> listener, ErrorListener errorListener) {
        // Resources prefixed URL_ are resolved the same way as API_ ones, through getApiPath and
        // the current tag.
        post(R.string.URL_DELLEGWORK, params, listener, errorListener);
    }

    //删除调查草稿
    public void delsurveydraft(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to URL_DELSURVEYDRAFT.
        post(R.string.URL_DELSURVEYDRAFT, params, listener, errorListener);
    }

    //token
    public void token(String ams, Listener<String> listener, ErrorListener errorListener) {
        // Uses URL_TOKEN, which is separate from getToken's API_GET_TOKEN.
        post(R.string.URL_TOKEN, ams, listener, errorListener);
    }

    //申请清收
    public void applyclear(String userid, Listener<String> listener, ErrorListener errorListener) {

        // userid becomes the whole body and must be JSON object text.
        post(R.string.API_RECOVERY_APPLYCLEAR, userid, listener, errorListener);
    }

    //开始清收
    public void startclear(String startclear, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_STARTCLEAR.
        post(R.string.API_RECOVERY_STARTCLEAR, startclear, listener, errorListener);
    }

    //跑客户填表
    public void clearCustomerList(String clearCustomerList, Listener<String> listener, ErrorListener errorListener) {

        // Relays to API_RECOVERY_CLEARCUSTOMERLIST.
        post(R.string.API_RECOVERY_CLEARCUSTOMERLIST, clearCustomerList, listener, errorListener);
    }

    //结束清收
    public void finishclear(String finishclear, Listener<String> listener, ErrorListener errorListener) {

        // Uses URL_API_FINISHCLEAR, the only clear-run call here whose resource is not prefixed
        // API_RECOVERY.
        post(R.string.URL_API_FINISHCLEAR, finishclear, listener, errorListener);
    }

    //图片
    public void getClearimg(String getClearimg, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_GETCLEARIMG.
        post(R.string.API_RECOVERY_GETCLEARIMG, getClearimg, listener, errorListener);
    }

    //保存清收
    public void saveClearimg(String saveClearimg, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_SAVECLEARIMG.
        post(R.string.API_RECOVERY_SAVECLEARIMG, saveClearimg, listener, errorListener);
    }

    //结果填
    public void getClearRunResult(String getClearRunResult, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_GETCLEARRUNRESULT.
        post(R.string.API_RECOVERY_GETCLEARRUNRESULT, getClearRunResult, listener, errorListener);
    }

    //清收结束
    public void clearRunSubmit(String clearRunSubmit, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_CLEARRUNSUBMIT.
        post(R.string.API_RECOVERY_CLEARRUNSUBMIT, clearRunSubmit, listener, errorListener);
    }

    //清收审核
    public void operatingClear(String operatingclear, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_OPERATINGCLEAR.
        post(R.string.API_RECOVERY_OPERATINGCLEAR, operatingclear, listener, errorListener);
    }


    //保存清收
    public void saveClearres(String saveClearres, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_SAVECLEARRES. It is separate from saveClearimg, even though both
        // are described as saving.
        post(R.string.API_RECOVERY_SAVECLEARRES, saveClearres, listener, errorListener);
    }

    //手录客户
    public void addClearCustomer(String addclearcustomer, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_ADDCLEARCUSTOMER.
        post(R.string.API_RECOVERY_ADDCLEARCUSTOMER, addclearcustomer, listener, errorListener);
    }

    //清收删除草稿
    public void delClearDraft(String delclear, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_RECOVERY_DELCLEARDRAFT.
        post(R.string.API_RECOVERY_DELCLEARDRAFT, delclear, listener, errorListener);
    }

    //提交车管家照片
    public void submitProspectPhoto(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Uses API_PROSPECT_EXECUTE_PICTURE_SUBMIT, unlike submitProspectExecutePicture, which
        // posts to the report resource.
        post(R.string.API_PROSPECT_EXECUTE_PICTURE_SUBMIT, apply, listener, errorListener);
    }

    //获取牌照单列表数据
    public void getLicenseList(String infoIndex, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_LICENSEORDER_GETLICENSELIST.
        post(R.string.API_LICENSEORDER_GETLICENSELIST, infoIndex, listener, errorListener);
    }

    //获取牌照单详情数据
    public void getLicenseDetail(String infoDetial, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_LICENSEORDER_GETLICENSEDETAIL.
        post(R.string.API_LICENSEORDER_GETLICENSEDETAIL, infoDetial, listener, errorListener);
    }

    //牌照单审核选择确认与详情审核确认
    public void checkLicenseOrder(String infoDetial, Listener<String> listener, ErrorListener errorListener) {
        // Both the list confirmation and the detail confirmation go through
        // API_LICENSEORDER_CHECKLICENSEORDER.
        post(R.string.API_LICENSEORDER_CHECKLICENSEORDER, infoDetial, listener, errorListener);
    }

    //平台采购指令单数据
    public void getPurchaseOrderList(String infoIndex, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GEORDERLIST, spelled as the resource is named.
        post(R.string.API_PTPURCHASE_GEORDERLIST, infoIndex, listener, errorListener);
    }

    //平台采购指令单数据详情数据
    public void getPurchaseOrderDetail(String infoIndex, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GETORDERDETAIL.
        post(R.string.API_PTPURCHASE_GETORDERDETAIL, infoIndex, listener, errorListener);
    }

    //平台中采购指令单详情列表
    public void getPtDetailList(String infoIndex, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GETPTDETAILLIST.
        post(R.string.API_PTPURCHASE_GETPTDETAILLIST, infoIndex, listener, errorListener);
    }

    //平台中采购指令单审核按钮
    public void getPtOperateOrder(String operateOrder, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_OPERATEORDER.
        post(R.string.API_PTPURCHASE_OPERATEORDER, operateOrder, listener, errorListener);
    }

    //平台中采购外部指令单数据
    public void getOutOrderList(String outOrderList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GETOUTORDERLIST.
        post(R.string.API_PTPURCHASE_GETOUTORDERLIST, outOrderList, listener, errorListener);
    }

    //损耗费列表数据
    public void getLossOrderList(String lossOrderList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GETLOSSORDERLIST.
        post(R.string.API_PTPURCHASE_GETLOSSORDERLIST, lossOrderList, listener, errorListener);
    }

    //损耗费详情
    public void getLossOrderDetail(String lossOrderDetail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GETLOSSORDERDETAIL. lossDetailList below uses a different
        // resource.
        post(R.string.API_PTPURCHASE_GETLOSSORDERDETAIL, lossOrderDetail, listener, errorListener);
    }

    //损耗费审核率
    public void lossOperteOrder(String lossOperteOrder, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_LOSSOPERATEORDER.
        post(R.string.API_PTPURCHASE_LOSSOPERATEORDER, lossOperteOrder, listener, errorListener);
    }

    //损耗费详情
    public void lossDetailList(String lossDetailList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTPURCHASE_GETLOSSDETAILLIST.
        post(R.string.API_PTPURCHASE_GETLOSSDETAILLIST, lossDetailList, listener, errorListener);
    }

    //调价单数据
    public void getPriceOrderList(String priceOrderList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTALERTPRICE_GETORDERLIST.
        post(R.string.API_PTALERTPRICE_GETORDERLIST, priceOrderList, listener, errorListener);
    }

    //调价单详情
    public void getPriceDetail(String priceDetail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTALERTPRICE_GETORDERDETAIL.
        post(R.string.API_PTALERTPRICE_GETORDERDETAIL, priceDetail, listener, errorListener);
    }

    //调价单详情列表
    public void getPriceShopsList(String priceShopsList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTALERTPRICE_GETPTDETAILLIST.
        post(R.string.API_PTALERTPRICE_GETPTDETAILLIST, priceShopsList, listener, errorListener);
    }

    //调价单中保存，删除，审核
    public void priceOperateOrder(String priceOperateOrder, Listener<String> listener, ErrorListener errorListener) {
        // Save, delete and approve all share API_PTALERTPRICE_OPERATEORDER, so the action must be
        // named in the JSON.
        post(R.string.API_PTALERTPRICE_OPERATEORDER, priceOperateOrder, listener, errorListener);
    }

    //外部系统指令单详情
    public void getOutOrderDetail(String detail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTOUTPURCHASE_GETORDERDETAIL.
        post(R.string.API_PTOUTPURCHASE_GETORDERDETAIL, detail, listener, errorListener);
    }

    //外部系统指令单详情列表
    public void getOutDetailList(String detailList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTOUTPURCHASE_GETPTDETAILLIST.
        post(R.string.API_PTOUTPURCHASE_GETPTDETAILLIST, detailList, listener, errorListener);
    }

    //外部系统指令单审核按钮
    public void getOutOperate(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTOUTPURCHASE_OPERATEORDER.
        post(R.string.API_PTOUTPURCHASE_OPERATEORDER, apply, listener, errorListener);
    }

    //盘库单
    public void getInventoryList(String inventoryList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTINVENTORY_GETORDERLIST.
        post(R.string.API_PTINVENTORY_GETORDERLIST, inventoryList, listener, errorListener);
    }

    //盘库单生成入库单
    public void getInventoryOperate(String apply, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTINVENTORY_OPERATEORDER.
        post(R.string.API_PTINVENTORY_OPERATEORDER, apply, listener, errorListener);
    }

    //盘库单门店列表
    public void getInventoryShopList(String inventoryShopList, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTINVENTORY_GETPTDETAILLIST.
        post(R.string.API_PTINVENTORY_GETPTDETAILLIST, inventoryShopList, listener, errorListener);
    }

    //盘库单审核状态
    public void getInventoryDetail(String inventoryDetail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_PTINVENTORY_GETORDERDETAIL.
        post(R.string.API_PTINVENTORY_GETORDERDETAIL, inventoryDetail, listener, errorListener);
    }

    //获取预决算单列表
    public void getBudgetMangeApprovalList(String Approval, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_BUDGETMANGE_GETORDERLIST.
        post(R.string.API_BUDGETMANGE_GETORDERLIST, Approval, listener, errorListener);
    }

    //对预决算单审核
    public void budgetMangeOperate(String Operate, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_BUDGETMANGE_OPERATEORDER.
        post(R.string.API_BUDGETMANGE_OPERATEORDER, Operate, listener, errorListener);
    }

    //对预决算单详情
    public void budgetMangeDetail(String Detail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_BUDGETMANGE_GETORDERDETAIL.
        post(R.string.API_BUDGETMANGE_GETORDERDETAIL, Detail, listener, errorListener);
    }

    //获取挂靠费列表
    public void getAttachedList(String List, Listener<String> listener, ErrorListener errorListener) {
        // The parameter named List is a String holding the JSON body, not a collection.
        post(R.string.API_ATTACHEDMANAGE_GETATTACHEDLIST, List, listener, errorListener);
    }

    //获取挂靠费审核记录表
    public void getAttacheckDetail(String Detail, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ATTACHEDMANAGE_GETONEATTACHEDDATA.
        post(R.string.API_ATTACHEDMANAGE_GETONEATTACHEDDATA, Detail, listener, errorListener);
    }

    //挂靠费审核数据
    public void getAttacheckAgree(String Agree, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ATTACHEDMANAGE_SUBMITEDITAPPROVE.
        post(R.string.API_ATTACHEDMANAGE_SUBMITEDITAPPROVE, Agree, listener, errorListener);
    }

    //挂靠费用结果
    public void submitAttached(String Submit, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ATTACHEDMANAGE_SUBMITATTACHED.
        post(R.string.API_ATTACHEDMANAGE_SUBMITATTACHED, Submit, listener, errorListener);
    }

    //挂靠费驳回
    public void getAttacheckReject(String Reject, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_ATTACHEDMANAGE_ATTACHEDREJECT.
        post(R.string.API_ATTACHEDMANAGE_ATTACHEDREJECT, Reject, listener, errorListener);
    }

    //车辆单挂靠费另生成的订单
    public void carOperate(String Operate, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CARPURCHASEMANAGE_OPERATEORDER.
        post(R.string.API_CARPURCHASEMANAGE_OPERATEORDER, Operate, listener, errorListener);
    }

    //发起清收获取所有列表数据
    public void getClearList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_QINGSHOU_GETCLEARLIST.
        post(R.string.API_QINGSHOU_GETCLEARLIST, params, listener, errorListener);
    }

    //发起清收获取详情
    public void getClearOne(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_QINGSHOU_GETCLEARONE.
        post(R.string.API_QINGSHOU_GETCLEARONE, params, listener, errorListener);
    }

    //发起清收提交
    public void checkClear(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_QINGSHOU_CHECKCLEAR.
        post(R.string.API_QINGSHOU_CHECKCLEAR, params, listener, errorListener);
    }

    //银行信贷获取审批列表
    public void getApproveList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_BANK_GETAPPROVELIST.
        post(R.string.API_BANK_GETAPPROVELIST, params, listener, errorListener);
    }

    //获取单条详情
    public void getOrderDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_BANK_GETORDERDETAIL. getOrderDetailFshort uses the FSHORT resource
        // instead.
        post(R.string.API_BANK_GETORDERDETAIL, params, listener, errorListener);
    }

    //提交贷款记录
    public void checkOrder(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_BANK_CHECKORDER.
        post(R.string.API_BANK_CHECKORDER, params, listener, errorListener);
    }

    //获取审批
    public void getApprove(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_FSHORT_GETAPPROVELIST.
        post(R.string.API_FSHORT_GETAPPROVELIST, params, listener, errorListener);
    }

    //单条订单信息
    public void getOrderDetailFshort(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_FSHORT_GETORDERDETAIL.
        post(R.string.API_FSHORT_GETORDERDETAIL, params, listener, errorListener);
    }

    //打款
    public void checkOrderFshort(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_FSHORT_CHECKORDER.
        post(R.string.API_FSHORT_CHECKORDER, params, listener, errorListener);
    }

    //保险审核
    public void insuranceLists(String params, Listener<String> listener, ErrorListener errorListener) {
        // Despite its name, this method uses API_INSURANCE_CHECKORDER.
        post(R.string.API_INSURANCE_CHECKORDER, params, listener, errorListener);
    }

    //保险单条订单信息
    public void insuranceDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INSURANCE_DETAIL.
        post(R.string.API_INSURANCE_DETAIL, params, listener, errorListener);
    }

    //保险审核
    public void insuranceApprove(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_INSURANCE_APPROVE.
        post(R.string.API_INSURANCE_APPROVE, params, listener, errorListener);
    }

    //理赔审核
    public void getClaimsList(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CLAIMS_DATA.
        post(R.string.API_CLAIMS_DATA, params, listener, errorListener);
    }

    //获取理赔详情
    public void getClaimsDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CLAIMS_DETAIL.
        post(R.string.API_CLAIMS_DETAIL, params, listener, errorListener);
    }

    //提交理赔
    public void claimsApprove(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_CLAIMS_APPROVE.
        post(R.string.API_CLAIMS_APPROVE, params, listener, errorListener);
    }

    //获取车辆贷款订单
    public void getLoanOrderLists(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_LOANORDER_GETORDERLIST.
        post(R.string.API_LOANORDER_GETORDERLIST, params, listener, errorListener);
    }

    //获取车贷详情订单
    public void getLoanOrderDetail(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_LOANORDER_GETORDERDETAIL.
        post(R.string.API_LOANORDER_GETORDERDETAIL, params, listener, errorListener);
    }

    //获取车辆审核结果
    public void loanOrderApprove(String params, Listener<String> listener, ErrorListener errorListener) {
        // Relays to API_LOANORDER_OPERATEORDER.
        post(R.string.API_LOANORDER_OPERATEORDER, params, listener, errorListener);
    }

    //删除跑腿图片
    public void delPicture(String params, Listener<String> listener, ErrorListener errorListener) {
        // Uses URL_DELPICTURE, a different resource from the API_DELPICTURE used by delpicture.
        post(R.string.URL_DELPICTURE, params, listener, errorListener);
    }

    /**
     * Relays params to API_GET_PARTICIPANTS with the session fields added. Like every wrapper
     * here, it returns at once, and the reply arrives later on listener.
     */
    public void getParticipants(String params, Listener<String> listener, ErrorListener errorListener) {
        post(R.string.API_GET_PARTICIPANTS, params, listener, errorListener);
    }

}
