/*
 * Wraps the packaging-info layout: a root ConstraintLayout with two text views found by id.
 * inflate never attaches during inflation. When asked to attach, it adds the root to the parent
 * itself before bind looks up the children. bind fails with a NullPointerException naming the
 * first id it cannot find.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;

public final class ViewHolderPdpPackagingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView packagingText;

  @NonNull
  public final TextView taxText;

  private ViewHolderPdpPackagingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView packagingText, @NonNull TextView taxText) {
    this.rootView = rootView;
    this.packagingText = packagingText;
    this.taxText = taxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPdpPackagingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPdpPackagingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_pdp_packaging_info, parent, false);
    // attachToParent true with a null parent would throw at addView, so a parent is required
    // whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPdpPackagingInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Children are checked in order, packaging text then tax text, so only the first missing one
    // is reported.
    missingId: {
      id = R.id.packaging_text;
      TextView packagingText = ViewBindings.findChildViewById(rootView, id);
      if (packagingText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout.
      return new ViewHolderPdpPackagingInfoBinding((ConstraintLayout) rootView, packagingText,
          taxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
