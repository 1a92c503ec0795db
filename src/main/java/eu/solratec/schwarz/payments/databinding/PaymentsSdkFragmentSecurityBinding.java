/*
 * Binds the PIN screen layout to ten typed view fields under a ConstraintLayout root. The inflate
 * overloads create the view tree. bind then resolves the toolbar, logo, text switcher, subtitle,
 * PIN view, helper, link and status texts, check box and biometric link, in that order. It builds
 * the binding only when all ten are found, and otherwise throws with the name of the first missing
 * id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.security.customviews.pin.PinView;

/**
 * The PIN screen of the security flow: logo, title switcher, PIN entry, biometrics check box and links
 */
public final class PaymentsSdkFragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView logoImage;

  /**
   * This field is a TextSwitcher rather than a TextView. Its setText puts the text into the next
   * of its child views and switches to it, so the title is changed through the switcher itself.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView subtitleView;

  /**
   * The view with this id must be a PinView or a subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView statusText;

  /**
   * Declared as MaterialCheckBox, so a plain CheckBox with this id would fail the assignment in
   * bind.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView biometricLink;

  /**
   * Private: instances come only from bind, so all ten fields are non-null.
   */
  private PaymentsSdkFragmentSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView logoImage, @NonNull TextSwitcher textSwitcher, @NonNull TextView subtitleView, @NonNull PinView pinView, @NonNull TextView helperText, @NonNull TextView linkText, @NonNull TextView statusText, @NonNull MaterialCheckBox checkBox, @NonNull TextView biometricLink) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.textSwitcher = textSwitcher;
    this.subtitleView = subtitleView;
    this.pinView = pinView;
    this.helperText = helperText;
    this.linkText = linkText;
    this.statusText = statusText;
    this.checkBox = checkBox;
    this.biometricLink = biometricLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and never attaches the root. Add getRoot()
    // to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout parameters. Attaching is done by hand in the next step
    // when attachToParent is true, and a null parent then fails inside addView.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      // For the assignment to succeed, the view found under this id must be a TextSwitcher.
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.biometricLink;
      // The biometric link is the last lookup. The constructor below runs only when this one and
      // all earlier ones have succeeded.
      TextView biometricLink = ViewBindings.findChildViewById(rootView, id);
      if (biometricLink == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new PaymentsSdkFragmentSecurityBinding((ConstraintLayout) rootView, toolbar, logoImage, textSwitcher, subtitleView, pinView, helperText, linkText, statusText, checkBox, biometricLink);
    }
    // Reached only through a break. For example, a missing check box gives a message ending in
    // id/checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
