/*
 * Inflates a charging-item row and binds its five child views into typed fields, failing fast if
 * any of them is missing. inflate() looks up each required id in turn, and the id variable always
 * holds the id being tried, so the exception names the first view not found. The view with id
 * ChargerIds.itemIcon is stored in icon, while ChargerIds.icon is stored in chevron.
 */
package dorvatix.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.emobility.ChargerIds;
import eu.solratec.schwarz.emobility.LayoutIds2;

public final class ChargingItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final AppCompatImageView chevron;

  public final AppCompatTextView title;

  public final View divider;

  public final AppCompatTextView value;

  public ChargingItemBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatImageView chevron, AppCompatTextView title, View divider, AppCompatTextView value) {
    this.root = root;
    this.icon = icon;
    this.chevron = chevron;
    this.title = title;
    this.divider = divider;
    this.value = value;
  }

  public static ChargingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, the row is not added to parent; parent only supplies layout params,
    // and adding the returned root is left to the caller.
    View view = inflater.inflate(LayoutIds2.chargingItem, parent, false);
    // id is reassigned before each lookup so that on failure it still names the view that was not
    // found.
    int id = ChargerIds.itemIcon;
    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
    if (appCompatImageView != null) {
      id = ChargerIds.icon;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, id);
      if (appCompatImageView2 != null) {
        id = ChargerIds.itemTitle;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
          id = ChargerIds.itemDivider;
          View view2 = ViewBindings.findChildViewById(view, id);
          if (view2 != null) {
            id = ChargerIds.itemValue;
            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
            if (appCompatTextView2 != null) {
              // The layout's top element must be a ConstraintLayout, or this cast throws
              // ClassCastException.
              return new ChargingItemBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatTextView, view2, appCompatTextView2);
            }
          }
        }
      }
    }
    // This is reached when any lookup returns null. For example, if itemDivider is missing, id
    // still equals ChargerIds.itemDivider and its resource name goes into the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ".concat(resourceName)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
