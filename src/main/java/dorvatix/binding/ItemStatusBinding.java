/*
 * Binds one status item: a title, an icon, a value and a unit under a ConstraintLayout root.
 * CardGroupBinding calls bind once per item view, so bind runs three times per card, each search
 * confined to that item's subtree.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.R;

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  public ItemStatusBinding(ConstraintLayout rootView, AppCompatTextView titleText,
      AppCompatImageView iconImage, AppCompatTextView valueText, AppCompatTextView unitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups go in the order Y, K1, w2, v4. A break leaves id on the first missing one, and its
   * resource name goes into the NullPointerException. The exception passes out of
   * CardGroupBinding.bind unchanged, so an incomplete item reports its child's id, not the item's
   * own id.
   */
  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.Y;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.K1;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.w2;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.v4;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Each item view that CardGroupBinding passes in must be a ConstraintLayout, or this cast
      // throws.
      return new ItemStatusBinding((ConstraintLayout) rootView, titleText, iconImage, valueText,
          unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
