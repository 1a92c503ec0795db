/*
 * Binds the seven child views of the no-drawable list item row, a merge layout, to typed fields.
 * inflate adds the layout's children into the given parent and passes that parent to bind. bind
 * finds each view by id in a fixed order and only then builds the binding. Unlike the row binding
 * with drawables, it has no left drawable, badge image, expired tag or separator field. A missing
 * view stops binding with an exception naming the first id not found.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.solratec.schwarz.payments.R;

/**
 * The row of ListItemNoDrawable: a merge layout inflated into the view itself (a ConstraintLayout), so the root is that parent.
 */
public final class PaymentsSdkPaymentsListItemComponentNoDrawableBinding implements ViewBinding {
  /**
   * Typed View with no cast, because it is whatever parent the children were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icBadge;

  @NonNull
  public final Button listItemButton;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final TextView listItemSmallDetail;

  @NonNull
  public final SwitchCompat listItemSwitch;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ImageView rightDrawable;

  /**
   * Only bind calls this, with every view already checked to be non-null.
   */
  private PaymentsSdkPaymentsListItemComponentNoDrawableBinding(@NonNull View rootView, @NonNull ImageView icBadge, @NonNull Button listItemButton, @NonNull TextView listItemDescription, @NonNull TextView listItemSmallDetail, @NonNull SwitchCompat listItemSwitch, @NonNull TextView listItemTitle, @NonNull ImageView rightDrawable) {
    this.rootView = rootView;
    this.icBadge = icBadge;
    this.listItemButton = listItemButton;
    this.listItemDescription = listItemDescription;
    this.listItemSmallDetail = listItemSmallDetail;
    this.listItemSwitch = listItemSwitch;
    this.listItemTitle = listItemTitle;
    this.rightDrawable = rightDrawable;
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
  public static PaymentsSdkPaymentsListItemComponentNoDrawableBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with the parameter name, since the @NonNull annotation is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the non-null parent, as a merge layout requires; calling this twice on the same
    // parent adds duplicate ids.
    inflater.inflate(R.layout.payments_sdk_payments_list_item_component_no_drawable, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentsSdkPaymentsListItemComponentNoDrawableBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.icBadge;
      // Each lookup breaks out at the first null, so later views are not searched once one is
      // missing.
      ImageView icBadge = ViewBindings.findChildViewById(rootView, id);
      if (icBadge == null) {
        break missingId;
      }

      id = R.id.listItemButton;
      Button listItemButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemButton == null) {
        break missingId;
      }

      id = R.id.listItemDescription;
      TextView listItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemDescription == null) {
        break missingId;
      }

      id = R.id.listItemSmallDetail;
      TextView listItemSmallDetail = ViewBindings.findChildViewById(rootView, id);
      if (listItemSmallDetail == null) {
        break missingId;
      }

      id = R.id.listItemSwitch;
      SwitchCompat listItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitch == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.rightDrawable;
      ImageView rightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawable == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new PaymentsSdkPaymentsListItemComponentNoDrawableBinding(rootView, icBadge, listItemButton, listItemDescription, listItemSmallDetail, listItemSwitch, listItemTitle, rightDrawable);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
