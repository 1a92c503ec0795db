/*
 * Binds the account header layout to typed fields. inflate creates the layout's view tree and
 * hands its root to bind, which looks up each required child by id and builds the binding if all
 * are present. The root is a FrameLayout and is exposed twice, as getRoot and as rootLayout. A
 * missing child stops bind with a NullPointerException naming that id.
 */
package com.zalrelio.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.profile.R;

public final class AccountHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView loginSubtitleText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView userInitials;

  private AccountHeaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView accountText,
      @NonNull ImageView hintImage, @NonNull TextView loginSubtitleText,
      @NonNull TextView loginText, @NonNull ImageView profileIcon,
      @NonNull FrameLayout rootLayout, @NonNull TextView userInitials) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.accountText = accountText;
    this.hintImage = hintImage;
    this.loginSubtitleText = loginSubtitleText;
    this.loginText = loginText;
    this.profileIcon = profileIcon;
    this.userInitials = userInitials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.account_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view, and id then still holds that view's id.
    // For example, if account_text is found but hint_image is not, id is R.id.hint_image when the
    // block is left.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.login_subtitle_text;
      TextView loginSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitleText == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // rootLayout is not looked up; it is the root cast to FrameLayout, and a root of any other
      // type fails here with a ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.user_initials;
      TextView userInitials = ViewBindings.findChildViewById(rootView, id);
      if (userInitials == null) {
        break missingId;
      }

      // The constructor takes rootLayout after profileIcon, unlike the field order.
      return new AccountHeaderLayoutBinding((FrameLayout) rootView, accountText, hintImage,
          loginSubtitleText, loginText, profileIcon, rootLayout, userInitials);
    }
    // Turns the failing id into its resource name for the message, for example
    // "com.zalrelio.profile:id/hint_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
