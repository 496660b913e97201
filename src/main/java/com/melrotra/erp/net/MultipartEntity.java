/*
 * Builds a multipart/form-data body in memory. Each add call writes a part header and its content
 * to mOut, and toByteArray appends the closing boundary to a copy, so parts must be added before
 * the body is taken. getContentType gives the matching header with the same boundary.
 */
package com.melrotra.erp.net;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * multipart/form-data 请求体：文字字段和文件字段
 */
public class MultipartEntity {
    /**
     * The boundary is fixed per instance from the current time, so the header and every part share
     * it.
     */
    private final String mBoundary = "----ErpBoundary" + System.currentTimeMillis();
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    public void addStringPart(String name, String value) {
        write("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n");
    }

    /**
     * Reads the whole file into memory; a read error becomes a RuntimeException, which callers
     * such as ImageAsyncTask catch.
     */
    public void addFilePart(String name, File file) {
        write("--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + name
                + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                mOut.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("读取文件失败: " + file.getName(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Ends the file data with CRLF before the next boundary.
        write("\r\n");
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    /**
     * 整个请求体(含结束分隔线)
     */
    public byte[] toByteArray() {
        // mOut itself is not changed, so calling this again gives the same body, and later parts
        // can still be added.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] parts = mOut.toByteArray();
        all.write(parts, 0, parts.length);
        byte[] end = ("--" + mBoundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        all.write(end, 0, end.length);
        return all.toByteArray();
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        mOut.write(bytes, 0, bytes.length);
    }
}
