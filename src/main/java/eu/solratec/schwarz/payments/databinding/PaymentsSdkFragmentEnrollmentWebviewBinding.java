/*
 * Binds the enrollment web view layout, payments_sdk_fragment_enrollment_webview, to its toolbar,
 * its WebView and the FrameLayout that holds the progress indicator. The inflate overloads create
 * the layout detached, attach it only on request and pass it to bind. bind looks up the three ids
 * in order and either builds the binding or throws, naming the first missing one.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import eu.solratec.schwarz.payments.R;

/**
 * The enrollment web view screen (add card): toolbar, the PSP page, the progress overlay.
 */
public final class PaymentsSdkFragmentEnrollmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarEnrollmentWebview;

  /**
   * Bound through R.id.pwvWebView, not R.id.webView, so this layout's WebView id differs from the
   * one the edit-address binding uses.
   */
  @NonNull
  public final WebView pwvWebView;

  /**
   * Held as a FrameLayout, so the view under this id must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout pwvProgressBarContainer;

  private PaymentsSdkFragmentEnrollmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarEnrollmentWebview, @NonNull WebView pwvWebView, @NonNull FrameLayout pwvProgressBarContainer) {
    this.rootView = rootView;
    this.toolbarEnrollmentWebview = toolbarEnrollmentWebview;
    this.pwvWebView = pwvWebView;
    this.pwvProgressBarContainer = pwvProgressBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root that bind casts; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_enrollment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentEnrollmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbarEnrollmentWebview;
      MaterialToolbar toolbarEnrollmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEnrollmentWebview == null) {
        break missingId;
      }

      id = R.id.pwvWebView;
      WebView pwvWebView = ViewBindings.findChildViewById(rootView, id);
      if (pwvWebView == null) {
        break missingId;
      }

      id = R.id.pwvProgressBarContainer;
      FrameLayout pwvProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (pwvProgressBarContainer == null) {
        break missingId;
      }

      return new PaymentsSdkFragmentEnrollmentWebviewBinding((LinearLayout) rootView, toolbarEnrollmentWebview, pwvWebView, pwvProgressBarContainer);
    }
    // Example: if the progress container is missing, id is R.id.pwvProgressBarContainer after two
    // successful lookups, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
