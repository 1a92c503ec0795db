/*
 * Gives the web page screen typed access to its toolbar and web view. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up the two children in turn and builds the
 * wrapper only when both are found. If one is missing, it throws a NullPointerException that names
 * that view.
 */
package eu.solratec.schwarz.emobility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;

import eu.solratec.schwarz.emobility.R;

/**
 * View binding of layout schwarz_emob_fragment_emobility_webview (the SDK's web page screens), in the shape of its generated siblings.
 */
public final class SchwarzEmobFragmentEmobilityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  private SchwarzEmobFragmentEmobilityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchwarzEmobFragmentEmobilityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchwarzEmobFragmentEmobilityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. The parent still supplies layout params, and the view is
    // attached by hand just below when asked.
    View root = inflater.inflate(R.layout.schwarz_emob_fragment_emobility_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchwarzEmobFragmentEmobilityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For a layout with a toolbar but no web view, id is R.id.schwarz_emob_webview and the message
    // ends in a name of the form package:id/schwarz_emob_webview.
    missingId: {
      id = R.id.schwarz_emob_webview_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SchwarzEmobFragmentEmobilityWebviewBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
