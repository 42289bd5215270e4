// Stand-in for Firebase internals (firebase-components / firebase-crashlytics / firebase-sessions): called members only; no Firebase service exists here.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

/** Would record daily heartbeats for the app; there is no service to send them to here. */
public final class DefaultHeartBeatController {
    private final Context context;
    private final String persistenceKey;
    private final Set<HeartBeatConsumer> consumers;
    private final Provider<UserAgentPublisher> userAgentProvider;
    private final Executor executor;

    /**
     * Only stores its arguments; Firebase's controller also records heartbeats and builds
     * heartbeat headers.
     */
    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
                                      Provider<UserAgentPublisher> userAgentProvider, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
