/*
 * Declares the abstract binding for the info_view_product_details layout, exposing two TextViews
 * and a bindable ServiceCounterMapper. Its static inflate and bind methods route through
 * ViewDataBinding with the default binding component unless one is given. The concrete subclass
 * supplies setValueMapper and the actual view updates.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper;

public abstract class InfoViewProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView icInfo;

  @NonNull
  public final TextView textInfo;

  /**
   * Written by the subclass's setValueMapper; getValueMapper returns null until that has been
   * called.
   */
  @Bindable
  protected ServiceCounterMapper mValueMapper;

  /**
   * The views arrive already found by the caller; _localFieldCount tells the base class how many
   * observed fields it tracks.
   */
  protected InfoViewProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView icInfo, TextView textInfo) {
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
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this equal to the deprecated four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoViewProductDetailsBinding>inflateInternal(inflater, R.layout.info_view_product_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<InfoViewProductDetailsBinding>inflateInternal(inflater, R.layout.info_view_product_details, null, false, component);
  }

  public static InfoViewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoViewProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast assumes the view was inflated from this
    // layout.
    return (InfoViewProductDetailsBinding)bind(component, view, R.layout.info_view_product_details);
  }
}
