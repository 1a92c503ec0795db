/*
 * Declares the typed data-binding view for R.layout.activity_shopping_list_main, exposing
 * fragmentContainer and rootFrame as final fields. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, which chooses the concrete
 * binding class. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * the deprecated ones take the component from the caller.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public abstract class ActivityShoppingListMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout rootFrame;

  /**
   * Only concrete subclasses call this, after resolving both views; _localFieldCount is passed on
   * to ViewDataBinding.
   */
  protected ActivityShoppingListMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, CoordinatorLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static ActivityShoppingListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated component overload with the default component, so every inflate
    // path shares one implementation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShoppingListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the generic type argument fixes
    // the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityShoppingListMainBinding>inflateInternal(inflater, R.layout.activity_shopping_list_main, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingListMainBinding>inflateInternal(inflater, R.layout.activity_shopping_list_main, null, false, component);
  }

  public static ActivityShoppingListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingListMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, hence the cast; it is passed this
    // layout id to pick the binding class for the view.
    return (ActivityShoppingListMainBinding)bind(component, view, R.layout.activity_shopping_list_main);
  }
}
