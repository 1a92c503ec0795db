/*
 * Wires dependency injection into the holder fragment and makes its context and inflater carry the
 * fragment's component. Each onAttach overload first builds the component context, a wrapper of
 * the host context tied to this fragment, then calls inject(), which takes the fragment component
 * from the lazily built manager and injects the subclass once. getContext() hands out that wrapper
 * in place of the host context, and onGetLayoutInflater clones the inflater into another wrapper,
 * so views inflated for the fragment reach the same component. The wrapper, the manager and the
 * injected flag are kept for the instance's lifetime, which is why reattaching to a different
 * activity is refused.
 */
package com.zalrelio.privatra.ui;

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
 * Base class that injects PrivatraHolderFragment on attach and routes its context and view models
 * through Hilt.
 */
public abstract class Hilt_PrivatraHolderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach or getContext and never reset, so it outlives a detach and is reused on
   * a later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; it decides what getContext returns after
   * the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Set once under componentManagerLock; volatile so the unlocked read sees a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject(); later attaches skip injection.
   */
  private boolean injected = false;

  Hilt_PrivatraHolderFragment() {
  }

  /**
   * Passes the layout id to Fragment so it inflates that layout as the fragment's view.
   */
  Hilt_PrivatraHolderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A first attach (wrapper still null) passes, as does a reattach to the same activity; a
    // different activity throws IllegalStateException with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Build the wrapper, then inject; if one attach reaches both overloads, the null check and the
    // flag make the second pass a no-op.
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone lets views inflated through this inflater see a context wrapper tied to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null: with the fix enabled the flag is false and null is
    // returned; with it disabled the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The flag comes from the same host context, read once with the wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call that arrives during injection finds it already true.
      injected = true;
      ((PrivatraHolderFragment_GeneratedInjector) generatedComponent()).injectPrivatraHolderFragment((PrivatraHolderFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked: only the first of two racing threads builds the manager; the other finds it
    // set under the lock.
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
   * Protected so a subclass can return another manager; called at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * The superclass factory is the fallback for view models not in the Hilt map.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Return Hilt ViewModel Factory for the default Fragment Factory
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
