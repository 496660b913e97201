package com.melrotra.merchantmanage.interfaces;

import com.melrotra.merchantmanage.base.AppException;
import com.melrotra.merchantmanage.base.BaseBean;

import java.io.File;

/**
 * 返回结果监听接口
 */
public interface IResponseListener {
    /**
     * @param requestId   请求码
     * @param byteCount   已加载数量
     * @param totalLength 总数量
     * @Title: onProgress
     * @Description: 进度回调
     */
    public void onProgress(int requestId, long byteCount, long totalLength);

    /**
     * @param retryNo   尝试次数
     * @param requestId 请求码
     * @Title: onRetry
     * @Description: 重试回调
     */
    public void onRetry(int requestId, int retryNo);

    /**
     * @param requestId    请求码
     * @param httpCode     状态码
     * @param baseResponse 请求结果
     * @Title: onSuccess
     * @Description: 成功请求
     */
    public void onSuccess(int requestId, int httpCode,
                          BaseBean baseResponse);

    /**
     * @param requestId 请求码
     * @param downFile  下载保存文件
     * @param httpCode  状态码
     * @Title: onSuccess
     * @Description: 成功请求
     */
    public void onSuccess(int requestId, int httpCode, File downFile);

    /**
     * @param requestId   请求码
     * @param appException 错误异常
     * @param errorCode   错误码
     * @Title: onFail
     * @Description: 请求错误
     */
    public void onFail(int requestId, int errorCode, AppException appException);

    /**
     * @param requestId   请求码
     * @param appException 错误异常
     * @param errorCode   错误码
     * @param errorFile   保存错误html
     * @Title: onFail
     * @Description: 请求错误
     */
    public void onFail(int requestId, int errorCode, AppException appException,
                       File errorFile);

}
