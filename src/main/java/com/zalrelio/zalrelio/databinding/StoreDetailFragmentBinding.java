/*
 * Wraps the store detail fragment layout and holds typed references to its root RelativeLayout and
 * eighteen child views. inflate builds the view tree from R.layout.store_detail_fragment and
 * passes it to bind. bind looks up each child by id in a fixed order, and on the first one not
 * found it throws with that id's resource name. Once built, every reference is final and getRoot
 * returns the root.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.views.ConcessionairesAndServicesView_;
import com.zalrelio.zalrelio.storefinder.detail.views.OpeningHourView_;
import com.zalrelio.uicore.commonview.notification.InfoView_;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class StoreDetailFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout there. A root of any other type makes that
   * cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once bind returns, because bind throws before construction
   * when any lookup fails.
   */
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnRateStore;

  @NonNull
  public final MaterialButton btnRoute;

  @NonNull
  public final MaterialButton btnSetHomeStore;

  @NonNull
  public final ConcessionairesAndServicesView_ concessionairesAndServicesView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InfoView_ infoView;

  @NonNull
  public final TextView myStoreText;

  @NonNull
  public final TextView openNowText;

  @NonNull
  public final OpeningHourView_ openingHours;

  @NonNull
  public final OpeningHourView_ specialOpeningHours;

  @NonNull
  public final ComposeView storeDetailComposeView;

  @NonNull
  public final NestedScrollView storeDetailScrollView;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textStreet;

  /**
   * Only stores references with no checks of its own, since bind has already confirmed every view
   * exists.
   */
  private StoreDetailFragmentBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCall,
      @NonNull MaterialButton btnRateStore, @NonNull MaterialButton btnRoute,
      @NonNull MaterialButton btnSetHomeStore,
      @NonNull ConcessionairesAndServicesView_ concessionairesAndServicesView,
      @NonNull TextView disclaimer, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull InfoView_ infoView, @NonNull TextView myStoreText, @NonNull TextView openNowText,
      @NonNull OpeningHourView_ openingHours, @NonNull OpeningHourView_ specialOpeningHours,
      @NonNull ComposeView storeDetailComposeView, @NonNull NestedScrollView storeDetailScrollView,
      @NonNull ImageView storeImage, @NonNull TextView textAddress, @NonNull TextView textStreet) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnRateStore = btnRateStore;
    this.btnRoute = btnRoute;
    this.btnSetHomeStore = btnSetHomeStore;
    this.concessionairesAndServicesView = concessionairesAndServicesView;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.guideline = guideline;
    this.infoView = infoView;
    this.myStoreText = myStoreText;
    this.openNowText = openNowText;
    this.openingHours = openingHours;
    this.specialOpeningHours = specialOpeningHours;
    this.storeDetailComposeView = storeDetailComposeView;
    this.storeDetailScrollView = storeDetailScrollView;
    this.storeImage = storeImage;
    this.textAddress = textAddress;
    this.textStreet = textStreet;
  }

  /**
   * Returns RelativeLayout instead of ViewBinding's View return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static StoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws NullPointerException.
   * Otherwise the parent still supplies layout parameters during inflation.
   */
  @NonNull
  public static StoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.store_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById. The order matters only for which
   * id is reported when several views are missing: the first one in this list wins.
   */
  @NonNull
  public static StoreDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = R.id.btn_call;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_rate_store;
      MaterialButton btnRateStore = ViewBindings.findChildViewById(rootView, id);
      if (btnRateStore == null) {
        break missingId;
      }

      id = R.id.btn_route;
      MaterialButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.btn_set_home_store;
      MaterialButton btnSetHomeStore = ViewBindings.findChildViewById(rootView, id);
      if (btnSetHomeStore == null) {
        break missingId;
      }

      id = R.id.concessionaires_and_services_view;
      ConcessionairesAndServicesView_ concessionairesAndServicesView = ViewBindings.findChildViewById(rootView, id);
      if (concessionairesAndServicesView == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.info_view;
      InfoView_ infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.my_store_text;
      TextView myStoreText = ViewBindings.findChildViewById(rootView, id);
      if (myStoreText == null) {
        break missingId;
      }

      id = R.id.open_now_text;
      TextView openNowText = ViewBindings.findChildViewById(rootView, id);
      if (openNowText == null) {
        break missingId;
      }

      id = R.id.opening_hours;
      OpeningHourView_ openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.special_opening_hours;
      OpeningHourView_ specialOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (specialOpeningHours == null) {
        break missingId;
      }

      id = R.id.store_detail_compose_view;
      ComposeView storeDetailComposeView = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailComposeView == null) {
        break missingId;
      }

      id = R.id.store_detail_scroll_view;
      NestedScrollView storeDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailScrollView == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_street;
      TextView textStreet = ViewBindings.findChildViewById(rootView, id);
      if (textStreet == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded.
      return new StoreDetailFragmentBinding((RelativeLayout) rootView, btnCall, btnRateStore,
          btnRoute, btnSetHomeStore, concessionairesAndServicesView, disclaimer, divider,
          guideline, infoView, myStoreText, openNowText, openingHours, specialOpeningHours,
          storeDetailComposeView, storeDetailScrollView, storeImage, textAddress, textStreet);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
