/*
 * Abstract data binding for the shopping_list_item_detail_upper_view layout. It exposes seven of
 * the layout's views as final fields, including the image pager, the dot indicator container, the
 * logo and the title text. It declares no bindable variables, so it only gives typed access to
 * those views. Each static inflate or bind overload passes this layout id to
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when the
 * caller gives none. The concrete subclass resolves the views and passes them to the constructor
 * in a fixed parameter order.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelio.zalrelio.R;

public abstract class ShoppingListItemDetailUpperViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerImage;

  @NonNull
  public final ConstraintLayout containerStaticTitle;

  @NonNull
  public final FrameLayout dotIndicator;

  @NonNull
  public final ViewPager2 imagePager;

  /**
   * The field is typed as a TextView, so callers set text on it rather than an image.
   */
  @NonNull
  public final TextView ivItem;

  @NonNull
  public final ShapeableImageView recipeLogo;

  @NonNull
  public final TextView textTitle;

  protected ShoppingListItemDetailUpperViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerImage, ConstraintLayout containerStaticTitle,
      FrameLayout dotIndicator, ViewPager2 imagePager, TextView ivItem,
      ShapeableImageView recipeLogo, TextView textTitle) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImage = containerImage;
    this.containerStaticTitle = containerStaticTitle;
    this.dotIndicator = dotIndicator;
    this.imagePager = imagePager;
    this.ivItem = ivItem;
    this.recipeLogo = recipeLogo;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ShoppingListItemDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListItemDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListItemDetailUpperViewBinding>inflateInternal(inflater, R.layout.shopping_list_item_detail_upper_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShoppingListItemDetailUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ShoppingListItemDetailUpperViewBinding>inflateInternal(inflater, R.layout.shopping_list_item_detail_upper_view, null, false, component);
  }

  public static ShoppingListItemDetailUpperViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListItemDetailUpperViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShoppingListItemDetailUpperViewBinding)bind(component, view, R.layout.shopping_list_item_detail_upper_view);
  }
}
