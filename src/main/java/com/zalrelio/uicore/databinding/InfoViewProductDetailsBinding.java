/*
 * Abstract data binding for info_view_product_details that exposes its two text views and a
 * bindable valueMapper of type ServiceCounterMapper, while the concrete subclass implements
 * setValueMapper and the rebinding. The overloads without a component fall back to
 * DataBindingUtil's default component. Every inflate and bind path ends in ViewDataBinding, which
 * picks the implementation by the layout id.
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
import com.zalrelio.uicore.offersbase.valuemappers.ServiceCounterMapper;

public abstract class InfoViewProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView icInfo;

  @NonNull
  public final TextView textInfo;

  /**
   * The subclass writes this inside setValueMapper, alongside marking it dirty and requesting a
   * rebind; getValueMapper only reads it.
   */
  @Bindable
  protected ServiceCounterMapper mValueMapper;

  protected InfoViewProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icInfo, TextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icInfo = icInfo;
    this.textInfo = textInfo;
  }

  public abstract void setValueMapper(@Nullable ServiceCounterMapper valueMapper);

  @Nullable
  public ServiceCounterMapper getValueMapper() {
    return mValueMapper;
  }

  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root the inflated view stays detached and gets no parent layout params.
    return ViewDataBinding.<InfoViewProductDetailsBinding>inflateInternal(inflater, R.layout.info_view_product_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoViewProductDetailsBinding>inflateInternal(inflater, R.layout.info_view_product_details, root, attachToRoot, component);
  }

  public static InfoViewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoViewProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from info_view_product_details, since the layout id tells
    // ViewDataBinding which binding class to create.
    return (InfoViewProductDetailsBinding)bind(component, view, R.layout.info_view_product_details);
  }
}
