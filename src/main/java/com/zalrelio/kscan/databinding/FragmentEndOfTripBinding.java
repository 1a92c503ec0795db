/*
 * Inflates or binds the end-of-trip layout and exposes its four children as typed final fields.
 * inflate always inflates without attaching, optionally adds the root to the parent afterwards,
 * and then passes the root to bind. bind looks up each child by id and either returns a binding or
 * throws with the name of the first id it could not find.
 */
package com.zalrelio.kscan.databinding;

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

import com.zalrelio.kscan.R;

/**
 * Binding for the end-of-trip screen: the top and bottom fragment containers, the QR code area and
 * the full-screen overlay layer.
 */
public final class FragmentEndOfTripBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout endOfTripBottomFragmentContainer;

  @NonNull
  public final ComposeView endOfTripFullscreenView;

  @NonNull
  public final ComposeView endOfTripQrCodeView;

  @NonNull
  public final FrameLayout endOfTripTopFragmentContainer;

  private FragmentEndOfTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout endOfTripBottomFragmentContainer,
      @NonNull ComposeView endOfTripFullscreenView, @NonNull ComposeView endOfTripQrCodeView,
      @NonNull FrameLayout endOfTripTopFragmentContainer) {
    this.rootView = rootView;
    this.endOfTripBottomFragmentContainer = endOfTripBottomFragmentContainer;
    this.endOfTripFullscreenView = endOfTripFullscreenView;
    this.endOfTripQrCodeView = endOfTripQrCodeView;
    this.endOfTripTopFragmentContainer = endOfTripTopFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndOfTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndOfTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes the returned view the inflated root
    // itself. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_end_of_trip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndOfTripBinding bind(@NonNull View rootView) {
    // id always holds the last id searched for, so after a break it names the view that was not
    // found.
    int id;
    // The block is left at the first missing view, and the views after it are not searched.
    missingId: {
      id = R.id.end_of_trip_bottom_fragment_container;
      FrameLayout endOfTripBottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (endOfTripBottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.end_of_trip_fullscreen_view;
      ComposeView endOfTripFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (endOfTripFullscreenView == null) {
        break missingId;
      }

      id = R.id.end_of_trip_qr_code_view;
      ComposeView endOfTripQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (endOfTripQrCodeView == null) {
        break missingId;
      }

      id = R.id.end_of_trip_top_fragment_container;
      FrameLayout endOfTripTopFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (endOfTripTopFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEndOfTripBinding((ConstraintLayout) rootView,
          endOfTripBottomFragmentContainer, endOfTripFullscreenView, endOfTripQrCodeView,
          endOfTripTopFragmentContainer);
    }
    // For example, if end_of_trip_qr_code_view is absent, id still holds
    // R.id.end_of_trip_qr_code_view. The message then ends with that id's full resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
