/*
 * Binds the consent details screen's layout: its root linear layout, the categories list and the
 * submit button. bind checks both children by id in that order and throws with the missing id's
 * resource name. inflate therefore yields either a full binding or an exception.
 */
package com.zalrelio.consentbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.consentbanner.R;

/**
 * View binding of fragment_detail_consent_banner.xml, in the shape of the other view bindings.
 */
public final class FragmentDetailConsentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerview;

  @NonNull
  public final Button buttonSubmitDetails;

  private FragmentDetailConsentBannerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoriesRecyclerview, @NonNull Button buttonSubmitDetails) {
    this.rootView = rootView;
    this.categoriesRecyclerview = categoriesRecyclerview;
    this.buttonSubmitDetails = buttonSubmitDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailConsentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailConsentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own view and can be handed to bind;
    // attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_consent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailConsentBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break names the first child not found, the list before
    // the button.
    missingId: {
      id = R.id.categories_recyclerview;
      RecyclerView categoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.button_submit_details;
      Button buttonSubmitDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new FragmentDetailConsentBannerBinding((LinearLayout) rootView, categoriesRecyclerview, buttonSubmitDetails);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in id/button_submit_details
    // when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
