/*
 * Turns an inflated profile layout into its typed binding object. A layout resource id is first
 * reduced to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's
 * tag must match the expected "layout/<name>_0" string before the matching *BindingImpl is
 * constructed. getLayoutId runs the same mapping in reverse, from tag string to resource id, and
 * convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of
 * other modules, which the data binding library consults for layouts that this mapper does not
 * know.
 */
package com.zalrelio.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.profile.databinding.ProfileMainItemViewBindingImpl;
import com.zalrelio.profile.databinding.ProfileSectionHeaderItemBindingImpl;
import com.zalrelio.profile.databinding.ProfileSubAreaBindingImpl;
import com.zalrelio.profile.databinding.ProfileSubItemViewBindingImpl;
import com.zalrelio.profile.databinding.SubItemViewLegacyBindingImpl;
import com.zalrelio.profile.databinding.SubModuleLegacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_PROFILEMAINITEMVIEW = 1;

  private static final int LAYOUT_PROFILESECTIONHEADERITEM = 2;

  private static final int LAYOUT_PROFILESUBAREA = 3;

  private static final int LAYOUT_PROFILESUBITEMVIEW = 4;

  private static final int LAYOUT_SUBITEMVIEWLEGACY = 5;

  private static final int LAYOUT_SUBMODULELEGACY = 6;

  /**
   * Keyed by R.layout id with values 1 to 6. Adding a layout needs an entry here, a case in the
   * switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_main_item_view, LAYOUT_PROFILEMAINITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_section_header_item, LAYOUT_PROFILESECTIONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_sub_area, LAYOUT_PROFILESUBAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_sub_item_view, LAYOUT_PROFILESUBITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_item_view_legacy, LAYOUT_SUBITEMVIEWLEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_module_legacy, LAYOUT_SUBMODULELEGACY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.profile_sub_area gives 3, while a layout from another module gives 0
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is how a view states which layout and which configuration it came from; without it
      // the binding class can't be chosen, so this throws instead of guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROFILEMAINITEMVIEW: {
          // Only the "_0" tag variant is accepted. A known layout carrying any other tag fails
          // loudly below instead of returning null, so the caller never gets a binding for the
          // wrong views.
          if("layout/profile_main_item_view_0".equals(tag)) {
            return new ProfileMainItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_main_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESECTIONHEADERITEM: {
          if("layout/profile_section_header_item_0".equals(tag)) {
            return new ProfileSectionHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_section_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESUBAREA: {
          if("layout/profile_sub_area_0".equals(tag)) {
            return new ProfileSubAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_sub_area is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESUBITEMVIEW: {
          if("layout/profile_sub_item_view_0".equals(tag)) {
            return new ProfileSubItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_sub_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBITEMVIEWLEGACY: {
          if("layout/sub_item_view_legacy_0".equals(tag)) {
            return new SubItemViewLegacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_item_view_legacy is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMODULELEGACY: {
          if("layout/sub_module_legacy_0".equals(tag)) {
            return new SubModuleLegacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_module_legacy is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the data binding library that this mapper can't handle the layout, so
    // it can try the mappers from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array can't supply a tag, so it is treated like an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. When it is present and the layout is known, the
      // method still ends at the null return below.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unlisted id. For example, 3 gives "product" and 9 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order of this list is the order in which the extra mappers are returned. Dropping one
    // would leave that module's layouts with no binding here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrelio.ui.DataBinderMapperImpl());
    result.add(new com.zalrelio.uicore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the table is built only when convertBrIdToString first touches it. Its
   * numbering is separate from the constants in BR.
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
   * Built lazily on the first getLayoutId call. Keys are the exact tag strings that getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/profile_main_item_view_0", R.layout.profile_main_item_view);
      sKeys.put("layout/profile_section_header_item_0", R.layout.profile_section_header_item);
      sKeys.put("layout/profile_sub_area_0", R.layout.profile_sub_area);
      sKeys.put("layout/profile_sub_item_view_0", R.layout.profile_sub_item_view);
      sKeys.put("layout/sub_item_view_legacy_0", R.layout.sub_item_view_legacy);
      sKeys.put("layout/sub_module_legacy_0", R.layout.sub_module_legacy);
    }
  }
}
