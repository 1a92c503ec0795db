package com.zalrelio.zalrelio.onboarding.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds its own one-time injection on top of OnboardingActivity, using the
 * OnboardingActivity_ injector.
 */
abstract class Hilt_OnboardingActivity_ extends OnboardingActivity {
  private boolean injected = false;

  Hilt_OnboardingActivity_() {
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
    // Because inject() is overridden, every listener calling inject() lands here. This class's
    // flag limits injection to one run.
    if (!injected) {
      injected = true;
      ((OnboardingActivity__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnboardingActivity_(UnsafeCasts.unsafeCast(this));
    }
  }
}
