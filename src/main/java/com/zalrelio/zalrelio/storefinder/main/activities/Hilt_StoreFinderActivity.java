/*
 * Base activity that connects StoreFinderActivity to Hilt dependency injection on top of
 * KlPermissionActivity. The constructor registers a context-available listener that calls inject()
 * once, so the injected fields are filled during super.onCreate. A lazily created
 * ActivityComponentManager supplies the component used both for that injection and for view model
 * creation. onCreate fetches the SavedStateHandleHolder that links view-model saved state to this
 * activity, and onDestroy clears it.
 */
package com.zalrelio.zalrelio.storefinder.main.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zalrelio.uicore.baseview.KlPermissionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_StoreFinderActivity extends KlPermissionActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile, so the unlocked first null check in getActivityComponentManager sees a fully built
     * manager written by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject(), so the members are injected at most once per instance even if the context
     * listener fires again.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check inside it stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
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
            ((StoreFinderActivity_GeneratedInjector) generatedComponent()).injectStoreFinderActivity((StoreFinderActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    Hilt_StoreFinderActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_StoreFinderActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so Hilt can create this activity's view models, with the
        // superclass factory passed along as the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        // Only an application that is itself a component manager supplies a holder; otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // When the holder reports itself invalid, it receives this activity's default
            // view-model creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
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
        // A null holder here means initSavedStateHandleHolder found no component-manager
        // application.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
