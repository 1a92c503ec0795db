package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the address list's loading shimmer (included in the address manager screen). No
 * child is looked up, so only the root is held.
 */
public final class PaymentsSdkShimmerSsoAddressManagerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private PaymentsSdkShimmerSsoAddressManagerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsSdkShimmerSsoAddressManagerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PaymentsSdkShimmerSsoAddressManagerBinding((ShimmerFrameLayout) rootView);
    }
}
