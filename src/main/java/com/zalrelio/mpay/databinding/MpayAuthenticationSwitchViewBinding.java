/*
 * Binds R.layout.mpay_authentication_switch_view to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up eight children by id in a fixed order. bind also takes
 * the root itself as mpayAuthenticationContainer and hands all of them to the private constructor.
 * The first absent id stops bind with a NullPointerException, so a returned binding has no null
 * field. The root is cast to ConstraintLayout twice, so the layout's top element must be one.
 */
package com.zalrelio.mpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mpay.R;

public final class MpayAuthenticationSwitchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout mpayAuthenticationBiometricsContainer;

  @NonNull
  public final SwitchCompat mpayAuthenticationBiometricsSwitch;

  @NonNull
  public final ConstraintLayout mpayAuthenticationChangePinContainer;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout mpayAuthenticationContainer;

  /**
   * Declared as plain View, so a child of any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mpaySepartorView;

  @NonNull
  public final TextView mpaySettingsAuthenticationHeader;

  @NonNull
  public final TextView mpaySettingsAuthenticationOption;

  @NonNull
  public final TextView mpaySettingsChangePin;

  /**
   * Invoked only by bind once all eight lookups succeeded; rootView and
   * mpayAuthenticationContainer receive the same reference.
   */
  private MpayAuthenticationSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2,
      @NonNull ConstraintLayout mpayAuthenticationBiometricsContainer,
      @NonNull SwitchCompat mpayAuthenticationBiometricsSwitch,
      @NonNull ConstraintLayout mpayAuthenticationChangePinContainer,
      @NonNull ConstraintLayout mpayAuthenticationContainer, @NonNull View mpaySepartorView,
      @NonNull TextView mpaySettingsAuthenticationHeader,
      @NonNull TextView mpaySettingsAuthenticationOption, @NonNull TextView mpaySettingsChangePin) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.mpayAuthenticationBiometricsContainer = mpayAuthenticationBiometricsContainer;
    this.mpayAuthenticationBiometricsSwitch = mpayAuthenticationBiometricsSwitch;
    this.mpayAuthenticationChangePinContainer = mpayAuthenticationChangePinContainer;
    this.mpayAuthenticationContainer = mpayAuthenticationContainer;
    this.mpaySepartorView = mpaySepartorView;
    this.mpaySettingsAuthenticationHeader = mpaySettingsAuthenticationHeader;
    this.mpaySettingsAuthenticationOption = mpaySettingsAuthenticationOption;
    this.mpaySettingsChangePin = mpaySettingsChangePin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpayAuthenticationSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes until it is
    // added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpayAuthenticationSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because true would make inflate return parent, and bind would then
    // search parent's tree instead of the layout root; parent only sets the LayoutParams type.
    View root = inflater.inflate(R.layout.mpay_authentication_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpayAuthenticationSwitchViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // findChildViewById searches below rootView only. Lookups stop at the first null, so with
    // several ids absent only the earliest in this order is reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mpay_authentication_biometrics_container;
      ConstraintLayout mpayAuthenticationBiometricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayAuthenticationBiometricsContainer == null) {
        break missingId;
      }

      id = R.id.mpay_authentication_biometrics_switch;
      SwitchCompat mpayAuthenticationBiometricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mpayAuthenticationBiometricsSwitch == null) {
        break missingId;
      }

      id = R.id.mpay_authentication_change_pin_container;
      ConstraintLayout mpayAuthenticationChangePinContainer = ViewBindings.findChildViewById(rootView, id);
      if (mpayAuthenticationChangePinContainer == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById never matches rootView itself. A root that is
      // not a ConstraintLayout fails with ClassCastException before the remaining lookups run.
      ConstraintLayout mpayAuthenticationContainer = (ConstraintLayout) rootView;

      id = R.id.mpay_separtor_view;
      View mpaySepartorView = ViewBindings.findChildViewById(rootView, id);
      if (mpaySepartorView == null) {
        break missingId;
      }

      id = R.id.mpay_settings_authentication_header;
      TextView mpaySettingsAuthenticationHeader = ViewBindings.findChildViewById(rootView, id);
      if (mpaySettingsAuthenticationHeader == null) {
        break missingId;
      }

      id = R.id.mpay_settings_authentication_option;
      TextView mpaySettingsAuthenticationOption = ViewBindings.findChildViewById(rootView, id);
      if (mpaySettingsAuthenticationOption == null) {
        break missingId;
      }

      id = R.id.mpay_settings_change_pin;
      TextView mpaySettingsChangePin = ViewBindings.findChildViewById(rootView, id);
      if (mpaySettingsChangePin == null) {
        break missingId;
      }

      return new MpayAuthenticationSwitchViewBinding((ConstraintLayout) rootView, imageView2,
          mpayAuthenticationBiometricsContainer, mpayAuthenticationBiometricsSwitch,
          mpayAuthenticationChangePinContainer, mpayAuthenticationContainer, mpaySepartorView,
          mpaySettingsAuthenticationHeader, mpaySettingsAuthenticationOption, mpaySettingsChangePin);
    }
    // id still holds the failed lookup. For example, without mpay_settings_change_pin the message
    // ends in id/mpay_settings_change_pin, the package:type/entry form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
