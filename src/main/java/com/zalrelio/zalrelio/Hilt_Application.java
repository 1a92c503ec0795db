/*
 * Owns the application-wide Hilt component and injects the Application subclass into it. The
 * manager builds the singleton component from a context module that wraps this instance, and
 * onCreate triggers injection before the base onCreate runs.
 */
package com.zalrelio.zalrelio;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_Application extends android.app.Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier is handed to the manager, which calls it to build the component when
   * generatedComponent is first asked for.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_Application.this)).build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManagerInternal() {
    return componentManager;
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((Application_GeneratedInjector) generatedComponent()).injectApplication(UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are already set when super.onCreate and everything
    // after it run.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }
}
