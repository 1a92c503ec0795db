/*
 * Base of ConsentBannerActivity on top of KlActivity that injects it through Hilt and supplies its
 * Hilt view model factory. Its single constructor registers a context-available listener that
 * calls inject(). inject() casts the component from the lazily built ActivityComponentManager to
 * the ConsentBannerActivity injector. After KlActivity's onCreate runs, the manager's saved state
 * handle holder receives the creation extras when it needs them, and onDestroy clears the holder
 * again.
 */
package com.zalrelio.zalrelio.consentbanner;

import android.content.Context;
import android.os.Bundle;

import com.zalrelio.uicore.baseview.KlActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Extends KlActivity rather than ComponentActivity, so every lifecycle call here passes through
 * KlActivity first.
 */
public abstract class Hilt_ConsentBannerActivity extends KlActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManagerInternal reads it outside the lock before deciding whether to
   * create it.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() idempotent: once this flag is set, later context-available events do nothing.
   */
  private boolean injected = false;

  Hilt_ConsentBannerActivity() {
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

  /**
   * Provides access to the generated {@link ActivityComponentManager}.
   */
  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * Lazily creates the component manager, guarded by a lock.
   */
  public final ActivityComponentManager componentManagerInternal() {
    // The second null check inside the lock means a thread that waited on the lock reuses the
    // manager another thread has just built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hands the creation extras to the saved state handle holder when it needs them.
   */
  private void initSavedStateHandleHolder() {
    // Only a Hilt-generated application provides the holder; otherwise the field stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Clears the saved state handle holder when the activity is destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check failed, in which case nothing was set up.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    // Called at most once per activity, from inside the lock in componentManagerInternal.
    return new ActivityComponentManager(this);
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after KlActivity's onCreate has returned.
    initSavedStateHandleHolder();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConsentBannerActivity_GeneratedInjector) generatedComponent()).injectConsentBannerActivity(UnsafeCasts.<ConsentBannerActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory takes over the view models registered with Hilt and delegates every
    // other view model to KlActivity's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
