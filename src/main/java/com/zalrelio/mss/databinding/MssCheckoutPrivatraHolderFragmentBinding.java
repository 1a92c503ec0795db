/*
 * Binds the holder layout mss_checkout_privatra_holder_fragment, resolving two required children
 * under a ConstraintLayout root. Either inflate overload creates the layout and hands its root to
 * bind. bind can also run alone on a view inflated elsewhere, and fails with a
 * NullPointerException naming whichever child is absent.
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
 * Binds the Privatra holder screen: a FrameLayout that hosts a fragment and a ComposeView used as
 * the toolbar.
 */
public final class MssCheckoutPrivatraHolderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout privatraFragmentContainer;

  /**
   * A ComposeView shows nothing until content is set on it; the binding only supplies the
   * reference.
   */
  @NonNull
  public final ComposeView toolbar;

  private MssCheckoutPrivatraHolderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout privatraFragmentContainer, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.privatraFragmentContainer = privatraFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssCheckoutPrivatraHolderFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssCheckoutPrivatraHolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params. Attachment goes through addView, so the
    // inflater still returns this layout's own root for bind.
    View root = inflater.inflate(R.layout.mss_checkout_privatra_holder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssCheckoutPrivatraHolderFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.privatra_fragment_container;
      FrameLayout privatraFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (privatraFragmentContainer == null) {
        break missingId;
      }

      // The search covers only this root's descendants, so a view with the same generic toolbar ID
      // elsewhere in the window is never picked up.
      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MssCheckoutPrivatraHolderFragmentBinding((ConstraintLayout) rootView,
          privatraFragmentContainer, toolbar);
    }
    // id holds whichever of the two IDs broke out. For example, a root that has the container but
    // no toolbar yields a message naming toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
