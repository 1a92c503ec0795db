/*
 * Holds typed references to the fragment_content_partnership_root layout: a FrameLayout root
 * holding a DotLoadingView_ and a FragmentContainerView. Both inflate overloads end in bind, which
 * looks up each required child by ID. It either builds the binding or throws, naming the first ID
 * it could not find.
 */
package com.zalrelio.contentpartnership.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.contentpartnership.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class FragmentContentPartnershipRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotLoadingView_ loadingView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentPartnership;

  @NonNull
  public static FragmentContentPartnershipRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentPartnershipRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params. The view is then added explicitly when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_partnership_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentContentPartnershipRootBinding(@NonNull FrameLayout rootView,
      @NonNull DotLoadingView_ loadingView,
      @NonNull FragmentContainerView navHostFragmentContentPartnership) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.navHostFragmentContentPartnership = navHostFragmentContentPartnership;
  }

  @NonNull
  public static FragmentContentPartnershipRootBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break out of the labeled block it names
    // exactly the child that was missing.
    int id;
    missingId: {
      id = R.id.loading_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_partnership;
      FragmentContainerView navHostFragmentContentPartnership = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentPartnership == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another view type fails here with
      // a ClassCastException.
      return new FragmentContentPartnershipRootBinding((FrameLayout) rootView, loadingView,
          navHostFragmentContentPartnership);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the missing ID, e.g. "Missing
    // required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
