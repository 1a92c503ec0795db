/*
 * Binds a ConstraintLayout-rooted tree to six typed child views: two AppCompatButtons, two
 * AppCompatTextViews, an ImageView and the platform android.widget.Toolbar. inflate creates the
 * tree detached, adds it to the parent when asked, and calls bind. bind resolves the children one
 * id at a time and either returns a fully filled binding or throws a NullPointerException naming
 * the first id not found.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class PaymentsSdkFragmentAddBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView biometricIcon;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final Toolbar toolbar;

  private PaymentsSdkFragmentAddBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatTextView titleText, @NonNull ImageView biometricIcon,
      @NonNull AppCompatTextView descriptionText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.biometricIcon = biometricIcon;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentAddBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root view itself comes back. The
    // parent, if given, only informs its layout params.
    View root = inflater.inflate(R.layout.j, parent, false);
    // Needs a non-null parent: passing true with a null parent fails with a NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentAddBiometricBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, a tree holding R.id.a and R.id.J but not R.id.w0 stops at the third lookup, and
    // the message names R.id.w0 in package:type/entry form.
    missingId: {
      id = R.id.a;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.w0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.C1;
      ImageView biometricIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricIcon == null) {
        break missingId;
      }

      id = R.id.o3;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.p3;
      // The result is cast to android.widget.Toolbar on assignment, so the view under R.id.p3 must
      // be that class or a subclass. Otherwise ClassCastException is thrown here, not the
      // missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast then fails if the root is not a
      // ConstraintLayout.
      return new PaymentsSdkFragmentAddBiometricBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, titleText, biometricIcon, descriptionText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
