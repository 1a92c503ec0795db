/*
 * Wraps the security instruction title layout. Its root is a single TextView, so getRoot and
 * fragmentPdpSecTitle return the same view object. inflate passes false for attachment to the
 * inflater, adds the view to parent itself when asked, and then hands the root to bind. bind only
 * checks for null and casts.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.marketplace.R;

public final class ViewHolderPdpSecurityInstructionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fragmentPdpSecTitle;

  private ViewHolderPdpSecurityInstructionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView fragmentPdpSecTitle) {
    this.rootView = rootView;
    this.fragmentPdpSecTitle = fragmentPdpSecTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPdpSecurityInstructionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPdpSecurityInstructionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its layout params apply, but attaches separately below.
    View root = inflater.inflate(R.layout.view_holder_pdp_security_instruction_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPdpSecurityInstructionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Rejects null explicitly, even though the parameter is annotated @NonNull.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. Both arguments below are this same
    // view.
    TextView fragmentPdpSecTitle = (TextView) rootView;

    return new ViewHolderPdpSecurityInstructionTitleBinding((TextView) rootView, fragmentPdpSecTitle);
  }
}
