/*
 * Binds one checkout line item. inflate builds R.layout.view_holder_checkout_item, and bind looks
 * up eighteen required children by id before the private constructor stores them with the
 * ConstraintLayout root. The children mix plain TextViews, image and layout views, two ComposeView
 * hosts, the project's EnergyCompoundView and two ConstraintLayout helpers, all held as final
 * public fields. Nothing here sets text or state. If a layout change drops or renames any listed
 * id, bind throws for every row inflated from that layout.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.marketplace.ui.energy.EnergyCompoundView;

public final class ViewHolderCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws no content but is still a view with an id, so bind requires it like any other
   * child. Removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierDeliveryDate;

  /**
   * ComposeView lets Compose content sit inside this view tree. The binding holds only the host
   * view and sets no content.
   */
  @NonNull
  public final ComposeView couponView;

  @NonNull
  public final TextView deliveryDateDay;

  @NonNull
  public final TextView deliveryDateTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final EnergyCompoundView energyLabel;

  @NonNull
  public final TextView fbkLabel;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. Like the barrier, it
   * must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView referencePrice;

  /**
   * bind finds sellerDetailsFaq and sellerDetailsName by their own ids anywhere under the root,
   * not through this field.
   */
  @NonNull
  public final LinearLayout sellerDetails;

  @NonNull
  public final TextView sellerDetailsFaq;

  @NonNull
  public final TextView sellerDetailsName;

  @NonNull
  public final TextView shippingCost;

  @NonNull
  public final ComposeView strikeoutPriceView;

  /**
   * Takes all eighteen children in the same order bind looks them up. It stores them as passed
   * with no checks, because bind has already rejected any null ones.
   */
  private ViewHolderCheckoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDeliveryDate, @NonNull ComposeView couponView,
      @NonNull TextView deliveryDateDay, @NonNull TextView deliveryDateTitle,
      @NonNull TextView discount, @NonNull EnergyCompoundView energyLabel,
      @NonNull TextView fbkLabel, @NonNull Guideline guideline2, @NonNull ImageView productImage,
      @NonNull TextView productPrice, @NonNull TextView productTitle, @NonNull TextView quantity,
      @NonNull TextView referencePrice, @NonNull LinearLayout sellerDetails,
      @NonNull TextView sellerDetailsFaq, @NonNull TextView sellerDetailsName,
      @NonNull TextView shippingCost, @NonNull ComposeView strikeoutPriceView) {
    this.rootView = rootView;
    this.barrierDeliveryDate = barrierDeliveryDate;
    this.couponView = couponView;
    this.deliveryDateDay = deliveryDateDay;
    this.deliveryDateTitle = deliveryDateTitle;
    this.discount = discount;
    this.energyLabel = energyLabel;
    this.fbkLabel = fbkLabel;
    this.guideline2 = guideline2;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.quantity = quantity;
    this.referencePrice = referencePrice;
    this.sellerDetails = sellerDetails;
    this.sellerDetailsFaq = sellerDetailsFaq;
    this.sellerDetailsName = sellerDetailsName;
    this.shippingCost = shippingCost;
    this.strikeoutPriceView = strikeoutPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. The row is attached below only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_checkout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCheckoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // This lookup order, from the barrier to the strikeout price view, decides which id is
      // reported when several are missing. For example, with discount and quantity both absent,
      // the block breaks at discount and quantity is never searched.
      id = R.id.barrier_delivery_date;
      Barrier barrierDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierDeliveryDate == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      ComposeView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.delivery_date_day;
      TextView deliveryDateDay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateDay == null) {
        break missingId;
      }

      id = R.id.delivery_date_title;
      TextView deliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.energy_label;
      // The lookup's generic result is cast to EnergyCompoundView. A view with this id but of
      // another class fails with ClassCastException, not the missing-view error.
      EnergyCompoundView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.fbk_label;
      TextView fbkLabel = ViewBindings.findChildViewById(rootView, id);
      if (fbkLabel == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.reference_price;
      TextView referencePrice = ViewBindings.findChildViewById(rootView, id);
      if (referencePrice == null) {
        break missingId;
      }

      id = R.id.seller_details;
      LinearLayout sellerDetails = ViewBindings.findChildViewById(rootView, id);
      if (sellerDetails == null) {
        break missingId;
      }

      id = R.id.seller_details_faq;
      TextView sellerDetailsFaq = ViewBindings.findChildViewById(rootView, id);
      if (sellerDetailsFaq == null) {
        break missingId;
      }

      id = R.id.seller_details_name;
      TextView sellerDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (sellerDetailsName == null) {
        break missingId;
      }

      id = R.id.shipping_cost;
      TextView shippingCost = ViewBindings.findChildViewById(rootView, id);
      if (shippingCost == null) {
        break missingId;
      }

      id = R.id.strikeout_price_view;
      ComposeView strikeoutPriceView = ViewBindings.findChildViewById(rootView, id);
      if (strikeoutPriceView == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a missing child is reported
      // before a wrong root class.
      return new ViewHolderCheckoutItemBinding((ConstraintLayout) rootView, barrierDeliveryDate,
          couponView, deliveryDateDay, deliveryDateTitle, discount, energyLabel, fbkLabel,
          guideline2, productImage, productPrice, productTitle, quantity, referencePrice,
          sellerDetails, sellerDetailsFaq, sellerDetailsName, shippingCost, strikeoutPriceView);
    }
    // id still holds the failed lookup, so getResourceName yields that child's package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
