/*
 * Binds the connector-info layout. inflate builds the view tree and passes it to bind. bind finds
 * the five children by id and throws a NullPointerException naming the first one that is absent.
 * Each finished binding keeps the root plus five child references as final fields.
 */
package dorvatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

/**
 * Built by inflate/bind (layout schwarz_emob_view_connector_info) or from views the caller found. Both
 * icons are ImageView; the three texts are AppCompatTextView.
 */
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  public ImageTextBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates layout schwarz_emob_view_connector_info (ConnectorInfoView): the plug icon (leftIcon),
   * the power icon and text (rightIcon, titleText), the plug type (subtitleText) and the code line
   * (valueText).
   */
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. That way the returned view is the
    // layout root rather than parent, and bind receives the right tree. parent still lends its
    // layout params.
    View root = inflater.inflate(R.layout.schwarz_emob_view_connector_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id. A view that is found but has the
   * wrong class fails at assignment with ClassCastException, not with this method's message.
   */
  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schwarz_emob_connector_info_plug_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_connector_info_power_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_connector_info_power;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_connector_info_type;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.schwarz_emob_connector_info_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // The root handed in must be a ConstraintLayout for this cast to pass.
      return new ImageTextBinding((ConstraintLayout) rootView, leftIcon, rightIcon, titleText, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
