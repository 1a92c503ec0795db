/*
 * View binding for the LayoutRes2.containerCoordinator layout, whose CoordinatorLayout root must
 * contain a FragmentContainerView under ConstraintIds.containerView. inflate inflates and then
 * binds, while bind resolves the child by ID and returns a binding or throws. Callers therefore
 * always get both views non-null.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.ConstraintIds;
import eu.solratec.schwarz.payments.LayoutRes2;

public final class ContainerCoordinatorBinding implements ViewBinding {
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final FragmentContainerView containerView;

    private ContainerCoordinatorBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull FragmentContainerView containerView) { this.rootLayout = rootLayout;
        this.containerView = containerView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContainerCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: a null parent means no layout params from a container and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerCoordinatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout params; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutRes2.containerCoordinator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerCoordinatorBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before the lookup is what lets the code after the block report the ID that
        // was not found.
        missingId:
        {
            id = ConstraintIds.containerView;
            FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ContainerCoordinatorBinding((CoordinatorLayout) rootView, containerView);
        }
        // The numeric ID is turned into its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
