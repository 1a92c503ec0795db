/*
 * Declares the typed view fields of the shopping list item detail screen on top of the data
 * binding runtime: a save button, an upper modification view, a container for dynamic fields, a
 * recipe teaser and a scroll view. Creation goes through the static inflate and bind overloads.
 * Those without a component fill in DataBindingUtil's default component. The component-taking ones
 * hand the layout id fragment_shopping_list_item_detail to ViewDataBinding, which inflates or
 * binds the views and returns the concrete subclass cast to this type. Each field is set once, in
 * the protected constructor.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationRecipeTeaser_;
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationUpperView_;

/**
 * The class is abstract, so a subclass must map the layout's views and pass them, with its
 * observed field count, to the constructor below.
 */
public abstract class FragmentShoppingListItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ShoppingItemModificationUpperView_ containerUpperView;

  @NonNull
  public final LinearLayout dynamicFields;

  @NonNull
  public final ShoppingItemModificationRecipeTeaser_ recipeTeaser;

  @NonNull
  public final ScrollView storeDetailScrollView;

  /**
   * Subclasses pass the views they mapped from the layout, and _localFieldCount tells
   * ViewDataBinding how many observed local fields to track.
   */
  protected FragmentShoppingListItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave,
      ShoppingItemModificationUpperView_ containerUpperView, LinearLayout dynamicFields,
      ShoppingItemModificationRecipeTeaser_ recipeTeaser, ScrollView storeDetailScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.containerUpperView = containerUpperView;
    this.dynamicFields = dynamicFields;
    this.recipeTeaser = recipeTeaser;
    this.storeDetailScrollView = storeDetailScrollView;
  }

  @NonNull
  public static FragmentShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the single-component overload, which inflates with no parent and does not
    // attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is passed as null and attachToRoot as false, so the view hierarchy is returned
    // detached.
    return ViewDataBinding.<FragmentShoppingListItemDetailBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_item_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShoppingListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListItemDetailBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_item_detail, root, attachToRoot, component);
  }

  public static FragmentShoppingListItemDetailBinding bind(@NonNull View view) {
    // Fills in the default component, so it behaves like the deprecated overload called with
    // DataBindingUtil's component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding by the layout id
    // fragment_shopping_list_item_detail, and its result is cast to this type.
    return (FragmentShoppingListItemDetailBinding)bind(component, view, R.layout.fragment_shopping_list_item_detail);
  }
}
