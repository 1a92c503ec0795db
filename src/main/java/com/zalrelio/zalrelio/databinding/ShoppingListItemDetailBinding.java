/*
 * Abstract data-binding type for the shopping_list_item_detail layout, holding typed references to
 * six of its views. Each static bind and inflate overload fills in DataBindingUtil's default
 * component when none is given. The overloads then hand off to the ViewDataBinding helpers with
 * this layout's id and cast the result to this type. The concrete subclass's constructor supplies
 * the view references.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationUpperView_;

public abstract class ShoppingListItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ShoppingItemModificationUpperView_ containerUpperView;

  @NonNull
  public final LinearLayout dynamicFields;

  @NonNull
  public final FrameLayout rootContent;

  /**
   * In the implementation this is bindings[0], the root view of the layout.
   */
  @NonNull
  public final CoordinatorLayout rootFrame;

  @NonNull
  public final ScrollView storeDetailScrollView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * binding tracks; the subclass passes 1.
   */
  protected ShoppingListItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, ShoppingItemModificationUpperView_ containerUpperView,
      LinearLayout dynamicFields, FrameLayout rootContent, CoordinatorLayout rootFrame,
      ScrollView storeDetailScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.containerUpperView = containerUpperView;
    this.dynamicFields = dynamicFields;
    this.rootContent = rootContent;
    this.rootFrame = rootFrame;
    this.storeDetailScrollView = storeDetailScrollView;
  }

  public static ShoppingListItemDetailBinding bind(@NonNull View view) {
    // Uses the default binding component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from shopping_list_item_detail, because that layout id is
    // what ViewDataBinding matches it against before the cast.
    return (ShoppingListItemDetailBinding)bind(component, view, R.layout.shopping_list_item_detail);
  }

  @NonNull
  public static ShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShoppingListItemDetailBinding)inflateInternal(inflater, R.layout.shopping_list_item_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned unattached.
    return (ShoppingListItemDetailBinding)inflateInternal(inflater, R.layout.shopping_list_item_detail, null, false, component);
  }
}
