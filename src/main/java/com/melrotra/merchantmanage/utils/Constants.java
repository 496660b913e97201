/*
 * Holds app-wide constants: the API endpoint URLs, a debug switch, a log tag and the request
 * header name used for the access token.
 */
package com.melrotra.merchantmanage.utils;

public class Constants {

    /**
     * Every endpoint below is built by appending a path to this base, so changing it moves all
     * requests at once.
     */
    public static final String HTTP_HOST = "http://203.0.113.10/SJ/MobileApi/index.php";
    //获取token
    public static final String HTTPURL_GETTOKEN = HTTP_HOST+"/token";
    //工资查询
    public static final String HTTPURL_WEWAGE = HTTP_HOST+"/achievements/salary";
    //一年趋势图
    public static final String HTTPURL_YEARTREBD = HTTP_HOST+"/achievements/oneSalary";
    //部门工资
    public static final String HTTPULR_DEPARTMENT_WAGE = HTTP_HOST+"/achievements/department";
    //标准提成
    public static final String HTTPURL_STANDARDCOMMSSION = HTTP_HOST+"/achievements/commission";
    //奖金标准
    public static final String HTTPURL_BOUNSSTANDARD = HTTP_HOST+"/achievements/bonusStandard";
    //试算工资
    public static final String HTTPULR_WAGE_SHOULD = HTTP_HOST+"/achievements/wagesShould";
    //工资报表
    public static final String HTTPURL_WAGEFEPORTFORMS = HTTP_HOST+"/achievements/salaryReport";
    //查询员工工资及考核情况
    public static final String HTTPURL_EMPLOYEE =  HTTP_HOST +"/achievements/Search";

    public static final boolean isDebug = true;
    public static final String LoG_TAG = "HyLog";

    /**
     * Holds a standard HTTP header name, not a token value.
     */
    public static final String ACCESS_TOKEN = "Authorization";

}
