/*
 * Base activity that wires MoreWebViewActivity into Hilt's activity component. The constructor
 * registers a context-available listener that injects fields once. The component manager is
 * created lazily on first use and shared by generatedComponent() and componentManager(). The
 * saved-state holder is set up in onCreate and cleared in onDestroy. The ViewModel factory handed
 * to androidx is Hilt's activity factory layered over the superclass's default.
 */
package com.zalrelio.marketplace.web;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zalrelio.marketplace.ui.base.KlMarketplaceBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MoreWebViewActivity extends KlMarketplaceBaseActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManagerInternal publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The unsynchronized test skips locking once the manager exists, and the second test inside
    // the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Guards against a repeated context-available callback injecting the same activity twice.
    if (!injected) {
      injected = true;
      ((MoreWebViewActivity_GeneratedInjector) generatedComponent()).injectMoreWebViewActivity(UnsafeCasts.<MoreWebViewActivity>unsafeCast(this));
    }
  }

  private void initSavedStateHandleHolder() {
    // Only an application that holds a Hilt component supplies a holder; otherwise
    // savedStateHandleHolder stays null, which onDestroy checks before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it is given the activity's defaults
      // before any ViewModel needs a SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_MoreWebViewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs when androidx reports the context available
    // during onCreate, before subclass code after super.onCreate reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
