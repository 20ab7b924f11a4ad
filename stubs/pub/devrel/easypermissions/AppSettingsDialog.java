/*
 * Stand-in for pub.devrel.easypermissions' AppSettingsDialog (EasyPermissions, which no registry
 * serves for the support library): explains that a permission can only be granted in the app's
 * system settings. The positive button opens them for a result under the request code; the
 * negative one hands the host RESULT_CANCELED under that code, as coming back from the settings
 * does.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import java.lang.reflect.Method;

/**
 * Shows its AlertDialog in the host's own window and hands the cancel to onActivityResult straight
 * from the click. A title or rationale that is never set stays null and the dialog shows none,
 * whereas the library's builder fills in its default texts.
 */
public final class AppSettingsDialog {

    private static final int DEFAULT_SETTINGS_REQUEST_CODE = 16061;

    private final Object host;
    private final Context context;
    private final int requestCode;
    private final String title;
    private final String rationale;
    private final String positiveButton;
    private final String negativeButton;

    private AppSettingsDialog(Builder builder) {
        host = builder.host;
        context = builder.context;
        requestCode = builder.requestCode;
        title = builder.title;
        rationale = builder.rationale;
        positiveButton = builder.positiveButton;
        negativeButton = builder.negativeButton;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> openSettings())
                .setNegativeButton(negativeButton, (dialog, which) -> deliverCanceled())
                .show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) host).startActivityForResult(intent, requestCode);
        }
    }

    private void deliverCanceled() {
        if (host instanceof Fragment) {
            ((Fragment) host).onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        try {
            // Activity.onActivityResult is protected; the host's own override receives the call.
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(host, requestCode, Activity.RESULT_CANCELED, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final Object host;
        private final Context context;
        private int requestCode = DEFAULT_SETTINGS_REQUEST_CODE;
        private String title;
        private String rationale;
        private String positiveButton;
        private String negativeButton;

        public Builder(Activity activity) {
            this(activity, activity);
        }

        public Builder(Fragment fragment) {
            this(fragment, fragment.requireContext());
        }

        private Builder(Object host, Context context) {
            this.host = host;
            this.context = context;
            positiveButton = context.getString(android.R.string.ok);
            negativeButton = context.getString(android.R.string.cancel);
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setRationale(@StringRes int rationale) {
            this.rationale = context.getString(rationale);
            return this;
        }

        public Builder setPositiveButton(@StringRes int text) {
            positiveButton = context.getString(text);
            return this;
        }

        public Builder setNegativeButton(@StringRes int text) {
            negativeButton = context.getString(text);
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
