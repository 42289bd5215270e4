/*
 * Acts as a component factory whose behaviour is chosen by kind at construction. Kind 0 makes it a
 * constant factory that hands back target on every create call. Any other kind treats target as a
 * Qualified executor key and builds a DefaultHeartBeatController from the container's Context, the
 * app's persistence key, every registered HeartBeatConsumer, a provider of UserAgentPublisher and
 * that executor.
 */
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

/**
 * Component factory; kind 0 returns the stored object unchanged, any other kind builds a heartbeat
 * controller.
 */
public final class FactoryDispatcher implements ComponentFactory {
  public final int kind;
  public final Object target;

  public FactoryDispatcher(int kind, Object obj) {
    this.kind = kind;
    this.target = obj;
  }

  @Override // com.google.firebase.components.ComponentFactory
  public final Object create(ComponentContainer componentContainer) {
    int kind = this.kind;
    Object obj = this.target;
    switch (kind) {
      case 0:
        // The same object is returned on every call, so every lookup through this factory shares
        // one instance.
        return obj;
      default:
        Qualified qualified = (Qualified) obj;
        // The container must be a RestrictedComponentContainer, or this cast fails.
        RestrictedComponentContainer restrictedComponentContainer = (RestrictedComponentContainer) componentContainer;
        // The executor is looked up by the qualifier held in target.
        return new DefaultHeartBeatController(restrictedComponentContainer.get(Context.class), restrictedComponentContainer.get(FirebaseApp.class).getPersistenceKey(), componentContainer.setOf(HeartBeatConsumer.class), restrictedComponentContainer.getProvider(UserAgentPublisher.class), (Executor) restrictedComponentContainer.get(qualified));
    }
  }
}
