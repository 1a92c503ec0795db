/*
 * Holds typed references to an inflated error layout: a LinearLayout root, a MaterialToolbar, a
 * PlaceholderView and a MaterialButton. Both inflate overloads inflate
 * R.layout.payments_sdk_fragment_error and pass the root to bind. A caller can also hand an
 * already inflated view straight to bind. bind looks the three children up in a fixed order and
 * either returns a binding with every view filled or throws, so a built instance never holds a
 * missing view.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * The error step of the forgotten-PIN flow: a placeholder and one button
 */
public final class PaymentsSdkFragmentErrorBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PlaceholderView cover;

  @NonNull
  public final MaterialButton button;

  private PaymentsSdkFragmentErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PlaceholderView cover, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cover = cover;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but it never
    // attaches here. Attaching is done by the addView below, which throws a NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.payments_sdk_fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkFragmentErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cover;
      PlaceholderView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new PaymentsSdkFragmentErrorBinding((LinearLayout) rootView, toolbar, cover, button);
    }
    // This is reached only through a break, and id then holds the first id in lookup order that
    // was not found. For example, with both toolbar and button absent, only the toolbar is named,
    // because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
