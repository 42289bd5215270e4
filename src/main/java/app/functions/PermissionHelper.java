/*
 * request checks which configured permissions are missing. If none are, it reports success at once
 * through onGranted; otherwise it asks the system for only the missing ones under REQUEST_CODE.
 * The activity must forward its onRequestPermissionsResult here. That method ignores other request
 * codes, collects the refusals, and calls onDenied, then possibly onRationale. The three callbacks
 * are optional fields and must be set before request. hasPermissions checks any given list without
 * asking.
 */
package app.functions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Asks for a set of runtime permissions and reports the outcome. The activity forwards its
 * onRequestPermissionsResult here.
 */
public final class PermissionHelper {
    /**
     * Results carrying any other request code are ignored here and left to the activity.
     */
    public static final int REQUEST_CODE = 1001;

    public final Activity activity;
    public final String[] permissions;
    /** Called with true once every permission is granted. */
    public Function1<? super Boolean, Unit> onGranted;
    /** Called with the permissions the user refused. */
    public Function1<? super String[], Unit> onDenied;
    /** Called when a refused permission may be asked again with an explanation. */
    public Function0<Unit> onRationale;

    public PermissionHelper(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * Checks the array passed in, not the field; an empty array returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests the permissions not yet granted, or reports at once that all are. */
    public void request() {
        // Already granted permissions are left out. With CAMERA granted and RECORD_AUDIO not, only
        // RECORD_AUDIO is requested.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (onGranted != null) {
                // Runs synchronously inside request, before any system dialog could appear.
                onGranted.invoke(true);
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean rationale = false;
        // The loop stops at the shorter array. If the system returns empty arrays, as it does for
        // an interrupted request, nothing is collected and onGranted is called.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // Accumulated with OR: one refused permission that may still be explained is
                // enough. The check returns false after a permanent refusal.
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            if (onGranted != null) {
                onGranted.invoke(true);
            }
            return;
        }
        if (onDenied != null) {
            onDenied.invoke(denied.toArray(new String[0]));
        }
        // onDenied always comes first. onRationale follows only if some refused permission allows
        // an explanation: a CAMERA refused once triggers both callbacks, a permanently refused one
        // only onDenied.
        if (rationale && onRationale != null) {
            onRationale.invoke();
        }
    }
}
