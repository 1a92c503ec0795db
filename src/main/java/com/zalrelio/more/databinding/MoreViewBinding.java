/*
 * Binds six named children of the screen layout as fields: both account headers, the main and sub
 * modules, a custom container and the version text. inflate ends in bind, which checks the ids in
 * that order. bind builds the binding only when every view is present, so the layout must carry
 * both account header views. Otherwise it throws a NullPointerException naming the first missing
 * id. The layout's root must be a LinearLayout.
 */
package com.zalrelio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.more.R;
import com.zalrelio.more.custom.AccountHeaderView;
import com.zalrelio.more.main.MainModule;
import com.zalrelio.more.sub.SubModule;
import com.zalrelio.ui.login.AccountHeaderViewLegacy;

/**
 * View binding of more_view.xml, in the shape of the other view bindings.
 */
public final class MoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom header class; a view of any other class under this id fails the implicit
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final AccountHeaderView accountHeaderView;

  @NonNull
  public final AccountHeaderViewLegacy accountHeaderViewLegacy;

  @NonNull
  public final MainModule mainModule;

  @NonNull
  public final SubModule subModule;

  @NonNull
  public final LinearLayout customView;

  @NonNull
  public final TextView textVersioncode;

  private MoreViewBinding(@NonNull LinearLayout rootView, @NonNull AccountHeaderView accountHeaderView, @NonNull AccountHeaderViewLegacy accountHeaderViewLegacy, @NonNull MainModule mainModule, @NonNull SubModule subModule, @NonNull LinearLayout customView, @NonNull TextView textVersioncode) {
    this.rootView = rootView;
    this.accountHeaderView = accountHeaderView;
    this.accountHeaderViewLegacy = accountHeaderViewLegacy;
    this.mainModule = mainModule;
    this.subModule = subModule;
    this.customView = customView;
    this.textVersioncode = textVersioncode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The custom views declared in the layout are constructed by this inflate call, before bind
    // looks any of them up; attachToRoot stays false so bind receives the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.more_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if main_module is absent, both account headers are found first, the break leaves id
    // at R.id.main_module, and sub_module, custom_view and text_versioncode are never looked up.
    missingId: {
      id = R.id.account_header_view;
      AccountHeaderView accountHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderView == null) {
        break missingId;
      }

      id = R.id.account_header_view_legacy;
      AccountHeaderViewLegacy accountHeaderViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderViewLegacy == null) {
        break missingId;
      }

      id = R.id.main_module;
      MainModule mainModule = ViewBindings.findChildViewById(rootView, id);
      if (mainModule == null) {
        break missingId;
      }

      id = R.id.sub_module;
      SubModule subModule = ViewBindings.findChildViewById(rootView, id);
      if (subModule == null) {
        break missingId;
      }

      id = R.id.custom_view;
      LinearLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.text_versioncode;
      TextView textVersioncode = ViewBindings.findChildViewById(rootView, id);
      if (textVersioncode == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new MoreViewBinding((LinearLayout) rootView, accountHeaderView, accountHeaderViewLegacy, mainModule, subModule, customView, textVersioncode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/main_module rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
