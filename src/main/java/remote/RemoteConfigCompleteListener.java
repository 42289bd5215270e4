/*
 * Completion listener for the remote config task. It runs whether the task succeeded or failed.
 */
package remote;

import androidx.annotation.NonNull;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.splash.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Ends the splash's remote config fetch: the activity keeps the config whose values are now
 * active, fetched ones or, when the fetch failed, the defaults.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashActivity activity;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig remoteConfig, SplashActivity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // The task's Boolean result and any error are never inspected. The same remoteConfig
        // instance is handed to the activity in every case, holding whichever values are active.
        activity.setRemoteConfig(remoteConfig);
    }
}
