/*
 * View binding for profile_view_oax: a LinearLayout root that holds a main area view and a sub
 * area view. inflate always inflates without attaching, adds the root itself when asked, and then
 * hands it to bind. bind looks up both children and throws if either one is absent.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.profile.R;
import com.zalrelio.profile.main.MainAreaView;
import com.zalrelio.profile.sub.SubAreaView;

/**
 * View binding of profile_view_oax.xml, in the shape of the other view bindings.
 */
public final class ProfileViewOaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainAreaView moreMainArea;

  @NonNull
  public final SubAreaView moreSubArea;

  private ProfileViewOaxBinding(@NonNull LinearLayout rootView, @NonNull MainAreaView moreMainArea, @NonNull SubAreaView moreSubArea) {
    this.rootView = rootView;
    this.moreMainArea = moreMainArea;
    this.moreSubArea = moreSubArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewOaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewOaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply only layout params; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_view_oax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewOaxBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so on a break it names the first missing view; if the main
    // area is found but the sub area is not, the message names more_sub_area's resource.
    missingId: {
      id = R.id.more_main_area;
      MainAreaView moreMainArea = ViewBindings.findChildViewById(rootView, id);
      if (moreMainArea == null) {
        break missingId;
      }

      id = R.id.more_sub_area;
      SubAreaView moreSubArea = ViewBindings.findChildViewById(rootView, id);
      if (moreSubArea == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ProfileViewOaxBinding((LinearLayout) rootView, moreMainArea, moreSubArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
