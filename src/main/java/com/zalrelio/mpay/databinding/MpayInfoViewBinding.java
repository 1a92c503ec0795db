/*
 * Gives typed access to the views of the mpay_info_view layout: a ConstraintLayout root with two
 * image views and two text views. inflate creates the layout and then calls bind. bind looks up
 * each child by id, and if any is absent it throws a NullPointerException that names the missing
 * id. On success the private constructor stores the root and the four children in final fields.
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

import com.zalrelio.mpay.R;

public final class MpayInfoViewBinding implements ViewBinding {
  /**
   * Same object as mpayInfoViewLayout; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mpayInfoArrowIcon;

  @NonNull
  public final TextView mpayInfoFooter;

  @NonNull
  public final ImageView mpayInfoIcon;

  @NonNull
  public final TextView mpayInfoMessage;

  @NonNull
  public final ConstraintLayout mpayInfoViewLayout;

  private MpayInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mpayInfoArrowIcon, @NonNull TextView mpayInfoFooter,
      @NonNull ImageView mpayInfoIcon, @NonNull TextView mpayInfoMessage,
      @NonNull ConstraintLayout mpayInfoViewLayout) {
    this.rootView = rootView;
    this.mpayInfoArrowIcon = mpayInfoArrowIcon;
    this.mpayInfoFooter = mpayInfoFooter;
    this.mpayInfoIcon = mpayInfoIcon;
    this.mpayInfoMessage = mpayInfoMessage;
    this.mpayInfoViewLayout = mpayInfoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpayInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpayInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because passing true would make inflate return the
    // parent instead of the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.mpay_info_view, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpayInfoViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id already set to the view that was not found; the block
    // ends only by returning a binding.
    missingId: {
      // Lookups run in the order arrow icon, footer, icon, message, so when several views are
      // absent the first missing one in that order is reported.
      id = R.id.mpay_info_arrow_icon;
      ImageView mpayInfoArrowIcon = rootView.findViewById(id);
      if (mpayInfoArrowIcon == null) {
        break missingId;
      }

      id = R.id.mpay_info_footer;
      TextView mpayInfoFooter = rootView.findViewById(id);
      if (mpayInfoFooter == null) {
        break missingId;
      }

      id = R.id.mpay_info_icon;
      ImageView mpayInfoIcon = rootView.findViewById(id);
      if (mpayInfoIcon == null) {
        break missingId;
      }

      id = R.id.mpay_info_message;
      TextView mpayInfoMessage = rootView.findViewById(id);
      if (mpayInfoMessage == null) {
        break missingId;
      }

      // The root itself is cast instead of looked up, so it cannot reach the missing-view path; a
      // root of another type fails the cast instead.
      ConstraintLayout mpayInfoViewLayout = (ConstraintLayout) rootView;

      return new MpayInfoViewBinding((ConstraintLayout) rootView, mpayInfoArrowIcon,
          mpayInfoFooter, mpayInfoIcon, mpayInfoMessage, mpayInfoViewLayout);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing footer reports
    // the mpay_info_footer resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
