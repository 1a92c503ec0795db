/*
 * Binds five required children of a merge layout whose views are added straight into a parent.
 * inflate adds those views to the given parent and then binds against that parent, so the
 * binding's root is whatever view was passed in, not a view the layout creates. bind checks the
 * children in a fixed order and throws, naming the first missing id, before any binding is built.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

/**
 * The placeholder of PlaceholderView: a merge layout (image, title, description, button, version
 * text) inflated into the view itself, so the root is the parent it is inflated into.
 */
public final class PlaceholderBinding implements ViewBinding {
  /**
   * A plain View with no cast, because for a merge layout the root is the caller's parent,
   * whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView emobilityVersionText;

  private PlaceholderBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button button,
      @NonNull TextView emobilityVersionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.button = button;
    this.emobilityVersionText = emobilityVersionText;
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
  public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Catches a null that slips past the annotation, for example from Java, and fails with the
    // message parent instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs; its return value is
    // not used, and parent itself is bound.
    inflater.inflate(R.layout.schwarz_emob_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last lookup tried, so the exception reports the one that failed. For example,
    // with no button, the first three lookups pass and the message names the button's id.
    missingId: {
      id = R.id.schwarz_emob_placeholder_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_placeholder_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_placeholder_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_placeholder_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.schwarz_emob_placeholder_version;
      TextView emobilityVersionText = ViewBindings.findChildViewById(rootView, id);
      if (emobilityVersionText == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as the root.
      return new PlaceholderBinding(rootView, imageView, titleText, descriptionText, button,
          emobilityVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
