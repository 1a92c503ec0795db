/*
 * Declares the binding for the product label layout: two text views, textReduce and textValidity,
 * and one bindable ProductLabelViewMapper. A subclass implements setValueMapper and the rebind
 * logic. The static inflate and bind methods create instances for R.layout.product_label_view
 * through the data-binding runtime, using the default component unless the deprecated overloads
 * are given one.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.valuemappers.ProductLabelViewMapper;

public abstract class ProductLabelViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textReduce;

  @NonNull
  public final TextView textValidity;

  @Bindable
  protected ProductLabelViewMapper mValueMapper;

  /**
   * Stores the two views the subclass located in the inflated layout; _localFieldCount sizes the
   * runtime's observable slots.
   */
  protected ProductLabelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textReduce, TextView textValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textReduce = textReduce;
    this.textValidity = textValidity;
  }

  /**
   * The implementation stores the mapper and schedules a rebind; getValueMapper returns that
   * stored value, which is null before the first call.
   */
  public abstract void setValueMapper(@Nullable ProductLabelViewMapper valueMapper);

  @Nullable
  public ProductLabelViewMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static ProductLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates product_label_view by id; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ProductLabelViewBinding>inflateInternal(inflater, R.layout.product_label_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned layout stands alone.
    return ViewDataBinding.<ProductLabelViewBinding>inflateInternal(inflater, R.layout.product_label_view, null, false, component);
  }

  public static ProductLabelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductLabelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from product_label_view; the cast assumes that layout.
    return (ProductLabelViewBinding)bind(component, view, R.layout.product_label_view);
  }
}
