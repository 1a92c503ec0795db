/*
 * Binds the shimmer layout, rooted in a FrameLayout, with its single ShimmerFrameLayout child. It
 * can be inflated on its own, but the pre-authorisation sheet binding also calls bind on the
 * included view. Any change to the child's id or type therefore affects that binding too.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import eu.solratec.schwarz.payments.R;

/**
 * The loading shimmer of the pre-authorisation sheet, included in it.
 */
public final class PaymentsSdkPreauthShimmerBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root after finding the child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContent;

  private PaymentsSdkPreauthShimmerBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout shimmerContent) {
    this.rootView = rootView;
    this.shimmerContent = shimmerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkPreauthShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkPreauthShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_sdk_preauth_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkPreauthShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerContent;
      // Searches under rootView only, so the root itself cannot serve as the shimmer child.
      ShimmerFrameLayout shimmerContent = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContent == null) {
        break missingId;
      }

      return new PaymentsSdkPreauthShimmerBinding((FrameLayout) rootView, shimmerContent);
    }
    // When reached through the include, this is thrown from inside the sheet binding's bind as
    // well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
