/*
 * Holds typed references to the views of the mss_split_screen_layout layout: two FrameLayout
 * containers and a ComposeView toolbar. The inflate overloads create the layout and pass its root
 * to bind, which finds the three children by id in order and builds the instance only when all are
 * present. The first missing child ends in a NullPointerException whose message carries its
 * resource name.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;

/**
 * All three public fields are non-null, and getRoot returns the ConstraintLayout that bind
 * received.
 */
public final class MssSplitScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mssTabsFragmentContainer;

  @NonNull
  public final FrameLayout scanFragmentContainer;

  @NonNull
  public final ComposeView toolbar;

  private MssSplitScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mssTabsFragmentContainer, @NonNull FrameLayout scanFragmentContainer,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.mssTabsFragmentContainer = mssTabsFragmentContainer;
    this.scanFragmentContainer = scanFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so container layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssSplitScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; attaching is done by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.mss_split_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssSplitScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves the id of the first absent view; for
    // example, with no toolbar present, id is R.id.toolbar at the throw.
    missingId: {
      id = R.id.mss_tabs_fragment_container;
      FrameLayout mssTabsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mssTabsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.scan_fragment_container;
      FrameLayout scanFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MssSplitScreenLayoutBinding((ConstraintLayout) rootView, mssTabsFragmentContainer,
          scanFragmentContainer, toolbar);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
