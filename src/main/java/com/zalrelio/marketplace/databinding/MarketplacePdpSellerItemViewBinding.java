/*
 * Holds the second and third row TextViews of the product page seller item layout and the bindable
 * PdpSection.Seller, with static factories that inflate the layout or bind a view already inflated
 * from it. The rows are final and set once in the constructor; the seller lives in mSeller and is
 * read back by getSeller, while setSeller is abstract, so the implementing class stores it and
 * schedules a rebind. The short factories fetch DataBindingUtil's default component and forward to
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

public abstract class MarketplacePdpSellerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRowSecond;

  @NonNull
  public final TextView tvRowThird;

  /**
   * Null until setSeller is called; notices for it use BR.seller.
   */
  @Bindable
  protected PdpSection.Seller mSeller;

  /**
   * The second row comes before the third, matching the field order.
   */
  protected MarketplacePdpSellerItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRowSecond, TextView tvRowThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRowSecond = tvRowSecond;
    this.tvRowThird = tvRowThird;
  }

  /**
   * Implementations store the value in mSeller and schedule a rebind; null is allowed.
   */
  public abstract void setSeller(@Nullable PdpSection.Seller seller);

  @Nullable
  public PdpSection.Seller getSeller() {
    return mSeller;
  }

  @NonNull
  public static MarketplacePdpSellerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated layout to root; a null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarketplacePdpSellerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MarketplacePdpSellerItemViewBinding bind(@NonNull View view) {
    // The view must be the root of the seller item layout, as the lookup uses its resource id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplacePdpSellerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for the seller item layout with the given component, which may be null.
    return ViewDataBinding.<MarketplacePdpSellerItemViewBinding>inflateInternal(inflater, R.layout.marketplace_pdp_seller_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarketplacePdpSellerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<MarketplacePdpSellerItemViewBinding>inflateInternal(inflater, R.layout.marketplace_pdp_seller_item_view, null, false, component);
  }

  @Deprecated
  public static MarketplacePdpSellerItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's resource id.
    return (MarketplacePdpSellerItemViewBinding)bind(component, view, R.layout.marketplace_pdp_seller_item_view);
  }
}
