/*
 * Declares the data-binding type for the activity_shopping_list_item_detail layout, giving access
 * to its fragment container and its CoordinatorLayout root. Each inflate and bind overload funnels
 * into ViewDataBinding with this layout's id. They use DataBindingUtil's default component unless
 * one is passed explicitly to a deprecated overload.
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

public abstract class ActivityShoppingListItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CoordinatorLayout rootFrame;

  protected ActivityShoppingListItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, CoordinatorLayout rootFrame) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields before the two view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static ActivityShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the returned binding's root stands alone until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityShoppingListItemDetailBinding>inflateInternal(inflater, R.layout.activity_shopping_list_item_detail, null, false, component);
  }

  @NonNull
  public static ActivityShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShoppingListItemDetailBinding>inflateInternal(inflater, R.layout.activity_shopping_list_item_detail, root, attachToRoot, component);
  }

  public static ActivityShoppingListItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingListItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; the layout id is passed so the
    // base class can pick the matching binding.
    return (ActivityShoppingListItemDetailBinding)bind(component, view, R.layout.activity_shopping_list_item_detail);
  }
}
