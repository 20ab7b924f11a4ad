/*
 * Keeps one lazily created manager that owns the current app lock. Each enable call builds a new
 * DefaultApplicationLock for the given application, enables it, and replaces whatever lock was
 * held before.
 */
package com.melrotro.viper.application.passcode;

import android.app.Application;

public class ApplicationLockManager {

	private static ApplicationLockManager instance;
	private AbstractApplicationLock currentAppLocker;

	public static ApplicationLockManager getInstance() {
		if (instance == null)
			instance = new ApplicationLockManager();

		return instance;
	}

	public void enableDefaultAppLockIfAvailable(Application currentApp) {
		this.currentAppLocker = new DefaultApplicationLock(currentApp);
		this.currentAppLocker.enable();
	}

	public AbstractApplicationLock getCurrentAppLock() {
		return currentAppLocker;
	}

	public void setExtendedTimeout(){
		// No lock exists until enableDefaultAppLockIfAvailable has run, so an extended-timeout
		// request made earlier is silently dropped.
		if(currentAppLocker == null)
			return;
		currentAppLocker.setOneTimeTimeout();
	}
}
