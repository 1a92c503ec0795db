/*
 * Wraps a view that is itself a ShimmerFrameLayout and exposes it as both the root and
 * shimmerLayout. bind does no child lookup, only a null check and a cast.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerContainerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerContainerBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerContainerBinding bind(@NonNull View rootView) {
        // Null fails here with a NullPointerException whose message is just rootView. A non-null
        // view of another type fails with a ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

        return new ShimmerContainerBinding((ShimmerFrameLayout) rootView, shimmerLayout);
    }
}
