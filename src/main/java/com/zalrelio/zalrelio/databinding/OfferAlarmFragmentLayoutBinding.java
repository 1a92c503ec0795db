/*
 * Abstract data-binding class for offer_alarm_fragment_layout, exposing a custom
 * OfferAlarmEmptyView_ and the offer alarm RecyclerView. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout and casts the binding
 * the framework builds to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component
 * explicitly.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offeralarm.views.OfferAlarmEmptyView_;

public abstract class OfferAlarmFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OfferAlarmEmptyView_ offerAlarmEmptyView;

  @NonNull
  public final RecyclerView recyclerViewOfferAlarm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-field slots to track for this
   * binding. The two view references are stored once and never reassigned.
   */
  protected OfferAlarmFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfferAlarmEmptyView_ offerAlarmEmptyView, RecyclerView recyclerViewOfferAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerAlarmEmptyView = offerAlarmEmptyView;
    this.recyclerViewOfferAlarm = recyclerViewOfferAlarm;
  }

  @NonNull
  public static OfferAlarmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and the framework accepts null
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferAlarmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferAlarmFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferAlarmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal returns a ViewDataBinding, so if the layout maps to a different binding
    // class this cast throws ClassCastException.
    return (OfferAlarmFragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.offer_alarm_fragment_layout, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static OfferAlarmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null root and attach false, the inflated view gets no layout params from a parent.
    return (OfferAlarmFragmentLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.offer_alarm_fragment_layout, null, false, dataBindingComponent);
  }

  @Deprecated
  public static OfferAlarmFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must be the root of an inflated offer_alarm_fragment_layout for the framework to
    // produce a binding of this type.
    return (OfferAlarmFragmentLayoutBinding) ViewDataBinding.bind(dataBindingComponent, view,
        R.layout.offer_alarm_fragment_layout);
  }
}
