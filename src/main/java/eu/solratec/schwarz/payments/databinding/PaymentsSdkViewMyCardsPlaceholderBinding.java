/*
 * Binds the placeholder layout, whose root is a FrameLayout, to a typed holder that exposes that
 * root and its PlaceholderView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the child and then either builds the holder or throws with the resource name
 * of the missing id.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView;

/**
 * A placeholder shown in place of a screen's content
 */
public final class PaymentsSdkViewMyCardsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  private PaymentsSdkViewMyCardsPlaceholderBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSdkViewMyCardsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSdkViewMyCardsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given: the parent still supplies the
    // layout parameters, and bind receives the inflated root rather than the parent. Attaching
    // then happens once, through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payments_sdk_view_my_cards_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSdkViewMyCardsPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new PaymentsSdkViewMyCardsPlaceholderBinding((FrameLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
