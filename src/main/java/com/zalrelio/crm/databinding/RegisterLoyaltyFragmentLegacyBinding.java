/*
 * Wraps the register screen layout, exposing each of its views as a public final field: a
 * ConstraintLayout root, three MaterialButtons, two custom views, a ViewPager2 and a TabLayout.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the seven
 * children in a fixed order. It either builds the binding or throws, naming the first ID it could
 * not find. Instances come only from bind, since the constructor is private.
 */
package com.zalrelio.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyDisclaimerView_;
import com.zalrelio.crm.ui.join.promoteregistration.RegisterLoyaltyInfoView_;

public final class RegisterLoyaltyFragmentLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogIn;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnWithoutRegister;

  @NonNull
  public final LoyaltyDisclaimerView_ privacyHintTxt;

  @NonNull
  public final RegisterLoyaltyInfoView_ registerLoyaltyInfoView;

  @NonNull
  public final ViewPager2 registerLoyaltyPager;

  @NonNull
  public final TabLayout tabIndicatorLayout;

  /**
   * Private, so every binding comes from bind, which has already checked each child for null.
   */
  private RegisterLoyaltyFragmentLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogIn, @NonNull MaterialButton btnRegister,
      @NonNull MaterialButton btnWithoutRegister, @NonNull LoyaltyDisclaimerView_ privacyHintTxt,
      @NonNull RegisterLoyaltyInfoView_ registerLoyaltyInfoView,
      @NonNull ViewPager2 registerLoyaltyPager, @NonNull TabLayout tabIndicatorLayout) {
    this.rootView = rootView;
    this.btnLogIn = btnLogIn;
    this.btnRegister = btnRegister;
    this.btnWithoutRegister = btnWithoutRegister;
    this.privacyHintTxt = privacyHintTxt;
    this.registerLoyaltyInfoView = registerLoyaltyInfoView;
    this.registerLoyaltyPager = registerLoyaltyPager;
    this.tabIndicatorLayout = tabIndicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoyaltyFragmentLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoyaltyFragmentLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachToParent is handled below, so the returned root
    // is the layout itself. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.register_loyalty_fragment_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoyaltyFragmentLegacyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on failure, it names the view just searched
    // for. For example, if btn_register is absent after btnLogIn was found, id holds
    // R.id.btn_register and the message carries that resource's name.
    int id;
    missingId: {
      id = R.id.btn_log_in;
      MaterialButton btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_without_register;
      MaterialButton btnWithoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnWithoutRegister == null) {
        break missingId;
      }

      id = R.id.privacy_hint_txt;
      LoyaltyDisclaimerView_ privacyHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyHintTxt == null) {
        break missingId;
      }

      id = R.id.register_loyalty_info_view;
      RegisterLoyaltyInfoView_ registerLoyaltyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (registerLoyaltyInfoView == null) {
        break missingId;
      }

      id = R.id.register_loyalty_pager;
      ViewPager2 registerLoyaltyPager = ViewBindings.findChildViewById(rootView, id);
      if (registerLoyaltyPager == null) {
        break missingId;
      }

      id = R.id.tab_indicator_layout;
      TabLayout tabIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here, even after all children were found.
      return new RegisterLoyaltyFragmentLegacyBinding((ConstraintLayout) rootView, btnLogIn,
          btnRegister, btnWithoutRegister, privacyHintTxt, registerLoyaltyInfoView,
          registerLoyaltyPager, tabIndicatorLayout);
    }
    // getResourceName gives the full package:type/entry name of the ID. The missing view is
    // reported as a NullPointerException whose message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
