/*
 * Exposes the brand ImageView of a ConstraintLayout-rooted brand item. The inflate overloads
 * create the view tree from view_holder_brand and delegate to bind. bind finds the single child
 * and builds the holder, or throws naming the brand id when the child is absent.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of view_holder_brand that its screen looks up; construction happens only after every child is
 * found.
 */
public final class ViewHolderBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brand;

  private ViewHolderBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brand) {
    this.rootView = rootView;
    this.brand = brand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params, while addView
    // below attaches only on request. A null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.view_holder_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBrandBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.brand;
      // The result is assigned to ImageView, so a non-image view with this id throws
      // ClassCastException instead of the missing-view error.
      ImageView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      return new ViewHolderBrandBinding((ConstraintLayout) rootView, brand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
