/*
 * Uploads or downloads one image off the main thread and reports the outcome back on it.
 * doInBackground builds the address and opens an HttpURLConnection with the token header. For an
 * upload it first streams a multipart body built by MultipartEntity; it then returns the response
 * text or the saved path. A null return with mError set means failure, and onPostExecute passes
 * both to IOperationResult on the main thread.
 */
package com.melrotra.erp.net;

import android.content.Context;
import android.os.AsyncTask;

import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 后台上传或下载一张图片，结果在主线程交给IOperationResult：
 * 上传时 filePath 的文件以"file"字段POST到 url，params("id=..&imgType=..&fileName=..")附在地址后，
 * 成功回调(true, 应答内容, null)；下载时把 url 的内容存到 filePath(不是绝对路径时存到临时目录)，
 * 成功回调(true, 本地路径, null)。失败回调(false, null, 原因)。
 */
public class ImageAsyncTask extends AsyncTask<Void, Void, String> {
    /**
     * Timeout in milliseconds, used for both connecting and reading.
     */
    private static final int TIMEOUT = 20000;
    private final String mToken;
    private final String mFilePath;
    private final String mUrl;
    private final String mParams;
    private final boolean mIsDownload;
    private final IOperationResult mResult;
    /**
     * mError is written in the background and read in onPostExecute, which AsyncTask runs
     * afterwards.
     */
    private String mError;

    public ImageAsyncTask(Context context, String token, String filePath, String url, String params,
                          boolean isDownload, IOperationResult result) {
        mToken = token;
        mFilePath = filePath;
        mUrl = url;
        mParams = params;
        mIsDownload = isDownload;
        mResult = result;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection conn = null;
        try {
            String address = mUrl;
            if (mParams != null && mParams.length() > 0) {
                // Appends params with "?", or with "&" if the url already has a query; for example
                // "a/up?x=1" plus "id=5" gives "a/up?x=1&id=5".
                address += (address.contains("?") ? "&" : "?") + mParams;
            }
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (mToken != null) {
                conn.setRequestProperty(Constants.ACCESS_TOKEN, mToken);
            }
            if (!mIsDownload) {
                File file = new File(mFilePath);
                // A missing path or a directory fails before anything is sent.
                if (!file.isFile()) {
                    mError = "图片不存在";
                    return null;
                }
                MultipartEntity entity = new MultipartEntity();
                entity.addFilePart("file", file);
                // The whole body is built in memory first, so its length is known for
                // setFixedLengthStreamingMode.
                byte[] body = entity.toByteArray();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", entity.getContentType());
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            // Any status other than 200, other 2xx codes included, is reported as a busy server.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                mError = "服务器繁忙，请稍后重试!";
                return null;
            }
            byte[] data = read(conn.getInputStream());
            if (mIsDownload) {
                // A path starting with "/" is used as is; any other path is taken as a name under
                // FileUtils.getTempPath(), so "a.jpg" goes to the temp folder.
                File target = mFilePath.startsWith("/") ? new File(mFilePath) : new File(FileUtils.getTempPath(), mFilePath);
                FileOutputStream fos = new FileOutputStream(target);
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
                return target.getPath();
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            // RuntimeException: MultipartEntity could not read the file to upload.
            e.printStackTrace();
            mError = "网络连接失败";
            return null;
        } finally {
            if (conn != null) {
                // The connection is released on every path, including the early returns.
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (mResult != null) {
            // Success is judged only by a non-null result: a download passes the local path and an
            // upload the response text, which may be empty.
            mResult.operationResult(result != null, result, mError);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Reads until read returns -1 or 0 and collects everything in memory.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
