/*
 * Binds the consent screen's root frame, its fragment container and the included no-internet view
 * to typed fields. inflate builds the view tree from the layout and passes it to bind. bind looks
 * up each required child by id and fails with the id's resource name when one is missing.
 */
package com.zalrelio.consentbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.consentbanner.R;
import com.zalrelio.ui.databinding.ViewNoInternetConnectionBinding;

/**
 * View binding of activity_consent_banner.xml (the app's consent screen), in the shape of the other view bindings.
 */
public final class ActivityConsentBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewNoInternetConnectionBinding noInternetView;

  @NonNull
  public final FrameLayout rootFrame;

  private ActivityConsentBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull ViewNoInternetConnectionBinding noInternetView, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.noInternetView = noInternetView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own view, not the parent,
    // and can go to bind; attachToParent adds it by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consent_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the missing child, e.g.
    // R.id.no_internet_view when only the container is found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, which checks that layout's
      // children in turn.
      ViewNoInternetConnectionBinding binding_noInternetView = ViewNoInternetConnectionBinding.bind(noInternetView);

      // rootFrame and rootView are the same view; a root that is not a FrameLayout fails with a
      // ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ActivityConsentBannerBinding((FrameLayout) rootView, fragmentContainer, binding_noInternetView, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
