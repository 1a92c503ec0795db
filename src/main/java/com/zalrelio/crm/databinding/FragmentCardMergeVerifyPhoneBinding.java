/*
 * Binds the fragment_card_merge_verify_phone layout to typed fields: two MaterialButtons, two
 * TextViews and the VerificationEditText_. bind looks the five children up by id in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that names it. Only when all
 * five are found does it build the binding around the ConstraintLayout root. inflate always
 * inflates detached and adds the root to the parent itself when asked.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.customercard.merge.VerificationEditText_;

public final class FragmentCardMergeVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCallServiceCenter;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final TextView connectedWithTxt;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final VerificationEditText_ verificationEdit;

  private FragmentCardMergeVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCallServiceCenter, @NonNull MaterialButton btnResendCode,
      @NonNull TextView connectedWithTxt, @NonNull TextView textView6,
      @NonNull VerificationEditText_ verificationEdit) {
    this.rootView = rootView;
    this.btnCallServiceCenter = btnCallServiceCenter;
    this.btnResendCode = btnResendCode;
    this.connectedWithTxt = connectedWithTxt;
    this.textView6 = textView6;
    this.verificationEdit = verificationEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardMergeVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardMergeVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_merge_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardMergeVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that failed.
    // E.g. if btn_call_service_center and btn_resend_code are found but connected_with_txt is not,
    // the message names connected_with_txt.
    missingId: {
      id = R.id.btn_call_service_center;
      MaterialButton btnCallServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCallServiceCenter == null) {
        break missingId;
      }

      id = R.id.btn_resend_code;
      MaterialButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.connected_with_txt;
      TextView connectedWithTxt = ViewBindings.findChildViewById(rootView, id);
      if (connectedWithTxt == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.verification_edit;
      // The generic lookup returns the type the variable expects. A view with this id of another
      // class would fail with ClassCastException rather than the missing-id error.
      VerificationEditText_ verificationEdit = ViewBindings.findChildViewById(rootView, id);
      if (verificationEdit == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentCardMergeVerifyPhoneBinding((ConstraintLayout) rootView,
          btnCallServiceCenter, btnResendCode, connectedWithTxt, textView6, verificationEdit);
    }
    // getResourceName gives the full resource name for the failing id; it is used only to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
