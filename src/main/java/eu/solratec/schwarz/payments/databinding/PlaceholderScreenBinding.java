/*
 * Binds a ConstraintLayout-rooted layout holding a PlaceholderView, an AppCompatButton and a
 * platform android.widget.Toolbar. bind looks them up in that order under the root and builds the
 * binding only when all three exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.ViewIds;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

public final class PlaceholderScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final PlaceholderView placeholderView;

    /**
     * This field uses the framework Toolbar class, not MaterialToolbar. The view under
     * ViewIds.toolbar in this layout must therefore be an android.widget.Toolbar for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order differs from the field order. All three children have different types,
     * so a swapped argument fails to compile rather than mixing up fields.
     */
    private PlaceholderScreenBinding(
            @NonNull ConstraintLayout rootView, @NonNull PlaceholderView placeholderView,
            @NonNull AppCompatButton button, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.button = button;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderScreenBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = ViewIds.placeholderView;
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView
                    == null) {
                break missingId;
            }

            id = ViewIds.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button
                    == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar
                    == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three children were found.
            return new PlaceholderScreenBinding((ConstraintLayout) rootView, placeholderView,
                    button, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
