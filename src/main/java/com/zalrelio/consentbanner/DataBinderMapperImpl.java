/*
 * Resolves data-binding requests for this module's one layout. A layout resource id is turned into
 * an internal index, the root view's tag is checked against the expected layout tag, and the
 * matching binding class is built. Tags and BR ids are also mapped back to layout ids and names
 * for the data-binding library.
 */
package com.zalrelio.consentbanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.consentbanner.databinding.ItemPrivacySettingsCategoryViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data binding layout (the privacy settings category row) to its binding class
 * and hands other layouts to the dependency mappers; in the shape of the other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index 1, not 0, because SparseIntArray.get returns 0 for an id it lacks, and 0 is what marks a
   * layout as not this module's.
   */
  private static final int LAYOUT_ITEMPRIVACYSETTINGSCATEGORYVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_settings_category_view, LAYOUT_ITEMPRIVACYSETTINGSCATEGORYVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root must carry the layout tag, and an untagged view fails with an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_ITEMPRIVACYSETTINGSCATEGORYVIEW) {
        // Only this exact tag matches. A known layout with any other tag is an error, not a null
        // result, so the caller learns that the view and the layout disagree.
        if("layout/item_privacy_settings_category_view_0".equals(tag)) {
          return new ItemPrivacySettingsCategoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_settings_category_view is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // With several root views only the first one's tag is checked, and even a known layout returns
    // null.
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
    // A null or unknown tag gives 0, the same not-found value as the layout lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known ("_all"); any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_privacy_settings_category_view_0", R.layout.item_privacy_settings_category_view);
    }
  }
}
