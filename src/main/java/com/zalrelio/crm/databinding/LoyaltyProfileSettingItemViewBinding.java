/*
 * Binds loyalty_profile_setting_item_view, a ConstraintLayout root holding one TextView for the
 * setting name, and exposes that TextView as a field. The inflate overloads build the tree and
 * defer to bind. bind is also usable on a root inflated elsewhere and throws if the TextView
 * cannot be found.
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

public final class LoyaltyProfileSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSettingName;

  private LoyaltyProfileSettingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSettingName) {
    this.rootView = rootView;
    this.textSettingName = textSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyProfileSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProfileSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, with attaching left to the next line;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loyalty_profile_setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyProfileSettingItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants; a null result ends the labeled block with this
      // id recorded.
      TextView textSettingName = ViewBindings.findChildViewById(rootView, R.id.text_setting_name);
      if (textSettingName == null) {
        id = R.id.text_setting_name;
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // after the child was found.
      return new LoyaltyProfileSettingItemViewBinding((ConstraintLayout) rootView,
          textSettingName);
    }
    // The missing id is resolved to its name for the message; an unknown id makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
