/*
 * Holds typed references to the account header's views: inflate loads account_header_layout_legacy
 * and passes the root to bind, which finds each required child by id or fails naming the first one
 * missing.
 */
package com.zalrelio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalrelio.ui.R;

/**
 * Binds account_header_layout_legacy: welcome line, account id and the login/logout button of the account header.
 */
public final class AccountHeaderLayoutLegacyBinding implements ViewBinding {
  /**
   * rootView and rootLayout refer to the same LinearLayout, the root itself cast once in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final TextView textAccountId;

  @NonNull
  public final TextView accountHeaderLogin;

  private AccountHeaderLayoutLegacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView textWelcome, @NonNull TextView textAccountId, @NonNull TextView accountHeaderLogin) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textWelcome = textWelcome;
    this.textAccountId = textAccountId;
    this.accountHeaderLogin = accountHeaderLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderLayoutLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderLayoutLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params apply, then added by hand
    // when asked; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.account_header_layout_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderLayoutLegacyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just looked for, so if
    // text_welcome is present but text_account_id is not, the exception names text_account_id.
    missingId: {
      // The root must itself be a LinearLayout; any other root fails with a ClassCastException,
      // not the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = R.id.text_account_id;
      TextView textAccountId = ViewBindings.findChildViewById(rootView, id);
      if (textAccountId == null) {
        break missingId;
      }

      id = R.id.account_header_login;
      TextView accountHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderLogin == null) {
        break missingId;
      }

      return new AccountHeaderLayoutLegacyBinding((LinearLayout) rootView, rootLayout, textWelcome, textAccountId, accountHeaderLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
