/*
 * One small class that serves as four unrelated callbacks. Each interface method casts target and
 * payload to the types its role needs, so a mismatched construction fails with a
 * ClassCastException only when that callback fires. The consent-update callback drives the consent
 * form step, the ad-close callback opens the sound list, the task continuation records the outcome
 * of a remote-config fetch, and the critical section queries or updates the transport event store.
 * Only execute reads kind.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ads.ConsentHelper;

import com.calvoria.phone.by.clap.findphone.lostphone.ui.home.Home1Activity;
import com.calvoria.phone.by.clap.findphone.lostphone.ui.sound.SoundListActivity;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;

public final class DeferredAction implements ConsentInformation.OnConsentInfoUpdateSuccessListener, InterstitialAdManager.AdCloseListener, SynchronizationGuard.CriticalSection, Continuation {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredAction(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * target must be an Activity and payload a ConsentHelper.Callback.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) target;
        ConsentHelper.Callback listener = (ConsentHelper.Callback) payload;
        ConsentFormCallback form = new ConsentFormCallback(listener);
        // If the check on the activity's consent client passes, the form step is skipped and the
        // callback completes at once with a null error. Otherwise a form is requested.
        if(zzc.a(activity).b().a())
            form.onConsentFormDismissed(null);
        else {
            zzbq formManager = zzc.a(activity).c();
            zzct.a();
            zzbg successListener = new zzbg(activity, form);
            zzbh failureListener = new zzbh(form);
            zzct.a();
            zzbs formSource = formManager.c.get();
            // Without a form source, the failure listener gets an error built with code 3 and a
            // message, and no form is loaded.
            if (formSource == null) {
                failureListener.b(new zzi(3, "No available form can be built.").a());
            } else {
                Object builder = formManager.a.b();
                ((zzay) builder).a(formSource);
                ((zzay) builder).b().a().b(successListener, failureListener);
            }
        }
    }

    /**
     * Used as an interstitial close listener. The target must be a Home1Activity and the payload
     * the selected title, which is passed on under the sound_selected extra. The screen therefore
     * opens after the ad closes or is skipped.
     */
    @Override
    public void onComplete() {
        Context self = (Home1Activity) target;
        String title = (String) payload;
        Intent intent = new Intent(self, SoundListActivity.class);
        intent.putExtra("sound_selected", title);
        self.startActivity(intent);
    }

    /**
     * Continuation for a fetch task: the target is the handler and the payload is the time stored
     * on success. Each write holds the metadata lock, so it does not interleave with other users
     * of that lock. The task is returned unchanged, so later steps in the chain see the same
     * result.
     */
    @Override
    public Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) target;
        Date throttleEndTime = (Date) payload;
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = handler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", throttleEndTime.getTime()).apply();
            }
        } else {
            Exception e = task.getException();
            // Writes status 2 for a throttled failure and 1 for any other failure. A failed task
            // with no exception leaves the stored status unchanged.
            if (e != null) {
                boolean throttled = e instanceof FirebaseRemoteConfigFetchThrottledException;
                ConfigMetadataClient metadata = handler.h;
                if (throttled) {
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public Object execute() {
        // Kind 2 asks whether events are pending for the transport context and returns a Boolean.
        // Any other kind records success for the payload events and returns null.
        switch (kind) {
            case 2:
                Uploader uploader = (Uploader) target;
                TransportContext transportContext = (TransportContext) payload;
                return uploader.eventStore.hasPendingEventsFor(transportContext);
            default:
                uploader = (Uploader) target;

                Iterable iterable = (Iterable) payload;
                uploader.eventStore.recordSuccess(iterable);
                return null;
        }
    }
}
