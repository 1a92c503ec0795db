/*
 * Binds a CardMapper's six LiveData properties to a card teaser's views: the title, subtitle,
 * badge and label texts, the loyalty logo's visibility and the visibility of a linear container.
 * Setting the mapper, or an emission from an observed LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and rereads only the
 * properties whose masks match. It also moves each LiveData observation to the current objects and
 * pushes the values into the views. Each mask joins a property's own bit with the mapper bit 0x40
 * and the full-invalidate bit 0x80.
 */
package com.zalrelio.uicore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.ui.offerbase.valuemappers.binding.BindingAdaptersKt;
import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;

public class CardTeaserBindingImpl extends CardTeaserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 of the bindings array are found through these ids, and slots 0 to 6 come
        // from the layout's binding tags, which makes the 11 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.header_image_container, 8);
        sViewsWithIds.put(R.id.image_arrow, 9);
        sViewsWithIds.put(R.id.v_badge, 10);
    }

    public CardTeaserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardTeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, one per LiveData property, numbered 0 to 5
        // in the same order that onFieldChange and updateLiveDataRegistration use; the slots are
        // cast in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find the seven tagged views.
        this.cvContainer.setTag(null);
        this.llContainer.setTag(null);
        this.loyaltyLogo.setTag(null);
        this.tvBadge.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTextLabel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings pass fills
        // every view even before a mapper is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit and every mask tested in executeBindings
                // includes it, so every block runs; the assignment replaces any bits already set
                // rather than adding to them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while any bit is still set in mDirtyFlags; executeBindings sets it
        // back to zero.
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
        // Only BR.mapper is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.mapper == variableId) {
            setMapper((com.zalrelio.uicore.home.CardMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapper(@Nullable com.zalrelio.uicore.home.CardMapper Mapper) {
        this.mMapper = Mapper;
        synchronized(this) {
            // 0x40 marks a change to the mapper itself and is part of every mask, so a new mapper,
            // or null, causes all six properties to be reread and moves the LiveData observations
            // to the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration: 0 isLoyalty, 1
        // badgeText, 2 title, 3 labelText, 4 subtitle and 5 isLargeTeaser. Each handler sets the
        // matching bit from 0x1 up to 0x20, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMapperIsLoyalty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMapperBadgeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMapperTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMapperLabelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMapperSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMapperIsLargeTeaser((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapperIsLoyalty(androidx.lifecycle.LiveData<java.lang.Boolean> MapperIsLoyalty, int fieldId) {
        // A LiveData emission arrives with BR._all, so only that id sets the bit and returns true,
        // which requests a rebind; any other field id is ignored, and the five handlers below
        // follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapperBadgeText(androidx.lifecycle.LiveData<java.lang.String> MapperBadgeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapperTitle(androidx.lifecycle.LiveData<java.lang.String> MapperTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapperLabelText(androidx.lifecycle.LiveData<java.lang.String> MapperLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapperSubtitle(androidx.lifecycle.LiveData<java.lang.String> MapperSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapperIsLargeTeaser(androidx.lifecycle.LiveData<java.lang.Boolean> MapperIsLargeTeaser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so an emission that arrives during
            // this pass sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mapperTitleGetValue = null;
        java.lang.Boolean mapperIsLoyaltyGetValue = null;
        boolean safeUnboxMapperIsLoyaltyGetValue = false;
        com.zalrelio.uicore.home.CardMapper mapper = mMapper;
        androidx.lifecycle.LiveData<java.lang.Boolean> mapperIsLoyalty = null;
        java.lang.String mapperSubtitleGetValue = null;
        java.lang.String mapperBadgeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> mapperIsLargeTeaser = null;
        java.lang.String mapperLabelTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> mapperBadgeText = null;
        androidx.lifecycle.LiveData<java.lang.String> mapperTitle = null;
        boolean safeUnboxMapperIsLargeTeaserGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> mapperSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> mapperLabelText = null;
        boolean mapperTitleGetValueIsEmpty = false;
        boolean mapperTitleGetValueNotEmpty = false;
        boolean mapperSubtitleGetValueIsEmpty = false;
        boolean mapperSubtitleGetValueNotEmpty = false;
        java.lang.Boolean mapperIsLargeTeaserGetValue = null;
        boolean mapperIsNotLargeTeaser = false;
        boolean llContainerVisible = false;

        // 0xff covers the six property bits plus 0x40 and 0x80; when none of them is set, nothing
        // is read and no mask below can match, so no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Worked mask: 0xc1 is 0x80 | 0x40 | 0x1, so this block runs on full invalidation, on
            // a new mapper or on an isLoyalty emission.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mapper != null) {
                        // read Mapper.isLoyalty
                        mapperIsLoyalty = mapper.isLoyalty();
                    }
                    // The call is made even when mapperIsLoyalty is null: it moves slot 0's
                    // observation to the current LiveData, or drops the observation when the
                    // mapper or its LiveData is null, and safeUnbox below turns a missing value
                    // into false.
                    updateLiveDataRegistration(0, mapperIsLoyalty);


                    if (mapperIsLoyalty != null) {
                        // read Mapper.isLoyalty.getValue()
                        mapperIsLoyaltyGetValue = mapperIsLoyalty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Mapper.isLoyalty().getValue())
                    safeUnboxMapperIsLoyaltyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mapperIsLoyaltyGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mapper != null) {
                        // read Mapper.badgeText
                        mapperBadgeText = mapper.getBadgeText();
                    }
                    updateLiveDataRegistration(1, mapperBadgeText);


                    if (mapperBadgeText != null) {
                        // read Mapper.badgeText.getValue()
                        mapperBadgeTextGetValue = mapperBadgeText.getValue();
                    }
            }
            // The title is read here for tvTitle's text; whether it is empty matters only for the
            // container, and that check runs later under 0x200.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mapper != null) {
                        // read Mapper.title
                        mapperTitle = mapper.getTitle();
                    }
                    updateLiveDataRegistration(2, mapperTitle);


                    if (mapperTitle != null) {
                        // read Mapper.title.getValue()
                        mapperTitleGetValue = mapperTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mapper != null) {
                        // read Mapper.labelText
                        mapperLabelText = mapper.getLabelText();
                    }
                    updateLiveDataRegistration(3, mapperLabelText);


                    if (mapperLabelText != null) {
                        // read Mapper.labelText.getValue()
                        mapperLabelTextGetValue = mapperLabelText.getValue();
                    }
            }
            // With 0xd0 (0x80 | 0x40 | 0x10), an empty subtitle gives NotEmpty false, but a null
            // subtitle does not count as empty, so NotEmpty is true and tvSubtitle is made visible
            // with null text.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (mapper != null) {
                        // read Mapper.subtitle
                        mapperSubtitle = mapper.getSubtitle();
                    }
                    updateLiveDataRegistration(4, mapperSubtitle);


                    if (mapperSubtitle != null) {
                        // read Mapper.subtitle.getValue()
                        mapperSubtitleGetValue = mapperSubtitle.getValue();
                    }


                    // read Mapper.subtitle.getValue().isEmpty()
                    mapperSubtitleGetValueIsEmpty = mapperSubtitleGetValue != null ? mapperSubtitleGetValue.isEmpty() : false;
                    // read !Mapper.subtitle.getValue().isEmpty()
                    mapperSubtitleGetValueNotEmpty = !mapperSubtitleGetValueIsEmpty;
            }
            // 0xe4 is 0x80 | 0x40 | 0x20 | 0x4: the container's visibility depends on both
            // isLargeTeaser and the title, so a title emission (0x4) also enters this block and
            // rereads isLargeTeaser.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (mapper != null) {
                        // read Mapper.isLargeTeaser
                        mapperIsLargeTeaser = mapper.isLargeTeaser();
                    }
                    updateLiveDataRegistration(5, mapperIsLargeTeaser);


                    if (mapperIsLargeTeaser != null) {
                        // read Mapper.isLargeTeaser.getValue()
                        mapperIsLargeTeaserGetValue = mapperIsLargeTeaser.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Mapper.isLargeTeaser().getValue())
                    safeUnboxMapperIsLargeTeaserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mapperIsLargeTeaserGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Mapper.isLargeTeaser().getValue())
                    mapperIsNotLargeTeaser = !safeUnboxMapperIsLargeTeaserGetValue;

                // 0x200 and 0x100 are local bits that are never stored in mDirtyFlags; a small
                // teaser, where isLargeTeaser is false or null, takes 0x200, and that bit makes
                // the block below check whether the title is empty.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(!safeUnboxMapperIsLargeTeaserGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Only small teasers reach this block; for a large teaser mapperTitleGetValueNotEmpty
        // stays false, which changes nothing because mapperIsNotLargeTeaser is already false.
        // Example: the title emits while isLargeTeaser is false, so dirtyFlags 0x4 gains 0x200 and
        // the title is reread and checked for emptiness.
        if ((dirtyFlags & 0x200L) != 0) {

                if (mapper != null) {
                    // read Mapper.title
                    mapperTitle = mapper.getTitle();
                }
                updateLiveDataRegistration(2, mapperTitle);


                if (mapperTitle != null) {
                    // read Mapper.title.getValue()
                    mapperTitleGetValue = mapperTitle.getValue();
                }


                // read Mapper.title.getValue().isEmpty()
                mapperTitleGetValueIsEmpty = mapperTitleGetValue != null ? mapperTitleGetValue.isEmpty() : false;
                // read !Mapper.title.getValue().isEmpty()
                mapperTitleGetValueNotEmpty = !mapperTitleGetValueIsEmpty;
        }

        // Worked case: a small teaser whose title is the empty string gives false, so the
        // container is hidden; a null title does not count as empty, so the container is shown.
        if ((dirtyFlags & 0xe4L) != 0) {

                // the container is only shown for small teasers with a non-empty title
                llContainerVisible = mapperIsNotLargeTeaser && mapperTitleGetValueNotEmpty;

            BindingAdaptersKt.setVisibility(this.llContainer, llContainerVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null LiveData and a null value both arrive here as false through safeUnbox.
            BindingAdaptersKt.setVisibility(this.loyaltyLogo, safeUnboxMapperIsLoyaltyGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, mapperBadgeTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdaptersKt.setVisibility(this.tvSubtitle, mapperSubtitleGetValueNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, mapperSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextLabel, mapperLabelTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // mapperTitleGetValue may have been reread under 0x200, but both reads come from the
            // same LiveData within this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mapperTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
