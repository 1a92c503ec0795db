/*
 * Binds a ConstraintLayout-rooted layout made of title and subtitle texts, an ImageView, a
 * RecyclerView, a LoadingView, a plain content View and a nested shimmer overlay. bind finds each
 * child by id, wraps the shimmer child in its own ShimmerOverlayBinding, and throws a
 * NullPointerException naming the first id that is missing. inflate creates the layout from
 * LayoutIds.recyclerLoading, optionally adds it to a parent, and then delegates to bind, so both
 * entry points produce the same checked binding.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.LayoutIds;
import eu.solratec.schwarz.payments.ViewIds;
import eu.solratec.schwarz.payments.presentation.customviews.LoadingView;

public final class RecyclerLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class under ViewIds.contentView is accepted.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The shimmer child is exposed as a nested binding rather than a raw view; that binding's
     * shimmerLayout is the same child object.
     */
    @NonNull
    public final ShimmerOverlayBinding shimmerBinding;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private RecyclerLoadingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull LoadingView loadingView, @NonNull View contentView,
            @NonNull ShimmerOverlayBinding shimmerBinding,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.shimmerBinding = shimmerBinding;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLoadingBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = ViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText
                    == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView
                    == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView
                    == null) {
                break missingId;
            }

            id = ViewIds.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView
                    == null) {
                break missingId;
            }

            id = ViewIds.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView
                    == null) {
                break missingId;
            }

            id = ViewIds.shimmer;
            View shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer
                    == null) {
                break missingId;
            }
            // The shimmer child is found as a plain View and then handed to
            // ShimmerOverlayBinding.bind, which casts it to ShimmerFrameLayout. A child of another
            // type throws a ClassCastException here instead of the missing-view message, and the
            // subtitle lookup after it is never reached.
            ShimmerOverlayBinding shimmerBinding = ShimmerOverlayBinding.bind(shimmer);

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText
                    == null) {
                break missingId;
            }

            return new RecyclerLoadingBinding((ConstraintLayout) rootView, titleText, imageView,
                    recyclerView, loadingView, contentView, shimmerBinding, subtitleText);
        }
        // Reached only through a break, with id naming the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerLoadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is wanted. Asked to attach,
        // LayoutInflater returns the parent instead of the new root, while bind needs the layout's
        // own root.
        View root = inflater.inflate(LayoutIds.recyclerLoading, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
