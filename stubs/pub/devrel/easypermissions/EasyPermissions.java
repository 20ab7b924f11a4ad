/*
 * Stand-in for pub.devrel.easypermissions' EasyPermissions (which no registry serves for the
 * support library), over the platform's permission checks: asks for missing permissions (after a
 * rationale dialog when the system says one is due), reports the result to the host's
 * PermissionCallbacks and, once all are granted, runs its @AfterPermissionGranted method again.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Follows the library's flow, but the rationale is a plain AlertDialog rather than a dialog
 * fragment, so it is not kept when the host is recreated, and no rationale callbacks are reported.
 */
public final class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private EasyPermissions() {

    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... perms) {
        requestPermissions(new PermissionRequest.Builder(host, requestCode, perms).setRationale(rationale).build());
    }

    public static void requestPermissions(final PermissionRequest request) {
        if (hasPermissions(request.context, request.perms)) {
            int[] granted = new int[request.perms.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(request.requestCode, request.perms, granted, request.host);
        } else if (shouldShowRationale(request.host, Arrays.asList(request.perms))) {
            new AlertDialog.Builder(request.context)
                    .setMessage(request.rationale)
                    .setCancelable(false)
                    .setPositiveButton(request.positiveButtonText, (dialog, which) -> ask(request))
                    .setNegativeButton(request.negativeButtonText, (dialog, which) -> {
                        if (request.host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) request.host).onPermissionsDenied(request.requestCode, Arrays.asList(request.perms));
                        }
                    })
                    .show();
        } else {
            ask(request);
        }
    }

    private static void ask(PermissionRequest request) {
        if (request.host instanceof Fragment) {
            ((Fragment) request.host).requestPermissions(request.perms, request.requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) request.host, request.perms, request.requestCode);
        }
    }

    /**
     * Splits the answer into granted and denied permissions for each receiver that implements
     * PermissionCallbacks; when none was denied, runs the receivers' methods marked
     * {@link AfterPermissionGranted} with this request code.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * True when the user has told the system not to ask again for one of these permissions: it is
     * not granted and the system no longer wants a rationale shown.
     */
    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> perms) {
        return somePermanentlyDenied(host, host, perms);
    }

    public static boolean somePermissionPermanentlyDenied(Fragment host, List<String> perms) {
        return somePermanentlyDenied(host, host.requireContext(), perms);
    }

    private static boolean somePermanentlyDenied(Object host, Context context, List<String> perms) {
        for (String perm : perms) {
            // The grant check comes first here. The library asks only whether a rationale is due,
            // so there a granted permission, which needs no rationale, also counts as permanently
            // denied.
            if (!hasPermissions(context, perm) && !shouldShowRationale(host, Arrays.asList(perm))) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Object host, List<String> perms) {
        for (String perm : perms) {
            boolean show = host instanceof Fragment
                    ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                // A marked method that takes parameters is skipped without notice, whereas the
                // library throws on it.
                if (annotation != null && annotation.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Cannot run " + method, e);
                    }
                }
            }
        }
    }
}
