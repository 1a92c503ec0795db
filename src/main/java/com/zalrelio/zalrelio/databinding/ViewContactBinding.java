/*
 * Binds the view_contact layout to typed fields. Its ConstraintLayout root holds contact text
 * views, icon text views, an open-times LinearLayout and a plain view. Both inflate methods build
 * the view tree and pass its root to bind. bind fetches the eight children in a fixed sequence and
 * fails fast with the resource name of the first one it cannot find. The returned object only
 * keeps references: it sets no text and reads no data, so callers fill the fields after binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class ViewContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView customerContactPhoneNumber;

  @NonNull
  public final TextView customerServiceTitle;

  @NonNull
  public final TextView icMail;

  @NonNull
  public final TextView icPhone;

  /**
   * Only this container is referenced; any views placed inside it are not bound here.
   */
  @NonNull
  public final LinearLayout openTimesContainer;

  @NonNull
  public final TextView titleAppFeedback;

  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private ViewContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactEmail,
      @NonNull TextView customerContactPhoneNumber, @NonNull TextView customerServiceTitle,
      @NonNull TextView icMail, @NonNull TextView icPhone,
      @NonNull LinearLayout openTimesContainer, @NonNull TextView titleAppFeedback,
      @NonNull View view) {
    this.rootView = rootView;
    this.contactEmail = contactEmail;
    this.customerContactPhoneNumber = customerContactPhoneNumber;
    this.customerServiceTitle = customerServiceTitle;
    this.icMail = icMail;
    this.icPhone = icPhone;
    this.openTimesContainer = openTimesContainer;
    this.titleAppFeedback = titleAppFeedback;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes; use the three-argument
    // form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent. Adding it
    // afterwards with addView gives the same tree and keeps that root for bind.
    View root = inflater.inflate(R.layout.view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // Each step sets id before its null test, so a break carries exactly the absent child. For
    // example, if customer_contact_phone_number is missing, the block stops at the second lookup
    // and the later six never run.
    missingId: {
      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.customer_contact_phone_number;
      TextView customerContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerContactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.customer_service_title;
      TextView customerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTitle == null) {
        break missingId;
      }

      id = R.id.ic_mail;
      TextView icMail = ViewBindings.findChildViewById(rootView, id);
      if (icMail == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      TextView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.open_times_container;
      LinearLayout openTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (openTimesContainer == null) {
        break missingId;
      }

      id = R.id.title_app_feedback;
      TextView titleAppFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleAppFeedback == null) {
        break missingId;
      }

      id = R.id.view;
      // Fetched as a plain View, so any widget type carrying this id passes the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewContactBinding((ConstraintLayout) rootView, contactEmail,
          customerContactPhoneNumber, customerServiceTitle, icMail, icPhone, openTimesContainer,
          titleAppFeedback, view);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
