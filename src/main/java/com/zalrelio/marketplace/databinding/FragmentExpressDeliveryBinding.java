/*
 * Gives typed access to the express delivery layout: a description text, a button, a
 * MaterialToolbar and an EditText under a ConstraintLayout root. Callers inflate through either
 * overload, which hands the new tree to bind, or call bind on a tree they already have. bind
 * resolves the four children in declaration order and throws on the first missing one. The
 * resulting fields never change afterwards.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of fragment_express_delivery that its screen looks up; construction happens only after every child is
 * found.
 */
public final class FragmentExpressDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expressShippingDesc;

  @NonNull
  public final Button findOutButton;

  @NonNull
  public final MaterialToolbar pdpExpressShippingToolbar;

  /**
   * Typed as EditText so callers can read and set the entered text through it. This class applies
   * no input rules of its own.
   */
  @NonNull
  public final EditText zipCode;

  /**
   * Private, so each instance comes from bind with all four arguments already checked for null.
   */
  private FragmentExpressDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expressShippingDesc,
      @NonNull Button findOutButton,
      @NonNull MaterialToolbar pdpExpressShippingToolbar,
      @NonNull EditText zipCode) {
    this.rootView = rootView;
    this.expressShippingDesc = expressShippingDesc;
    this.findOutButton = findOutButton;
    this.pdpExpressShippingToolbar = pdpExpressShippingToolbar;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting a non-null parent only supply layout parameters. The
    // addView below attaches once, when asked.
    View root = inflater.inflate(R.layout.fragment_express_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressDeliveryBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    // Four lookups run in field order. For example, if find_out_button and zip_code are both
    // absent, id stops at find_out_button, and zip_code is never searched.
    missingId: {
      id = R.id.express_shipping_desc;
      TextView expressShippingDesc = ViewBindings.findChildViewById(rootView, id);
      if (expressShippingDesc == null) {
        break missingId;
      }

      id = R.id.find_out_button;
      Button findOutButton = ViewBindings.findChildViewById(rootView, id);
      if (findOutButton == null) {
        break missingId;
      }

      id = R.id.pdp_express_shipping_toolbar;
      // The toolbar's variable type tells findChildViewById what to return. A view with this id
      // but a different class throws ClassCastException here rather than reaching the missing-view
      // path.
      MaterialToolbar pdpExpressShippingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdpExpressShippingToolbar == null) {
        break missingId;
      }

      id = R.id.zip_code;
      EditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // Cast to ConstraintLayout. A non-matching root type fails with ClassCastException only
      // after every child has been found.
      return new FragmentExpressDeliveryBinding((ConstraintLayout) rootView, expressShippingDesc, findOutButton, pdpExpressShippingToolbar, zipCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name held in missingId, so it shows which
    // view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
