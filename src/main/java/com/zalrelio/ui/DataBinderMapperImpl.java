/*
 * Resolves a layout resource id and the root view's tag to the binding class for one of this
 * module's twelve layouts, and answers the reverse lookups the binding library asks for.
 * getDataBinder turns the resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root's tag against the single tag string that layout accepts before constructing
 * the binding. getLayoutId maps a tag string back to its resource id, and convertBrIdToString maps
 * a binding variable id to its name. The two nested lookup classes hold those reverse tables, and
 * collectDependencies names the one further mapper for layouts outside this set.
 */
package com.zalrelio.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.ui.databinding.FilterChipItemBindingImpl;
import com.zalrelio.ui.databinding.FilterChipViewBindingImpl;
import com.zalrelio.ui.databinding.InfoViewProductDetailsBindingImpl;
import com.zalrelio.ui.databinding.LayoutCardLoyaltyPriceLabelsViewBindingImpl;
import com.zalrelio.ui.databinding.LayoutCardPriceLabelsViewBindingImpl;
import com.zalrelio.ui.databinding.LayoutLoyaltyLabelViewProductDetailsBindingImpl;
import com.zalrelio.ui.databinding.LayoutPriceLabelViewProductDetailsBindingImpl;
import com.zalrelio.ui.databinding.LayoutProductCardViewBindingImpl;
import com.zalrelio.ui.databinding.ProductLabelAlcoholicOffersUiBindingImpl;
import com.zalrelio.ui.databinding.ProductLabelBiocideHintUiBindingImpl;
import com.zalrelio.ui.databinding.ProductLabelEnergyDrinkOffersUiBindingImpl;
import com.zalrelio.ui.databinding.ProductLabelViewDetailsUiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to binding classes and hands other layouts to the dependency
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0 stays free to mean "not one of these layouts"; getDataBinder
   * relies on that by testing localizedLayoutId > 0.
   */
  private static final int LAYOUT_FILTERCHIPITEM = 1;

  private static final int LAYOUT_FILTERCHIPVIEW = 2;

  private static final int LAYOUT_INFOVIEWPRODUCTDETAILS = 3;

  private static final int LAYOUT_LAYOUTCARDLOYALTYPRICELABELSVIEW = 4;

  private static final int LAYOUT_LAYOUTCARDPRICELABELSVIEW = 5;

  private static final int LAYOUT_LAYOUTLOYALTYLABELVIEWPRODUCTDETAILS = 6;

  private static final int LAYOUT_LAYOUTPRICELABELVIEWPRODUCTDETAILS = 7;

  private static final int LAYOUT_LAYOUTPRODUCTCARDVIEW = 8;

  private static final int LAYOUT_PRODUCTLABELALCOHOLICOFFERSUI = 9;

  private static final int LAYOUT_PRODUCTLABELBIOCIDEHINTUI = 10;

  private static final int LAYOUT_PRODUCTLABELENERGYDRINKOFFERSUI = 11;

  private static final int LAYOUT_PRODUCTLABELVIEWDETAILSUI = 12;

  /**
   * Translates resource layout ids to the local constants 1 to 12; an unknown id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout needs three matching edits: an entry here, a case in getDataBinder's switch
    // with its tag string, and the same tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_chip_item, LAYOUT_FILTERCHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_chip_view, LAYOUT_FILTERCHIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_view_product_details, LAYOUT_INFOVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_loyalty_price_labels_view, LAYOUT_LAYOUTCARDLOYALTYPRICELABELSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_price_labels_view, LAYOUT_LAYOUTCARDPRICELABELSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loyalty_label_view_product_details, LAYOUT_LAYOUTLOYALTYLABELVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_label_view_product_details, LAYOUT_LAYOUTPRICELABELVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_card_view, LAYOUT_LAYOUTPRODUCTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_alcoholic_offers_ui, LAYOUT_PRODUCTLABELALCOHOLICOFFERSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_biocide_hint_ui, LAYOUT_PRODUCTLABELBIOCIDEHINTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_energy_drink_offers_ui, LAYOUT_PRODUCTLABELENERGYDRINKOFFERSUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_label_view_details_ui, LAYOUT_PRODUCTLABELVIEWDETAILSUI);
  }

  /**
   * Returns null for a layout id this mapper does not know, so that id is left to other mappers;
   * for a known id it throws a RuntimeException when the root has no tag and an
   * IllegalArgumentException when the tag is not the expected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup yields 0 for a resource id outside this module, so only the twelve known layouts
    // reach the tag checks.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a missing tag fails with the same message
      // whichever known layout was asked for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only the "_0" tag of the layout is accepted; for example a view tagged
        // "layout/filter_chip_view_0" but bound as filter_chip_item fails here rather than
        // producing the wrong binding type.
        case  LAYOUT_FILTERCHIPITEM: {
          if("layout/filter_chip_item_0".equals(tag)) {
            return new FilterChipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_chip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERCHIPVIEW: {
          if("layout/filter_chip_view_0".equals(tag)) {
            return new FilterChipViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_chip_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOVIEWPRODUCTDETAILS: {
          if("layout/info_view_product_details_0".equals(tag)) {
            return new InfoViewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_view_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDLOYALTYPRICELABELSVIEW: {
          if("layout/layout_card_loyalty_price_labels_view_0".equals(tag)) {
            return new LayoutCardLoyaltyPriceLabelsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_loyalty_price_labels_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDPRICELABELSVIEW: {
          if("layout/layout_card_price_labels_view_0".equals(tag)) {
            return new LayoutCardPriceLabelsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_price_labels_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOYALTYLABELVIEWPRODUCTDETAILS: {
          if("layout/layout_loyalty_label_view_product_details_0".equals(tag)) {
            return new LayoutLoyaltyLabelViewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loyalty_label_view_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICELABELVIEWPRODUCTDETAILS: {
          if("layout/layout_price_label_view_product_details_0".equals(tag)) {
            return new LayoutPriceLabelViewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_price_label_view_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTCARDVIEW: {
          if("layout/layout_product_card_view_0".equals(tag)) {
            return new LayoutProductCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELALCOHOLICOFFERSUI: {
          if("layout/product_label_alcoholic_offers_ui_0".equals(tag)) {
            return new ProductLabelAlcoholicOffersUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_alcoholic_offers_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELBIOCIDEHINTUI: {
          if("layout/product_label_biocide_hint_ui_0".equals(tag)) {
            return new ProductLabelBiocideHintUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_biocide_hint_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELENERGYDRINKOFFERSUI: {
          if("layout/product_label_energy_drink_offers_ui_0".equals(tag)) {
            return new ProductLabelEnergyDrinkOffersUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_energy_drink_offers_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLABELVIEWDETAILSUI: {
          if("layout/product_label_view_details_ui_0".equals(tag)) {
            return new ProductLabelViewDetailsUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_label_view_details_ui is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since every local id from 1 to 12 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * None of these layouts is bound from several root views: a null or empty array gives null, a
   * known layout whose first view has no tag throws, and every other call also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/filter_chip_view_0" gives
   * R.layout.filter_chip_view, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id other than 0 to 3, because SparseArray.get gives null for a missing
   * key; the names match the BR constants.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call holding the base-adapters mapper from the binding
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own class so the table is built only when sKeys is first read, that is on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isVisible");
      sKeys.put(2, "product");
      sKeys.put(3, "valueMapper");
    }
  }

  /**
   * Keys must match the tag strings in getDataBinder's switch exactly, "_0" suffix included, or
   * getLayoutId returns 0 for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/filter_chip_item_0", R.layout.filter_chip_item);
      sKeys.put("layout/filter_chip_view_0", R.layout.filter_chip_view);
      sKeys.put("layout/info_view_product_details_0", R.layout.info_view_product_details);
      sKeys.put("layout/layout_card_loyalty_price_labels_view_0", R.layout.layout_card_loyalty_price_labels_view);
      sKeys.put("layout/layout_card_price_labels_view_0", R.layout.layout_card_price_labels_view);
      sKeys.put("layout/layout_loyalty_label_view_product_details_0", R.layout.layout_loyalty_label_view_product_details);
      sKeys.put("layout/layout_price_label_view_product_details_0", R.layout.layout_price_label_view_product_details);
      sKeys.put("layout/layout_product_card_view_0", R.layout.layout_product_card_view);
      sKeys.put("layout/product_label_alcoholic_offers_ui_0", R.layout.product_label_alcoholic_offers_ui);
      sKeys.put("layout/product_label_biocide_hint_ui_0", R.layout.product_label_biocide_hint_ui);
      sKeys.put("layout/product_label_energy_drink_offers_ui_0", R.layout.product_label_energy_drink_offers_ui);
      sKeys.put("layout/product_label_view_details_ui_0", R.layout.product_label_view_details_ui);
    }
  }
}
