/*
 * Binds an already inflated screen root, a CoordinatorLayout, to four list items, a scroll view
 * and a toolbar. Because there is no inflate method here, the caller must create the root and pass
 * it to bind. bind looks up the six children in a fixed order and returns a binding only when all
 * six are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.Ids;
import eu.solratec.schwarz.payments.presentation.customviews.ListItemNoDrawable;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * Returned unchanged by getRoot; the caller that supplied it to bind keeps ownership of the
     * view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ListItemNoDrawable firstItem;

    @NonNull
    public final ListItemNoDrawable secondItem;

    @NonNull
    public final ListItemNoDrawable thirdItem;

    @NonNull
    public final ListItemNoDrawable fourthItem;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ListScreenBinding2(@NonNull CoordinatorLayout rootView,
                               @NonNull ListItemNoDrawable firstItem,
                               @NonNull ListItemNoDrawable secondItem,
                               @NonNull ListItemNoDrawable thirdItem,
                               @NonNull ListItemNoDrawable fourthItem,
                               @NonNull NestedScrollView scrollView,
                               @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The only way to build this binding; rootView must already contain every child listed below.
     */
    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id tracks the current lookup, so after a break it names the view that was absent; if
        // only the fourth item is missing, the message reports Ids.listFourthItem.
        missingId: {
            id = Ids.listFirstItem;
            ListItemNoDrawable firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }

            id = Ids.listSecondItem;
            ListItemNoDrawable secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }

            id = Ids.listThirdItem;
            ListItemNoDrawable thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }

            id = Ids.listFourthItem;
            ListItemNoDrawable fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }

            id = Ids.listScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The toolbar is looked up by the shared id Ids.toolbar, and the view found with it
            // must be a MaterialToolbar or the typed assignment fails.
            id = Ids.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casts the root to CoordinatorLayout only after every lookup succeeds, so a root of
            // another class throws ClassCastException at this point.
            return new ListScreenBinding2((CoordinatorLayout) rootView, firstItem, secondItem,
                    thirdItem, fourthItem, scrollView, toolbar);
        }
        // getResourceName turns the failing id into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
