/*
 * Binds the QR authentication page layout to typed fields for a toolbar, a loading overlay and a
 * web view under a LinearLayout root. inflate loads the layout and passes its root to bind. bind
 * looks the three views up in a fixed order. It then either returns a binding holding them or
 * throws, naming the first one it did not find.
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
 * The QR strong-customer-authentication web page: toolbar, web view, loading overlay.
 */
public final class PaymentsSdkFragmentQrScaWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This field is declared as a FrameLayout, so the view with this id must be a FrameLayout for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final WebView webView;

  private PaymentsSdkFragmentQrScaWebviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout loadingView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentQrScaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached. The
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentQrScaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent below only when it
    // is asked for.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_qr_sca_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentQrScaWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the toolbar was found but this view is not, id now holds loadingView. The exception
      // then names loadingView rather than the toolbar.
      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PaymentsSdkFragmentQrScaWebviewBinding((LinearLayout) rootView, toolbar, loadingView, webView);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
