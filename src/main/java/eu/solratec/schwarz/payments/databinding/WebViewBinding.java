/*
 * View binding for a ConstraintLayout root that must hold an app bar, an OldLoadingView, a toolbar
 * and a WebView. bind looks them up in that order through nested null checks and builds the
 * binding only when all four are found. Otherwise it throws NullPointerException naming the first
 * ID that could not be resolved, so callers never see a partly filled binding.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.ConstraintIds;
import eu.solratec.schwarz.payments.presentation.customviews.OldLoadingView;

public final class WebViewBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final OldLoadingView loadingView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only source of instances, and only after every view was found.
     */
    private WebViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull OldLoadingView loadingView,
            @NonNull MaterialToolbar toolbar,
            @NonNull WebView webView) { this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ConstraintIds.appBar;

            // Each found view opens the next nested check; a null result skips everything inside
            // it and leaves id set to the failed ID for the throw below.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);

            if (appBar != null) {
                id = ConstraintIds.loadingView;
                OldLoadingView loadingView = (OldLoadingView) ViewBindings.findChildViewById(rootView, id);

                if (loadingView != null) {
                    id = ConstraintIds.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);

                    if (toolbar != null) {
                        id = ConstraintIds.webView;
                        // The view under ConstraintIds.webView must be a WebView, or this cast
                        // throws ClassCastException.
                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);

                        if (webView != null) {
                            // Requires rootView to be a ConstraintLayout, otherwise the cast
                            // throws ClassCastException.
                            return new WebViewBinding((ConstraintLayout) rootView, appBar, loadingView, toolbar, webView);
                        }
                    }
                }
            }
        }
        // Converts the last assigned id into its resource name. For example, if the toolbar lookup
        // returned null, id is ConstraintIds.toolbar and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
