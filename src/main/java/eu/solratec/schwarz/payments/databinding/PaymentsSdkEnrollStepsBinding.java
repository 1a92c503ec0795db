/*
 * Binds the enroll-steps layout. It either inflates payments_sdk_enroll_steps or takes a root that
 * is already inflated, then looks up the description and five step TextViews by id. Both inflate
 * overloads end in bind, which does the lookups in a fixed order. bind then either builds the
 * binding or throws, naming the first view it could not find. The fields are final and set once in
 * the private constructor, so a binding always holds all seven views.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.solratec.schwarz.payments.R;

/**
 * The steps of adding a SEPA account, listed on the SEPA onboarding screen
 */
public final class PaymentsSdkEnrollStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final TextView step5Text;

  /**
   * Private, so bind is the only way to get an instance, and every argument is a view it found.
   */
  private PaymentsSdkEnrollStepsBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull TextView step1Text, @NonNull TextView step2Text, @NonNull TextView step3Text, @NonNull TextView step4Text, @NonNull TextView step5Text) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.step5Text = step5Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkEnrollStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkEnrollStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with true, inflate would
    // return the parent, and bind would receive the parent instead of the inflated layout.
    // Attaching is done by addView instead.
    View root = inflater.inflate(R.layout.payments_sdk_enroll_steps, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkEnrollStepsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2Text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3Text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step4Text;
      TextView step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = R.id.step5Text;
      TextView step5Text = ViewBindings.findChildViewById(rootView, id);
      if (step5Text == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; if it is not, the cast throws ClassCastException
      // even after all six children were found.
      return new PaymentsSdkEnrollStepsBinding((LinearLayout) rootView, descriptionText, step1Text, step2Text, step3Text, step4Text, step5Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
