/*
 * Declares the data-binding holder for the item_quantity_dialog layout: eleven public final view
 * references, plus static factories that either inflate that layout or bind an existing view to
 * it. A subclass locates the views and passes them up through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the item_quantity_dialog layout
 * id, and both bind overloads end in ViewDataBinding.bind with that id. The data-binding library
 * therefore picks and builds the concrete subclass.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.uicore.R;

public abstract class ItemQuantityDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addProduct;

  @NonNull
  public final ImageView basketIcon;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final EditText quantityValue;

  @NonNull
  public final ImageView removeProduct;

  @NonNull
  public final TextView shoppingListItemName;

  /**
   * Stores the views a subclass has already resolved, unchanged, and forwards the binding
   * component, root and _localFieldCount to ViewDataBinding.
   */
  protected ItemQuantityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addProduct, ImageView basketIcon, TextView deleteButton, View divider,
      TextView errorText, MaterialButton okButton, TextView productName, TextView quantityText,
      EditText quantityValue, ImageView removeProduct, TextView shoppingListItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProduct = addProduct;
    this.basketIcon = basketIcon;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.errorText = errorText;
    this.okButton = okButton;
    this.productName = productName;
    this.quantityText = quantityText;
    this.quantityValue = quantityValue;
    this.removeProduct = removeProduct;
    this.shoppingListItemName = shoppingListItemName;
  }

  @NonNull
  public static ItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component fill in DataBindingUtil.getDefaultComponent(), so a default
    // set through DataBindingUtil applies to every binding created here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuantityDialogBinding>inflateInternal(inflater, R.layout.item_quantity_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached, and the layout params from
    // its layout file are not applied until it is added to a parent.
    return ViewDataBinding.<ItemQuantityDialogBinding>inflateInternal(inflater, R.layout.item_quantity_dialog, null, false, component);
  }

  public static ItemQuantityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuantityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_quantity_dialog, because
    // ViewDataBinding.bind resolves the binding by this layout id.
    return (ItemQuantityDialogBinding)bind(component, view, R.layout.item_quantity_dialog);
  }
}
