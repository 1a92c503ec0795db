/*
 * Holds typed references to thirteen child views of an item-detail layout: texts, an option button
 * and switch, an arrow image, a divider, and guideline, barrier and spacer helpers. inflate merges
 * the layout into a parent supplied by the caller and binds that parent, so the parent is the root
 * returned by getRoot. bind may also be used on its own with any view that contains the thirteen
 * ids. Each lookup runs in a fixed order, and the first missing id ends binding with a
 * NullPointerException that names it.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

public final class ItemDetailBinding implements ViewBinding {
  /**
   * Typed as View because after inflate it is the caller's parent, whose type this class does not
   * restrict.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatButton optionButton;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Arguments must follow the lookup order in bind. The four AppCompatTextView parameters
   * (titleText, optionText, valueText, infoText) could be swapped without any compile error.
   */
  private ItemDetailBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView optionText, @NonNull Space spacer,
      @NonNull AppCompatButton optionButton, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull View divider, @NonNull SwitchCompat optionSwitch,
      @NonNull ImageView arrowImage, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.optionText = optionText;
    this.spacer = spacer;
    this.optionButton = optionButton;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.divider = divider;
    this.optionSwitch = optionSwitch;
    this.arrowImage = arrowImage;
    this.valueText = valueText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break the error message can name the
    // view that was missing.
    int id;
    // Lookups stop at the first null. If option_switch and info_text are both missing, only
    // option_switch is reported, because it comes earlier.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.option_text;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.option_button;
      AppCompatButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      // A plain View type accepts any view carrying the divider id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.option_switch;
      SwitchCompat optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so no field is ever null.
      return new ItemDetailBinding(rootView, titleText, startGuideline, endGuideline, optionText,
          spacer, optionButton, topBarrier, bottomBarrier, divider, optionSwitch, arrowImage,
          valueText, infoText);
    }
    // Turns the id left from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the annotation does not prevent
    // a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views under parent instead of returning a separate root, so the next
    // line binds parent itself.
    inflater.inflate(R.layout.item_detail, parent);
    // Lookups search everything under parent, including children it had before this call, and an
    // earlier child with a matching id is found first.
    return ItemDetailBinding.bind(parent);
  }
}
