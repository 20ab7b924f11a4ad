package com.melrotro.viper.application.passcode;

import android.app.Application;

/**
 * An app lock watches every activity of the application and asks for the passcode when the app
 * comes back after it was left for longer than the lock time-out.
 */
public abstract class AbstractApplicationLock implements Application.ActivityLifecycleCallbacks {

	/**
	 * Seconds the app may be left before the passcode is asked for again.
	 */
	public static final int DEFAULT_TIMEOUT = 2;
	/**
	 * Seconds allowed once, while the app hands over to another one (camera, gallery, share).
	 */
	public static final int EXTENDED_TIMEOUT = 60;

	/**
	 * Class names of the activities that never show or arm the lock.
	 */
	protected String[] appLockDisabledActivities;
	protected int lockTimeOut = DEFAULT_TIMEOUT;

	public void setDisabledActivities(String[] disabledActivities) {
		this.appLockDisabledActivities = disabledActivities;
	}

	/**
	 * The next check alone allows EXTENDED_TIMEOUT.
	 */
	public void setOneTimeTimeout() {
		this.lockTimeOut = EXTENDED_TIMEOUT;
	}

	public abstract void enable();

	public abstract void disable();

	/**
	 * The next resumed activity asks for the passcode, whatever the time since the app was left.
	 */
	public abstract void forcePasswordLock();

	public abstract boolean verifyPassword(String password);

	/**
	 * Null removes the passcode and turns the lock off.
	 */
	public abstract void setPassword(String password);

	public abstract boolean isPasswordLocked();
}
