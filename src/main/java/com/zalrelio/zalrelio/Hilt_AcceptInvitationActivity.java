/*
 * Connects an AcceptInvitationActivity to Hilt. The constructor registers a context-available
 * listener that calls inject(), which reaches the activity component through a lazily built
 * ActivityComponentManager and hands the activity to its injector. onCreate then fetches the
 * manager's SavedStateHandleHolder and seeds it with creation extras, and onDestroy clears it.
 * ViewModels from the default factory are also routed through Hilt.
 */
package com.zalrelio.zalrelio;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zalrelio.uicore.baseview.KlActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AcceptInvitationActivity extends KlActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread skipping the lock in componentManagerInternal sees a fully built
   * manager, not a half-published one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AcceptInvitationActivity() {
    super();
    // Registering in the constructor means injection runs as soon as a context is attached, during
    // the base onCreate. That is ahead of any code that follows super.onCreate in subclasses.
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

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Double-checked locking to ensure that only one component manager is created
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // Set up only when the application hosts a Hilt component. Otherwise the holder stays null,
    // which is why onDestroy checks for null before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      // Initialize the saved state handle holder with the activity's default creation extras
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt ViewModels get their dependencies, and keeps the
    // inherited factory as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Inject() is called via an Activity Context Available Listener.
  protected void inject() {
    // The flag turns every later call into a no-op, so the injector runs at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((AcceptInvitationActivity_GeneratedInjector) generatedComponent()).injectAcceptInvitationActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
