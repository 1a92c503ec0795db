/*
 * Injects an AcceptInvitationActivity_ through Hilt once a context is available. It uses its own
 * injected flag and injector method in place of the inherited inject().
 */
package com.zalrelio.zalrelio;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AcceptInvitationActivity_ extends AcceptInvitationActivity {
  private boolean injected = false;

  Hilt_AcceptInvitationActivity_() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Inject() is called via an Activity Context Available Listener.
  @Override
  protected void inject() {
    if (!injected) {
      // Reaches the component by casting to GeneratedComponentManagerHolder, which throws
      // ClassCastException if no ancestor implements that interface.
      injected = true;
      ((AcceptInvitationActivity__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAcceptInvitationActivity_(UnsafeCasts.unsafeCast(this));
    }
  }
}
