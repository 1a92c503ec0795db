/*
 * Binds an already inflated row of label, icon, value and unit views into typed fields;
 * InfoCardBinding uses it for each of its three rows. bind() tries the ids in the order label,
 * icon, value, unit and stops at the first one missing, throwing a NullPointerException that
 * carries its resource name.
 */
package dorvatix.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.ChargerIds;

public final class InfoRowBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView label;

  public final AppCompatImageView icon;

  public final AppCompatTextView value;

  public final AppCompatTextView unit;

  public InfoRowBinding(ConstraintLayout root, AppCompatTextView label, AppCompatImageView icon, AppCompatTextView value, AppCompatTextView unit) {
    this.root = root;
    this.label = label;
    this.icon = icon;
    this.value = value;
    this.unit = unit;
  }

  /**
   * Each lookup searches beneath the given rootView only, so the same ChargerIds values can repeat
   * in every row without clashing.
   */
  public static InfoRowBinding bind(View rootView) {
    View view = rootView;
    int id = ChargerIds.rowLabel;
    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
    if (appCompatTextView != null) {
      id = ChargerIds.icon;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
      if (appCompatImageView != null) {
        id = ChargerIds.rowValue;
        AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
        if (appCompatTextView2 != null) {
          id = ChargerIds.rowUnit;
          AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, id);
          if (appCompatTextView3 != null) {
            // The row's top view must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new InfoRowBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView, appCompatTextView2, appCompatTextView3);
          }
        }
      }
    }
    // For example, a row with a label and an icon but no value view leaves id equal to
    // ChargerIds.rowValue, so that name is reported and the unit is never checked.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ".concat(resourceName)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
