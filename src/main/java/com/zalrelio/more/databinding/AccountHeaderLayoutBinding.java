/*
 * Holds the account header layout's root and six child views, each found once by id, so callers
 * read them as fields instead of searching the tree again. Both inflate overloads end in bind.
 * bind looks the ids up in field order and returns a binding only when every view is found;
 * otherwise it throws a NullPointerException naming the first id it could not find. The layout's
 * root must be a FrameLayout.
 */
package com.zalrelio.more.databinding;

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
import com.zalrelio.more.R;

/**
 * View binding of account_header_layout.xml, in the shape of the other view bindings.
 */
public final class AccountHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView loginSubtitleText;

  @NonNull
  public final TextView userInitials;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView hintImage;

  private AccountHeaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView loginText, @NonNull TextView accountText, @NonNull TextView loginSubtitleText, @NonNull TextView userInitials, @NonNull ImageView profileIcon, @NonNull ImageView hintImage) {
    this.rootView = rootView;
    this.loginText = loginText;
    this.accountText = accountText;
    this.loginSubtitleText = loginSubtitleText;
    this.userInitials = userInitials;
    this.profileIcon = profileIcon;
    this.hintImage = hintImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not turned into layout params, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, and bind receives the view it casts; the parent, when given, still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.account_header_layout, parent, false);
    // A true flag needs a non-null parent; with a null parent, the call fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.login_text;
      // findChildViewById searches the root's descendants and not the root itself, so a root
      // carrying this id does not satisfy the lookup.
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.login_subtitle_text;
      TextView loginSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitleText == null) {
        break missingId;
      }

      id = R.id.user_initials;
      TextView userInitials = ViewBindings.findChildViewById(rootView, id);
      if (userInitials == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a FrameLayout.
      return new AccountHeaderLayoutBinding((FrameLayout) rootView, loginText, accountText, loginSubtitleText, userInitials, profileIcon, hintImage);
    }
    // Example: if login_text is found but account_text is not, id holds R.id.account_text here and
    // the message ends in its package:id/account_text resource name; the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
