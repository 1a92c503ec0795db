/*
 * Wraps the bcui_fragment_rust_webview layout, whose root is a RustWebView. With no children to
 * look up, bind only checks and casts the root, so rootView and webView end up as the same object.
 * inflate adds the root to the parent itself, and only when asked.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebView;

public final class BcuiFragmentRustWebviewBinding implements ViewBinding {
    @NonNull
    private final RustWebView rootView;
    @NonNull
    public final RustWebView webView;

    @NonNull
    public static BcuiFragmentRustWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentRustWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the RustWebView root instead of the parent.
        View root = inflater.inflate(R.layout.bcui_fragment_rust_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RustWebView getRoot() {
        return rootView;
    }

    private BcuiFragmentRustWebviewBinding(@NonNull RustWebView rootView,
                                           @NonNull RustWebView webView) {
      this.rootView = rootView;
      this.webView = webView;
    }

    @NonNull
    public static BcuiFragmentRustWebviewBinding bind(@NonNull View rootView) {
        // The null check gives a NullPointerException with the message rootView, even though the
        // parameter is annotated @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root of any other class throws ClassCastException.
            RustWebView view = (RustWebView) rootView;
            return new BcuiFragmentRustWebviewBinding(view, view);
        }
    }
}
