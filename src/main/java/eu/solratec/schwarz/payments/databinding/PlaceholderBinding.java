/*
 * View binding for a ConstraintLayout root with seven required parts: an app bar, a card, a
 * content view wrapped in its own TextGridBinding, an action button, a scroll view, a
 * PlaceholderView and a toolbar. bind is the only way to build it. bind checks each part by ID
 * through nested ifs in that order and returns a binding only when all are present. Otherwise it
 * throws NullPointerException naming the first part that is absent.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.ConstraintIds;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

public final class PlaceholderBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView card;

    /**
     * Holds a nested binding made from the view under ConstraintIds.content instead of that view
     * itself, so the parts inside it are reached through this object.
     */
    @NonNull
    public final TextGridBinding contentBinding;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so a binding exists only after bind has found every part.
     */
    private PlaceholderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull CardView card,
            @NonNull TextGridBinding contentBinding,
            @NonNull AppCompatButton actionButton,
            @NonNull ScrollView scrollView,
            @NonNull PlaceholderView placeholder,
            @NonNull MaterialToolbar toolbar) { this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.card = card;
        this.contentBinding = contentBinding;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.placeholder = placeholder;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ConstraintIds.appBar;

            // Nested null checks replace break statements: any failed check falls out of every
            // enclosing if to the throw below, with id still holding the ID that failed.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);

            if (appBar != null) {
                id = ConstraintIds.card;
                CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);

                if (card != null) {
                    id = ConstraintIds.content;
                    View contentView;
                    // Kept as a plain View because it is only handed on to TextGridBinding.bind.
                    contentView = ViewBindings.findChildViewById(rootView, id);

                    if (contentView != null) {
                        // TextGridBinding.bind runs as soon as the content view is found, before
                        // the action button and later lookups.
                        TextGridBinding contentBinding = TextGridBinding.bind(contentView);
                        id = ConstraintIds.actionButton;
                        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);

                        if (actionButton != null) {
                            id = ConstraintIds.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);

                            if (scrollView != null) {
                                id = ConstraintIds.placeholder;
                                PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);

                                if (placeholder != null) {
                                    id = ConstraintIds.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);

                                    if (toolbar != null) {
                                        // The innermost success path; rootView must be a
                                        // ConstraintLayout, or the cast throws ClassCastException.
                                        return new PlaceholderBinding((ConstraintLayout) rootView, appBar, card, contentBinding, actionButton, scrollView, placeholder, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The name comes from id, for example
        // ConstraintIds.scrollView if the scroll view was the first part absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
