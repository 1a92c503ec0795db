/*
 * Declares the views and the bindable serviceItem variable of the service_slider_item layout,
 * leaving the setter to a subclass that writes the item's fields into the views. Every inflate and
 * bind overload ends in the data binding library's inflateInternal or bind with
 * R.layout.service_slider_item. When the caller passes no binding component, the default one is
 * used, and the library then creates the concrete binding for that layout.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.homescreen.serviceslider.ServiceItem;

public abstract class ServiceSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardServiceSlider;

  @NonNull
  public final ConstraintLayout constraintCardSlider;

  @NonNull
  public final ConstraintLayout innerCardView;

  @NonNull
  public final ImageView serviceEndIcon;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBadge;

  /**
   * Written by the subclass's setServiceItem and returned by getServiceItem. Null is allowed and
   * is handled when the bindings run.
   */
  @Bindable
  protected ServiceItem mServiceItem;

  /**
   * _localFieldCount is how many observable fields the binding watches. The view arguments are
   * stored unchanged in the final fields.
   */
  protected ServiceSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardServiceSlider, ConstraintLayout constraintCardSlider, ConstraintLayout innerCardView,
      ImageView serviceEndIcon, ImageView serviceIcon, TextView title, TextView tvBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardServiceSlider = cardServiceSlider;
    this.constraintCardSlider = constraintCardSlider;
    this.innerCardView = innerCardView;
    this.serviceEndIcon = serviceEndIcon;
    this.serviceIcon = serviceIcon;
    this.title = title;
    this.tvBadge = tvBadge;
  }

  public abstract void setServiceItem(@Nullable ServiceItem serviceItem);

  @Nullable
  public ServiceItem getServiceItem() {
    return mServiceItem;
  }

  @NonNull
  public static ServiceSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, as do the other overloads that take none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceSliderItemBinding>inflateInternal(inflater, R.layout.service_slider_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ServiceSliderItemBinding>inflateInternal(inflater, R.layout.service_slider_item, null, false, component);
  }

  public static ServiceSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, which is selected by the service_slider_item layout
    // ID.
    return (ServiceSliderItemBinding)bind(component, view, R.layout.service_slider_item);
  }
}
