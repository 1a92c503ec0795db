/*
 * Binds the register loyalty info layout, a ConstraintLayout root, to a description and a title
 * text view. inflate creates the tree and optionally adds it to a parent, then bind resolves the
 * two children and rejects a tree that lacks either one.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class RegisterLoyaltyInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView regDescription;

  @NonNull
  public final TextView regTitle;

  private RegisterLoyaltyInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView regDescription, @NonNull TextView regTitle) {
    this.rootView = rootView;
    this.regDescription = regDescription;
    this.regTitle = regTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoyaltyInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoyaltyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches when asked, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.register_loyalty_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoyaltyInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is checked before the title, so a layout missing both reports
      // reg_description.
      id = R.id.reg_description;
      TextView regDescription = ViewBindings.findChildViewById(rootView, id);
      if (regDescription == null) {
        break missingId;
      }

      id = R.id.reg_title;
      TextView regTitle = ViewBindings.findChildViewById(rootView, id);
      if (regTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new RegisterLoyaltyInfoViewBinding((ConstraintLayout) rootView, regDescription,
          regTitle);
    }
    // id here is the identifier whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
