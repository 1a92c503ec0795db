/*
 * Wraps the recommendations section row: a ConstraintLayout root holding a title, a subtitle, a
 * clear-recommenders text, a loading view, a RecyclerView and two layout helpers. The two inflate
 * overloads create the view and pass it to bind, which looks up all seven children in a fixed
 * order and builds the instance only when every one is found. Because the helpers are checked like
 * the rest, removing any of these ids from the layout makes bind throw.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.marketplace.R;
import com.zalrelio.ui.loading.DotLoadingView_;

public final class ViewHolderSectionRecommendationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The barrier and the guideline below are layout helpers that draw nothing, yet bind still
     * requires both to be present.
     */
    @NonNull
    public final Barrier barrierSubtitle;

    @NonNull
    public final TextView clearRecommenders;

    @NonNull
    public final Guideline guidelineSubtitle;

    /**
     * Typed as DotLoadingView_, so the view with this id in the layout must be of that class for
     * bind to succeed.
     */
    @NonNull
    public final DotLoadingView_ loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Private; only bind builds instances, after checking all seven views for null.
     */
    private ViewHolderSectionRecommendationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierSubtitle, @NonNull TextView clearRecommenders,
            @NonNull Guideline guidelineSubtitle, @NonNull DotLoadingView_ loadingView,
            @NonNull RecyclerView recyclerView, @NonNull TextView subTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.barrierSubtitle = barrierSubtitle;
        this.clearRecommenders = clearRecommenders;
        this.guidelineSubtitle = guidelineSubtitle;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSectionRecommendationsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflated with no parent, so no parent layout params are applied and the row is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderSectionRecommendationsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_holder_section_recommendations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSectionRecommendationsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups follow field order, and id is set before each one, so a break leaves it
        // naming the first view not found: if sub_title and title are both missing, the message
        // names sub_title because it is checked first.
        missingId: {
            id = R.id.barrierSubtitle;
            Barrier barrierSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (barrierSubtitle == null) {
                break missingId;
            }

            id = R.id.clear_recommenders;
            TextView clearRecommenders = ViewBindings.findChildViewById(rootView, id);
            if (clearRecommenders == null) {
                break missingId;
            }

            id = R.id.guideline_subtitle;
            Guideline guidelineSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSubtitle == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // The generic lookup casts on assignment, so a view with this id of another class
            // throws ClassCastException rather than returning null.
            DotLoadingView_ loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // These ids are spelled in camel case, unlike most others here, and must match the
            // layout's ids exactly.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewHolderSectionRecommendationsBinding((ConstraintLayout) rootView,
                    barrierSubtitle, clearRecommenders, guidelineSubtitle, loadingView, recyclerView,
                    subTitle, title);
        }
        // getResourceName turns the numeric id left in id into a readable name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
