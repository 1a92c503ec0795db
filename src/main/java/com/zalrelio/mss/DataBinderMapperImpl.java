/*
 * Resolves this module's data-binding layouts to their binding classes. getDataBinder translates a
 * global layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag and constructs the matching binding; ids it does not know yield null. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two nested tables. collectDependencies lists
 * the mappers of the libraries this module builds on.
 */
package com.zalrelio.mss;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.mss.databinding.MssSlItemViewBindingImpl;
import com.zalrelio.mss.databinding.ScanSuccessDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to binding classes and hands other layouts to the dependency
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, which the
   * methods below treat as a layout not owned here.
   */
  private static final int LAYOUT_MSSSLITEMVIEW = 1;

  private static final int LAYOUT_SCANSUCCESSDIALOG = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mss_sl_item_view, LAYOUT_MSSSLITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_success_dialog, LAYOUT_SCANSUCCESSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MSSSLITEMVIEW: {
          // Only this exact tag is accepted; any other non-null tag throws
          // IllegalArgumentException with the received value.
          if("layout/mss_sl_item_view_0".equals(tag)) {
            return new MssSlItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mss_sl_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANSUCCESSDIALOG: {
          if("layout/scan_success_dialog_0".equals(tag)) {
            return new ScanSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_success_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For this module's layouts, the array form only requires a tag on the first view and then
    // returns null, the same as for unknown layouts.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table, for example one from another module, gives 0 rather than null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for absent ids. Keys 0, 10, 11, 13 and 14 equal BR's values for
    // the same names, so BR.slItem (13) gives slItem, while BR.mapper (8) gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list is sized for exactly these three dependency mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrelio.ui.DataBinderMapperImpl());
    result.add(new com.zalrelio.uicore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(10, "productPrice");
      sKeys.put(11, "productTitle");
      sKeys.put(13, "slItem");
      sKeys.put(14, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/mss_sl_item_view_0", R.layout.mss_sl_item_view);
      sKeys.put("layout/scan_success_dialog_0", R.layout.scan_success_dialog);
    }
  }
}
