/*
 * View binding for the bcui_fragment_vas_webview layout. inflate builds the view tree from the
 * layout and hands its root to bind, which checks and casts it. getRoot then gives that same
 * VasWebView back to the code that shows it.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebView;

/**
 * The layout is a single VasWebView, so rootView and webView are the same object.
 */
public final class BcuiFragmentVasWebviewBinding implements ViewBinding {
    @NonNull
    private final VasWebView rootView;
    @NonNull
    public final VasWebView webView;

    @NonNull
    public static BcuiFragmentVasWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentVasWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; the
        // addView below does the attaching, and a null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.bcui_fragment_vas_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public VasWebView getRoot() {
        return rootView;
    }

    private BcuiFragmentVasWebviewBinding(@NonNull VasWebView rootView,
                                           @NonNull VasWebView webView) {
      this.rootView = rootView;
      this.webView = webView;
    }

    /**
     * Only a null check and a cast: a root that is not a VasWebView throws ClassCastException.
     */
    @NonNull
    public static BcuiFragmentVasWebviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            VasWebView view = (VasWebView) rootView;
            return new BcuiFragmentVasWebviewBinding(view, view);
        }
    }
}
