/*
 * Holds typed references to the sixteen child views of an expired-item layout, including layout
 * helpers such as guidelines, barriers and a spacer. inflate expands the layout directly into a
 * parent supplied by the caller and then binds that parent, so the parent itself becomes the root.
 * bind can also be called on its own with any view whose descendants carry the sixteen ids.
 * Lookups follow a fixed order, and the first missing id aborts binding with a
 * NullPointerException that names it. The root is kept as a plain View, so no cast is made and any
 * container type works.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;
import eu.solratec.schwarz.payments.presentation.customviews.ExpiredTag;

public final class ExpiredItemBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate, this is the caller's parent, not a view created for the
   * layout.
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
  public final ExpiredTag expiredTag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatButton optionButton;

  @NonNull
  public final SwitchCompat optionSwitch;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final TextView priceText;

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
   * Parameter order follows the lookup order in bind, not field order. Several parameters share a
   * type (four AppCompatTextView, two Guideline, two Barrier, two ImageView), so swapping two of
   * them would compile but bind the wrong views.
   */
  private ExpiredItemBinding(@NonNull View rootView, @NonNull ExpiredTag expiredTag,
      @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatTextView optionText,
      @NonNull TextView priceText, @NonNull ImageView icon, @NonNull Space spacer,
      @NonNull AppCompatButton optionButton, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull View divider, @NonNull SwitchCompat optionSwitch,
      @NonNull ImageView arrowImage, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.expiredTag = expiredTag;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.optionText = optionText;
    this.priceText = priceText;
    this.icon = icon;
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
  public static ExpiredItemBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so that after a break it names exactly the view
    // that was not found.
    int id;
    // Each step assigns id, searches below rootView and breaks on null. Only the first gap is
    // reported: if both spacer and divider are missing, the message names spacer, because it is
    // looked up first.
    missingId: {
      id = R.id.expired_tag;
      ExpiredTag expiredTag = ViewBindings.findChildViewById(rootView, id);
      if (expiredTag == null) {
        break missingId;
      }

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

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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
      // Typed as a plain View, so any view carrying this id satisfies the lookup.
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

      // Reached only when all sixteen lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new ExpiredItemBinding(rootView, expiredTag, titleText, startGuideline, endGuideline,
          optionText, priceText, icon, spacer, optionButton, topBarrier, bottomBarrier, divider,
          optionSwitch, arrowImage, valueText, infoText);
    }
    // Converts the id left over from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflate attaches the inflated content to parent. The layout's views are added
   * under parent, and parent, rather than a new child, is what bind receives.
   */
  @NonNull
  public static ExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated. The annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.expired_item, parent);
    // Binding parent means the lookups also search any children parent held before the call. An
    // earlier child carrying one of these ids can be found ahead of the newly inflated one.
    return ExpiredItemBinding.bind(parent);
  }
}
