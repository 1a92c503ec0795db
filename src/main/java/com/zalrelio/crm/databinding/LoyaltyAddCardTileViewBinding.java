/*
 * Binds the loyalty_add_card_tile_view layout, a ConstraintLayout root with a single looked-up
 * Guideline. bind resolves the guideline or throws naming its id. It then reuses the root as the
 * public rootview field, so rootview and getRoot() return the same object.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class LoyaltyAddCardTileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Differs from the private rootView only by the case of one letter, and both refer to the same
   * ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout rootview;

  private LoyaltyAddCardTileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout rootview) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyAddCardTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyAddCardTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the tile root; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.loyalty_add_card_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyAddCardTileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The only lookup, so guideline is the only id that can appear in the exception.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // No lookup, just a cast of the root. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      return new LoyaltyAddCardTileViewBinding((ConstraintLayout) rootView, guideline, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
