/*
 * Binds a MaterialCardView that holds three status items and a separator, and turns each item's
 * view into an ItemStatusBinding during the lookup walk. bind finds and checks every child before
 * it builds the object. The public constructor stores its arguments as given and checks nothing.
 */
package dorvatix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.solratec.schwarz.emobility.R;

public final class CardGroupBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ItemStatusBinding firstItem;

  @NonNull
  public final ItemStatusBinding secondItem;

  @NonNull
  public final ItemStatusBinding thirdItem;

  @NonNull
  public final View separator;

  public CardGroupBinding(MaterialCardView rootView, ItemStatusBinding firstItem,
      ItemStatusBinding secondItem, ItemStatusBinding thirdItem, View separator) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup. When a lookup fails and the block is left early, id
    // still names the view that was missing.
    missingId: {
      id = R.id.x1;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Each item is bound as soon as it is found. A gap inside the first item therefore throws
      // from ItemStatusBinding.bind, naming that item's child id, before O1, p2 and V3 are
      // checked. Each item is searched from its own view, so the three can share the same child
      // ids.
      ItemStatusBinding binding_firstItem = ItemStatusBinding.bind(firstItem);

      // Required to be present, but not kept in the binding
      id = R.id.C1;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.O1;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      ItemStatusBinding binding_secondItem = ItemStatusBinding.bind(secondItem);

      id = R.id.p2;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      ItemStatusBinding binding_thirdItem = ItemStatusBinding.bind(thirdItem);

      id = R.id.V3;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new CardGroupBinding((MaterialCardView) rootView, binding_firstItem,
          binding_secondItem, binding_thirdItem, separator);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
