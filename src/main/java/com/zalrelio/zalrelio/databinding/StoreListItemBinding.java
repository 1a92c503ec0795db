/*
 * Binds one store_list_item layout, a LinearLayout holding address, distance, opening and street
 * text views, into typed fields. inflate builds the tree, and bind gathers the four text views by
 * id along with the root. The root is kept both as rootView and as itemviewStore.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zalrelio.R;

public final class StoreListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemviewStore;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtOpened;

  @NonNull
  public final TextView txtStreet;

  private StoreListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemviewStore, @NonNull TextView txtAddress,
      @NonNull TextView txtDistance, @NonNull TextView txtOpened, @NonNull TextView txtStreet) {
    this.rootView = rootView;
    this.itemviewStore = itemviewStore;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtOpened = txtOpened;
    this.txtStreet = txtStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater use parent for layout
    // params. The root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListItemBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the lookups below, the root cast runs before id is first set, so a root that is not a
    // LinearLayout throws ClassCastException rather than the missing-view error.
    missingId: {
      // The root layout itself is also exposed under its own id.
      LinearLayout itemviewStore = (LinearLayout) rootView;

      // findChildViewById skips rootView itself, which is why the root is taken by cast instead of
      // by id.
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_opened;
      TextView txtOpened = ViewBindings.findChildViewById(rootView, id);
      if (txtOpened == null) {
        break missingId;
      }

      id = R.id.txt_street;
      TextView txtStreet = ViewBindings.findChildViewById(rootView, id);
      if (txtStreet == null) {
        break missingId;
      }

      return new StoreListItemBinding((LinearLayout) rootView, itemviewStore, txtAddress,
          txtDistance, txtOpened, txtStreet);
    }
    // id holds the text view id tried last, so the message names the first one absent in the order
    // address, distance, opened, street.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
