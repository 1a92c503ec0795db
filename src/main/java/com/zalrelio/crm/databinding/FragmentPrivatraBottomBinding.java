/*
 * Gives typed access to the views of the privatra bottom layout through public final fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * customer_info_box, customer_info_box_v2 and fragment_container in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zalrelio.crm.databinding;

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

import com.zalrelio.crm.R;
import com.zalrelio.uicore.commonview.CustomerInfoBoxView_;

/**
 * Holds the views of the privatra bottom layout, whose root must be a ConstraintLayout and which
 * must contain all three child IDs.
 */
public final class FragmentPrivatraBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerInfoBoxView_ customerInfoBox;

  /**
   * Both info box fields are required: bind fails if either is absent, so the layout must hold
   * both the custom view and this ComposeView.
   */
  @NonNull
  public final ComposeView customerInfoBoxV2;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentPrivatraBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerInfoBoxView_ customerInfoBox, @NonNull ComposeView customerInfoBoxV2,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.customerInfoBox = customerInfoBox;
    this.customerInfoBoxV2 = customerInfoBoxV2;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater give the root layout params;
    // attaching happens below, and true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_privatra_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatraBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customer_info_box;
      CustomerInfoBoxView_ customerInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoBox == null) {
        break missingId;
      }

      id = R.id.customer_info_box_v2;
      ComposeView customerInfoBoxV2 = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoBoxV2 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws a
      // ClassCastException rather than the missing-ID message.
      return new FragmentPrivatraBottomBinding((ConstraintLayout) rootView, customerInfoBox,
          customerInfoBoxV2, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
