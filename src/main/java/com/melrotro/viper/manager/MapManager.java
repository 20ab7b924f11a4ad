/*
 * Turns on the my-location layer of a GoogleMap. It first requests location permission when
 * neither fine nor coarse access is granted. When the system says a rationale should be shown, the
 * request is skipped: the user sees a toast pointing to settings and the result is false.
 * Otherwise both permissions are requested together through RxPermissions.
 */
package com.melrotro.viper.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.melrotro.viper.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

import timber.log.Timber;

public class MapManager {
    public void enableLocationIfPermission(GoogleMap map, Activity activity) {
        if (needsLocationPermission(activity)) {
            // The rationale flag is read before the request. When it is true,
            // requestLocationPermission has already shown the toast and emitted false, so the else
            // branch below does not show a second one.
            boolean previouslyDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            requestLocationPermission(activity).subscribe(permissionGranted -> {
                if (permissionGranted) {
                    map.setMyLocationEnabled(true);
                } else if (!previouslyDenied) {
                    Toast.makeText(activity, R.string.toast_gps_permission_previously_denied_redirect_settings,
                            Toast.LENGTH_SHORT).show();
                }
            }, throwable -> Timber.e(throwable));
        } else {
            map.setMyLocationEnabled(true);
        }
    }

    public boolean needsLocationPermission(Context context) {
        // Returns true only when both permissions are missing, since either fine or coarse access
        // is enough to enable the location layer.
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> requestLocationPermission(Activity context) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Toast.makeText(context, R.string.toast_gps_permission_previously_denied_redirect_settings,
                    Toast.LENGTH_SHORT).show();
            // Emits false without showing the system permission dialog.
            return Observable.just(false);
        }

        RxPermissions permissions = RxPermissions.getInstance(context);
        // Fine and coarse access are requested in one call, and the single Boolean it emits
        // decides whether the location layer is enabled.
        return permissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
