/*
 * Thin helpers over the AndroidX permission API. One reports whether a single permission is
 * currently granted. The other sends a permission request through an Activity or a Fragment, so
 * the result comes back to that component's callback with the given request code.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils.Permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {

    private final static String PERMISSION_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Returns true only when the platform reports PERMISSION_GRANTED, and false for every other
     * state.
     */
    public static boolean cheackPermission(Context cxt, String permission) {
        return ActivityCompat.checkSelfPermission(cxt, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * cxt is typed Object so both Activity and Fragment callers can pass themselves. Any other
     * object throws a RuntimeException.
     */
    public static void requestPermissionsWrapper(Object cxt, String[] permissions, int code) {
        if (cxt instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) cxt, permissions, code);
        } else if (cxt instanceof Fragment) {
            ((Fragment) cxt).requestPermissions(permissions, code);
        } else {
            throw new RuntimeException("cxt is net a activity or fragment");
        }
    }
}
