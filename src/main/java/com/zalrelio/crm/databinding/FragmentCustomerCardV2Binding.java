/*
 * Binds the fragment_customer_card_v2 layout: two FragmentContainerViews, two ComposeViews and a
 * background image inside a ConstraintLayout root. inflate hands the inflated root to bind, which
 * checks each required child in turn and builds the instance. If any child is absent, bind throws
 * a NullPointerException that names the first missing ID. The layout's root view is exposed twice,
 * as getRoot and as the public root field, and both refer to the same object.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class FragmentCustomerCardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomFragmentContainerV2;

  @NonNull
  public final ComposeView customerCardViewCompose;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ComposeView receiptMessage;

  /**
   * Same object as rootView and getRoot. It is taken from the argument of bind, not searched for
   * among the children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView topFragmentContainerV2;

  private FragmentCustomerCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomFragmentContainerV2,
      @NonNull ComposeView customerCardViewCompose, @NonNull ImageView imageBackground,
      @NonNull ComposeView receiptMessage, @NonNull ConstraintLayout root,
      @NonNull FragmentContainerView topFragmentContainerV2) {
    this.rootView = rootView;
    this.bottomFragmentContainerV2 = bottomFragmentContainerV2;
    this.customerCardViewCompose = customerCardViewCompose;
    this.imageBackground = imageBackground;
    this.receiptMessage = receiptMessage;
    this.root = root;
    this.topFragmentContainerV2 = topFragmentContainerV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_customer_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerCardV2Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, which becomes the name shown in the exception when that
    // lookup fails.
    int id;
    missingId: {
      id = R.id.bottom_fragment_container_v2;
      FragmentContainerView bottomFragmentContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainerV2 == null) {
        break missingId;
      }

      id = R.id.customer_card_view_compose;
      ComposeView customerCardViewCompose = ViewBindings.findChildViewById(rootView, id);
      if (customerCardViewCompose == null) {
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

      // This cast runs before the top container is looked up. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even if
      // top_fragment_container_v2 is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_fragment_container_v2;
      FragmentContainerView topFragmentContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (topFragmentContainerV2 == null) {
        break missingId;
      }

      // Casts rootView a second time for the private field, giving the same reference that was
      // stored in root.
      return new FragmentCustomerCardV2Binding((ConstraintLayout) rootView,
          bottomFragmentContainerV2, customerCardViewCompose, imageBackground, receiptMessage, root,
          topFragmentContainerV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
