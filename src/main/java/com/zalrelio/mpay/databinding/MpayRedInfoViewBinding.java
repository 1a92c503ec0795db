/*
 * Binds the views of the mpay_red_info_view layout to typed fields. inflate builds the view tree,
 * and bind then looks up each required child by ID and passes them all to the private constructor.
 * The root must be a ConstraintLayout, and the fields cannot change once the binding is built.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mpay.R;

public final class MpayRedInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mpayInfoArrowIcon;

  @NonNull
  public final TextView mpayInfoFooter;

  @NonNull
  public final TextView mpayInfoHeader;

  @NonNull
  public final ImageView mpayInfoIcon;

  @NonNull
  public final TextView mpayInfoMessage;

  /**
   * Holds the same object as rootView, because bind casts the root itself for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout mpayRedInfoViewLayout;

  private MpayRedInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mpayInfoArrowIcon, @NonNull TextView mpayInfoFooter,
      @NonNull TextView mpayInfoHeader, @NonNull ImageView mpayInfoIcon,
      @NonNull TextView mpayInfoMessage, @NonNull ConstraintLayout mpayRedInfoViewLayout) {
    this.rootView = rootView;
    this.mpayInfoArrowIcon = mpayInfoArrowIcon;
    this.mpayInfoFooter = mpayInfoFooter;
    this.mpayInfoHeader = mpayInfoHeader;
    this.mpayInfoIcon = mpayInfoIcon;
    this.mpayInfoMessage = mpayInfoMessage;
    this.mpayRedInfoViewLayout = mpayRedInfoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpayRedInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpayRedInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it after inflation. Passing true for
    // attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.mpay_red_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpayRedInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this labeled block leaves id at
    // the first missing view, and the exception then names it. For example, if the header is
    // absent, the arrow icon and footer were already found and id is R.id.mpay_info_header.
    missingId: {
      id = R.id.mpay_info_arrow_icon;
      ImageView mpayInfoArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoArrowIcon == null) {
        break missingId;
      }

      id = R.id.mpay_info_footer;
      TextView mpayInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoFooter == null) {
        break missingId;
      }

      id = R.id.mpay_info_header;
      TextView mpayInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoHeader == null) {
        break missingId;
      }

      id = R.id.mpay_info_icon;
      ImageView mpayInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoIcon == null) {
        break missingId;
      }

      id = R.id.mpay_info_message;
      TextView mpayInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (mpayInfoMessage == null) {
        break missingId;
      }

      // The root itself is the layout container, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mpayRedInfoViewLayout = (ConstraintLayout) rootView;

      return new MpayRedInfoViewBinding((ConstraintLayout) rootView, mpayInfoArrowIcon,
          mpayInfoFooter, mpayInfoHeader, mpayInfoIcon, mpayInfoMessage, mpayRedInfoViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
