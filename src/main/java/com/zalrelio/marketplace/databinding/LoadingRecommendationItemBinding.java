/*
 * Wraps the recommendation-item layout so callers get typed, non-null references to its card root
 * and eight named children. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order, stops at the first one absent, and throws with that id's resource name. Otherwise
 * it builds one immutable instance whose root is exposed twice, through getRoot and through the
 * public cardView field.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class LoadingRecommendationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView basePrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView packaging;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView uvpPrice;

  private LoadingRecommendationItemBinding(@NonNull CardView rootView, @NonNull TextView basePrice,
      @NonNull CardView cardView, @NonNull TextView energyText,
      @NonNull ConstraintLayout layout_2, @NonNull TextView packaging, @NonNull TextView price,
      @NonNull ImageView productImage, @NonNull TextView productTitle, @NonNull TextView uvpPrice) {
    this.rootView = rootView;
    this.basePrice = basePrice;
    this.cardView = cardView;
    this.energyText = energyText;
    this.layout_2 = layout_2;
    this.packaging = packaging;
    this.price = price;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.uvpPrice = uvpPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.loading_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRecommendationItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // child not found. For example, if base_price resolves but energy_text does not, the block
    // exits with id equal to R.id.energy_text, and no later ids are checked.
    missingId: {
      id = R.id.base_price;
      TextView basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must itself be a CardView, or this throws
      // ClassCastException before the remaining children are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.energy_text;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.packaging;
      TextView packaging = ViewBindings.findChildViewById(rootView, id);
      if (packaging == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.uvp_price;
      TextView uvpPrice = ViewBindings.findChildViewById(rootView, id);
      if (uvpPrice == null) {
        break missingId;
      }

      return new LoadingRecommendationItemBinding((CardView) rootView, basePrice, cardView,
          energyText, layout2, packaging, price, productImage, productTitle, uvpPrice);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent child fails binding outright, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
