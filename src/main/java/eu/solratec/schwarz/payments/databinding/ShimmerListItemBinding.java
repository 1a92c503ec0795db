/*
 * Wraps a ShimmerFrameLayout root and exposes that same object as both getRoot and shimmerLayout.
 * bind only checks for null and casts; it looks up no children.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListItemBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerListItemBinding(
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
    public static ShimmerListItemBinding bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message rootView before the cast.
        // A view that is not a ShimmerFrameLayout throws a ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

        return new ShimmerListItemBinding((ShimmerFrameLayout) rootView, shimmerLayout);
    }
}
