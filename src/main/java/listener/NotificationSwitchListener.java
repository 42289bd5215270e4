/*
 * Listens to a switch on the permission screen and only ever asks for permissions. Turning the
 * switch off never revokes or changes anything.
 */
package listener;

import android.widget.CompoundButton;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.permission.PermissionActivity;

/**
 * Kind 0, the permission switch: turning it on while the permissions are missing asks for them.
 * The switch shows the real state again when the screen resumes.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionActivity activity;
    public final int kind;

    public NotificationSwitchListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // All four conditions must hold: kind 0, switched on, a helper present, and getPermissions
        // not fully granted. In every other case the change is ignored.
        if (kind == 0 && isChecked && activity.permissionHelper != null
                && !activity.permissionHelper.hasPermissions(activity.getPermissions())) {
            activity.permissionHelper.request();
        }
    }
}
