/*
 * View binding for the LayoutRes2.constraintFragment layout, whose ConstraintLayout root must hold
 * one FragmentContainerView under ConstraintIds.fragmentContainerView. inflate inflates the layout
 * and delegates to bind. bind either returns a binding with the container found or throws, so a
 * returned binding never carries a null child.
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

public final class ConstraintFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ConstraintFragmentBinding(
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
    public static ConstraintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only consulted for layout params here; if attachToParent is true it must
        // be non-null, since addView is called on it.
        View root = inflater.inflate(LayoutRes2.constraintFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the current lookup, so breaking out leaves it pointing at the
        // view that is absent.
        missingId:
        {
            id = ConstraintIds.fragmentContainerView;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ConstraintFragmentBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        // Turns the numeric ID into its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
