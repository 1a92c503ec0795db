/*
 * Binds a settings section whose ConstraintLayout root holds two TextViews, btnLeaveLoyalty and
 * textView21, and exposes both as fields. The inflate overloads hand the inflated root to bind.
 * bind looks up the two children in that order and throws, naming the first missing ID, when
 * either is absent.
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

import com.zalrelio.crm.R;

public final class SettingsLeaveloyaltySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeaveLoyalty;

  @NonNull
  public final TextView textView21;

  private SettingsLeaveloyaltySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeaveLoyalty, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.btnLeaveLoyalty = btnLeaveLoyalty;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLeaveloyaltySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLeaveloyaltySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.settings_leaveloyalty_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLeaveloyaltySectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_leave_loyalty;
      TextView btnLeaveLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveLoyalty == null) {
        break missingId;
      }

      // Reached only after btnLeaveLoyalty was found; if this lookup fails, id now holds
      // R.id.textView21 and the thrown message names it.
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SettingsLeaveloyaltySectionBinding((ConstraintLayout) rootView, btnLeaveLoyalty,
          textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
