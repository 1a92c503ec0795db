/*
 * Supplies the PrivaTra activity's dependency injection on top of ToolbarActivity, through one
 * component manager that inject, onCreate and generatedComponent share. The constructor hooks a
 * context-available listener that calls inject(), which fetches the activity component, casts it
 * to the injector interface and injects the subclass, guarded by a flag so it runs once. After
 * super.onCreate the saved-state holder is taken from the manager and given creation extras when
 * invalid; onDestroy clears it. View models come from a factory wrapping the superclass one.
 */
package com.zalrelio.privatra.ui;


import android.content.Context;
import android.os.Bundle;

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
 * Base for PrivaTraActivity. It injects the activity once a context is available and owns a
 * single, lazily built ActivityComponentManager.
 */
public abstract class Hilt_PrivaTraActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned once under componentManagerLock; volatile so the unlocked read sees a complete
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a no-op after its first run.
   */
  private boolean injected = false;

  Hilt_PrivaTraActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Set up in the constructor so it is registered before the activity's context becomes available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a component-manager application the holder stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate did not fetch a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Overridable by a subclass; activityComponentManager invokes it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  final public ActivityComponentManager activityComponentManager() {
    // Double-checked: racing threads that both see null serialize on the lock, and only the first
    // builds the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component lacks the injector interface.
      PrivaTraActivity_GeneratedInjector injector = ((PrivaTraActivity_GeneratedInjector) generatedComponent());
      // The package-private constructor confines subclasses to this package, which this cast
      // relies on.
      PrivaTraActivity casted = ((PrivaTraActivity) UnsafeCasts.unsafeCast(this));
      injector.injectPrivaTraActivity(casted);
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable final Bundle bundle) {
    super.onCreate(bundle);
    // Placed after super.onCreate so creation extras exist when the holder needs them.
    initSavedStateHandleHolder();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves view models outside the Hilt map.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
