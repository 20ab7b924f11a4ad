package com.melrotro.viper.email;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import com.melrotro.viper.BuildConfig;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.object.Vehicle;

/**
 * Builds the e-mail sent to customer support: the user's text followed by the details support
 * needs to find the account, the vehicle and the phone.
 */
public final class CustomerSupportEmailContentGenerator {

    static final String CUSTOMER_SUPPORT_EMAIL = "support@vehicle-portal.example";

    private CustomerSupportEmailContentGenerator() {

    }

    /**
     * An e-mail to customer support with this subject and text, for any app that sends e-mail.
     */
    public static Intent generateEmailIntent(String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{CUSTOMER_SUPPORT_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return intent;
    }

    /**
     * The details block appended to a message: app and phone always, the user's account, and the
     * vehicle when there is one.
     */
    public static String generateEmailContent(User user, @Nullable Vehicle vehicle) {
        StringBuilder content = new StringBuilder("\n\n----------\n");
        line(content, "App", "Viper " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        line(content, "Phone", Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")");
        line(content, "Name", user.getFirstName() + " " + user.getLastName());
        line(content, "Username", user.getUsername());
        line(content, "E-mail", user.getEmail());
        line(content, "Account id", user.getAccountId());
        if (vehicle != null) {
            line(content, "Vehicle", vehicle.getName());
            line(content, "Year, make, model", vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel());
            line(content, "VIN", vehicle.getVin());
            line(content, "Device id", vehicle.getDeviceId());
            line(content, "Asset id", vehicle.getAssetId());
            line(content, "Air id", vehicle.getAirId());
        }
        return content.toString();
    }

    private static void line(StringBuilder content, String label, String value) {
        content.append(label).append(": ").append(value == null ? "" : value).append('\n');
    }
}
