/*
 * Binds the coupons_disclaimer_view layout, whose ConstraintLayout root must contain a disclaimer
 * text view. inflate creates the layout and hands its root to bind. bind requires that one view
 * and reuses the root itself as rootLayout, so rootLayout and getRoot give the same object. If
 * disclaimer is absent, bind throws a NullPointerException naming its resource.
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

public final class CouponsDisclaimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ConstraintLayout rootLayout;

  private CouponsDisclaimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclaimer, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsDisclaimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsDisclaimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned and a given parent only supplies layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coupons_disclaimer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsDisclaimerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // No lookup takes place here; a root of any other type fails this cast with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new CouponsDisclaimerViewBinding((ConstraintLayout) rootView, disclaimer, rootLayout);
    }
    // Reachable only through the break, with id still R.id.disclaimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
