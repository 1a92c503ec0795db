/*
 * Resolves a layout resource id and its inflated root view into the matching generated binding
 * object, and answers the reverse lookups that the androidx data binding base class asks for. A
 * getDataBinder call first turns the resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before constructing the binding. getLayoutId goes the other way, from
 * such a tag string back to the resource id, and convertBrIdToString turns a numeric variable id
 * into its name. All three tables are static, filled once in static initializers and only read
 * afterwards, while collectDependencies supplies the mappers of the other modules in the build.
 */
package com.zalrelio.zalrelio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.zalrelio.databinding.AcceptInvitationActivityBindingImpl;
import com.zalrelio.zalrelio.databinding.ActivityShoppingListMainBindingImpl;
import com.zalrelio.zalrelio.databinding.CarouselCardItemBindingImpl;
import com.zalrelio.zalrelio.databinding.ConcessionaireListItemBindingImpl;
import com.zalrelio.zalrelio.databinding.ConcessionaireServicesListItemBindingImpl;
import com.zalrelio.zalrelio.databinding.ConcessionairesAndServicesViewBindingImpl;
import com.zalrelio.zalrelio.databinding.DefaultConcessionaireListItemBindingImpl;
import com.zalrelio.zalrelio.databinding.DialogRateConcessionaireBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireDetailBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireImprintBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentConcessionaireServiceWebViewBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentGenericWebViewBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentLanguageSelectionBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentOffersBindingImpl;
import com.zalrelio.zalrelio.databinding.FragmentSwitchBackendBindingImpl;
import com.zalrelio.zalrelio.databinding.LanguageSelectionListItemBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferAlarmFragmentLayoutBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferCategoryPeriodBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserLayoutBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserLoyaltyStoreTileViewBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserShowMoreTileViewBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserTileViewBindingImpl;
import com.zalrelio.zalrelio.databinding.OfferCategoryViewBindingImpl;
import com.zalrelio.zalrelio.databinding.OffersLeafletViewComposeBindingImpl;
import com.zalrelio.zalrelio.databinding.ProductDetailBindingImpl;
import com.zalrelio.zalrelio.databinding.ProductDetailUpperViewBindingImpl;
import com.zalrelio.zalrelio.databinding.ServiceSliderItemBindingImpl;
import com.zalrelio.zalrelio.databinding.ShoppingListItemDetailRecipeTeaserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places: a constant below, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch of getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means editing all four, and a missing entry
 * makes that layout resolve to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are only compared within this class and must stay above zero, because a
   * SparseIntArray lookup of an unregistered resource id returns 0, which getDataBinder treats as
   * a layout it does not own.
   */
  private static final int LAYOUT_ACCEPTINVITATIONACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYSHOPPINGLISTMAIN = 2;

  private static final int LAYOUT_CAROUSELCARDITEM = 3;

  private static final int LAYOUT_CONCESSIONAIRELISTITEM = 4;

  private static final int LAYOUT_CONCESSIONAIRESERVICESLISTITEM = 5;

  private static final int LAYOUT_CONCESSIONAIRESANDSERVICESVIEW = 6;

  private static final int LAYOUT_DEFAULTCONCESSIONAIRELISTITEM = 7;

  private static final int LAYOUT_DIALOGRATECONCESSIONAIRE = 8;

  private static final int LAYOUT_FRAGMENTCONCESSIONAIREDETAIL = 9;

  private static final int LAYOUT_FRAGMENTCONCESSIONAIREIMPRINT = 10;

  private static final int LAYOUT_FRAGMENTCONCESSIONAIRESERVICEWEBVIEW = 11;

  private static final int LAYOUT_FRAGMENTGENERICWEBVIEW = 12;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 13;

  private static final int LAYOUT_FRAGMENTOFFERS = 14;

  /**
   * Values need only be distinct and positive; 15 is not used by any constant, so a new layout may
   * take it or 30 without affecting the others.
   */
  private static final int LAYOUT_FRAGMENTSWITCHBACKEND = 16;

  private static final int LAYOUT_LANGUAGESELECTIONLISTITEM = 17;

  private static final int LAYOUT_OFFERALARMFRAGMENTLAYOUT = 18;

  private static final int LAYOUT_OFFERCATEGORYPERIOD = 19;

  private static final int LAYOUT_OFFERCATEGORYTEASERLAYOUT = 20;

  private static final int LAYOUT_OFFERCATEGORYTEASERLOYALTYSTORETILEVIEW = 21;

  private static final int LAYOUT_OFFERCATEGORYTEASERSHOWMORETILEVIEW = 22;

  private static final int LAYOUT_OFFERCATEGORYTEASERTILEVIEW = 23;

  private static final int LAYOUT_OFFERCATEGORYVIEW = 24;

  private static final int LAYOUT_OFFERSLEAFLETVIEWCOMPOSE = 25;

  private static final int LAYOUT_PRODUCTDETAIL = 26;

  private static final int LAYOUT_PRODUCTDETAILUPPERVIEW = 27;

  private static final int LAYOUT_SERVICESLIDERITEM = 28;

  /**
   * The initial capacities of 29 on the tables below are sizing hints only; both SparseIntArray
   * and HashMap grow if more entries are added.
   */
  private static final int LAYOUT_SHOPPINGLISTITEMDETAILRECIPETEASER = 29;

  /**
   * Maps each R.layout id of this module to its local constant, with 28 entries; any resource id
   * absent from it reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a resource id whose numeric value is assigned at build time with a fixed
    // local id, so the switch in getDataBinder never depends on the resource id values themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accept_invitation_activity, LAYOUT_ACCEPTINVITATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_list_main, LAYOUT_ACTIVITYSHOPPINGLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_card_item, LAYOUT_CAROUSELCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concessionaire_list_item, LAYOUT_CONCESSIONAIRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concessionaire_services_list_item, LAYOUT_CONCESSIONAIRESERVICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concessionaires_and_services_view, LAYOUT_CONCESSIONAIRESANDSERVICESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_concessionaire_list_item, LAYOUT_DEFAULTCONCESSIONAIRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_concessionaire, LAYOUT_DIALOGRATECONCESSIONAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concessionaire_detail, LAYOUT_FRAGMENTCONCESSIONAIREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concessionaire_imprint, LAYOUT_FRAGMENTCONCESSIONAIREIMPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_concessionaire_service_web_view, LAYOUT_FRAGMENTCONCESSIONAIRESERVICEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_web_view, LAYOUT_FRAGMENTGENERICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_backend, LAYOUT_FRAGMENTSWITCHBACKEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_selection_list_item, LAYOUT_LANGUAGESELECTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_alarm_fragment_layout, LAYOUT_OFFERALARMFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_category_period, LAYOUT_OFFERCATEGORYPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_category_teaser_layout, LAYOUT_OFFERCATEGORYTEASERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_category_teaser_loyalty_store_tile_view, LAYOUT_OFFERCATEGORYTEASERLOYALTYSTORETILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_category_teaser_show_more_tile_view, LAYOUT_OFFERCATEGORYTEASERSHOWMORETILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_category_teaser_tile_view, LAYOUT_OFFERCATEGORYTEASERTILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_category_view, LAYOUT_OFFERCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offers_leaflet_view_compose, LAYOUT_OFFERSLEAFLETVIEWCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail, LAYOUT_PRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_upper_view, LAYOUT_PRODUCTDETAILUPPERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_slider_item, LAYOUT_SERVICESLIDERITEM);
    // Every key put here also needs a case in the switch; otherwise getDataBinder passes the
    // positive check, falls out of the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_item_detail_recipe_teaser, LAYOUT_SHOPPINGLISTITEMDETAILRECIPETEASER);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.product_detail yields local id
   * 26, the root view must carry the tag "layout/product_detail_0", and a ProductDetailBindingImpl
   * is returned; a resource id not registered here yields 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no local constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is what identifies which layout produced this view; without it the view
      // cannot be matched, so for any known layout a null tag fails before the switch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, so a caller that catches only IllegalArgumentException
        // for a wrong tag will not catch a missing one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; a view whose tag names another layout, even one
      // this mapper knows, throws IllegalArgumentException carrying the received tag rather than
      // building a mismatched binding.
      switch(localizedLayoutId) {
        // Every case body is a braced block that either returns or throws, so no case falls
        // through to the next.
        case  LAYOUT_ACCEPTINVITATIONACTIVITY: {
          // equals is called on the literal, so a tag of any type is compared without a cast, and
          // a non-String tag never matches.
          if ("layout/accept_invitation_activity_0".equals(tag)) {
            return new AcceptInvitationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accept_invitation_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGLISTMAIN: {
          if ("layout/activity_shopping_list_main_0".equals(tag)) {
            return new ActivityShoppingListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELCARDITEM: {
          if ("layout/carousel_card_item_0".equals(tag)) {
            return new CarouselCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONAIRELISTITEM: {
          if ("layout/concessionaire_list_item_0".equals(tag)) {
            return new ConcessionaireListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concessionaire_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONAIRESERVICESLISTITEM: {
          if ("layout/concessionaire_services_list_item_0".equals(tag)) {
            return new ConcessionaireServicesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concessionaire_services_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONCESSIONAIRESANDSERVICESVIEW: {
          if ("layout/concessionaires_and_services_view_0".equals(tag)) {
            return new ConcessionairesAndServicesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for concessionaires_and_services_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTCONCESSIONAIRELISTITEM: {
          if ("layout/default_concessionaire_list_item_0".equals(tag)) {
            return new DefaultConcessionaireListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_concessionaire_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATECONCESSIONAIRE: {
          if ("layout/dialog_rate_concessionaire_0".equals(tag)) {
            return new DialogRateConcessionaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_concessionaire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCESSIONAIREDETAIL: {
          if ("layout/fragment_concessionaire_detail_0".equals(tag)) {
            return new FragmentConcessionaireDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concessionaire_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCESSIONAIREIMPRINT: {
          if ("layout/fragment_concessionaire_imprint_0".equals(tag)) {
            return new FragmentConcessionaireImprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concessionaire_imprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCESSIONAIRESERVICEWEBVIEW: {
          if ("layout/fragment_concessionaire_service_web_view_0".equals(tag)) {
            return new FragmentConcessionaireServiceWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concessionaire_service_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICWEBVIEW: {
          if ("layout/fragment_generic_web_view_0".equals(tag)) {
            return new FragmentGenericWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
          if ("layout/fragment_language_selection_0".equals(tag)) {
            return new FragmentLanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWITCHBACKEND: {
          if ("layout/fragment_switch_backend_0".equals(tag)) {
            return new FragmentSwitchBackendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_switch_backend is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESELECTIONLISTITEM: {
          if ("layout/language_selection_list_item_0".equals(tag)) {
            return new LanguageSelectionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_selection_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERALARMFRAGMENTLAYOUT: {
          if ("layout/offer_alarm_fragment_layout_0".equals(tag)) {
            return new OfferAlarmFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_alarm_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCATEGORYPERIOD: {
          if ("layout/offer_category_period_0".equals(tag)) {
            return new OfferCategoryPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_category_period is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCATEGORYTEASERLAYOUT: {
          if ("layout/offer_category_teaser_layout_0".equals(tag)) {
            return new OfferCategoryTeaserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_category_teaser_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCATEGORYTEASERLOYALTYSTORETILEVIEW: {
          if ("layout/offer_category_teaser_loyalty_store_tile_view_0".equals(tag)) {
            return new OfferCategoryTeaserLoyaltyStoreTileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_category_teaser_loyalty_store_tile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCATEGORYTEASERSHOWMORETILEVIEW: {
          if ("layout/offer_category_teaser_show_more_tile_view_0".equals(tag)) {
            return new OfferCategoryTeaserShowMoreTileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_category_teaser_show_more_tile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCATEGORYTEASERTILEVIEW: {
          if ("layout/offer_category_teaser_tile_view_0".equals(tag)) {
            return new OfferCategoryTeaserTileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_category_teaser_tile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERCATEGORYVIEW: {
          if ("layout/offer_category_view_0".equals(tag)) {
            return new OfferCategoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSLEAFLETVIEWCOMPOSE: {
          if ("layout/offers_leaflet_view_compose_0".equals(tag)) {
            return new OffersLeafletViewComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_leaflet_view_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAIL: {
          if ("layout/product_detail_0".equals(tag)) {
            return new ProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTDETAILUPPERVIEW: {
          if ("layout/product_detail_upper_view_0".equals(tag)) {
            return new ProductDetailUpperViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_detail_upper_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICESLIDERITEM: {
          if ("layout/service_slider_item_0".equals(tag)) {
            return new ServiceSliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_slider_item is invalid. Received: " + tag);
        }
        // This is the last case; a positive local id with no matching case leaves the switch and
        // reaches the null return below.
        case  LAYOUT_SHOPPINGLISTITEMDETAILRECIPETEASER: {
          if ("layout/shopping_list_item_detail_recipe_teaser_0".equals(tag)) {
            return new ShoppingListItemDetailRecipeTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_item_detail_recipe_teaser is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids this mapper does not own, where the lookup gave 0, and for any
    // positive id without a case.
    return null;
  }

  /**
   * Variant for layouts passed as several root views; only the tag of views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the presence of a tag is checked; no binding is constructed on this
    // path, so every call that passes the check still ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // This is the same missing-tag failure as the single-view method, raised only for layouts
      // this mapper owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  /**
   * A new list is built on each call, so a caller may modify it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below. The base adapters mapper is
    // included alongside the feature module mappers. A module whose mapper is left out here will
    // have its layouts resolve to null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each mapper is named by its fully qualified class because all of them share the simple name
    // DataBinderMapperImpl with this class; a fresh instance of each is created per call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrelio.consentbanner.DataBinderMapperImpl());
    result.add(new com.zalrelio.crm.DataBinderMapperImpl());
    result.add(new com.zalrelio.echarge.DataBinderMapperImpl());
    result.add(new com.zalrelio.marketplace.DataBinderMapperImpl());
    result.add(new com.zalrelio.mss.DataBinderMapperImpl());
    result.add(new com.zalrelio.profile.DataBinderMapperImpl());
    result.add(new com.zalrelio.ui.DataBinderMapperImpl());
    result.add(new com.zalrelio.uicore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a root-view tag back into the R.layout id.
   * Example: "layout/fragment_offers_0" yields R.layout.fragment_offers, while
   * "layout/fragment_offers" without the suffix, or a tag this module does not list, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null short-circuits to the same 0 that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first loads that class and runs its static block, so the
    // tag table is not built until a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test comes before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its property name; ids outside 0 to 15 return null, since
   * SparseArray.get gives null for a missing key. Example: 9 returns "product" and 0 returns
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, InnerBrLookup is loaded and filled on this first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so the id-to-name table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Holds sixteen entries keyed 0 to 15 with no gaps; the names are returned verbatim, so their
     * spelling must match the variable names they stand for.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "carouselItem");
      sKeys.put(2, "concessionaire");
      sKeys.put(3, "concessionaireItem");
      sKeys.put(4, "concessionaireServiceItem");
      sKeys.put(5, "imprint");
      sKeys.put(6, "isVisible");
      sKeys.put(7, "languageSelectionItem");
      sKeys.put(8, "mapper");
      sKeys.put(9, "product");
      sKeys.put(10, "productPrice");
      sKeys.put(11, "productTitle");
      sKeys.put(12, "serviceItem");
      sKeys.put(13, "slItem");
      sKeys.put(14, "title");
      sKeys.put(15, "valueMapper");
    }
  }

  /**
   * Holder for the tag-to-layout table; its keys are the tag strings getDataBinder compares
   * against, so a tag edited in one place must be edited in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the key is a String; it holds 28 entries, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Values are this module's R ids, the same ones INTERNAL_LAYOUT_ID_LOOKUP is keyed by, so a
      // result from getLayoutId can be passed straight back into getDataBinder.
      sKeys.put("layout/accept_invitation_activity_0", com.zalrelio.zalrelio.R.layout.accept_invitation_activity);
      sKeys.put("layout/activity_shopping_list_main_0", com.zalrelio.zalrelio.R.layout.activity_shopping_list_main);
      sKeys.put("layout/carousel_card_item_0", com.zalrelio.zalrelio.R.layout.carousel_card_item);
      sKeys.put("layout/concessionaire_list_item_0", com.zalrelio.zalrelio.R.layout.concessionaire_list_item);
      sKeys.put("layout/concessionaire_services_list_item_0", com.zalrelio.zalrelio.R.layout.concessionaire_services_list_item);
      sKeys.put("layout/concessionaires_and_services_view_0", com.zalrelio.zalrelio.R.layout.concessionaires_and_services_view);
      sKeys.put("layout/default_concessionaire_list_item_0", com.zalrelio.zalrelio.R.layout.default_concessionaire_list_item);
      sKeys.put("layout/dialog_rate_concessionaire_0", com.zalrelio.zalrelio.R.layout.dialog_rate_concessionaire);
      sKeys.put("layout/fragment_concessionaire_detail_0", com.zalrelio.zalrelio.R.layout.fragment_concessionaire_detail);
      sKeys.put("layout/fragment_concessionaire_imprint_0", com.zalrelio.zalrelio.R.layout.fragment_concessionaire_imprint);
      sKeys.put("layout/fragment_concessionaire_service_web_view_0", com.zalrelio.zalrelio.R.layout.fragment_concessionaire_service_web_view);
      sKeys.put("layout/fragment_generic_web_view_0", com.zalrelio.zalrelio.R.layout.fragment_generic_web_view);
      sKeys.put("layout/fragment_language_selection_0", com.zalrelio.zalrelio.R.layout.fragment_language_selection);
      sKeys.put("layout/fragment_offers_0", com.zalrelio.zalrelio.R.layout.fragment_offers);
      sKeys.put("layout/fragment_switch_backend_0", com.zalrelio.zalrelio.R.layout.fragment_switch_backend);
      sKeys.put("layout/language_selection_list_item_0", com.zalrelio.zalrelio.R.layout.language_selection_list_item);
      sKeys.put("layout/offer_alarm_fragment_layout_0", com.zalrelio.zalrelio.R.layout.offer_alarm_fragment_layout);
      sKeys.put("layout/offer_category_period_0", com.zalrelio.zalrelio.R.layout.offer_category_period);
      sKeys.put("layout/offer_category_teaser_layout_0", com.zalrelio.zalrelio.R.layout.offer_category_teaser_layout);
      sKeys.put("layout/offer_category_teaser_loyalty_store_tile_view_0", com.zalrelio.zalrelio.R.layout.offer_category_teaser_loyalty_store_tile_view);
      sKeys.put("layout/offer_category_teaser_show_more_tile_view_0", com.zalrelio.zalrelio.R.layout.offer_category_teaser_show_more_tile_view);
      sKeys.put("layout/offer_category_teaser_tile_view_0", com.zalrelio.zalrelio.R.layout.offer_category_teaser_tile_view);
      sKeys.put("layout/offer_category_view_0", com.zalrelio.zalrelio.R.layout.offer_category_view);
      sKeys.put("layout/offers_leaflet_view_compose_0", com.zalrelio.zalrelio.R.layout.offers_leaflet_view_compose);
      sKeys.put("layout/product_detail_0", com.zalrelio.zalrelio.R.layout.product_detail);
      sKeys.put("layout/product_detail_upper_view_0", com.zalrelio.zalrelio.R.layout.product_detail_upper_view);
      sKeys.put("layout/service_slider_item_0", com.zalrelio.zalrelio.R.layout.service_slider_item);
      // If a layout has a switch case but no entry here, it still binds, but getLayoutId reports 0
      // for its tag.
      sKeys.put("layout/shopping_list_item_detail_recipe_teaser_0", com.zalrelio.zalrelio.R.layout.shopping_list_item_detail_recipe_teaser);
    }
  }
}
