/*
 * Binds the price_label_view layout, a ConstraintLayout root holding three TextViews for the old
 * price, the current price and the reduced percentage. Either inflate overload inflates the layout
 * and passes it to bind, which looks up each child by id and builds the binding only when all
 * three are found.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class PriceLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textOldprice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textReducedPercentage;

  @NonNull
  public static PriceLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request; with attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.price_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private PriceLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textOldprice, @NonNull TextView textPrice,
      @NonNull TextView textReducedPercentage) {
    this.rootView = rootView;
    this.textOldprice = textOldprice;
    this.textPrice = textPrice;
    this.textReducedPercentage = textReducedPercentage;
  }

  @NonNull
  public static PriceLabelViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; only a complete
    // set of the three views reaches the return.
    missingId: {
      id = R.id.text_oldprice;
      TextView textOldprice = ViewBindings.findChildViewById(rootView, id);
      if (textOldprice == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_reduced_percentage;
      TextView textReducedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textReducedPercentage == null) {
        break missingId;
      }

      return new PriceLabelViewBinding((ConstraintLayout) rootView, textOldprice, textPrice,
          textReducedPercentage);
    }
    // getResourceName turns the failed id into its full resource name for the exception message,
    // for example when text_price alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
