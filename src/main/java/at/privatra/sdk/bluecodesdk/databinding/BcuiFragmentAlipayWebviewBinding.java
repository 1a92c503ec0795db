/*
 * Wraps the bcui_fragment_alipay_webview layout, whose root view is itself an AlipayWebView, so no
 * child lookup happens and rootView and webView are one instance. inflate keeps attachToRoot false
 * so that bind receives that root. It adds the root to the parent afterwards only on request.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.features.webview.alipay.AlipayWebView;

public final class BcuiFragmentAlipayWebviewBinding implements ViewBinding {
    @NonNull
    private final AlipayWebView rootView;
    @NonNull
    public final AlipayWebView webView;

    @NonNull
    public static BcuiFragmentAlipayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentAlipayWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bcui_fragment_alipay_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AlipayWebView getRoot() {
        return rootView;
    }

    private BcuiFragmentAlipayWebviewBinding(@NonNull AlipayWebView rootView,
                                             @NonNull AlipayWebView webView) {
      this.rootView = rootView;
      this.webView = webView;
    }

    @NonNull
    public static BcuiFragmentAlipayWebviewBinding bind(@NonNull View rootView) {
        // The annotation does not enforce non-null at runtime; this check turns a null argument
        // into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Any view that is not an AlipayWebView throws ClassCastException here.
            AlipayWebView view = (AlipayWebView) rootView;
            return new BcuiFragmentAlipayWebviewBinding(view, view);
        }
    }
}
