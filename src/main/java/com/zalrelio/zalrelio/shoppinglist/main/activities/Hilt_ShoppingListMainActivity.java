/*
 * Hilt base for ShoppingListMainActivity that creates and holds the activity's component manager.
 * The manager is built on first use through a double-checked lock on a volatile field. The
 * constructor registers a context-available listener that calls inject() once, before subclass
 * code that follows super.onCreate. In onCreate the SavedStateHandleHolder is linked when the
 * Application is a Hilt component manager, and onDestroy clears it. The default ViewModel factory
 * is wrapped so Hilt supplies ViewModels.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities;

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

public abstract class Hilt_ShoppingListMainActivity extends KlActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile ensures threads that skip the lock still see a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call so later calls cannot inject twice.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Subclasses may override this to supply a different manager; it runs at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The first check avoids locking once the manager exists. The second check, under the
        // lock, prevents a waiting thread from building a duplicate.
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
        // Hilt's factory wraps the platform default, so injected ViewModels resolve their
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    private SavedStateHandleHolder savedStateHandleHolder_HiltInternal;

    private void initSavedStateHandleHolder() {
        // Without a component-managing Application the holder stays null, which is why onDestroy
        // checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder_HiltInternal = lazyComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
            if (savedStateHandleHolder_HiltInternal.isInvalid()) {
                savedStateHandleHolder_HiltInternal.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never linked a holder.
        if (savedStateHandleHolder_HiltInternal != null) {
            savedStateHandleHolder_HiltInternal.clear();
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    Hilt_ShoppingListMainActivity() {
        super();
        _initHiltInternal();
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before injection, so a failing injector is not run again.
            injected = true;
            ((ShoppingListMainActivity_GeneratedInjector) this.generatedComponent()).injectShoppingListMainActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, by which point the context-available listener has injected
        // the activity.
        initSavedStateHandleHolder();
    }
}
