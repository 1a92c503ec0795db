/*
 * Binds the four views of the placeholder layout, which is a merge layout. inflate adds the
 * layout's children to the given parent and binds that parent, so the binding's root is the
 * caller's view. bind looks up the button, description, image and title in that order. It throws,
 * naming the first id not found, before any binding exists.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eu.solratec.schwarz.payments.R;

/**
 * The placeholder of PlaceholderView: a merge layout (image, title, description, button) inflated
 * into the view itself, so the root is the parent it is inflated into.
 */
public final class PaymentsSdkPlaceholderLayoutBinding implements ViewBinding {
  /**
   * Typed View with no cast, because it is whatever parent was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton placeholderButton;

  @NonNull
  public final TextView placeholderDescriptionTextview;

  @NonNull
  public final ImageView placeholderImageview;

  @NonNull
  public final TextView placeholderTitleTextview;

  /**
   * Private; values are stored as given and never reassigned.
   */
  private PaymentsSdkPlaceholderLayoutBinding(@NonNull View rootView,
      @NonNull MaterialButton placeholderButton, @NonNull TextView placeholderDescriptionTextview,
      @NonNull ImageView placeholderImageview, @NonNull TextView placeholderTitleTextview) {
    this.rootView = rootView;
    this.placeholderButton = placeholderButton;
    this.placeholderDescriptionTextview = placeholderDescriptionTextview;
    this.placeholderImageview = placeholderImageview;
    this.placeholderTitleTextview = placeholderTitleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout needs its parent: the views are added to it.
   */
  @NonNull
  public static PaymentsSdkPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check, since @NonNull is not enforced; it gives an early error naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, which a merge layout requires;
    // repeating it on one parent adds duplicate ids.
    inflater.inflate(R.layout.payments_sdk_placeholder_layout, parent);
    // The parent now holds the merge children, so it is the view that must be searched.
    return bind(parent);
  }

  @NonNull
  public static PaymentsSdkPlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first so a failed lookup can name the missing view.
    missingId: {
      id = R.id.placeholderButton;
      // Searches the views under rootView; rootView itself is not matched.
      MaterialButton placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.id.placeholderDescriptionTextview;
      TextView placeholderDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.placeholderImageview;
      ImageView placeholderImageview = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageview == null) {
        break missingId;
      }

      id = R.id.placeholderTitleTextview;
      TextView placeholderTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitleTextview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new PaymentsSdkPlaceholderLayoutBinding(rootView, placeholderButton,
          placeholderDescriptionTextview, placeholderImageview, placeholderTitleTextview);
    }
    // The id left by the failed step becomes the resource name in the message, e.g.
    // placeholderImageview if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
