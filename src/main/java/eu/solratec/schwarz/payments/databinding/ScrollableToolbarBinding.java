/*
 * Binds a CoordinatorLayout-rooted layout holding a text view, a LinearLayout, a NestedScrollView
 * and a MaterialToolbar. bind looks them up in that order and constructs the binding only when all
 * four are present. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.ViewIds;

public final class ScrollableToolbarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Unlike in FrameToolbarBinding, contentLayout here is a LinearLayout child found by id, not
     * the root.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Filled from the view with id ViewIds.headerText, whose name does not match the field, so
     * layout edits must keep that id for this field.
     */
    @NonNull
    public final AppCompatTextView titleText;

    private ScrollableToolbarBinding(
            @NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollableToolbarBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId:
        {
            // This first lookup uses headerText. If that view is absent, the error names
            // headerText even though the field is called titleText.
            id = ViewIds.headerText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText
                    == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout
                    == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView
                    == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar
                    == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all four children are found. A root
            // of another type passes every lookup and then throws a ClassCastException.
            return new ScrollableToolbarBinding(
                    (CoordinatorLayout) rootView, titleText, contentLayout, scrollView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
