/*
 * Wires the fragment into Hilt in a fixed order: each attach path first builds the component-aware
 * context wrapper once, then injects fields once, both through the component that the lazily built
 * FragmentComponentManager holds. getContext and the layout inflater hand out that wrapper, so
 * lookups made through them resolve through the fragment's component. View-model creation goes
 * through Hilt's factory, which wraps the plain fragment factory.
 */
package com.zalrelio.recipes.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects RecipeDetailBaseFragment on attach and routes its context and view
 * models through Hilt.
 */
public abstract class Hilt_RecipeDetailBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context; null until the first attach, then kept and reused for the fragment's
   * whole life.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, when the wrapper is built; if true, getContext keeps returning the wrapper after
   * detach instead of null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in fragmentComponentManager publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second attach from injecting again; subclasses that override inject keep a flag of
   * their own.
   */
  private boolean injected = false;

  Hilt_RecipeDetailBaseFragment() {
  }

  Hilt_RecipeDetailBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeated attach must come from the activity the kept wrapper points at; a retained
    // fragment re-attached to a new activity fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // AndroidX calls onAttach(Activity) from inside super.onAttach(context), so both overloads
    // run; the null check and the injected flag turn the second pass into a no-op.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the host's inflater settings while giving inflated views the component-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, and returning null here keeps plain Fragment
    // behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later call skips injection.
      injected = true;
      ((RecipeDetailBaseFragment_GeneratedInjector) generatedComponent()).injectRecipeDetailBaseFragment((RecipeDetailBaseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: only the first caller creates the manager; the rest read the
      // volatile field.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Return Hilt ViewModel Factory for the default Fragment Factory
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
