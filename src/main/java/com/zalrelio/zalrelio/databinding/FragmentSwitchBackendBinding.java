/*
 * Holds typed references to the views of the fragment_switch_backend layout: a radio group, an
 * address input with its layout, a note, a save button and a toolbar. The inflate and bind
 * overloads come in pairs. The ones without a component fetch DataBindingUtil's default component
 * and delegate to the ones with it, which pass the layout resource to ViewDataBinding. The views
 * arrive through the protected constructor from a concrete subclass and stay fixed for the life of
 * the binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalrelio.zalrelio.R;

public abstract class FragmentSwitchBackendBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveConfig;

  @NonNull
  public final TextInputEditText ipAddressInput;

  @NonNull
  public final TextInputLayout ipAddressInputLayout;

  @NonNull
  public final RadioGroup radioGroupSwitchBackend;

  @NonNull
  public final ComposeView toolbar;

  @NonNull
  public final TextView tvNote;

  /**
   * Stores each view exactly as passed, so a subclass must supply them in this parameter order.
   * _localFieldCount only goes to the base class.
   */
  protected FragmentSwitchBackendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSaveConfig, TextInputEditText ipAddressInput,
      TextInputLayout ipAddressInputLayout, RadioGroup radioGroupSwitchBackend,
      ComposeView toolbar, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveConfig = btnSaveConfig;
    this.ipAddressInput = ipAddressInput;
    this.ipAddressInputLayout = ipAddressInputLayout;
    this.radioGroupSwitchBackend = radioGroupSwitchBackend;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
  }

  @NonNull
  public static FragmentSwitchBackendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchBackendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters and receives the inflated view if attachToRoot
    // is true.
    return ViewDataBinding.<FragmentSwitchBackendBinding>inflateInternal(inflater, R.layout.fragment_switch_backend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwitchBackendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchBackendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentSwitchBackendBinding>inflateInternal(inflater, R.layout.fragment_switch_backend, null, false, component);
  }

  public static FragmentSwitchBackendBinding bind(@NonNull View view) {
    // For a view that already exists, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchBackendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class matches view against R.layout.fragment_switch_backend, and the result is cast
    // to this type.
    return (FragmentSwitchBackendBinding)bind(component, view, R.layout.fragment_switch_backend);
  }
}
