/*
 * Binds the info-dialog layout: one button and one text view found by id, plus the root, which is
 * exposed both by getRoot and as dialogLayout. bind throws naming the first of the two ids it
 * cannot find.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class MarketplaceDialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView info;

  private MarketplaceDialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout dialogLayout, @NonNull TextView info) {
    this.rootView = rootView;
    this.button = button;
    this.dialogLayout = dialogLayout;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. With attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.marketplace_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceDialogInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Order decides the report: if both children are missing, the message names button, since it
    // is checked first.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root cast, not a lookup; a root of another type throws ClassCastException here.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new MarketplaceDialogInfoBinding((ConstraintLayout) rootView, button, dialogLayout,
          info);
    }
    // Resource name of the id held at the break, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
