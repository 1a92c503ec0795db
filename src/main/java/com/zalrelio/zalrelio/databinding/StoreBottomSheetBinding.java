/*
 * Binds the store_bottom_sheet layout, collecting a home-store button, a close image, an address
 * ConstraintLayout and four text views. Both inflate overloads inflate unattached, optionally add
 * the root to the parent, and pass it to bind. bind finds each child by ID in declaration order
 * and throws a NullPointerException that names the first one missing. The root itself is also
 * exposed as rootviewBottomSheet.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

public final class StoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHomestore;

  @NonNull
  public final ConstraintLayout clAddressArea;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout rootviewBottomSheet;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtOpened;

  @NonNull
  public final TextView txtStreet;

  private StoreBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHomestore, @NonNull ConstraintLayout clAddressArea,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout rootviewBottomSheet,
      @NonNull TextView txtAddress, @NonNull TextView txtDistance, @NonNull TextView txtOpened,
      @NonNull TextView txtStreet) {
    this.rootView = rootView;
    this.btnHomestore = btnHomestore;
    this.clAddressArea = clAddressArea;
    this.closeBtn = closeBtn;
    this.rootviewBottomSheet = rootviewBottomSheet;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtOpened = txtOpened;
    this.txtStreet = txtStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root even when it is attached afterwards,
    // which bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
    // is missing.
    missingId: {
      id = R.id.btn_homestore;
      MaterialButton btnHomestore = ViewBindings.findChildViewById(rootView, id);
      if (btnHomestore == null) {
        break missingId;
      }

      id = R.id.cl_address_area;
      ConstraintLayout clAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (clAddressArea == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root serves as rootviewBottomSheet instead of being searched for, because
      // findChildViewById looks only below the root. id is not changed here, so a later failure
      // still reports the correct ID, and the cast throws ClassCastException for a root of another
      // type.
      ConstraintLayout rootviewBottomSheet = (ConstraintLayout) rootView;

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

      // rootView is passed twice, once as the root and once as rootviewBottomSheet, so getRoot()
      // and that field return the same object.
      return new StoreBottomSheetBinding((ConstraintLayout) rootView, btnHomestore, clAddressArea,
          closeBtn, rootviewBottomSheet, txtAddress, txtDistance, txtOpened, txtStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
