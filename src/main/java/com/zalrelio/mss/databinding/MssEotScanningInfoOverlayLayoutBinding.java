/*
 * Binds a small overlay layout made of one icon and one info text under a ConstraintLayout root.
 * Inflate creates the layout and hands its root to bind, which finds the two children and builds
 * the binding only when both exist; otherwise it throws with the missing view's resource name.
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

public final class MssEotScanningInfoOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textInfo;

  private MssEotScanningInfoOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssEotScanningInfoOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssEotScanningInfoOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mss_eot_scanning_info_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root rather than the parent, so the lookups search only this
    // overlay's views.
    return bind(root);
  }

  @NonNull
  public static MssEotScanningInfoOverlayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Icon is checked before textInfo, so if both are missing the error reports icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException for any
      // other view.
      return new MssEotScanningInfoOverlayLayoutBinding((ConstraintLayout) rootView, icon,
          textInfo);
    }
    // Only reached through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
