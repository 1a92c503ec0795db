/*
 * Maps the partner holder layout onto typed fields: a ConstraintLayout root, a LinearLayout, a
 * ScrollView, a ComposeView toolbar, header and footer FragmentContainerViews and a FrameLayout
 * container. inflate builds the tree and passes it to bind, which resolves all six children in a
 * fixed order. bind either returns a binding holding every one of them or throws a
 * NullPointerException naming the first id it could not find. Because each field is final and only
 * set from a successful lookup, any binding object that exists has all six views.
 */
package com.zalrelio.privatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.privatra.R;

public final class FragmentPrivatraPartnerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bcPartnerLinearLayout;

  @NonNull
  public final ScrollView bcPartnerScrollView;

  @NonNull
  public final ComposeView bcPartnerToolbar;

  /**
   * Footer and header are FragmentContainerView instances, so fragments can be placed in them;
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FragmentContainerView privatraPartnerFooter;

  @NonNull
  public final FragmentContainerView privatraPartnerHeader;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentPrivatraPartnerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bcPartnerLinearLayout, @NonNull ScrollView bcPartnerScrollView,
      @NonNull ComposeView bcPartnerToolbar, @NonNull FragmentContainerView privatraPartnerFooter,
      @NonNull FragmentContainerView privatraPartnerHeader, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bcPartnerLinearLayout = bcPartnerLinearLayout;
    this.bcPartnerScrollView = bcPartnerScrollView;
    this.bcPartnerToolbar = bcPartnerToolbar;
    this.privatraPartnerFooter = privatraPartnerFooter;
    this.privatraPartnerHeader = privatraPartnerHeader;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatraPartnerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatraPartnerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privatra_partner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatraPartnerHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order below decides which id the exception reports: with both the scroll view
      // and the footer absent, bind leaves at bc_partner_scroll_view and never checks the footer.
      id = R.id.bc_partner_linear_layout;
      LinearLayout bcPartnerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bcPartnerLinearLayout == null) {
        break missingId;
      }

      id = R.id.bc_partner_scroll_view;
      ScrollView bcPartnerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bcPartnerScrollView == null) {
        break missingId;
      }

      id = R.id.bc_partner_toolbar;
      // Each lookup's result is cast to the declared type on assignment, so a view of the wrong
      // class at one of these ids throws ClassCastException rather than taking the missing-id
      // path.
      ComposeView bcPartnerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bcPartnerToolbar == null) {
        break missingId;
      }

      id = R.id.privatra_partner_footer;
      FragmentContainerView privatraPartnerFooter = ViewBindings.findChildViewById(rootView, id);
      if (privatraPartnerFooter == null) {
        break missingId;
      }

      id = R.id.privatra_partner_header;
      FragmentContainerView privatraPartnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (privatraPartnerHeader == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root is cast to ConstraintLayout
      // without a check, so another root type throws ClassCastException.
      return new FragmentPrivatraPartnerHolderBinding((ConstraintLayout) rootView,
          bcPartnerLinearLayout, bcPartnerScrollView, bcPartnerToolbar, privatraPartnerFooter,
          privatraPartnerHeader, fragmentContainer);
    }
    // id still holds the last value assigned before the break, which is exactly the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
