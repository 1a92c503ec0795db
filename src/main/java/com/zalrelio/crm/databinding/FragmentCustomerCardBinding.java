/*
 * Gives typed access to the views of the customer card layout through public final fields. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds each required child
 * by ID in order, casts the root into the root field partway through, and builds the binding only
 * once everything is found; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardView_;

public final class FragmentCustomerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFragmentContainer;

  @NonNull
  public final CustomerCardView_ customerCardView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ComposeView receiptMessage;

  /**
   * Same object as rootView, taken by casting rather than by lookup, since the child lookup never
   * returns the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout topFragmentContainer;

  private FragmentCustomerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFragmentContainer, @NonNull CustomerCardView_ customerCardView,
      @NonNull ImageView imageBackground, @NonNull ComposeView receiptMessage,
      @NonNull ConstraintLayout root, @NonNull FrameLayout topFragmentContainer) {
    this.rootView = rootView;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.customerCardView = customerCardView;
    this.imageBackground = imageBackground;
    this.receiptMessage = receiptMessage;
    this.root = root;
    this.topFragmentContainer = topFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params from it;
    // a true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id naming the view that was not found, and
      // later IDs are not checked.
      id = R.id.bottom_fragment_container;
      FrameLayout bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.customer_card_view;
      CustomerCardView_ customerCardView = ViewBindings.findChildViewById(rootView, id);
      if (customerCardView == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.receipt_message;
      ComposeView receiptMessage = ViewBindings.findChildViewById(rootView, id);
      if (receiptMessage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout passes the first
      // four checks and then throws a ClassCastException before top_fragment_container is looked
      // up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_fragment_container;
      FrameLayout topFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFragmentContainer == null) {
        break missingId;
      }

      return new FragmentCustomerCardBinding((ConstraintLayout) rootView, bottomFragmentContainer,
          customerCardView, imageBackground, receiptMessage, root, topFragmentContainer);
    }
    // The resource name replaces the numeric ID so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
