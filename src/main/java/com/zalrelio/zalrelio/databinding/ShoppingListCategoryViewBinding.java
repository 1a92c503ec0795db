/*
 * Declares the views of the shopping_list_category_view layout, a category label and a horizontal
 * line inside a ConstraintLayout, with no bindable variables. Its inflate and bind overloads all
 * go through the data binding library with R.layout.shopping_list_category_view. When no binding
 * component is given, the default one is used, and the library supplies the concrete binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

public abstract class ShoppingListCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalLineCategoryLabel;

  /**
   * The subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCategoryLabel;

  /**
   * _localFieldCount counts the observable fields the library watches, and the three views are
   * stored unchanged.
   */
  protected ShoppingListCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View horizontalLineCategoryLabel, ConstraintLayout root,
      TextView tvCategoryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLineCategoryLabel = horizontalLineCategoryLabel;
    this.root = root;
    this.tvCategoryLabel = tvCategoryLabel;
  }

  @NonNull
  public static ShoppingListCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the library as given, so attaching needs a non-null
    // root.
    return ViewDataBinding.<ShoppingListCategoryViewBinding>inflateInternal(inflater, R.layout.shopping_list_category_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShoppingListCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ShoppingListCategoryViewBinding>inflateInternal(inflater, R.layout.shopping_list_category_view, null, false, component);
  }

  public static ShoppingListCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListCategoryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, selected by the layout ID.
    return (ShoppingListCategoryViewBinding)bind(component, view, R.layout.shopping_list_category_view);
  }
}
