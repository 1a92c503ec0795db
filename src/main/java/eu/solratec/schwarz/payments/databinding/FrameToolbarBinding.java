/*
 * Binds a layout whose root is a CoordinatorLayout that also serves as contentLayout, holding a
 * FrameLayout and a MaterialToolbar found by id beneath it. bind casts the root, looks up the two
 * children in that order, and throws a NullPointerException naming the first one that is missing.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.ViewIds;

public final class FrameToolbarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FrameToolbarBinding(
            @NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout contentLayout,
            @NonNull FrameLayout frameLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameToolbarBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // contentLayout is the root itself, so rootView and contentLayout point to the same
            // object. This cast runs before any lookup, so a root of the wrong type fails with a
            // ClassCastException before a missing child can be reported.
            CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

            id = ViewIds.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout
                    == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar
                    == null) {
                break missingId;
            }

            return new FrameToolbarBinding(
                    (CoordinatorLayout) rootView, contentLayout, frameLayout, toolbar);
        }
        // Reached only after a break, when id holds the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
