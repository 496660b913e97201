/*
 * An Exception that carries an integer category, one of the EXCEPTION_CODE_* constants, together
 * with the message and cause. Every constructor that does not take a code sets
 * EXCEPTION_CODE_DEFAULT; the no-argument one leaves the field at its Java default of 0, which is
 * the same value. The static factories build the network, parse and null cases with fixed Chinese
 * messages, which callers such as BaseMcActivity.onFail show to the user.
 */
package com.melrotra.merchantmanage.base;

public class AppException extends Exception {

    private static final long serialVersionUID = 1L;
    /**
     * an unknown error
     */
    public static final int EXCEPTION_CODE_DEFAULT = 0;
    /**
     * a server communication error
     */
    public static final int EXCEPTION_CODE_HTTP = 1;
    /**
     * an error while parsing the data
     */
    public static final int EXCEPTION_CODE_PARSE = 2;
    /**
     * an error that returned by the server
     */
    public static final int EXCEPTION_CODE_SERVICE = 3;
    /**
     * data not good
     */
    public static final int EXCEPTION_CODE_NULL = 4;
    /**
     * Expected to hold 0 to 4 from the constants above, but setExceptionCode accepts any int
     * without checking.
     */
    private int mExceptionCode;

    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        this(EXCEPTION_CODE_DEFAULT, detailMessage);
    }

    public AppException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        mExceptionCode = exceptionCode;
    }

    public AppException(String detailMessage, Throwable throwable) {
        this(EXCEPTION_CODE_DEFAULT, detailMessage, throwable);
    }

    public AppException(int exceptionCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        mExceptionCode = exceptionCode;
    }

    public AppException(Throwable throwable) {
        this(EXCEPTION_CODE_DEFAULT, throwable);
    }

    public AppException(int exceptionCode, Throwable throwable) {
        super(throwable);
        mExceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return mExceptionCode;
    }

    public void setExceptionCode(int exceptionCode) {
        this.mExceptionCode = exceptionCode;
    }

    /**
     * Network failure: code 1 with a fixed user-facing message.
     */
    public static AppException newHttpException() {
        return new AppException(EXCEPTION_CODE_HTTP, "网络异常！");
    }

    public static AppException newParseException() {
        return new AppException(EXCEPTION_CODE_PARSE, "数据解析异常！");
    }

    public static AppException newNullException() {
        return new AppException(EXCEPTION_CODE_NULL, "数据Null异常！");
    }

}
