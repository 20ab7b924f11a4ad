/*
 * Stand-in for pub.devrel.easypermissions' PermissionRequest (EasyPermissions, which no registry
 * serves for the support library): what to ask for, from which activity or fragment, under which
 * request code, and the rationale dialog's texts.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * Keeps the fields package-visible for EasyPermissions to read. A rationale that is never set
 * stays an empty string and gives an empty dialog message, whereas the library's builder fills in
 * a default text.
 */
public final class PermissionRequest {

    final Object host;
    final Context context;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final String positiveButtonText;
    final String negativeButtonText;

    private PermissionRequest(Builder builder) {
        host = builder.host;
        context = builder.context;
        requestCode = builder.requestCode;
        perms = builder.perms;
        rationale = builder.rationale;
        positiveButtonText = builder.positiveButtonText;
        negativeButtonText = builder.negativeButtonText;
    }

    public static final class Builder {
        private final Object host;
        private final Context context;
        private final int requestCode;
        private final String[] perms;
        private String rationale = "";
        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(Activity activity, int requestCode, String... perms) {
            this(activity, activity, requestCode, perms);
        }

        public Builder(Fragment fragment, int requestCode, String... perms) {
            this(fragment, fragment.requireContext(), requestCode, perms);
        }

        private Builder(Object host, Context context, int requestCode, String[] perms) {
            this.host = host;
            this.context = context;
            this.requestCode = requestCode;
            this.perms = perms;
            positiveButtonText = context.getString(android.R.string.ok);
            negativeButtonText = context.getString(android.R.string.cancel);
        }

        public Builder setRationale(@StringRes int rationale) {
            return setRationale(context.getString(rationale));
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int text) {
            positiveButtonText = context.getString(text);
            return this;
        }

        public Builder setNegativeButtonText(@StringRes int text) {
            negativeButtonText = context.getString(text);
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
