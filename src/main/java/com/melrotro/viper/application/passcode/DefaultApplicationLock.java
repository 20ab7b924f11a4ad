package com.melrotro.viper.application.passcode;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.utils.security.SymmetricEncryption;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import timber.log.Timber;

public class DefaultApplicationLock extends AbstractApplicationLock {
	/***
	 * Preference key of the legacy DES encrypted password, migrated to the AES version
	 * once verified.
	 */
	private static final String LEGACY_PASSWORD_PREFERENCE_KEY = "app_lock_password_key";
	/***
	 * Preference key of the current AES encrypted password.
	 */
	private static final String PASSWORD_PREFERENCE_KEY = "app_lock_pwd_key";
	//Appended to the password when checking the legacy DES password
	private static final String PASSWORD_SALT = "";
	//Secret key used to decrypt the legacy DES password.
	private static final String LEGACY_PASSWORD_ENC_SECRET = "";
	/***
	 * Preference key of the oldest stored password, kept as a salted MD5 hash until migrated.
	 */
	private static final String OLD_APP_LOCK_PASSWORD_PREF_KEY = "OLD_app_lock_password_key";
	/***
	 * Salt used around the password for the oldest MD5 hashed password.
	 */
	private static final String OLD_PASSWORD_SALT = "THERE_IS_NONE";

	private final SharedPreferences settings;
	private final Application currentApp;
	private Date lostFocusDate;


	public DefaultApplicationLock(Application currentApp) {
		this.settings = PreferenceManager.getDefaultSharedPreferences(currentApp);
		this.currentApp = currentApp;
	}

	@Override
	public void enable() {
		if (isPasswordLocked()) {
			this.currentApp.unregisterActivityLifecycleCallbacks(this);
			this.currentApp.registerActivityLifecycleCallbacks(this);
		}
	}

	@Override
	public void disable() {
		this.currentApp.unregisterActivityLifecycleCallbacks(this);
	}

	@Override
	public void forcePasswordLock() {
		this.lostFocusDate = null;
	}

	private void migratePassword(@NonNull String oldPreferenceKey, @NonNull String password) {
		// Store the password with the current encryption and remove the legacy entry in one edit.
		settings.edit().putString(PASSWORD_PREFERENCE_KEY, encryptPassword(password))
					   .remove(oldPreferenceKey).apply();
	}

	@Override
	public boolean verifyPassword(final String currentPassword) {
		String newEncryptedPass;
		String decryptedPass = "";
		String preferenceKey = null;

		//Make sure if there is an old legacy password it migrates to the latest method used to encrypt
		//then use that instead.
		if(settings.contains(OLD_APP_LOCK_PASSWORD_PREF_KEY)) {
			// Oldest version: salted MD5 hash of the password.
			decryptedPass = settings.getString(OLD_APP_LOCK_PASSWORD_PREF_KEY, "");
			newEncryptedPass = StringUtils.getMd5Hash(OLD_PASSWORD_SALT + currentPassword + OLD_PASSWORD_SALT);
			preferenceKey = OLD_APP_LOCK_PASSWORD_PREF_KEY;
		} else if(settings.contains(LEGACY_PASSWORD_PREFERENCE_KEY)) {
			// Legacy version: password encrypted using DES and stored as Base64.
			decryptedPass = decryptLegacyPassword(settings.getString(LEGACY_PASSWORD_PREFERENCE_KEY, ""));
			newEncryptedPass = LEGACY_PASSWORD_ENC_SECRET + currentPassword + PASSWORD_SALT;
			preferenceKey = LEGACY_PASSWORD_PREFERENCE_KEY;
        } else {
			// Implementation using the users password and salt to encrypt the password using AES and Base64.
			if(settings.contains(DefaultApplicationLock.PASSWORD_PREFERENCE_KEY)) {
				decryptedPass = settings.getString(PASSWORD_PREFERENCE_KEY, "");
				if(!TextUtils.isEmpty(decryptedPass)) {
					decryptedPass = decryptPassword(currentPassword, decryptedPass);
				}
			}
			newEncryptedPass = currentPassword;
		}

		boolean isValid = newEncryptedPass.equalsIgnoreCase(decryptedPass);
		if(isValid) {
			if(!TextUtils.isEmpty(preferenceKey)) {
				migratePassword(preferenceKey, currentPassword);
			}
			this.lostFocusDate = new Date();
		}

		return isValid;
	}

	@Override
	public void setPassword(final String newPassword) {
		final SharedPreferences.Editor editor = settings.edit();
		if (newPassword == null) {// no password
		    editor.remove(OLD_APP_LOCK_PASSWORD_PREF_KEY);
			editor.remove(LEGACY_PASSWORD_PREFERENCE_KEY);
			editor.remove(PASSWORD_PREFERENCE_KEY);
			editor.apply();
			disable();
		} else {
			editor.putString(PASSWORD_PREFERENCE_KEY, encryptPassword(newPassword)).apply();
			this.enable();
		}
	}

	@Override
	public boolean isPasswordLocked() {
		return settings.contains(OLD_APP_LOCK_PASSWORD_PREF_KEY) || settings.contains(LEGACY_PASSWORD_PREFERENCE_KEY) || settings.contains(PASSWORD_PREFERENCE_KEY);
	}

	private String encryptPassword(final String password) {
		try {
			return Base64.encodeToString(SymmetricEncryption.INSTANCE.encrypt(password, password.getBytes("UTF-8")),Base64.DEFAULT);
		} catch (Exception e) {
			Timber.e(e);
			return "";
		}
	}

	private String decryptPassword(final String password, final String encryptedPassword) {
		try {
			byte[] passwordData = Base64.decode(encryptedPassword,Base64.DEFAULT);
			return new String(SymmetricEncryption.INSTANCE.decrypt(password, passwordData), "UTF-8");
		} catch (Exception e) {
			Timber.e(e);
			return "";
		}
	}

	private String decryptLegacyPassword(final String encryptedPassword){
		try {
			DESKeySpec keySpec = new DESKeySpec(LEGACY_PASSWORD_ENC_SECRET.getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			byte[] encryptedPwdBytes = Base64.decode(encryptedPassword, Base64.DEFAULT);

			// cipher is not thread safe
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decrypedValueBytes = (cipher.doFinal(encryptedPwdBytes));

			return new String(decrypedValueBytes);
		} catch (Exception e) {
			return encryptedPassword;
		}
	}

	private boolean mustShowUnlockScreen() {
		if (!isPasswordLocked())
			return false;

		if (this.lostFocusDate == null)
			return true;

		// A one-time timeout only applies once, then falls back to 2 seconds.
		final int lockTimeOut = this.lockTimeOut;
		this.lockTimeOut = 2;
		int seconds = Math.abs((int)((new Date()).getTime() - this.lostFocusDate.getTime()) / 1000);

		if (seconds >= lockTimeOut) {
			this.lostFocusDate = null;
			return true;
		}
		else
			return false;
	}

	@Override
	public void onActivityPaused(final Activity activity) {
		if (activity.getClass() == PasscodeUnlockActivity.class)
			return;
		if(this.appLockDisabledActivities != null) {
			List<String> disabledActivities = Arrays.asList(this.appLockDisabledActivities);
			if(disabledActivities.contains(activity.getClass().getName()))
				return;
		}
		lostFocusDate = new Date();
	}

	@Override
	public void onActivityResumed(final Activity activity) {
		if (activity.getClass() == PasscodeUnlockActivity.class)
			return;

		if(this.appLockDisabledActivities != null) {
			if(Arrays.asList(this.appLockDisabledActivities).contains(activity.getClass().getName()))
				return;
		}

		if (mustShowUnlockScreen()) {
			Intent i = Henson.with(activity.getApplicationContext())
								.gotoPasscodeUnlockActivity()
								.build();

			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("passcodeRequired", true);
			activity.getApplication().startActivity(i);
		}
	}



	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}


}
