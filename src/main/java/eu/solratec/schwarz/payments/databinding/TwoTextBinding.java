/*
 * Binds a ConstraintLayout root that also serves as layout, plus two TextViews found beneath it.
 * bind casts the root first, then looks up ViewIds.firstText and ViewIds.subtitleText. It throws a
 * NullPointerException with the resource name of the first one missing.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.ViewIds;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView firstText;

    /**
     * Filled from the view with id ViewIds.subtitleText, so the field name and the layout id
     * differ.
     */
    @NonNull
    public final TextView secondText;

    private TwoTextBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId:
        {
            // layout and rootView are the same object. Because this cast comes before the lookups,
            // a root that is not a ConstraintLayout throws a ClassCastException before any missing
            // text view is reported.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ViewIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText
                    == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText
                    == null) {
                break missingId;
            }

            return new TwoTextBinding(
                    (ConstraintLayout) rootView, layout, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
