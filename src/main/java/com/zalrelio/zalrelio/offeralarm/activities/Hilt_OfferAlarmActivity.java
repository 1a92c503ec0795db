// Hilt's base of OfferAlarmActivity (@AndroidEntryPoint), in the form Hilt writes it (written: the build runs no Hilt
// processor): it makes the activity a Hilt entry point, so that the Hilt fragments it shows (the offer's detail) attach.
package com.zalrelio.zalrelio.offeralarm.activities;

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

/**
 * Injects the activity once when its context becomes available, and lazily owns one
 * ActivityComponentManager that also supplies the saved-state holder and the default view model
 * factory.
 */
public abstract class Hilt_OfferAlarmActivity extends KlActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so a second context callback or a direct inject() call does
     * not inject twice.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * The unsynchronized read skips the lock once the manager exists; the second check inside the
     * lock keeps two threads from each creating one.
     */
    public final ActivityComponentManager lazyComponentManager() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed on as the delegate for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    private SavedStateHandleHolder savedStateHandleHolder_HiltInternal;

    private void initSavedStateHandleHolder() {
        // Only when the application is a component holder; otherwise the holder stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder_HiltInternal = lazyComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view model creation extras to
            // build saved-state handles from.
            if (savedStateHandleHolder_HiltInternal.isInvalid()) {
                savedStateHandleHolder_HiltInternal.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a component holder.
        if (savedStateHandleHolder_HiltInternal != null) {
            savedStateHandleHolder_HiltInternal.clear();
        }
    }

    private void _initHiltInternal() {
        // Registered in the constructor, so injection runs as soon as a context is available,
        // without any call from a subclass.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    Hilt_OfferAlarmActivity() {
        super();
        _initHiltInternal();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OfferAlarmActivity_GeneratedInjector) this.generatedComponent()).injectOfferAlarmActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }
}
