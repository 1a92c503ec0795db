/*
 * Binds a ConstraintLayout-rooted screen made of an AppBarLayout, an OldLoadingView, a
 * MaterialToolbar and a WebView. bind looks the four children up in that order and builds the
 * binding only when all are present. inflate creates the layout from LayoutIds.webViewScreen,
 * attaches it to the parent on request, and passes it to bind. A missing child makes bind throw a
 * NullPointerException naming its resource.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.payments.LayoutIds;
import eu.solratec.schwarz.payments.ViewIds;
import eu.solratec.schwarz.payments.presentation.customviews.OldLoadingView;

public final class WebViewScreenBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final OldLoadingView loadingView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    private WebViewScreenBinding2(
            @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull OldLoadingView loadingView, @NonNull MaterialToolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewScreenBinding2 bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar
                    == null) {
                break missingId;
            }

            id = ViewIds.loadingView;
            OldLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView
                    == null) {
                break missingId;
            }

            // The toolbar is looked up from rootView, not from appBar, so it is found wherever it
            // sits among the root's descendants.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar
                    == null) {
                break missingId;
            }

            id = ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView
                    == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout after all four lookups succeed.
            return new WebViewScreenBinding2((ConstraintLayout) rootView, appBar, loadingView,
                    toolbar, webView);
        }
        // id still holds the value set just before the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewScreenBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is set to false so that inflate returns the new layout root, which bind casts to
        // ConstraintLayout, rather than the parent.
        View root = inflater.inflate(LayoutIds.webViewScreen, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
