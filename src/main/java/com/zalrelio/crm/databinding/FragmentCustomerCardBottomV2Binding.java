/*
 * Binds the fragment_customer_card_bottom_v2 layout, whose only required child is a ComposeView.
 * inflate passes the inflated root to bind, which looks up that single child and throws if it is
 * missing. The root itself must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.crm.R;

public final class FragmentCustomerCardBottomV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView kCardBottom;

  private FragmentCustomerCardBottomV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView kCardBottom) {
    this.rootView = rootView;
    this.kCardBottom = kCardBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerCardBottomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerCardBottomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The view is added to parent only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_card_bottom_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerCardBottomV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k_card_bottom;
      ComposeView kCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCardBottom == null) {
        break missingId;
      }

      // Reached only when the ComposeView was found; otherwise the break leads to the
      // NullPointerException that names k_card_bottom.
      return new FragmentCustomerCardBottomV2Binding((ConstraintLayout) rootView, kCardBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
