/*
 * Wraps a ShimmerFrameLayout root and exposes that same object as both getRoot and shimmerLayout.
 * RecyclerLoadingBinding.bind calls bind here for its shimmer child.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerOverlayBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerOverlayBinding(
            @NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerOverlayBinding bind(@NonNull View rootView) {
        // A null view throws a NullPointerException with the message rootView. A view of the wrong
        // type throws a ClassCastException on the next cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

        return new ShimmerOverlayBinding((ShimmerFrameLayout) rootView, shimmerLayout);
    }
}
