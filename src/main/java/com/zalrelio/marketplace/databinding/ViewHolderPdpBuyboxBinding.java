/*
 * Declares the abstract binding for the product detail buybox layout. It exposes each id-bearing
 * view of that layout as a final field and holds two bindable variables: a buybox price section
 * and a product details view model. The setters for those variables are abstract, leaving storage
 * and rebinding to a subclass, while the getters read the protected fields directly. Static
 * inflate and bind factories tie the class to the view_holder_pdp_buybox layout and supply the
 * default component when none is given.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.model.PdpSection;
import com.zalrelio.marketplace.ui.pdp.uimodel.ProductDetailsViewModel;
import com.zalrelio.marketplace.ui.widget.LoadingButton;

public abstract class ViewHolderPdpBuyboxBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageWarningIcon;

  @NonNull
  public final TextView ageWarningMessage;

  @NonNull
  public final TextView amountWarningMessage;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final TextView basePrice;

  @NonNull
  public final TextView buyboxBanner;

  @NonNull
  public final LoadingButton checkoutButton;

  @NonNull
  public final TextView commercialSellerText;

  @NonNull
  public final TextView deliveryBy;

  @NonNull
  public final ImageView deliveryByIcon;

  @NonNull
  public final TextView deliveryByInfo;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView deliveryInfoText;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final ImageView deliveryTimeInfoIcon;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView expressShipping;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Button minusQuantityPicker;

  @NonNull
  public final TextView packaging;

  @NonNull
  public final Button plusQuantityPicker;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productAmount;

  @NonNull
  public final RecyclerView recyclerViewEnergy;

  @NonNull
  public final TextView referencePrice;

  @NonNull
  public final LinearLayout referencePriceLayout;

  @NonNull
  public final TextView referencePricePrefix;

  @NonNull
  public final TextView returnInfo;

  @NonNull
  public final ImageView sellerIcon;

  @NonNull
  public final ConstraintLayout sellerInfo;

  @NonNull
  public final TextView sellerLabel;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView usedProductHeader;

  @NonNull
  public final TextView usedProductMessage;

  @NonNull
  public final CheckBox wishlistButton;

  /**
   * This field stays null until a subclass stores a value through setPriceSection, and
   * getPriceSection returns it unchanged.
   */
  @Bindable
  protected PdpSection.Buybox mPriceSection;

  /**
   * This follows the same pattern as the price section: it is stored by the subclass setter and
   * read back by getViewModel.
   */
  @Bindable
  protected ProductDetailsViewModel mViewModel;

  /**
   * The parameters run in alphabetical order of the view names, and a subclass must pass views in
   * exactly this order. Most parameters share the TextView type, so a swapped pair would still
   * compile but would bind the wrong views.
   */
  protected ViewHolderPdpBuyboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageWarningIcon, TextView ageWarningMessage, TextView amountWarningMessage,
      Barrier barrierTop, TextView basePrice, TextView buyboxBanner, LoadingButton checkoutButton,
      TextView commercialSellerText, TextView deliveryBy, ImageView deliveryByIcon,
      TextView deliveryByInfo, TextView deliveryCost, TextView deliveryInfoText,
      TextView deliveryTime, ImageView deliveryTimeInfoIcon, TextView discount,
      TextView expressShipping, Guideline guidelineTop, Button minusQuantityPicker,
      TextView packaging, Button plusQuantityPicker, TextView price, TextView productAmount,
      RecyclerView recyclerViewEnergy, TextView referencePrice, LinearLayout referencePriceLayout,
      TextView referencePricePrefix, TextView returnInfo, ImageView sellerIcon,
      ConstraintLayout sellerInfo, TextView sellerLabel, TextView sellerText,
      TextView usedProductHeader, TextView usedProductMessage, CheckBox wishlistButton) {
    // The local field count tells the base how many observable slots to track for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageWarningIcon = ageWarningIcon;
    this.ageWarningMessage = ageWarningMessage;
    this.amountWarningMessage = amountWarningMessage;
    this.barrierTop = barrierTop;
    this.basePrice = basePrice;
    this.buyboxBanner = buyboxBanner;
    this.checkoutButton = checkoutButton;
    this.commercialSellerText = commercialSellerText;
    this.deliveryBy = deliveryBy;
    this.deliveryByIcon = deliveryByIcon;
    this.deliveryByInfo = deliveryByInfo;
    this.deliveryCost = deliveryCost;
    this.deliveryInfoText = deliveryInfoText;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeInfoIcon = deliveryTimeInfoIcon;
    this.discount = discount;
    this.expressShipping = expressShipping;
    this.guidelineTop = guidelineTop;
    this.minusQuantityPicker = minusQuantityPicker;
    this.packaging = packaging;
    this.plusQuantityPicker = plusQuantityPicker;
    this.price = price;
    this.productAmount = productAmount;
    this.recyclerViewEnergy = recyclerViewEnergy;
    this.referencePrice = referencePrice;
    this.referencePriceLayout = referencePriceLayout;
    this.referencePricePrefix = referencePricePrefix;
    this.returnInfo = returnInfo;
    this.sellerIcon = sellerIcon;
    this.sellerInfo = sellerInfo;
    this.sellerLabel = sellerLabel;
    this.sellerText = sellerText;
    this.usedProductHeader = usedProductHeader;
    this.usedProductMessage = usedProductMessage;
    this.wishlistButton = wishlistButton;
  }

  /**
   * The base only declares this setter. Storing the value and any rebind it triggers are left to
   * the subclass.
   */
  public abstract void setPriceSection(@Nullable PdpSection.Buybox priceSection);

  @Nullable
  public PdpSection.Buybox getPriceSection() {
    return mPriceSection;
  }

  /**
   * This is abstract for the same reason as setPriceSection; the subclass owns storage and any
   * rebind.
   */
  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderPdpBuyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderPdpBuyboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpBuyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_holder_pdp_buybox under root, attaching only when attachToRoot
    // is true, and returns the binding for the new tree.
    return ViewDataBinding.<ViewHolderPdpBuyboxBinding>inflateInternal(inflater, R.layout.view_holder_pdp_buybox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHolderPdpBuyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is built standalone and the caller adds it to a
    // container later.
    return ViewDataBinding.<ViewHolderPdpBuyboxBinding>inflateInternal(inflater, R.layout.view_holder_pdp_buybox, null, false, component);
  }

  public static ViewHolderPdpBuyboxBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPdpBuyboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base pick the binding for that layout, and the cast narrows
    // the result to this type.
    return (ViewHolderPdpBuyboxBinding)bind(component, view, R.layout.view_holder_pdp_buybox);
  }
}
