/*
 * Gives typed access to the share sheet layout: a RelativeLayout root that holds a download
 * LinearLayout, a divider View and a share LinearLayout, and bind requires all three.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.uicore.R;

public final class FragmentShareSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout shareLayout;

  private FragmentShareSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downloadLayout, @NonNull View lineDivider,
      @NonNull LinearLayout shareLayout) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.lineDivider = lineDivider;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment and adds the view by hand, so bind receives the
    // inflated view itself, not the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSheetBinding bind(@NonNull View rootView) {
    int id;
    // The three views are looked up in order, each storing its id first; the first view not found
    // breaks out with that id, which becomes a resource name for the NullPointerException message,
    // and the views after it are not searched.
    missingId: {
      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of another type fails
      // here with a ClassCastException.
      return new FragmentShareSheetBinding((RelativeLayout) rootView, downloadLayout, lineDivider,
          shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
