/*
 * Declares the data-bound view holder for the mss_sl_item_view layout: four child views plus one
 * bindable variable, the shopping list item. Subclasses implement setSlItem and the actual writing
 * of item values into the views. The static inflate and bind overloads all route to
 * ViewDataBinding with this layout's id, so the object they return is whatever implementation the
 * binding component maps to that layout.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.mss.R;
import com.zalrelio.mss.ui.shoppinglist.model.MSSShoppingListItem;

public abstract class MssSlItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxItemState;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemQuantity;

  /**
   * Holds the current item; getSlItem reads it directly, and setSlItem in the subclass is the only
   * writer shown.
   */
  @Bindable
  protected MSSShoppingListItem mSlItem;

  protected MssSlItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxItemState, View divider, TextView textItemName, TextView textItemQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxItemState = checkboxItemState;
    this.divider = divider;
    this.textItemName = textItemName;
    this.textItemQuantity = textItemQuantity;
  }

  /**
   * Implementations must store the item and schedule a rebind so the views reflect it.
   */
  public abstract void setSlItem(@Nullable MSSShoppingListItem slItem);

  @Nullable
  public MSSShoppingListItem getSlItem() {
    return mSlItem;
  }

  @NonNull
  public static MssSlItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads without one all resolve to it this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MssSlItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MssSlItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root keeps no container layout params.
    return ViewDataBinding.<MssSlItemViewBinding>inflateInternal(inflater, R.layout.mss_sl_item_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MssSlItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MssSlItemViewBinding>inflateInternal(inflater, R.layout.mss_sl_item_view, root, attachToRoot, bindingComponent);
  }

  public static MssSlItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MssSlItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for an existing view against this layout id and casts it; a view
    // inflated from another layout fails that cast or the lookup.
    return (MssSlItemViewBinding)bind(bindingComponent, view, R.layout.mss_sl_item_view);
  }
}
