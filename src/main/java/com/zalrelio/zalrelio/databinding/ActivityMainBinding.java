/*
 * Wraps the main screen layout, R.layout.activity_main, in typed fields: inflate creates the tree
 * and bind resolves 21 required children by id, then hands them and the root to the private
 * constructor. The children are a bottom navigation view, ten FrameLayouts, five
 * FragmentContainerViews, three CoordinatorLayouts, an extended floating action button and a
 * ComposeView. bind checks them in a fixed order and throws at the first one missing, so a binding
 * object always has every field set. The root LinearLayout is both rootView, returned by getRoot,
 * and the public mainParentContainer.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalrelio.zalrelio.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * The ten FrameLayout fields from framePrivatra to frameShoppingList each come from their own id
   * in bind; all are required, so removing any of these ids from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout framePrivatra;

  @NonNull
  public final FrameLayout frameHome;

  @NonNull
  public final FrameLayout frameKpay;

  @NonNull
  public final FrameLayout frameMyGroceries;

  @NonNull
  public final FrameLayout frameOfferAlarm;

  @NonNull
  public final FrameLayout frameOffers;

  @NonNull
  public final FrameLayout frameProfile;

  @NonNull
  public final FrameLayout frameRecipes;

  @NonNull
  public final FrameLayout frameSelfscanning;

  @NonNull
  public final FrameLayout frameShoppingList;

  @NonNull
  public final CoordinatorLayout legacyFragmentContainers;

  @NonNull
  public final ExtendedFloatingActionButton loyaltyCardButton;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainParentContainer;

  @NonNull
  public final CoordinatorLayout navComponentContainer;

  /**
   * The five FragmentContainerView fields navHostFragmentCrm through navHostFragmentXtra are each
   * required and resolved by their own id.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentCrm;

  @NonNull
  public final FragmentContainerView navHostFragmentHome;

  @NonNull
  public final FragmentContainerView navHostFragmentMp;

  @NonNull
  public final FragmentContainerView navHostFragmentServices;

  @NonNull
  public final FragmentContainerView navHostFragmentXtra;

  @NonNull
  public final CoordinatorLayout overviewCoordinatorLayout;

  /**
   * Held as a ComposeView, a View that hosts Compose UI, next to the ExtendedFloatingActionButton
   * in loyaltyCardButton; bind requires both.
   */
  @NonNull
  public final ComposeView xtraLoyaltyCardButton;

  /**
   * Private and unchecked: it trusts bind to have resolved every argument, which is why
   * construction only happens at the end of bind.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout framePrivatra,
      @NonNull FrameLayout frameHome, @NonNull FrameLayout frameKpay,
      @NonNull FrameLayout frameMyGroceries, @NonNull FrameLayout frameOfferAlarm,
      @NonNull FrameLayout frameOffers, @NonNull FrameLayout frameProfile,
      @NonNull FrameLayout frameRecipes, @NonNull FrameLayout frameSelfscanning,
      @NonNull FrameLayout frameShoppingList,
      @NonNull CoordinatorLayout legacyFragmentContainers,
      @NonNull ExtendedFloatingActionButton loyaltyCardButton,
      @NonNull LinearLayout mainParentContainer,
      @NonNull CoordinatorLayout navComponentContainer,
      @NonNull FragmentContainerView navHostFragmentCrm,
      @NonNull FragmentContainerView navHostFragmentHome,
      @NonNull FragmentContainerView navHostFragmentMp,
      @NonNull FragmentContainerView navHostFragmentServices,
      @NonNull FragmentContainerView navHostFragmentXtra,
      @NonNull CoordinatorLayout overviewCoordinatorLayout,
      @NonNull ComposeView xtraLoyaltyCardButton) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.framePrivatra = framePrivatra;
    this.frameHome = frameHome;
    this.frameKpay = frameKpay;
    this.frameMyGroceries = frameMyGroceries;
    this.frameOfferAlarm = frameOfferAlarm;
    this.frameOffers = frameOffers;
    this.frameProfile = frameProfile;
    this.frameRecipes = frameRecipes;
    this.frameSelfscanning = frameSelfscanning;
    this.frameShoppingList = frameShoppingList;
    this.legacyFragmentContainers = legacyFragmentContainers;
    this.loyaltyCardButton = loyaltyCardButton;
    this.mainParentContainer = mainParentContainer;
    this.navComponentContainer = navComponentContainer;
    this.navHostFragmentCrm = navHostFragmentCrm;
    this.navHostFragmentHome = navHostFragmentHome;
    this.navHostFragmentMp = navHostFragmentMp;
    this.navHostFragmentServices = navHostFragmentServices;
    this.navHostFragmentXtra = navHostFragmentXtra;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
    this.xtraLoyaltyCardButton = xtraLoyaltyCardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params declared on the layout's root are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // the addView below attaches the root, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the failing id;
    // only a fully successful pass reaches the return inside.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several ids are absent only
      // the earliest is reported; for example, with both frame_home and nav_host_fragment_xtra
      // missing, the message names frame_home.
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.frame_privatra;
      FrameLayout framePrivatra = ViewBindings.findChildViewById(rootView, id);
      if (framePrivatra == null) {
        break missingId;
      }

      id = R.id.frame_home;
      FrameLayout frameHome = ViewBindings.findChildViewById(rootView, id);
      if (frameHome == null) {
        break missingId;
      }

      id = R.id.frame_kpay;
      FrameLayout frameKpay = ViewBindings.findChildViewById(rootView, id);
      if (frameKpay == null) {
        break missingId;
      }

      id = R.id.frame_my_groceries;
      FrameLayout frameMyGroceries = ViewBindings.findChildViewById(rootView, id);
      if (frameMyGroceries == null) {
        break missingId;
      }

      id = R.id.frame_offer_alarm;
      FrameLayout frameOfferAlarm = ViewBindings.findChildViewById(rootView, id);
      if (frameOfferAlarm == null) {
        break missingId;
      }

      id = R.id.frame_offers;
      FrameLayout frameOffers = ViewBindings.findChildViewById(rootView, id);
      if (frameOffers == null) {
        break missingId;
      }

      id = R.id.frame_profile;
      FrameLayout frameProfile = ViewBindings.findChildViewById(rootView, id);
      if (frameProfile == null) {
        break missingId;
      }

      id = R.id.frame_recipes;
      FrameLayout frameRecipes = ViewBindings.findChildViewById(rootView, id);
      if (frameRecipes == null) {
        break missingId;
      }

      id = R.id.frame_selfscanning;
      FrameLayout frameSelfscanning = ViewBindings.findChildViewById(rootView, id);
      if (frameSelfscanning == null) {
        break missingId;
      }

      id = R.id.frame_shopping_list;
      FrameLayout frameShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (frameShoppingList == null) {
        break missingId;
      }

      id = R.id.legacy_fragment_containers;
      CoordinatorLayout legacyFragmentContainers = ViewBindings.findChildViewById(rootView, id);
      if (legacyFragmentContainers == null) {
        break missingId;
      }

      id = R.id.loyalty_card_button;
      ExtendedFloatingActionButton loyaltyCardButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardButton == null) {
        break missingId;
      }

      // Cast rather than looked up: the root must be a LinearLayout, otherwise this throws
      // ClassCastException even if every earlier child was found.
      LinearLayout mainParentContainer = (LinearLayout) rootView;

      id = R.id.nav_component_container;
      CoordinatorLayout navComponentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navComponentContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_crm;
      FragmentContainerView navHostFragmentCrm = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentCrm == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_home;
      FragmentContainerView navHostFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentHome == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_mp;
      FragmentContainerView navHostFragmentMp = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentMp == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_services;
      FragmentContainerView navHostFragmentServices = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentServices == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_xtra;
      FragmentContainerView navHostFragmentXtra = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentXtra == null) {
        break missingId;
      }

      id = R.id.overview_coordinator_layout;
      CoordinatorLayout overviewCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.xtra_loyalty_card_button;
      ComposeView xtraLoyaltyCardButton = ViewBindings.findChildViewById(rootView, id);
      if (xtraLoyaltyCardButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the ten FrameLayouts
      // share one type, so swapping two would still compile but store views under the wrong
      // fields.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationView, framePrivatra,
          frameHome, frameKpay, frameMyGroceries, frameOfferAlarm, frameOffers, frameProfile,
          frameRecipes, frameSelfscanning, frameShoppingList, legacyFragmentContainers,
          loyaltyCardButton, mainParentContainer, navComponentContainer, navHostFragmentCrm,
          navHostFragmentHome, navHostFragmentMp, navHostFragmentServices, navHostFragmentXtra,
          overviewCoordinatorLayout, xtraLoyaltyCardButton);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
