/*
 * Wraps a LinearLayout root that holds a single PlaceholderView, offering two inflate overloads
 * and a bind. Both overloads inflate Layouts.placeholder and finish in bind, which requires the
 * placeholder child and throws a NullPointerException naming its id if it is absent.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.Ids;
import eu.solratec.schwarz.payments.Layouts;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

public final class PlaceholderBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PlaceholderView placeholderView;

    private PlaceholderBinding2(@NonNull LinearLayout rootView,
                                @NonNull PlaceholderView placeholderView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that uses no parent and does not attach, so the inflated root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the new root, which is the view bind must search; when
        // attachToParent is true the parent must be non-null for the addView call.
        View root = inflater.inflate(Layouts.placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceholderBinding2 bind(@NonNull View rootView) {
        // The only required child is looked up; if it is missing, the lookup breaks out with its id.
        int id;
        missingId: {
            // With a single lookup, a failure always reports Ids.placeholderView.
            id = Ids.placeholderView;
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PlaceholderBinding2((LinearLayout) rootView, placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
