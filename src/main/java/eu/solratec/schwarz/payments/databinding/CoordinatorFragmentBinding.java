/*
 * View binding for the LayoutRes2.coordinatorFragment layout, with a CoordinatorLayout root and
 * one required FragmentContainerView under ConstraintIds.fragmentContainer. inflate hands the
 * inflated root to bind. bind either returns a binding holding the container or throws
 * NullPointerException naming the ID, so a returned binding is always complete.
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

public final class CoordinatorFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private CoordinatorFragmentBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainer) { this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoordinatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching is explicit below, so parent must not
        // be null when attachToParent is true.
        View root = inflater.inflate(LayoutRes2.coordinatorFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so the statements after the block know which view was
        // absent.
        missingId:
        {
            id = ConstraintIds.fragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Requires the root to be a CoordinatorLayout, otherwise this cast throws
            // ClassCastException.
            return new CoordinatorFragmentBinding((CoordinatorLayout) rootView, fragmentContainer);
        }
        // The int ID is turned into its resource name so the exception shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
