/*
 * Holds the two row TextViews of the product page return info layout, plus static factories that
 * inflate the layout or bind a view already inflated from it. It declares no bindable variable, so
 * nothing here sets the rows' content. The short factories fetch DataBindingUtil's default
 * component and forward to the overloads that take one, which pass the layout resource to
 * ViewDataBinding.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class MarketplacePdpReturnInfoItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRowFirst;

  @NonNull
  public final TextView tvRowSecond;

  /**
   * Rows are passed first and second, matching the field order; the implementing class gives 0
   * observed fields.
   */
  protected MarketplacePdpReturnInfoItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRowFirst, TextView tvRowSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRowFirst = tvRowFirst;
    this.tvRowSecond = tvRowSecond;
  }

  @NonNull
  public static MarketplacePdpReturnInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated layout to root; a null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketplacePdpReturnInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MarketplacePdpReturnInfoItemViewBinding bind(@NonNull View view) {
    // The view must be the root of the return info layout, as the lookup uses its resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplacePdpReturnInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for the return info layout with the given component, which may be null.
    return ViewDataBinding.<MarketplacePdpReturnInfoItemViewBinding>inflateInternal(inflater, R.layout.marketplace_pdp_return_info_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketplacePdpReturnInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<MarketplacePdpReturnInfoItemViewBinding>inflateInternal(inflater, R.layout.marketplace_pdp_return_info_item_view, null, false, component);
  }

  @Deprecated
  public static MarketplacePdpReturnInfoItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's resource id.
    return (MarketplacePdpReturnInfoItemViewBinding)bind(component, view, R.layout.marketplace_pdp_return_info_item_view);
  }
}
