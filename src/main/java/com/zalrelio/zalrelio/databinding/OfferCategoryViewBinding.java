/*
 * Abstract binding for the category section header that holds its name text view; the static
 * inflate and bind overloads are the only way callers obtain one. Overloads without a component
 * fall back to DataBindingUtil's default component. All of them end in ViewDataBinding, which
 * inflates or looks up the header layout and returns the matching concrete binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;

/**
 * Binding for offer_category_view, the section header the concessionaire detail includes as its
 * dividers. The layout has no variables, so only the category name is exposed.
 */
public abstract class OfferCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCategoryName;

  /**
   * The concrete subclass calls this after mapping the tree, passing the text view it found under
   * the category name id.
   */
  protected OfferCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCategoryName = textCategoryName;
  }

  @NonNull
  public static OfferCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the header view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfferCategoryViewBinding>inflateInternal(inflater, R.layout.offer_category_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OfferCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferCategoryViewBinding>inflateInternal(inflater, R.layout.offer_category_view, root, attachToRoot, component);
  }

  public static OfferCategoryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferCategoryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to the header layout.
    return (OfferCategoryViewBinding)bind(component, view, R.layout.offer_category_view);
  }
}
