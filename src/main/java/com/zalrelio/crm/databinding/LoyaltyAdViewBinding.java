/*
 * Binds the loyalty_ad_view layout to typed fields. Its ConstraintLayout root holds a
 * MaterialButton, a plain View, an ImageView, a LinearLayout and four TextViews. Both inflate
 * overloads delegate to bind. bind resolves all eight children by id in a fixed order and throws
 * NullPointerException naming the first absent id, so a returned binding always has every field
 * set.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;

public final class LoyaltyAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adBtn and adBtnClickView are two distinct views, looked up under different ids.
   */
  @NonNull
  public final MaterialButton adBtn;

  /**
   * Its id, adBtnClickView, is camel case unlike the other snake_case ids, so the field name
   * matches the id unchanged. It is typed only as View.
   */
  @NonNull
  public final View adBtnClickView;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final TextView adDiscount;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adNoCoupon;

  /**
   * Despite the name, this is a LinearLayout container, not a TextView, so text calls need one of
   * the bound TextViews instead.
   */
  @NonNull
  public final LinearLayout adText;

  @NonNull
  public final TextView adTitle;

  private LoyaltyAdViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton adBtn,
      @NonNull View adBtnClickView, @NonNull TextView adDescription, @NonNull TextView adDiscount,
      @NonNull ImageView adImage, @NonNull TextView adNoCoupon, @NonNull LinearLayout adText,
      @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adBtn = adBtn;
    this.adBtnClickView = adBtnClickView;
    this.adDescription = adDescription;
    this.adDiscount = adDiscount;
    this.adImage = adImage;
    this.adNoCoupon = adNoCoupon;
    this.adText = adText;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ad root is inflated unattached so bind gets the layout root. Attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.loyalty_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyAdViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order of checks: ad_btn, adBtnClickView, ad_description, ad_discount, ad_image,
      // ad_no_coupon, ad_text, ad_title; only the first missing id is reported.
      id = R.id.ad_btn;
      MaterialButton adBtn = ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.adBtnClickView;
      View adBtnClickView = ViewBindings.findChildViewById(rootView, id);
      if (adBtnClickView == null) {
        break missingId;
      }

      id = R.id.ad_description;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_discount;
      TextView adDiscount = ViewBindings.findChildViewById(rootView, id);
      if (adDiscount == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_no_coupon;
      TextView adNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (adNoCoupon == null) {
        break missingId;
      }

      id = R.id.ad_text;
      // A view with this id that is not a LinearLayout fails with ClassCastException on
      // assignment.
      LinearLayout adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LoyaltyAdViewBinding((ConstraintLayout) rootView, adBtn, adBtnClickView,
          adDescription, adDiscount, adImage, adNoCoupon, adText, adTitle);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
