/*
 * Holds typed references to a radio-style expired item whose root is a ConstraintLayout. inflate
 * creates the layout without attaching it, optionally adds it to the parent, and then binds the
 * new root. bind casts the root, looks up five children in order and stops at the first missing
 * one. The root is exposed twice, through getRoot and through the public rootLayout field, and
 * both are the same object.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.ExpiredTag;

public final class ExpiredRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton button;

  @NonNull
  public final ExpiredTag expiredTag;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView; bind passes the single cast root into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView value;

  private ExpiredRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ExpiredTag expiredTag,
      @NonNull AppCompatTextView textView, @NonNull ImageView icon,
      @NonNull RadioButton button, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.button = button;
    this.expiredTag = expiredTag;
    this.icon = icon;
    this.textView = textView;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, so bind
    // receives the new view. parent is still used to build its layout parameters.
    View root = inflater.inflate(R.layout.expired_radio_item, parent, false);
    // Adding the view afterwards lets callers such as list adapters skip attaching, while the
    // binding stays the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return ExpiredRadioItemBinding.bind(root);
  }

  @NonNull
  public static ExpiredRadioItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than the missing-view message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.expired_tag;
      ExpiredTag expiredTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredTag == null) {
        break missingId;
      }

      // Field names differ from the ids here: title_text fills textView, radio_button fills
      // button, and value_text fills value.
      id = R.id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ExpiredRadioItemBinding(rootLayout, rootLayout, expiredTag, textView, icon,
          button, value);
    }
    // Reached only through a break, with id naming the first of the five views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
