/*
 * View binding for home_store_view with a ConstraintLayout root. bind resolves the arrow, icon and
 * street label once and throws as soon as one is absent, and inflate wraps inflation plus bind. It
 * targets the same layout that HomeStoreView_ inflates, but exposes the views as final fields
 * instead of assigning them through a listener.
 */
package com.zalrelio.uicore.databinding;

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

import com.zalrelio.uicore.R;

public final class HomeStoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRedRight;

  @NonNull
  public final ImageView homeStoreIcon;

  @NonNull
  public final TextView streetLbl;

  private HomeStoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRedRight, @NonNull ImageView homeStoreIcon,
      @NonNull TextView streetLbl) {
    this.rootView = rootView;
    this.arrowRedRight = arrowRedRight;
    this.homeStoreIcon = homeStoreIcon;
    this.streetLbl = streetLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next line, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.home_store_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStoreViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that after a break it identifies the view that was not
    // found; for example, a layout without home_store_icon yields an exception naming that
    // resource.
    missingId: {
      id = R.id.arrow_red_right;
      ImageView arrowRedRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRedRight == null) {
        break missingId;
      }

      id = R.id.home_store_icon;
      ImageView homeStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeStoreIcon == null) {
        break missingId;
      }

      id = R.id.street_lbl;
      TextView streetLbl = ViewBindings.findChildViewById(rootView, id);
      if (streetLbl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new HomeStoreViewBinding((ConstraintLayout) rootView, arrowRedRight, homeStoreIcon,
          streetLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
