/*
 * View binding for the LayoutRes2.constraintContainer layout, whose ConstraintLayout root must
 * contain one FragmentContainerView. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks the child up by ID and either returns a binding or throws, so any binding it
 * returns holds a non-null container.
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

import eu.solratec.schwarz.payments.ConstraintIds;
import eu.solratec.schwarz.payments.LayoutRes2;

public final class ConstraintContainerBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ConstraintContainerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainer) { this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view: no parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params without attaching.
        // Attaching is then done explicitly, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutRes2.constraintContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintContainerBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before the lookup, so a break leaves id naming the view that
        // was not found.
        missingId:
        {
            id = ConstraintIds.fragmentContainerView;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so a root of another type throws
            // ClassCastException.
            return new ConstraintContainerBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        // getResourceName turns the int ID into its full resource name, so the message names the
        // view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
