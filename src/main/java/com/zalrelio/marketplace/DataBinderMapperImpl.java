/*
 * Lets data binding create bindings for this module's one layout: a layout id is first mapped to a
 * local number, then the root view's tag is checked before the binding is built. Ids not found
 * here give null, and collectDependencies names the mappers of the base adapters and the ui module
 * for other layouts. Two lookup tables turn tags into layout ids and variable ids into names.
 */
package com.zalrelio.marketplace;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.databinding.FragmentMarketplaceSellerInfoDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to binding classes and hands other layouts to the dependency
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key.
   */
  private static final int LAYOUT_FRAGMENTMARKETPLACESELLERINFODETAIL = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketplace_seller_info_detail, LAYOUT_FRAGMENTMARKETPLACESELLERINFODETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the seller info layout's id yields 1, while any other id yields 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout version, so it is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMARKETPLACESELLERINFODETAIL: {
          // The tag must match exactly; the same string is the key in InnerLayoutIdLookup, so both
          // must change together.
          if("layout/fragment_marketplace_seller_info_detail_0".equals(tag)) {
            return new FragmentMarketplaceSellerInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketplace_seller_info_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With no views there is no root tag to read, so null comes back before any lookup.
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
    // After the tag check no layout of this module is built from several views, so the result is
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids absent from InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrelio.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "buyAgainItem");
      sKeys.put(3, "delivery");
      sKeys.put(4, "header");
      sKeys.put(5, "priceSection");
      sKeys.put(6, "recommendation");
      sKeys.put(7, "review");
      sKeys.put(8, "reviews");
      sKeys.put(9, "searchProduct");
      sKeys.put(10, "seller");
      sKeys.put(11, "shoppingCartItem");
      sKeys.put(12, "state");
      sKeys.put(13, "title");
      sKeys.put(14, "variant");
      sKeys.put(15, "variantGroup");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "wishlistItem");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_marketplace_seller_info_detail_0", R.layout.fragment_marketplace_seller_info_detail);
    }
  }
}
