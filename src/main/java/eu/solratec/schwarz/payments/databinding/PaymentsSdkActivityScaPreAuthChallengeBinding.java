/*
 * Wraps a ConstraintLayout-rooted view tree and the FragmentContainerView child found under
 * R.id.o2. inflate builds the tree detached, attaches it when asked, and passes it to bind. bind
 * returns a full binding or throws a NullPointerException naming the id of the absent child.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class PaymentsSdkActivityScaPreAuthChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private PaymentsSdkActivityScaPreAuthChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkActivityScaPreAuthChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent here means default layout params and a root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkActivityScaPreAuthChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkActivityScaPreAuthChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.o2;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a ConstraintLayout, even when the
      // child was found.
      return new PaymentsSdkActivityScaPreAuthChallengeBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
