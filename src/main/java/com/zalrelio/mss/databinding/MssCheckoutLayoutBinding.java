/*
 * Holds typed references to the views of the checkout screen layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each required child by id, reuses the root itself as the screen container, and
 * passes everything to the private constructor. All fields are final, so one binding stays tied to
 * the one view tree it was built from. If a required child is absent, bind throws instead of
 * returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;
import com.zalrelio.uicore.commonview.QRCardView_;

public final class MssCheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFragmentContainer;

  @NonNull
  public final QRCardView_ cardView;

  @NonNull
  public final NestedScrollView cardViewScrollContainer;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout checkoutScreenCl;

  @NonNull
  public final ComposeView toolbar;

  @NonNull
  public final FrameLayout topFragmentContainer;

  private MssCheckoutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFragmentContainer, @NonNull QRCardView_ cardView,
      @NonNull NestedScrollView cardViewScrollContainer,
      @NonNull ConstraintLayout checkoutScreenCl, @NonNull ComposeView toolbar,
      @NonNull FrameLayout topFragmentContainer) {
    this.rootView = rootView;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.cardView = cardView;
    this.cardViewScrollContainer = cardViewScrollContainer;
    this.checkoutScreenCl = checkoutScreenCl;
    this.toolbar = toolbar;
    this.topFragmentContainer = topFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot give the root layout parameters from a container, so the
    // root's own layout attributes may be dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssCheckoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the root; the next
    // step attaches it only when asked, and parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mss_checkout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssCheckoutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // naming exactly that view for the error below.
    missingId: {
      id = R.id.bottom_fragment_container;
      FrameLayout bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      QRCardView_ cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_scroll_container;
      NestedScrollView cardViewScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScrollContainer == null) {
        break missingId;
      }

      // The root serves as checkoutScreenCl; this cast and the one in the constructor call throw
      // ClassCastException if bind is given a view that is not a ConstraintLayout.
      ConstraintLayout checkoutScreenCl = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_fragment_container;
      FrameLayout topFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFragmentContainer == null) {
        break missingId;
      }

      return new MssCheckoutLayoutBinding((ConstraintLayout) rootView, bottomFragmentContainer,
          cardView, cardViewScrollContainer, checkoutScreenCl, toolbar, topFragmentContainer);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
