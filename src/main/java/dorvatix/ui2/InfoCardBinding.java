/*
 * Binds an already inflated card made of three InfoRowBinding rows, a spacer and a divider. bind()
 * checks ids in a fixed order (first row, spacer, second row, third row, divider) and binds each
 * row as soon as it is found. The id variable tracks the lookup in progress, so the thrown
 * exception names the first missing card-level view.
 */
package dorvatix.ui2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.ChargerIds;

public final class InfoCardBinding implements ViewBinding {
  public final MaterialCardView root;

  public final InfoRowBinding first;

  public final InfoRowBinding second;

  public final InfoRowBinding third;

  public final View divider;

  public InfoCardBinding(MaterialCardView root, InfoRowBinding first, InfoRowBinding second, InfoRowBinding third, View divider) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.divider = divider;
  }

  /**
   * Nothing is inflated here; rootView must already hold the card's children, and it must itself
   * be a MaterialCardView for the final cast to work.
   */
  public static InfoCardBinding bind(View rootView) {
    View view = rootView;
    int id = ChargerIds.firstRow;
    View view2 = ViewBindings.findChildViewById(view, id);
    if (view2 != null) {
      // InfoRowBinding.bind throws its own exception if this row lacks one of its children, and it
      // does so before the remaining card-level ids are checked.
      InfoRowBinding infoRowBinding = InfoRowBinding.bind(view2);
      id = ChargerIds.rowSpacer;
      // Required to be present, but not kept in the binding
      if (ViewBindings.findChildViewById(view, id) != null) {
        id = ChargerIds.secondRow;
        View view4 = ViewBindings.findChildViewById(view, id);
        if (view4 != null) {
          InfoRowBinding infoRowBinding2 = InfoRowBinding.bind(view4);
          id = ChargerIds.thirdRow;
          View view5 = ViewBindings.findChildViewById(view, id);
          if (view5 != null) {
            InfoRowBinding infoRowBinding3 = InfoRowBinding.bind(view5);
            id = ChargerIds.cardDivider;
            View view6 = ViewBindings.findChildViewById(view, id);
            if (view6 != null) {
              return new InfoCardBinding((MaterialCardView) view, infoRowBinding, infoRowBinding2, infoRowBinding3, view6);
            }
          }
        }
      }
    }
    // For example, if thirdRow is missing, id equals ChargerIds.thirdRow here and that resource
    // name goes into the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ".concat(resourceName)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
