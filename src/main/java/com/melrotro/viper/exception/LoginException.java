package com.melrotro.viper.exception;

/**
 * getMessage() returns mMessage. Every constructor fills it (the no-argument one with "Login
 * failed.") and setMessage replaces it. Only the (int, String) constructor sets the code; the
 * others leave it at 0.
 */
public class LoginException extends RuntimeException {

    private int mCode = 0;
    private String mMessage = "";

    public LoginException() {
        this("Login failed.");
    }

    public LoginException(int code, String message) {
        super(message);
        this.mMessage = message;
        this.mCode = code;
    }

    public LoginException(String message) {
        super(message);
        this.mMessage = message;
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
