/*
 * Binds a screen made of an app bar, a toolbar and a WebView under a ConstraintLayout root. bind
 * looks up the three required children by id in that order and returns a holder whose fields are
 * final. If a child is missing, it throws a NullPointerException naming the first id not found.
 * The caller must inflate the root, as there is no inflate method.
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

import eu.solratec.schwarz.payments.R;

public final class WebViewScreenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final WebView webView;

  private WebViewScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all three lookups succeed.
      return new WebViewScreenBinding((ConstraintLayout) rootView, appBarLayout, toolbar, webView);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
