/*
 * Inflates or wraps the offer_alarm_empty_view layout and holds its ConstraintLayout root and two
 * TextViews. The inflate overloads delegate to bind, which looks up ic_offer and then
 * offer_alarm_empty_view_title and throws a NullPointerException naming the first id it cannot
 * find. A binding is only constructed once both lookups succeed.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class OfferAlarmEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icOffer;

  @NonNull
  public final TextView offerAlarmEmptyViewTitle;

  @NonNull
  public static OfferAlarmEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferAlarmEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_alarm_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private OfferAlarmEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView icOffer, @NonNull TextView offerAlarmEmptyViewTitle) {
    this.rootView = rootView;
    this.icOffer = icOffer;
    this.offerAlarmEmptyViewTitle = offerAlarmEmptyViewTitle;
  }

  @NonNull
  public static OfferAlarmEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break reports the right one. If ic_offer is
    // missing, the title lookup never runs and the message names ic_offer.
    missingId: {
      id = R.id.ic_offer;
      // The lookup is generic, so if the view with this id is not a TextView, the assignment
      // throws ClassCastException instead of returning null.
      TextView icOffer = ViewBindings.findChildViewById(rootView, id);
      if (icOffer == null) {
        break missingId;
      }

      id = R.id.offer_alarm_empty_view_title;
      TextView offerAlarmEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerAlarmEmptyViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new OfferAlarmEmptyViewBinding((ConstraintLayout) rootView, icOffer,
          offerAlarmEmptyViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
