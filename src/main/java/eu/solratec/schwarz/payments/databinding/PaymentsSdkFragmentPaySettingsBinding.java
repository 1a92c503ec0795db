/*
 * Binds an inflated LinearLayout holding four ListItemNoDrawable rows and a MaterialToolbar, all
 * found by id. Both inflate overloads inflate R.layout.payments_sdk_fragment_pay_settings and pass
 * the root to bind. bind checks the four rows first and the toolbar last, and returns a binding
 * only when all five are present. When one is absent, bind throws a NullPointerException naming
 * the first missing id in that order.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import eu.solratec.schwarz.payments.presentation.customviews.ListItemNoDrawable;

import eu.solratec.schwarz.payments.R;

/**
 * The payment settings screen (PaySettingsFragment): toolbar and the address, change-PIN, biometrics and delete-data rows.
 */
public final class PaymentsSdkFragmentPaySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four rows share one type, so nothing but their position in the constructor call decides
   * which field receives which view.
   */
  @NonNull
  public final ListItemNoDrawable addressListitem;

  @NonNull
  public final ListItemNoDrawable biometricListitem;

  @NonNull
  public final ListItemNoDrawable changePinListitem;

  @NonNull
  public final ListItemNoDrawable deleteDataListitem;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The toolbar is the last parameter here, matching its place in the lookups in bind. A swap
   * among the four ListItemNoDrawable arguments would compile and put rows into the wrong fields.
   */
  private PaymentsSdkFragmentPaySettingsBinding(@NonNull LinearLayout rootView, @NonNull ListItemNoDrawable addressListitem, @NonNull ListItemNoDrawable biometricListitem, @NonNull ListItemNoDrawable changePinListitem, @NonNull ListItemNoDrawable deleteDataListitem, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressListitem = addressListitem;
    this.biometricListitem = biometricListitem;
    this.changePinListitem = changePinListitem;
    this.deleteDataListitem = deleteDataListitem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentPaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentPaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. The addView below attaches,
    // and it throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_pay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentPaySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still available after a break.
    int id;
    missingId: {
      id = R.id.addressListitem;
      ListItemNoDrawable addressListitem = ViewBindings.findChildViewById(rootView, id);
      if (addressListitem == null) {
        break missingId;
      }

      id = R.id.biometricListitem;
      ListItemNoDrawable biometricListitem = ViewBindings.findChildViewById(rootView, id);
      if (biometricListitem == null) {
        break missingId;
      }

      id = R.id.changePinListitem;
      ListItemNoDrawable changePinListitem = ViewBindings.findChildViewById(rootView, id);
      if (changePinListitem == null) {
        break missingId;
      }

      id = R.id.deleteDataListitem;
      ListItemNoDrawable deleteDataListitem = ViewBindings.findChildViewById(rootView, id);
      if (deleteDataListitem == null) {
        break missingId;
      }

      // The toolbar is checked last here. A layout missing both a row and the toolbar therefore
      // reports the row, for example R.id.addressListitem rather than R.id.toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentsSdkFragmentPaySettingsBinding((LinearLayout) rootView, addressListitem, biometricListitem, changePinListitem, deleteDataListitem, toolbar);
    }
    // getResourceName returns the full package:type/entry name of the id held when the lookups
    // stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
