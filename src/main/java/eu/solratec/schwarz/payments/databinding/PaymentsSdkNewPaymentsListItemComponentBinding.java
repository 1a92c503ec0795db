/*
 * Binds the views of a merge layout that is inflated straight into a ViewGroup the caller
 * supplies. inflate adds the layout's children to that parent and then calls bind on the parent.
 * So the binding's root is the parent itself, and the ten views are found among its children. bind
 * can also be called directly on a view that already holds these children. There is no detached
 * inflate variant, because LayoutInflater rejects merge content without a parent to attach to.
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
 * The row of PaymentListItem: a merge layout inflated into the view itself (a ConstraintLayout), so the root is that parent.
 */
public final class PaymentsSdkNewPaymentsListItemComponentBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class, because the root is whatever view was passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icBadge;

  @NonNull
  public final ImageView icBadgeImage;

  @NonNull
  public final ImageView leftDrawable;

  @NonNull
  public final Button listItemButton;

  @NonNull
  public final TextView listItemDescription;

  /**
   * A plain View: any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View listItemSeparator;

  /**
   * Declared as SwitchCompat, so a view of another switch class with this id would fail the
   * assignment in bind.
   */
  @NonNull
  public final SwitchCompat listItemSwitch;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ImageView rightDrawable;

  @NonNull
  public final TextView smallDetail;

  /**
   * Only bind calls this constructor, after all ten lookups have succeeded.
   */
  private PaymentsSdkNewPaymentsListItemComponentBinding(@NonNull View rootView, @NonNull ImageView icBadge, @NonNull ImageView icBadgeImage, @NonNull ImageView leftDrawable, @NonNull Button listItemButton, @NonNull TextView listItemDescription, @NonNull View listItemSeparator, @NonNull SwitchCompat listItemSwitch, @NonNull TextView listItemTitle, @NonNull ImageView rightDrawable, @NonNull TextView smallDetail) {
    this.rootView = rootView;
    this.icBadge = icBadge;
    this.icBadgeImage = icBadgeImage;
    this.leftDrawable = leftDrawable;
    this.listItemButton = listItemButton;
    this.listItemDescription = listItemDescription;
    this.listItemSeparator = listItemSeparator;
    this.listItemSwitch = listItemSwitch;
    this.listItemTitle = listItemTitle;
    this.rightDrawable = rightDrawable;
    this.smallDetail = smallDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which for inflate is the caller's parent. Removing
    // getRoot() from its own parent therefore removes that whole container, not just this row's
    // views.
    return rootView;
  }

  /**
   * A merge layout needs its parent: the views are added to it.
   */
  @NonNull
  public static PaymentsSdkNewPaymentsListItemComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check turns a null parent into a
    // NullPointerException named parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the merged children directly to
    // parent. Calling this method twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.payments_sdk_new_payments_list_item_component, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentsSdkNewPaymentsListItemComponentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so the exception below names that view.
    missingId: {
      id = R.id.icBadge;
      ImageView icBadge = ViewBindings.findChildViewById(rootView, id);
      if (icBadge == null) {
        break missingId;
      }

      id = R.id.icBadgeImage;
      ImageView icBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (icBadgeImage == null) {
        break missingId;
      }

      id = R.id.leftDrawable;
      ImageView leftDrawable = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawable == null) {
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

      id = R.id.listItemSeparator;
      View listItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listItemSeparator == null) {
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

      id = R.id.smallDetail;
      // This is the last lookup; reaching the constructor means all ten views were found.
      TextView smallDetail = ViewBindings.findChildViewById(rootView, id);
      if (smallDetail == null) {
        break missingId;
      }

      // The root is not cast here, so any View that holds these ids can be bound.
      return new PaymentsSdkNewPaymentsListItemComponentBinding(rootView, icBadge, icBadgeImage, leftDrawable, listItemButton, listItemDescription, listItemSeparator, listItemSwitch, listItemTitle, rightDrawable, smallDetail);
    }
    // For example, with no switch under the root, the message ends in id/listItemSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
