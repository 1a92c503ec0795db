/*
 * Binds an address row whose ConstraintLayout root holds six TextViews and an addressLayout
 * ViewGroup. Inflation from view_holder_address goes through bind, which resolves the seven
 * children strictly in this order: address, addressLayout, city, country, invoiceAddressText,
 * name, type. The holder is built only when all seven exist. A miss at any step throws, so a
 * holder never carries a null field and callers can read the views directly through the public
 * final fields.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.marketplace.R;

/**
 * Binds the views of view_holder_address that its screen looks up; construction happens only after every child is
 * found.
 */
public final class ViewHolderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ViewGroup addressLayout;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView invoiceAddressText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance. The
   * arguments are stored as given.
   */
  private ViewHolderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address,
      @NonNull ViewGroup addressLayout,
      @NonNull TextView city,
      @NonNull TextView country,
      @NonNull TextView invoiceAddressText,
      @NonNull TextView name,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.city = city;
    this.country = country;
    this.invoiceAddressText = invoiceAddressText;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_holder_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAddressBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      // addressLayout is assigned as a ViewGroup, so the view with that id must be a layout;
      // otherwise the assignment throws ClassCastException.
      ViewGroup addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.invoice_address_text;
      TextView invoiceAddressText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // type is the last lookup. Reaching it means the six before it were found, so if it is
      // missing the error names type alone.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ViewHolderAddressBinding((ConstraintLayout) rootView, address, addressLayout, city, country, invoiceAddressText, name, type);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
