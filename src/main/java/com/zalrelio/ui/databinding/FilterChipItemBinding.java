/*
 * Data binding base class for the filter_chip_item layout, exposing its single TextView as filter.
 * The short inflate and bind overloads supply DataBindingUtil's default component and forward to
 * the deprecated variants. Those pass this layout's id to ViewDataBinding.inflateInternal or bind.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;

public abstract class FilterChipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filter;

  protected FilterChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
  }

  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is honoured by the inflater; with false, root only supplies layout params and
    // the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FilterChipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChipItemBinding>inflateInternal(inflater, R.layout.filter_chip_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterChipItemBinding>inflateInternal(inflater, R.layout.filter_chip_item, null, false, component);
  }

  @Deprecated
  public static FilterChipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and narrows the returned binding to
    // this type.
    return (FilterChipItemBinding)bind(component, view, R.layout.filter_chip_item);
  }
}
