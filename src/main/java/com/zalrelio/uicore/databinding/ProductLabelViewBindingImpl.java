/*
 * Binds the product label layout: it shows the mapper's product label title, a LiveData of String,
 * in textReduce and shows it again whenever that LiveData changes. setValueMapper and
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads the title LiveData
 * from the current mapper, registers it as observed slot 0 and writes its current value through a
 * binding adapter. When the LiveData emits, onFieldChange sets bit 0x1 so that the next pass reads
 * the new value.
 */
package com.zalrelio.uicore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt;
import com.zalrelio.uicore.offersbase.valuemappers.ProductLabelViewMapper;

public class ProductLabelViewBindingImpl extends ProductLabelViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only textValidity is found by id, at slot 2; the root and textReduce come from their binding
    // tags at slots 0 and 1.
    sViewsWithIds.put(R.id.text_validity, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bits: 0x1 means the title LiveData changed, 0x2 a new mapper, 0x4 a full invalidation. The
   * value starts as all ones until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public ProductLabelViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProductLabelViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the title LiveData, observed at slot 0.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textReduce.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      variableSet = false;
    }
    return variableSet;
  }

  public void setValueMapper(@Nullable ProductLabelViewMapper ValueMapper) {
    // The field is written before bit 0x2 is set, so a pass that sees the bit reads the new
    // mapper.
    this.mValueMapper = ValueMapper;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.valueMapper);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is only ever registered with the title LiveData in executeBindings, which is what
        // this cast relies on.
        return onChangeValueMapperProductLabelTitle((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeValueMapperProductLabelTitle(LiveData<String> ValueMapperProductLabelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<String> valueMapperProductLabelTitle = null;
    // valueMapper
    ProductLabelViewMapper valueMapper = mValueMapper;
    String valueMapperProductLabelTitleGetValue = null;

    // Mask 0x7 covers all three bits, so any change rereads the LiveData. With a null mapper the
    // title LiveData stays null, the registration at slot 0 is dropped, and textReduce receives
    // null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (valueMapper != null) {
          // read valueMapper.productLabelTitle
          valueMapperProductLabelTitle = valueMapper.getProductLabelTitle();
        }
        // Moves the observer on slot 0 to the current LiveData, so a mapper replaced through
        // setValueMapper stops driving this view.
        updateLiveDataRegistration(0, valueMapperProductLabelTitle);

        // getValue may still be null before the LiveData holds a value; the adapter then receives
        // null.
        if (valueMapperProductLabelTitle != null) {
          // read valueMapper.productLabelTitle.getValue()
          valueMapperProductLabelTitleGetValue = valueMapperProductLabelTitle.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdaptersKt.setValue(this.textReduce, valueMapperProductLabelTitleGetValue);
    }
  }
}
