/*
 * Wraps the security instruction value layout. Its root is a single TextView, so getRoot and
 * fragmentPdpSecText return the same view object. inflate passes false for attachment to the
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

public final class ViewHolderPdpSecurityInstructionValueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fragmentPdpSecText;

  private ViewHolderPdpSecurityInstructionValueBinding(@NonNull TextView rootView,
      @NonNull TextView fragmentPdpSecText) {
    this.rootView = rootView;
    this.fragmentPdpSecText = fragmentPdpSecText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPdpSecurityInstructionValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPdpSecurityInstructionValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its layout params apply, but attaches separately below.
    View root = inflater.inflate(R.layout.view_holder_pdp_security_instruction_value, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPdpSecurityInstructionValueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Rejects null explicitly, even though the parameter is annotated @NonNull.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. Both arguments below are this same
    // view.
    TextView fragmentPdpSecText = (TextView) rootView;

    return new ViewHolderPdpSecurityInstructionValueBinding((TextView) rootView, fragmentPdpSecText);
  }
}
