/*
 * Collects app-wide values: local cache keys, intent and bundle keys, request, form and broadcast
 * codes, HTTP header values and the page size. It also holds mutable statics for screen size,
 * image size, proxy settings and two update URLs. The static initializer picks the update URLs
 * once, on first use of the class, from string resources chosen by the API_TAG resource.
 */
package com.melrotra.erp.constant;

import android.text.TextUtils;

import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.utils.LogUtil;

/**
 * 描述：常量类，一些常用的常量...
 *
 */
public class Constants {

    /**
     * These are not final and are 0 until some code assigns them.
     */
    public static int SCREEN_WIDTH ;
    public static int SCREEN_HEIGHT;
    public static String LOG_TAG = "HyLog";

    /**
     * Network states are -1 and 1, so 0 is neither connected nor disconnected.
     */
    public static final int NET_DISCONNECT = -1;
    public static final int NET_CONNECTED = 1;

    //本地缓存相关
    public static final String USER_TOKEN = "USER_TOKEN";
    /**
     * These are key names for locally cached values, not the values themselves.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_ISLOGIN = "USER_LOGIN";
    public static final String NET_STATUS = "NET_STATUS";
    public static final String FIRST_ENTER = "FIRST_ENTER";
    public static final String LAST_VERSION = "LAST_VERSION";
    public static final String LAST_PHONE= "LAST_PHONE";
    public static final String LAST_ACT= "LAST_ACT";
    public static final String USER_INFO= "USER_INFO";


    /**
     * This sends the header name "Authorization", while HTTP_AUTH below spells it in upper case.
     * HTTP header names are case-insensitive, so both name the same header.
     */
    public static final String ACCESS_TOKEN = "Authorization";
    public static final String ENCODING = "UTF-8";
    public static final String FLAG = "C_FLAG";
    public static final String FLAG2 = "C_FLAG2";
    public static final String FLAG3 = "C_FLAG3";
    public static final String FLAG4 = "C_FLAG4";
    public static final String FLAG5= "C_FLAG5";

    public static final String FLAG_ID = "C_FLAG_ID";
    public static final String BUNDLE = "C_BUNDLE";
    public static final String FLAG_TITLE = "C_FLAG_TITLE";

    /**
     * Each constant equals the number its name spells, e.g. FIVE is 5.
     */
    public static final int ONE = 1;
	public static final int TWO = 2;
	public static final int THREE = 3;
	public static final int FOUR = 4;
	public static final int FIVE = 5;
	public static final int SIX = 6;
	public static final int SEVEN = 7;
	public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;

	public static final int FLAG_REQUESTCODE = 999;
	public static final int OUTREPAIRDETAILACTIVITY = 2578;

	/**
	 * These values (10, 12, 13) overlap TEN and PAGE_SIZE, so a handler must know which group a
	 * code comes from.
	 */
	public static final int FLAG_UPLOAD_TAKE_PICTURE = 10;
	public static final int FLAG_UPLOAD_CHOOICE_IMAGE = 12;
	public static final int FLAG_UPLOAD_IMAGE_CUT = 13;

	/**
	 * The MEETING_* and BUSINESS_* groups both start at 1 and overlap, e.g. MEETING_PLACE and
	 * BUSINESS_ROADSHOW are both 2. The meaning of a code therefore depends on which group it is
	 * compared against.
	 */
	public static final int MEETING_SIGN = 1;
	public static final int MEETING_PLACE = 2;
	public static final int MEETING_CUSTMER = 3;
	public static final int MEETING_EATING = 4;
	public static final int MEETING_INTERATIO = 5;
	public static final int MEETING_PROCESE = 6;
	
	public static final int BUSINESS_SELL = 1;
	public static final int BUSINESS_ROADSHOW = 2;
	public static final int BUSINESS_PLEASETAKE = 3;
	public static final int BUSINESS_EXPLORATION = 4;
	public static final int BUSINESS_REPAIR  = 5;
	public static final int BUSINESS_SURVEY = 6;
	public static final int BUSINESS_MEETING = 7;
	public static final int BUSINESS_GENERAL  = 8;

	/**
	 * The form types 50 and 51 lie outside the BUSINESS_* range 1 to 8.
	 */
	public static final int FORMTYPE_MEETING = 50;
	public static final int FORMTYPE_ROADSHOW = 51;
	public static String ZDY = "zdy";
	public static String YCM = "ycm";

	//接收广播相关参数
	public static final int FLAG_RECEIVE_PUSH_ID = 601;
	/**
	 * Broadcast codes fall in 601 to 610 and are not declared in numeric order. The user login and
	 * register flags use 100 and 101.
	 */
	public static final int FLAG_RECEIVE_LOGIN = 602;
	public static final int FLAG_RECEIVE_LOGINOUT = 603;
	public static final int FLAG_RECEIVE_NOTIFY = 607;
	public static final int FLAG_USER_LOGIN = 100;
	public static final int FLAG_USER_REGIST = 101;
	public static final int FLAG_RECEIVE_FORCE_LOGINOUT = 609;
	public static final int FLAG_RECEIVE_NOTIFY_CLICK = 610;
	public static final int FLAG_RECEIVE_UPDATE_MSG = 608;
	public static final int FLAG_RECEIVE_UPDATE_USER = 606;



	public static final int PAGE_SIZE = 10;           // 分页请求每页的数据条目

    /**
     * This is not final, so other code can change the default of 3 at runtime.
     */
    public static int IMAGESIZE = 3;
    public static String PROXY_IP = "";
    public static int PROXY_PORT = 0;

    /**
     * These are HTTP header values: Accept JSON, form-encoded content type and a fixed user agent
     * string.
     */
    public static final String HTTP_ACCEPT_JSON = "application/json";
    public static final String HTTP_CONTENTTYPE = "application/x-www-form-urlencoded";
    public static final String HTTP_USERAGENT = "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US) AppleWebKit/525.13 (KHTML, like Gecko) Chrome/0.A.B.C Safari/525.13";
    public static final String HTTP_AUTH = "AUTHORIZATION";

    /**
     * Both stay null unless API_TAG is "5" or "4", so callers must handle null for any other tag.
     */
    public static String CONFIG_URL;
    public static String APK_URL;

    static {
        // All four URLs are read up front, even though only one pair is kept.
        String CONFIG_TEST_URL = MelrotraApplication.getInstance().getString(R.string.update_cfg_test_url);
        String APK_TEST_URL = MelrotraApplication.getInstance().getString(R.string.update_apk_test_url);
        String CONFIG_RELEASE_URL = MelrotraApplication.getInstance().getString(R.string.update_cfg_release_url);
        String APK_RELEASE_URL = MelrotraApplication.getInstance().getString(R.string.update_apk_release_url);

        // Runs when Constants is first used, so MelrotraApplication.getInstance() must already
        // return the application. Otherwise class initialization fails.
        String tag = MelrotraApplication.getInstance().getString(R.string.API_TAG);
        // TextUtils.equals returns false when only one side is null, so a missing tag skips both
        // branches.
        if (TextUtils.equals(tag, "5")) {
            CONFIG_URL = CONFIG_RELEASE_URL;
            APK_URL = APK_RELEASE_URL;
            // Only the release branch logs the chosen APK URL.
            LogUtil.info(LOG_TAG, APK_URL);
        } else if (TextUtils.equals(tag, "4")) {
            CONFIG_URL = CONFIG_TEST_URL;
            // With tag "4", e.g., both URLs come from the test resources.
            APK_URL = APK_TEST_URL;
        }
    }

}
