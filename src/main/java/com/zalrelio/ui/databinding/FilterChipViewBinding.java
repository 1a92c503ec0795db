/*
 * Data binding base class for the filter_chip_view layout, exposing its RecyclerView as filters.
 * The convenience inflate and bind overloads fill in DataBindingUtil's default component, then
 * delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * this layout's id.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.ui.R;

public abstract class FilterChipViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filters;

  protected FilterChipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filters = filters;
  }

  @NonNull
  public static FilterChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FilterChipViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterChipViewBinding>inflateInternal(inflater, R.layout.filter_chip_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilterChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterChipViewBinding>inflateInternal(inflater, R.layout.filter_chip_view, null, false, component);
  }

  @Deprecated
  public static FilterChipViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout's id to ViewDataBinding.bind and casts the result to this binding type.
    return (FilterChipViewBinding)bind(component, view, R.layout.filter_chip_view);
  }
}
