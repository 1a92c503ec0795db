/*
 * Binds an inflated LinearLayout with seven children: an ImageView, four TextViews, a
 * MaterialButton and a LinearProgressIndicator. Both inflate overloads inflate
 * R.layout.payments_sdk_fragment_otp_dialog and call bind. bind looks the children up in field
 * order and returns a binding only when every one is found. There is no toolbar here, so the first
 * id checked, and the one named when rootView contains none of the views, is R.id.vClose.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import eu.solratec.schwarz.payments.R;

/**
 * The one-time-code dialog: remaining minutes and seconds, body text, resend and close.
 */
public final class PaymentsSdkFragmentOtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView tvBody;

  /**
   * tvRemainMin and tvRemainSec are separate views, and the binding only exposes them. Whatever
   * text they show is set by the code that holds the binding.
   */
  @NonNull
  public final TextView tvRemainMin;

  @NonNull
  public final TextView tvRemainSec;

  @NonNull
  public final MaterialButton btnResend;

  /**
   * LinearProgressIndicator is the Material Components progress bar. A different view class under
   * R.id.vProgress fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearProgressIndicator vProgress;

  @NonNull
  public final TextView vTimeSep;

  /**
   * Four of the seven child parameters are TextViews. The argument order in bind must match this
   * order exactly, since a swap among them compiles without error.
   */
  private PaymentsSdkFragmentOtpDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView vClose, @NonNull TextView tvBody, @NonNull TextView tvRemainMin, @NonNull TextView tvRemainSec, @NonNull MaterialButton btnResend, @NonNull LinearProgressIndicator vProgress, @NonNull TextView vTimeSep) {
    this.rootView = rootView;
    this.vClose = vClose;
    this.tvBody = tvBody;
    this.tvRemainMin = tvRemainMin;
    this.tvRemainSec = tvRemainSec;
    this.btnResend = btnResend;
    this.vProgress = vProgress;
    this.vTimeSep = vTimeSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here. The addView below
    // attaches, and it throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentOtpDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.vClose;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvRemainMin;
      TextView tvRemainMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainMin == null) {
        break missingId;
      }

      id = R.id.tvRemainSec;
      TextView tvRemainSec = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainSec == null) {
        break missingId;
      }

      id = R.id.btnResend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.vProgress;
      LinearProgressIndicator vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vTimeSep;
      TextView vTimeSep = ViewBindings.findChildViewById(rootView, id);
      if (vTimeSep == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast still throws a ClassCastException
      // if the root is not a LinearLayout.
      return new PaymentsSdkFragmentOtpDialogBinding((LinearLayout) rootView, vClose, tvBody, tvRemainMin, tvRemainSec, btnResend, vProgress, vTimeSep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
