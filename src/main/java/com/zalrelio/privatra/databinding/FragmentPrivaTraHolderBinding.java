/*
 * Wraps the holder fragment layout, a ConstraintLayout root with a FrameLayout container and a
 * ComposeView, into one binding. inflate produces the view tree and passes it to bind, which
 * checks the two required children in order and stops at the first missing one. A binding that is
 * returned therefore always holds both children, and its fields can be used without null checks.
 */
package com.zalrelio.privatra.databinding;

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

import com.zalrelio.privatra.R;

public final class FragmentPrivaTraHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout privatraFragmentContainer;

  @NonNull
  public final ComposeView receiptMessage;

  private FragmentPrivaTraHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout privatraFragmentContainer, @NonNull ComposeView receiptMessage) {
    this.rootView = rootView;
    this.privatraFragmentContainer = privatraFragmentContainer;
    this.receiptMessage = receiptMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivaTraHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivaTraHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the view is added to it
    // afterwards if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blue_code_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivaTraHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so if both views are missing the exception names
      // privatra_fragment_container and never reaches receipt_message.
      id = R.id.privatra_fragment_container;
      FrameLayout privatraFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (privatraFragmentContainer == null) {
        break missingId;
      }

      id = R.id.receipt_message;
      // The generic lookup result is cast to ComposeView on assignment, so a different view class
      // at this id throws ClassCastException instead of returning null.
      ComposeView receiptMessage = ViewBindings.findChildViewById(rootView, id);
      if (receiptMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; a different root type throws
      // ClassCastException.
      return new FragmentPrivaTraHolderBinding((ConstraintLayout) rootView,
          privatraFragmentContainer, receiptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
