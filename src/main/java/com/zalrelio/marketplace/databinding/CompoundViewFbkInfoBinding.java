/*
 * Wraps a ConstraintLayout tree built from the compound_view_fbk_info layout and gives typed
 * access to its title, its info text, three step icons and the two separator images between them.
 * bind resolves all seven children before the holder is constructed, so a successful result never
 * has a null field. The inflate overloads only add view creation, and optionally attaching to a
 * parent, in front of bind.
 */
package com.zalrelio.marketplace.databinding;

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

import com.zalrelio.marketplace.R;

public final class CompoundViewFbkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fbkInfo;

  @NonNull
  public final ImageView fbkStep1Icon;

  @NonNull
  public final ImageView fbkStep1Separator;

  @NonNull
  public final ImageView fbkStep2Icon;

  @NonNull
  public final ImageView fbkStep2Separator;

  @NonNull
  public final ImageView fbkStep3Icon;

  @NonNull
  public final TextView fbkTitle;

  @NonNull
  public static CompoundViewFbkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundViewFbkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attachToParent as false so the returned view is always the new root,
    // not the parent. The branch below then attaches the view when asked, which requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.compound_view_fbk_info, parent, false);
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

  private CompoundViewFbkInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fbkInfo,
      @NonNull ImageView fbkStep1Icon, @NonNull ImageView fbkStep1Separator,
      @NonNull ImageView fbkStep2Icon, @NonNull ImageView fbkStep2Separator,
      @NonNull ImageView fbkStep3Icon, @NonNull TextView fbkTitle) {
    this.rootView = rootView;
    this.fbkInfo = fbkInfo;
    this.fbkStep1Icon = fbkStep1Icon;
    this.fbkStep1Separator = fbkStep1Separator;
    this.fbkStep2Icon = fbkStep2Icon;
    this.fbkStep2Separator = fbkStep2Separator;
    this.fbkStep3Icon = fbkStep3Icon;
    this.fbkTitle = fbkTitle;
  }

  @NonNull
  public static CompoundViewFbkInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order written, and the first null ends the search. The
    // exception therefore names only the earliest missing ID. For example, if both fbk_step_2_icon
    // and fbk_title are absent, id stops at R.id.fbk_step_2_icon and the message names only that
    // ID.
    missingId: {
      id = R.id.fbk_info;
      TextView fbkInfo = ViewBindings.findChildViewById(rootView, id);
      if (fbkInfo == null) {
        break missingId;
      }

      id = R.id.fbk_step_1_icon;
      ImageView fbkStep1Icon = ViewBindings.findChildViewById(rootView, id);
      if (fbkStep1Icon == null) {
        break missingId;
      }

      id = R.id.fbk_step_1_separator;
      ImageView fbkStep1Separator = ViewBindings.findChildViewById(rootView, id);
      if (fbkStep1Separator == null) {
        break missingId;
      }

      id = R.id.fbk_step_2_icon;
      ImageView fbkStep2Icon = ViewBindings.findChildViewById(rootView, id);
      if (fbkStep2Icon == null) {
        break missingId;
      }

      id = R.id.fbk_step_2_separator;
      ImageView fbkStep2Separator = ViewBindings.findChildViewById(rootView, id);
      if (fbkStep2Separator == null) {
        break missingId;
      }

      id = R.id.fbk_step_3_icon;
      ImageView fbkStep3Icon = ViewBindings.findChildViewById(rootView, id);
      if (fbkStep3Icon == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all seven IDs resolved to views
      // of the declared types.
      id = R.id.fbk_title;
      TextView fbkTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbkTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the fields. The cast fails with
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new CompoundViewFbkInfoBinding((ConstraintLayout) rootView, fbkInfo, fbkStep1Icon,
          fbkStep1Separator, fbkStep2Icon, fbkStep2Separator, fbkStep3Icon, fbkTitle);
    }
    // This line is reached only through a break, so id holds the missing ID. The resource name
    // gives the message a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
