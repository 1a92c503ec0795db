/*
 * Declares the typed view fields of the shopping_list_item_detail_recipe_teaser layout for the
 * data binding library: an image preview and two text views, filled in by the concrete subclass.
 * The static inflate and bind methods all delegate to ViewDataBinding, which inflates or maps the
 * layout and creates the binding for it. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public abstract class ShoppingListItemDetailRecipeTeaserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView textRecipe;

  @NonNull
  public final TextView title;

  /**
   * Protected, so subclasses pass in the views they found while mapping the layout.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ShoppingListItemDetailRecipeTeaserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePreview, TextView textRecipe, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
    this.textRecipe = textRecipe;
    this.title = title;
  }

  @NonNull
  public static ShoppingListItemDetailRecipeTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes, attaching is handled by the inflation itself, with
    // attachToRoot passed straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDetailRecipeTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shopping_list_item_detail_recipe_teaser, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListItemDetailRecipeTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDetailRecipeTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shopping_list_item_detail_recipe_teaser, null, false, component);
  }

  public static ShoppingListItemDetailRecipeTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemDetailRecipeTeaserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data binding library for the binding of this view under this layout ID. The cast
    // assumes the result is this binding type.
    return (ShoppingListItemDetailRecipeTeaserBinding)bind(component, view, R.layout.shopping_list_item_detail_recipe_teaser);
  }
}
