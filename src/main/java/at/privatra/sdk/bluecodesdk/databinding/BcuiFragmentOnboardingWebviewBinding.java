/*
 * Binds the bcui_fragment_onboarding_webview layout: a RelativeLayout root that holds a
 * ProgressBar and an OnboardingWebView. inflate produces the detached tree, adds it to the parent
 * only when asked, and hands the root to bind. bind finds progress and then webView by id. Either
 * one missing yields a NullPointerException with its resource name, and a root of another type
 * yields ClassCastException.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebView;

public final class BcuiFragmentOnboardingWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final OnboardingWebView webView;

    @NonNull
    public static BcuiFragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no LayoutParams and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BcuiFragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bcui_fragment_onboarding_webview, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private BcuiFragmentOnboardingWebviewBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull ProgressBar progress,
            @NonNull OnboardingWebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public static BcuiFragmentOnboardingWebviewBinding bind(@NonNull View rootView) {
        // A missing required view jumps to the error below with its id.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.webView;
            // The assignment casts to OnboardingWebView, so a view of another class under this id
            // throws ClassCastException instead of reaching the null check.
            OnboardingWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new BcuiFragmentOnboardingWebviewBinding((RelativeLayout) rootView, progress, webView);
        }
        // If both children are missing, only progress is reported, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
