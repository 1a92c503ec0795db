/*
 * Binds R.layout.mpay_creditcard_view: inflate builds the tree and hands its root to bind, which
 * finds four children by id and uses the root itself as mpaySettingsCreditCardLayout. A missing id
 * ends bind with a NullPointerException naming it, so every field of a returned binding is set.
 */
package com.zalrelio.mpay.databinding;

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

import com.zalrelio.mpay.R;

public final class MpayCreditcardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mpayCreditCardExpired;

  @NonNull
  public final ImageView mpayCreditcardDeleteButton;

  @NonNull
  public final ImageView mpayCreditcardIcon;

  @NonNull
  public final TextView mpayCreditcardNumber;

  /**
   * Same object as rootView, set in bind by casting the root, since child lookups never match the
   * root.
   */
  @NonNull
  public final ConstraintLayout mpaySettingsCreditCardLayout;

  private MpayCreditcardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mpayCreditCardExpired, @NonNull ImageView mpayCreditcardDeleteButton,
      @NonNull ImageView mpayCreditcardIcon, @NonNull TextView mpayCreditcardNumber,
      @NonNull ConstraintLayout mpaySettingsCreditCardLayout) {
    this.rootView = rootView;
    this.mpayCreditCardExpired = mpayCreditCardExpired;
    this.mpayCreditcardDeleteButton = mpayCreditcardDeleteButton;
    this.mpayCreditcardIcon = mpayCreditcardIcon;
    this.mpayCreditcardNumber = mpayCreditcardNumber;
    this.mpaySettingsCreditCardLayout = mpaySettingsCreditCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpayCreditcardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpayCreditcardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent. parent, if given,
    // only shapes the root's LayoutParams, and the branch below needs it non-null.
    View root = inflater.inflate(R.layout.mpay_creditcard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpayCreditcardViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this order and stop at the first null; if both the icon and the number are
    // absent, only mpay_creditcard_icon is reported.
    missingId: {
      id = R.id.mpay_credit_card_expired;
      TextView mpayCreditCardExpired = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditCardExpired == null) {
        break missingId;
      }

      id = R.id.mpay_creditcard_delete_button;
      ImageView mpayCreditcardDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditcardDeleteButton == null) {
        break missingId;
      }

      id = R.id.mpay_creditcard_icon;
      ImageView mpayCreditcardIcon = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditcardIcon == null) {
        break missingId;
      }

      id = R.id.mpay_creditcard_number;
      TextView mpayCreditcardNumber = ViewBindings.findChildViewById(rootView, id);
      if (mpayCreditcardNumber == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, after all four children
      // were found.
      ConstraintLayout mpaySettingsCreditCardLayout = (ConstraintLayout) rootView;

      return new MpayCreditcardViewBinding((ConstraintLayout) rootView, mpayCreditCardExpired,
          mpayCreditcardDeleteButton, mpayCreditcardIcon, mpayCreditcardNumber,
          mpaySettingsCreditCardLayout);
    }
    // Reached only through a break; getResourceName turns the id into package:id/entry text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
