/*
 * Binds a card layout holding two image views, one for background_red and one for image_qr_code,
 * and two text views for label_k_card and text_loyalty_card_number. Each is exposed as a public
 * final field. The inflate methods read the layout; bind resolves all four children under the root
 * or throws, naming the first ID it could not find.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;

public final class MssLoyaltyCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundRed;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final TextView labelKCard;

  @NonNull
  public final TextView textLoyaltyCardNumber;

  private MssLoyaltyCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundRed, @NonNull ImageView imageQrCode,
      @NonNull TextView labelKCard, @NonNull TextView textLoyaltyCardNumber) {
    this.rootView = rootView;
    this.backgroundRed = backgroundRed;
    this.imageQrCode = imageQrCode;
    this.labelKCard = labelKCard;
    this.textLoyaltyCardNumber = textLoyaltyCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssLoyaltyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only, while attaching goes through addView. The binding
   * therefore always wraps the inflated root, and attachToParent set to true with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static MssLoyaltyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mss_loyalty_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssLoyaltyCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null breaks out with id still set to that
    // view's ID. For example, a missing text_loyalty_card_number after three successful lookups
    // leaves id on R.id.text_loyalty_card_number.
    missingId: {
      id = R.id.background_red;
      ImageView backgroundRed = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRed == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.label_k_card;
      TextView labelKCard = ViewBindings.findChildViewById(rootView, id);
      if (labelKCard == null) {
        break missingId;
      }

      id = R.id.text_loyalty_card_number;
      TextView textLoyaltyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLoyaltyCardNumber == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MssLoyaltyCardViewBinding((ConstraintLayout) rootView, backgroundRed, imageQrCode,
          labelKCard, textLoyaltyCardNumber);
    }
    // Builds the error from the full resource name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
