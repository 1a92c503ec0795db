/*
 * Holds the three row TextViews of the product page delivery item layout and the bindable
 * PdpSection.Delivery, with static factories that inflate the layout or bind a view already
 * inflated from it. The rows are final and set once in the constructor; the delivery lives in
 * mDelivery and is read back by getDelivery, while setDelivery is abstract and left to the
 * implementing class. The short factories fetch DataBindingUtil's default component and forward to
 * the overloads that take one.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpSection;

public abstract class MarketplacePdpDeliveryItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRowFirst;

  @NonNull
  public final TextView tvRowSecond;

  @NonNull
  public final TextView tvRowThird;

  /**
   * Null until setDelivery is called; notices for it use BR.delivery.
   */
  @Bindable
  protected PdpSection.Delivery mDelivery;

  /**
   * Rows are passed first, second, third, matching the field order.
   */
  protected MarketplacePdpDeliveryItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRowFirst, TextView tvRowSecond, TextView tvRowThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRowFirst = tvRowFirst;
    this.tvRowSecond = tvRowSecond;
    this.tvRowThird = tvRowThird;
  }

  /**
   * Implementations store the value in mDelivery and schedule a rebind; null is allowed.
   */
  public abstract void setDelivery(@Nullable PdpSection.Delivery delivery);

  @Nullable
  public PdpSection.Delivery getDelivery() {
    return mDelivery;
  }

  @NonNull
  public static MarketplacePdpDeliveryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated layout to root; a null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketplacePdpDeliveryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MarketplacePdpDeliveryItemViewBinding bind(@NonNull View view) {
    // The view must be the root of this layout, as the lookup is keyed on its resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplacePdpDeliveryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for the delivery item layout with the given component, which may be
    // null.
    return ViewDataBinding.<MarketplacePdpDeliveryItemViewBinding>inflateInternal(inflater, R.layout.marketplace_pdp_delivery_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketplacePdpDeliveryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<MarketplacePdpDeliveryItemViewBinding>inflateInternal(inflater, R.layout.marketplace_pdp_delivery_item_view, null, false, component);
  }

  @Deprecated
  public static MarketplacePdpDeliveryItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses this layout's resource id.
    return (MarketplacePdpDeliveryItemViewBinding)bind(component, view, R.layout.marketplace_pdp_delivery_item_view);
  }
}
