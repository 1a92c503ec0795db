/*
 * Binds a product label layout to a ProductLabelViewMapper. The title and subtitle text views show
 * the mapper's LiveData strings, and the alcoholic badge is shown only when its LiveData holds
 * true. Changes are recorded as bits in mDirtyFlags by setValueMapper, by invalidateAll, or by
 * onFieldChange when an observed LiveData emits. executeBindings later takes and clears those bits
 * under the lock and rebinds all three values whenever any bit is set.
 */
package com.zalrelio.uicore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt;
import com.zalrelio.uicore.offersbase.valuemappers.ProductLabelViewMapper;

public class ProductLabelViewDetailsBindingImpl extends ProductLabelViewDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The included alcoholic badge and the badge container are looked up by id. Slots 0, 3 and 4,
    // the root, title and subtitle, are found by binding tags.
    sViewsWithIds.put(R.id.alcoholic_badge_layout, 1);
    sViewsWithIds.put(R.id.special_offer_badge, 2);
  }
  /**
   * Root LinearLayout taken from slot 0. Its binding tag is cleared in the constructor.
   */
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so any check made before the constructor finishes sees pending
   * work.
   */
  private long mDirtyFlags = -1L;

  public ProductLabelViewDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the five views into an array indexed by slot, and the private
    // constructor unpacks that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProductLabelViewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local fields 0 to 2 observe the title, subtitle and alcoholic-label LiveData of the mapper.
    super(bindingComponent, root, 3
        , bindings[1] != null ? ProductLabelAlcoholicOffersBinding.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSpecialOfferSubtitle.setTag(null);
    this.tvSpecialOfferTitle.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views are filled even if no mapper is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidate bit, 0x8 the mapper bit and 0x1 to 0x4 the LiveData bits.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.valueMapper == variableId) {
      setValueMapper((ProductLabelViewMapper) variable);
    }
    else {
      // Returning false tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  public void setValueMapper(@Nullable ProductLabelViewMapper ValueMapper) {
    this.mValueMapper = ValueMapper;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.valueMapper);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object change notifications from local fields 0 to 2 count. Anything else is
    // ignored and reported as unhandled.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      // For example, field 1, the subtitle, sets 0x2; executeBindings then rebinds all three
      // values, not only the subtitle.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared under the lock, a change that arrives during the bind sets
      // new bits for a later pass.
      mDirtyFlags = 0;
    }
    ProductLabelViewMapper valueMapper = mValueMapper;
    LiveData<String> title = null;
    LiveData<String> subtitle = null;
    LiveData<Boolean> alcoholicVisible = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        if (valueMapper != null) {
          // read valueMapper.productLabelTitle, productLabelSubTitle, alcoholicProductLabelVisible
          title = valueMapper.getProductLabelTitle();
          subtitle = valueMapper.getProductLabelSubTitle();
          alcoholicVisible = valueMapper.getAlcoholicProductLabelVisible();
        }
        // A null LiveData drops the observer in that slot, so setting the mapper to null stops
        // updates from the old mapper's LiveData.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, subtitle);
        updateLiveDataRegistration(2, alcoholicVisible);

        BindingAdaptersKt.setValue(this.tvSpecialOfferTitle, title != null ? title.getValue() : null);
        BindingAdaptersKt.setValue(this.tvSpecialOfferSubtitle, subtitle != null ? subtitle.getValue() : null);
        if (this.alcoholicBadgeLayout != null) {
          // A null LiveData, or a null or false value, hides the badge with GONE, which frees its
          // space.
          boolean visible = alcoholicVisible != null && Boolean.TRUE.equals(alcoholicVisible.getValue());
          this.alcoholicBadgeLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
  }
}
