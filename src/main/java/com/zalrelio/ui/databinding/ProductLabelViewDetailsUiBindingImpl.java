/*
 * Binds four LiveData values from a mapper into the special offer title, the subtitle and the
 * alcoholic and energy drink badges, and drives the three included bindings. Setting the mapper, a
 * LiveData change or invalidateAll each sets bits in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and reads only the LiveData
 * whose bits are set. It then re-registers their observers, writes the views and runs the included
 * bindings' passes. Observer slots 0 to 3 match the local field count of 4 passed to the super
 * constructor.
 */
package com.zalrelio.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zalrelio.ui.BR;
import com.zalrelio.ui.R;
import com.zalrelio.ui.offerbase.valuemappers.common.ProductLabelViewMapper;

/**
 * Dirty bits: 0x1 productLabelTitle, 0x2 productLabelSubTitle, 0x4 alcoholicProductLabelVisible,
 * 0x8 energyDrinkProductLabelVisible, 0x10 the mapper, 0x20 the full invalidation.
 */
public class ProductLabelViewDetailsUiBindingImpl extends ProductLabelViewDetailsUiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0 says the three layouts are included under the root view; their bindings land in
    // slots 4, 5 and 6 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"product_label_alcoholic_offers_ui", "product_label_energy_drink_offers_ui", "product_label_biocide_hint_ui"},
        new int[] {4, 5, 6},
        new int[] {R.layout.product_label_alcoholic_offers_ui, R.layout.product_label_energy_drink_offers_ui, R.layout.product_label_biocide_hint_ui});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.special_offer_badge, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ProductLabelViewDetailsUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 is the root, 1 the title, 2 the subtitle, 3 the offer badge found by its id,
    // and 4 to 6 the included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ProductLabelViewDetailsUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (ProductLabelAlcoholicOffersUiBinding) bindings[4]
        , (ProductLabelBiocideHintUiBinding) bindings[6]
        , (ProductLabelEnergyDrinkOffersUiBinding) bindings[5]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root, title and subtitle were located through binding tags, so those tags are cleared.
    // The offer badge was located by id and needs no clearing.
    this.mboundView0.setTag(null);
    this.tvSpecialOfferSubtitle.setTag(null);
    this.tvSpecialOfferTitle.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with just the full-invalidation bit, which still makes
    // the first pass read every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    // The includes are invalidated as well, so a full rebind also reapplies their visibility
    // bindings.
    alcoholicBadgeLayout.invalidateAll();
    energyDrinkBadgeLayout.invalidateAll();
    biocideHintLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding counts, even when this binding's own flags are all
    // clear.
    return alcoholicBadgeLayout.hasPendingBindings()
        || energyDrinkBadgeLayout.hasPendingBindings()
        || biocideHintLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.valueMapper == variableId) {
      // A null variable clears the mapper; a value of any other type fails the cast.
      setValueMapper((ProductLabelViewMapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValueMapper(@Nullable ProductLabelViewMapper ValueMapper) {
    this.mValueMapper = ValueMapper;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.valueMapper);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down keeps the included bindings on the same lifecycle. LiveData
    // registered in executeBindings is only observed while an owner is set.
    alcoholicBadgeLayout.setLifecycleOwner(lifecycleOwner);
    energyDrinkBadgeLayout.setLifecycleOwner(lifecycleOwner);
    biocideHintLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes are handled, and that is what a LiveData observer reports.
    // localFieldId is the registration slot, mapped so that 0 gives 0x1 and 3 gives 0x8.
    if (fieldId != BR._all) {
      return false;
    }
    switch (localFieldId) {
      case 0 :
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      case 1 :
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      case 2 :
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      case 3 :
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
    }
    // An unknown slot sets no bit and returns false, so no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductLabelViewMapper valueMapper = mValueMapper;
    String title = null;
    String subTitle = null;
    Boolean alcoholicVisible = null;
    Boolean energyDrinkVisible = null;

    // 0x3f tests every bit. Each inner mask pairs one LiveData bit with the mapper bit 0x10 and
    // the full bit 0x20. A new mapper, for example 0x10, matches all four masks and re-reads every
    // value, while a title change (0x1) matches only 0x31.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        LiveData<String> titleLiveData = valueMapper != null ? valueMapper.getProductLabelTitle() : null;
        // Registering again moves slot 0's observer to the current LiveData, or drops it when this
        // one is null.
        updateLiveDataRegistration(0, titleLiveData);
        // With no mapper or no LiveData the title stays null, and the title view is then given
        // null text.
        title = titleLiveData != null ? titleLiveData.getValue() : null;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        LiveData<String> subTitleLiveData = valueMapper != null ? valueMapper.getProductLabelSubTitle() : null;
        updateLiveDataRegistration(1, subTitleLiveData);
        subTitle = subTitleLiveData != null ? subTitleLiveData.getValue() : null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        LiveData<Boolean> alcoholicLiveData = valueMapper != null ? valueMapper.getAlcoholicProductLabelVisible() : null;
        updateLiveDataRegistration(2, alcoholicLiveData);
        alcoholicVisible = alcoholicLiveData != null ? alcoholicLiveData.getValue() : null;
      }
      if ((dirtyFlags & 0x38L) != 0) {
        LiveData<Boolean> energyDrinkLiveData = valueMapper != null ? valueMapper.getEnergyDrinkProductLabelVisible() : null;
        updateLiveDataRegistration(3, energyDrinkLiveData);
        energyDrinkVisible = energyDrinkLiveData != null ? energyDrinkLiveData.getValue() : null;
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.tvSpecialOfferTitle, title);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.tvSpecialOfferSubtitle, subTitle);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // safeUnbox turns a null Boolean into false, so a missing mapper or value passes false. For
      // the energy drink badge, false means its root is set to GONE.
      this.alcoholicBadgeLayout.setIsVisible(ViewDataBinding.safeUnbox(alcoholicVisible));
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.energyDrinkBadgeLayout.setIsVisible(ViewDataBinding.safeUnbox(energyDrinkVisible));
    }
    // Runs each included binding's pass right away, so the visibility set above takes effect in
    // this same pass.
    executeBindingsOn(alcoholicBadgeLayout);
    executeBindingsOn(energyDrinkBadgeLayout);
    executeBindingsOn(biocideHintLayout);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): valueMapper.productLabelTitle
      flag 1 (0x2L): valueMapper.productLabelSubTitle
      flag 2 (0x4L): valueMapper.alcoholicProductLabelVisible
      flag 3 (0x8L): valueMapper.energyDrinkProductLabelVisible
      flag 4 (0x10L): valueMapper
      flag 5 (0x20L): null
  flag mapping end*/
}
