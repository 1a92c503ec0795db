package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.KEditText;

/**
 * Declares a data-binding base type for the shopping-list input layout, with back, clear and scan
 * buttons and a KEditText. The inflate overloads without a component supply DataBindingUtil's
 * default component, and all of them inflate the shopping-list input layout through
 * ViewDataBinding.inflateInternal. bind casts the result of ViewDataBinding's bind for that layout
 * id to this type.
 */
public abstract class ShoppinglistInputViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonClear;

  @NonNull
  public final ImageButton buttonScan;

  @NonNull
  public final KEditText input;

  /**
   * Protected, so instances come from a concrete subclass; _localFieldCount is passed to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ShoppinglistInputViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonBack, ImageButton buttonClear, ImageButton buttonScan,
      KEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonScan = buttonScan;
    this.input = input;
  }

  @NonNull
  public static ShoppinglistInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppinglistInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppinglistInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always belongs to the shopping-list input
    // layout.
    return ViewDataBinding.<ShoppinglistInputViewBinding>inflateInternal(inflater, R.layout.shoppinglist_input_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShoppinglistInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ShoppinglistInputViewBinding>inflateInternal(inflater, R.layout.shoppinglist_input_view, null, false, component);
  }

  public static ShoppinglistInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppinglistInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view; the cast
    // then narrows the result to this type.
    return (ShoppinglistInputViewBinding)bind(component, view, R.layout.shoppinglist_input_view);
  }
}
