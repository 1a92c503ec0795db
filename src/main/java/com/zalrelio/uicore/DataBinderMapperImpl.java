/*
 * Finds the data-binding class for each layout of this module. getDataBinder turns a resource
 * layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view carries the exact tag for that layout and builds the matching BindingImpl; ids not in
 * the table give null. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString names the binding variable ids. collectDependencies supplies the mappers of
 * the base adapters library and of com.zalrelio.ui.
 */
package com.zalrelio.uicore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.databinding.AnnouncementDialogBindingImpl;
import com.zalrelio.uicore.databinding.AnnouncementDialogItemBindingImpl;
import com.zalrelio.uicore.databinding.CardTeaserBindingImpl;
import com.zalrelio.uicore.databinding.InfoDialogBindingImpl;
import com.zalrelio.uicore.databinding.InfoViewProductDetailsBindingImpl;
import com.zalrelio.uicore.databinding.ItemQuantityDialogBindingImpl;
import com.zalrelio.uicore.databinding.LayoutLoyaltyLabelViewCardsBindingImpl;
import com.zalrelio.uicore.databinding.LayoutLoyaltyLabelViewProductDetailsBindingImpl;
import com.zalrelio.uicore.databinding.LayoutPriceLabelViewCardViewBindingImpl;
import com.zalrelio.uicore.databinding.LayoutPriceLabelViewProductDetailsBindingImpl;
import com.zalrelio.uicore.databinding.ProductCardViewBindingImpl;
import com.zalrelio.uicore.databinding.ProductLabelAlcoholicOffersBindingImpl;
import com.zalrelio.uicore.databinding.ProductLabelEnergyDrinkOffersBindingImpl;
import com.zalrelio.uicore.databinding.ProductLabelViewBindingImpl;
import com.zalrelio.uicore.databinding.ProductLabelViewDetailsBindingImpl;
import com.zalrelio.uicore.databinding.TeaserPagingCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to binding classes and hands other layouts to the dependency
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must stay positive and distinct. 0 is what the lookup returns for an unknown layout,
   * and the switch in getDataBinder picks its case by these values.
   */
  private static final int LAYOUT_ANNOUNCEMENTDIALOG = 1;

  private static final int LAYOUT_ANNOUNCEMENTDIALOGITEM = 2;

  private static final int LAYOUT_CARDTEASER = 3;

  private static final int LAYOUT_INFODIALOG = 4;

  private static final int LAYOUT_INFOVIEWPRODUCTDETAILS = 5;

  private static final int LAYOUT_ITEMQUANTITYDIALOG = 6;

  private static final int LAYOUT_LAYOUTLOYALTYLABELVIEWCARDS = 7;

  private static final int LAYOUT_LAYOUTLOYALTYLABELVIEWPRODUCTDETAILS = 8;

  private static final int LAYOUT_LAYOUTPRICELABELVIEWCARDVIEW = 9;

  private static final int LAYOUT_LAYOUTPRICELABELVIEWPRODUCTDETAILS = 10;

  private static final int LAYOUT_PRODUCTLABELALCOHOLICOFFERS = 11;

  private static final int LAYOUT_PRODUCTLABELENERGYDRINKOFFERS = 12;

  /**
   * The values only need to differ; the switch does not depend on their order.
   */
  private static final int LAYOUT_TEASERPAGINGCARD = 13;

  private static final int LAYOUT_PRODUCTCARDVIEW = 14;

  private static final int LAYOUT_PRODUCTLABELVIEW = 15;

  /**
   * Highest local id; the lookup table below is sized for 16 entries to match.
   */
  private static final int LAYOUT_PRODUCTLABELVIEWDETAILS = 16;

  /**
   * Translates resource layout ids to the local constants 1 to 13; an unknown id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once when the class loads. Each layout gets one of the 16 local ids, e.g.
    // R.layout.info_dialog reads back as 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_dialog, LAYOUT_ANNOUNCEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_dialog_item, LAYOUT_ANNOUNCEMENTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_teaser, LAYOUT_CARDTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_dialog, LAYOUT_INFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_view_product_details, LAYOUT_INFOVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quantity_dialog, LAYOUT_ITEMQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loyalty_label_view_cards, LAYOUT_LAYOUTLOYALTYLABELVIEWCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loyalty_label_view_product_details, LAYOUT_LAYOUTLOYALTYLABELVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_label_view_card_view, LAYOUT_LAYOUTPRICELABELVIEWCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_label_view_product_details, LAYOUT_LAYOUTPRICELABELVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_alcoholic_offers, LAYOUT_PRODUCTLABELALCOHOLICOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_energy_drink_offers, LAYOUT_PRODUCTLABELENERGYDRINKOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_paging_card, LAYOUT_TEASERPAGINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_card_view, LAYOUT_PRODUCTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_view, LAYOUT_PRODUCTLABELVIEW);
    // A layout with no entry here reads back as 0, so getDataBinder returns null for it even if
    // the switch and InnerLayoutIdLookup list it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_view_details, LAYOUT_PRODUCTLABELVIEWDETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so a layout id not registered above skips the
    // whole block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag fails with RuntimeException, not null, once its layout id is
      // recognised.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A tag from any other layout, or from a variant
      // of the same layout with another name, ends in IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        // For example, R.layout.announcement_dialog maps to 1, and a root tagged
        // layout/announcement_dialog_0 yields a new AnnouncementDialogBindingImpl for that view.
        case  LAYOUT_ANNOUNCEMENTDIALOG: {
          if("layout/announcement_dialog_0".equals(tag)) {
            return new AnnouncementDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTDIALOGITEM: {
          if("layout/announcement_dialog_item_0".equals(tag)) {
            return new AnnouncementDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTEASER: {
          if("layout/card_teaser_0".equals(tag)) {
            return new CardTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_INFODIALOG: {
          if("layout/info_dialog_0".equals(tag)) {
            return new InfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOVIEWPRODUCTDETAILS: {
          if("layout/info_view_product_details_0".equals(tag)) {
            return new InfoViewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_view_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUANTITYDIALOG: {
          if("layout/item_quantity_dialog_0".equals(tag)) {
            return new ItemQuantityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quantity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOYALTYLABELVIEWCARDS: {
          if("layout/layout_loyalty_label_view_cards_0".equals(tag)) {
            return new LayoutLoyaltyLabelViewCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loyalty_label_view_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOYALTYLABELVIEWPRODUCTDETAILS: {
          if("layout/layout_loyalty_label_view_product_details_0".equals(tag)) {
            return new LayoutLoyaltyLabelViewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loyalty_label_view_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICELABELVIEWCARDVIEW: {
          if("layout/layout_price_label_view_card_view_0".equals(tag)) {
            return new LayoutPriceLabelViewCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_label_view_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICELABELVIEWPRODUCTDETAILS: {
          if("layout/layout_price_label_view_product_details_0".equals(tag)) {
            return new LayoutPriceLabelViewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_label_view_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELALCOHOLICOFFERS: {
          if("layout/product_label_alcoholic_offers_0".equals(tag)) {
            return new ProductLabelAlcoholicOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_alcoholic_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELENERGYDRINKOFFERS: {
          if("layout/product_label_energy_drink_offers_0".equals(tag)) {
            return new ProductLabelEnergyDrinkOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_energy_drink_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_TEASERPAGINGCARD: {
          if("layout/teaser_paging_card_0".equals(tag)) {
            return new TeaserPagingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teaser_paging_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTCARDVIEW: {
          if("layout/product_card_view_0".equals(tag)) {
            return new ProductCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELVIEW: {
          if("layout/product_label_view_0".equals(tag)) {
            return new ProductLabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELVIEWDETAILS: {
          if("layout/product_label_view_details_0".equals(tag)) {
            return new ProductLabelViewDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_view_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside INTERNAL_LAYOUT_ID_LOOKUP, because every case above either
    // returns a binding or throws.
    return null;
  }

  /**
   * Form for layouts whose root is several views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout of this module is bound from a view array here. A recognised id therefore still
    // ends at return null once the first view is shown to carry a tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view form: a recognised layout whose first view has no tag
        // throws.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its resource layout id, e.g. layout/card_teaser_0 to
   * R.layout.card_teaser. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the null check below comes before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 4, since SparseArray.get is given no default here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances on each call. The list's capacity of 2 matches the two
   * dependencies added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the binding adapters of the data-binding base library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Because this class returns null for layouts it doesn't list, mappers such as this one for
    // com.zalrelio.ui can claim them.
    result.add(new com.zalrelio.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the binding variable ids. Keys and names mirror the constants in BR, so a variable
   * added to BR needs an entry here before convertBrIdToString can name it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isVisible");
      sKeys.put(2, "mapper");
      sKeys.put(3, "product");
      sKeys.put(4, "valueMapper");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each accepted tag string maps to the resource id
   * of its layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 16 matches the number of layouts, one tag each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // As nested classes, this table and InnerBrLookup are built the first time getLayoutId or
      // convertBrIdToString touches them, not when the outer class loads.
      sKeys.put("layout/announcement_dialog_0", R.layout.announcement_dialog);
      sKeys.put("layout/announcement_dialog_item_0", R.layout.announcement_dialog_item);
      sKeys.put("layout/card_teaser_0", R.layout.card_teaser);
      sKeys.put("layout/info_dialog_0", R.layout.info_dialog);
      sKeys.put("layout/info_view_product_details_0", R.layout.info_view_product_details);
      sKeys.put("layout/item_quantity_dialog_0", R.layout.item_quantity_dialog);
      sKeys.put("layout/layout_loyalty_label_view_cards_0", R.layout.layout_loyalty_label_view_cards);
      sKeys.put("layout/layout_loyalty_label_view_product_details_0", R.layout.layout_loyalty_label_view_product_details);
      sKeys.put("layout/layout_price_label_view_card_view_0", R.layout.layout_price_label_view_card_view);
      sKeys.put("layout/layout_price_label_view_product_details_0", R.layout.layout_price_label_view_product_details);
      sKeys.put("layout/product_label_alcoholic_offers_0", R.layout.product_label_alcoholic_offers);
      sKeys.put("layout/product_label_energy_drink_offers_0", R.layout.product_label_energy_drink_offers);
      sKeys.put("layout/teaser_paging_card_0", R.layout.teaser_paging_card);
      sKeys.put("layout/product_card_view_0", R.layout.product_card_view);
      sKeys.put("layout/product_label_view_0", R.layout.product_label_view);
      sKeys.put("layout/product_label_view_details_0", R.layout.product_label_view_details);
    }
  }
}
