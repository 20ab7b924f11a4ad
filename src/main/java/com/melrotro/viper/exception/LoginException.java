package com.melrotro.viper.exception;

/**
 * getMessage() returns mMessage. Only the (int, String) constructor or setMessage fills it; the
 * other constructors leave it empty and the code at 0.
 */
public class LoginException extends RuntimeException {

    private int mCode = 0;
    private String mMessage = "";

    public LoginException() {
        super("Login failed.");
    }

    public LoginException(int code, String message) {
        super(message);
        this.mMessage = message;
        this.mCode = code;
    }

    public LoginException(String message) {
        super(message);
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
