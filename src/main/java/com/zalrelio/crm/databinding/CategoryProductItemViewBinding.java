/*
 * Binds the views of the category_product_item_view layout to typed final fields, so callers reach
 * them without their own lookups. inflate builds the layout, attaches it to the parent if asked,
 * and passes the root to bind. bind looks up each of the fifteen child views by id in a fixed
 * order and creates the binding only when every one is found. The root is cast to
 * ConstraintLayout, so the layout's root element must be one.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.offersbase.LoyaltyPriceLabelView_;
import com.zalrelio.uicore.offersbase.PaybackBadge_;
import com.zalrelio.uicore.offersbase.PriceLabelView_;
import com.zalrelio.uicore.offersbase.ProductLabelViewLegacy_;
import com.zalrelio.uicore.offersbase.ShoppingListAddButton;

public final class CategoryProductItemViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView campaignLogo;

  @NonNull
  public final ImageView imageArticle;

  @NonNull
  public final RelativeLayout imageArticleContainer;

  @NonNull
  public final ProductLabelViewLegacy_ labelView;

  @NonNull
  public final TextView loyaltyLogo;

  @NonNull
  public final LoyaltyPriceLabelView_ loyaltyPriceLabelView;

  @NonNull
  public final PaybackBadge_ paybackBadge;

  @NonNull
  public final PriceLabelView_ priceLabelView;

  @NonNull
  public final ShoppingListAddButton shoppingListAddButton;

  @NonNull
  public final TextView textBaseprice;

  @NonNull
  public final TextView textPayback;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnit;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private CategoryProductItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView campaignLogo, @NonNull ImageView imageArticle,
      @NonNull RelativeLayout imageArticleContainer, @NonNull ProductLabelViewLegacy_ labelView,
      @NonNull TextView loyaltyLogo, @NonNull LoyaltyPriceLabelView_ loyaltyPriceLabelView,
      @NonNull PaybackBadge_ paybackBadge, @NonNull PriceLabelView_ priceLabelView,
      @NonNull ShoppingListAddButton shoppingListAddButton, @NonNull TextView textBaseprice,
      @NonNull TextView textPayback, @NonNull TextView textReason, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.campaignLogo = campaignLogo;
    this.imageArticle = imageArticle;
    this.imageArticleContainer = imageArticleContainer;
    this.labelView = labelView;
    this.loyaltyLogo = loyaltyLogo;
    this.loyaltyPriceLabelView = loyaltyPriceLabelView;
    this.paybackBadge = paybackBadge;
    this.priceLabelView = priceLabelView;
    this.shoppingListAddButton = shoppingListAddButton;
    this.textBaseprice = textBaseprice;
    this.textPayback = textPayback;
    this.textReason = textReason;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params cannot be resolved against a container, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. Passing the parent
    // still lets it generate layout params. attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.category_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryProductItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup leaves the block with id still holding the missing view's id. The success
    // path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.campaignLogo;
      // findViewById casts to the declared type, so a view with this id but a different class
      // throws ClassCastException here instead of being reported as missing.
      ImageView campaignLogo = rootView.findViewById(id);
      if (campaignLogo == null) {
        break missingId;
      }

      // Only the first missing view in this order is reported. For example, if campaignLogo is
      // found and image_article is not, id holds R.id.image_article when the block is left, and
      // the message names that view.
      id = R.id.image_article;
      ImageView imageArticle = rootView.findViewById(id);
      if (imageArticle == null) {
        break missingId;
      }

      id = R.id.image_article_container;
      RelativeLayout imageArticleContainer = rootView.findViewById(id);
      if (imageArticleContainer == null) {
        break missingId;
      }

      id = R.id.label_view;
      ProductLabelViewLegacy_ labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.loyalty_logo;
      TextView loyaltyLogo = rootView.findViewById(id);
      if (loyaltyLogo == null) {
        break missingId;
      }

      id = R.id.loyalty_price_label_view;
      LoyaltyPriceLabelView_ loyaltyPriceLabelView = rootView.findViewById(id);
      if (loyaltyPriceLabelView == null) {
        break missingId;
      }

      id = R.id.payback_badge;
      PaybackBadge_ paybackBadge = rootView.findViewById(id);
      if (paybackBadge == null) {
        break missingId;
      }

      id = R.id.priceLabelView;
      PriceLabelView_ priceLabelView = rootView.findViewById(id);
      if (priceLabelView == null) {
        break missingId;
      }

      id = R.id.shopping_list_add_button;
      ShoppingListAddButton shoppingListAddButton = rootView.findViewById(id);
      if (shoppingListAddButton == null) {
        break missingId;
      }

      id = R.id.text_baseprice;
      TextView textBaseprice = rootView.findViewById(id);
      if (textBaseprice == null) {
        break missingId;
      }

      id = R.id.text_payback;
      TextView textPayback = rootView.findViewById(id);
      if (textPayback == null) {
        break missingId;
      }

      id = R.id.text_reason;
      TextView textReason = rootView.findViewById(id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = rootView.findViewById(id);
      if (textUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CategoryProductItemViewBinding((ConstraintLayout) rootView, campaignLogo,
          imageArticle, imageArticleContainer, labelView, loyaltyLogo, loyaltyPriceLabelView,
          paybackBadge, priceLabelView, shoppingListAddButton, textBaseprice, textPayback,
          textReason, textSubtitle, textTitle, textUnit);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
