/*
 * Implements the product card binding by recording pending work in a bit mask and rewriting six
 * text views from the sub-mappers of the value mapper. The constructor locates all 19 views
 * through mapBindings, passes them to the superclass, then calls invalidateAll so the first pass
 * binds everything. setValueMapper and invalidateAll set mask bits and request a rebind.
 * executeBindings later snapshots and clears the mask under the lock; when bit 0x20 or 0x40 is
 * set, it fetches the title, subtitle, unit, base-price, price-label and validity mappers and
 * hands each one, with its view, to a binding adapter. setProduct only stores the product, and
 * executeBindings never reads it.
 */
package com.zalrelio.uicore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.offersbase.ShoppingListAddButton_;
import com.zalrelio.uicore.offersbase.cards.LoyaltyPriceLabelViewCards_;
import com.zalrelio.uicore.offersbase.cards.PriceLabelViewCards_;
import com.zalrelio.uicore.offersbase.details.binding.BindingAdaptersKt;
import com.zalrelio.uicore.offersbase.details.views.ProductLabelView_;
import com.zalrelio.uicore.offersbase.valuemappers.cards.ProductCardValueMapper;
import com.zalrelio.ui.valuemappers.AbstractValueMapper;
import com.zalrelio.ui.valuemappers.CompositeValueMapper;
import com.zalrelio.ui.valuemappers.Mappers;

public class ProductCardViewBindingImpl extends ProductCardViewBinding  {

  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array for the views found by id. Slots 0 to 6 hold
    // the root card and the six text views, which are located by their tags, and the constructor
    // clears those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_label_view, 7);
    sViewsWithIds.put(R.id.image_article_container, 8);
    sViewsWithIds.put(R.id.image_article, 9);
    sViewsWithIds.put(R.id.badges_container, 10);
    sViewsWithIds.put(R.id.campaignLogo, 11);
    sViewsWithIds.put(R.id.loyalty_logo, 12);
    sViewsWithIds.put(R.id.text_title_container, 13);
    sViewsWithIds.put(R.id.unit_baseprice_container, 14);
    sViewsWithIds.put(R.id.shopping_list_add_button, 15);
    sViewsWithIds.put(R.id.prices_container, 16);
    sViewsWithIds.put(R.id.priceLabelView, 17);
    sViewsWithIds.put(R.id.loyalty_price_label_view, 18);
  }
  /**
   * One bit per source of change: 0x1, 0x2, 0x4 and 0x8 for the four observed child slots, 0x20
   * for the value mapper and 0x40 for a full invalidation. The initial all-ones value marks
   * everything pending until the constructor's invalidateAll replaces it with 0x40.
   */
  private long mDirtyFlags = -1L;

  public ProductCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and returns an array of 19 slots, matching the
    // indices 0 to 18 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ProductCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the local field count, matching the observable slot ids 0 to 3 that
    // onFieldChange dispatches on. Each cast takes a view from its slot: for example slot 10,
    // registered for badges_container in sViewsWithIds, becomes badgesContainer, and slot 0 is the
    // root card.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[12]
        , (LoyaltyPriceLabelViewCards_) bindings[18]
        , (PriceLabelViewCards_) bindings[17]
        , (FrameLayout) bindings[16]
        , (ConstraintLayout) bindings[0]
        , (ProductLabelView_) bindings[7]
        , (ShoppingListAddButton_) bindings[15]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[14]
        );
    // Clears the tags of the views mapBindings located by tag, now that fields hold them;
    // setRootTag then attaches this binding to the root view.
    this.productItemCard.setTag(null);
    this.textBaseprice.setTag(null);
    this.textLabel.setTag(null);
    this.textSubtitle.setTag(null);
    this.textTitle.setTag(null);
    this.textUnit.setTag(null);
    this.textValidity.setTag(null);
    setRootTag(root);
    // Marks everything pending, so the first executeBindings applies the current mapper even while
    // it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: 0x40 lies inside the 0x60 mask, so this bit alone makes the
        // next pass rewrite every text view.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the child bits 0x1 to 0x8.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.product == variableId) {
      setProduct((Product) variable);
    }
    else if (BR.valueMapper == variableId) {
      setValueMapper((ProductCardValueMapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(@Nullable Product Product) {
    this.mProduct = Product;
  }
  public void setValueMapper(@Nullable ProductCardValueMapper ValueMapper) {
    // The field is written before bit 0x20 is set, so a pass that sees the bit also reads the new
    // mapper; the property is then announced and a rebind scheduled.
    this.mValueMapper = ValueMapper;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.valueMapper);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePriceLabelView((ViewDataBinding) object, fieldId);
      case 1 :
        return onChangeShoppingListAddButton((ViewDataBinding) object, fieldId);
      case 2 :
        return onChangeLoyaltyPriceLabelView((ViewDataBinding) object, fieldId);
      case 3 :
        return onChangeProductLabelView((ViewDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePriceLabelView(ViewDataBinding ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShoppingListAddButton(ViewDataBinding ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductLabelView(ViewDataBinding ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoyaltyPriceLabelView(ViewDataBinding ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and leads to another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // valueMapper
    CompositeValueMapper valueMapper = mValueMapper;
    // valueMapper.getMapper(Mappers.TitleMapper)
    AbstractValueMapper valueMapperGetMapperTitleMapperInstance = null;
    // valueMapper.getMapper(Mappers.PriceLabelValueMapper)
    AbstractValueMapper valueMapperGetMapperPriceLabelValueMapperInstance = null;
    // valueMapper.getMapper(Mappers.BasePriceMapper)
    AbstractValueMapper valueMapperGetMapperBasePriceMapperInstance = null;
    // valueMapper.getMapper(Mappers.ValidityMapper)
    AbstractValueMapper valueMapperGetMapperValidityMapperInstance = null;
    // valueMapper.getMapper(Mappers.SubTitleMapper)
    AbstractValueMapper valueMapperGetMapperSubTitleMapperInstance = null;
    // valueMapper.getMapper(Mappers.UnitMapper)
    AbstractValueMapper valueMapperGetMapperUnitMapperInstance = null;

    // Only bits 0x20 (new mapper) and 0x40 (full invalidation) lead to work here, so a pass whose
    // flags are just 0x2 from the shopping list button skips both blocks. A null mapper leaves all
    // six sub-mappers null, and those nulls are still passed to the adapters below.
    if ((dirtyFlags & 0x60L) != 0) {
      if(valueMapper != null) {
        // read valueMapper.getMapper(Mappers.TitleMapper)
        valueMapperGetMapperTitleMapperInstance = valueMapper.getMapper(Mappers.TitleMapper);
        // read valueMapper.getMapper(Mappers.PriceLabelValueMapper)
        valueMapperGetMapperPriceLabelValueMapperInstance = valueMapper.getMapper(Mappers.PriceLabelValueMapper);
        // read valueMapper.getMapper(Mappers.BasePriceMapper)
        valueMapperGetMapperBasePriceMapperInstance = valueMapper.getMapper(Mappers.BasePriceMapper);
        // read valueMapper.getMapper(Mappers.ValidityMapper)
        valueMapperGetMapperValidityMapperInstance = valueMapper.getMapper(Mappers.ValidityMapper);
        // read valueMapper.getMapper(Mappers.SubTitleMapper)
        valueMapperGetMapperSubTitleMapperInstance = valueMapper.getMapper(Mappers.SubTitleMapper);
        // read valueMapper.getMapper(Mappers.UnitMapper)
        valueMapperGetMapperUnitMapperInstance = valueMapper.getMapper(Mappers.UnitMapper);
      }
    }
    // Each view gets the sub-mapper for its field: base price, price label, subtitle, title, unit
    // and validity.
    if ((dirtyFlags & 0x60L) != 0) {
      BindingAdaptersKt.setProductDetailsValueMapper(this.textBaseprice, valueMapperGetMapperBasePriceMapperInstance);
      BindingAdaptersKt.setProductDetailsValueMapper(this.textLabel, valueMapperGetMapperPriceLabelValueMapperInstance);
      BindingAdaptersKt.setProductDetailsValueMapper(this.textSubtitle, valueMapperGetMapperSubTitleMapperInstance);
      BindingAdaptersKt.setProductDetailsValueMapper(this.textTitle, valueMapperGetMapperTitleMapperInstance);
      BindingAdaptersKt.setProductDetailsValueMapper(this.textUnit, valueMapperGetMapperUnitMapperInstance);
      BindingAdaptersKt.setProductDetailsValueMapper(this.textValidity, valueMapperGetMapperValidityMapperInstance);
    }
  }
}
