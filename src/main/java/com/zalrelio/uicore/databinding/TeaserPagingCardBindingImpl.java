/*
 * Implements the teaser_paging_card binding by keeping a bit set of dirty flags and refreshing
 * only the text views whose source changed. Setting the mapper, a change in one of its two
 * LiveData strings, or invalidateAll sets bits under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers observers on the mapper's title and
 * badge LiveData, and writes their current values into tvTitle and tvBadge. Observed slots 0 and 1
 * hold the title and badge text, and onFieldChange routes their callbacks to flag bits 0x1 and
 * 0x2.
 */
package com.zalrelio.uicore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.uicore.BR;
import com.zalrelio.uicore.R;

public class TeaserPagingCardBindingImpl extends TeaserPagingCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array filled by mapBindings: root to 3,
        // header_image_container to 4, v_badge to 5. Slots 0 (cvContainer), 1 (tvTitle) and 2
        // (tvBadge) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.header_image_container, 4);
        sViewsWithIds.put(R.id.v_badge, 5);
    }

    public TeaserPagingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering the indices 0 through 5 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TeaserPagingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observed-field slots that updateLiveDataRegistration uses for the
        // title (0) and the badge text (1).
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the tags on the three views that are not in sViewsWithIds once mapping is done.
        this.cvContainer.setTag(null);
        this.tvBadge.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones initial flags are replaced by
        // flag 3 and the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xd and 0xe masks in executeBindings, so a full invalidate
                // rewrites the title and the badge even when the mapper is null.
                mDirtyFlags = 0x8L;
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
        // Only BR.mapper is accepted; any other id leaves state unchanged and returns false.
        if (BR.mapper == variableId) {
            setMapper((com.zalrelio.uicore.home.paging.PagingTeaserCardMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapper(@Nullable com.zalrelio.uicore.home.paging.PagingTeaserCardMapper Mapper) {
        this.mMapper = Mapper;
        synchronized(this) {
            // 0x4 matches both 0xd and 0xe, so a new mapper causes both LiveData fields to be
            // re-read and re-observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapperTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMapperBadgeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapperTitle(androidx.lifecycle.LiveData<java.lang.String> MapperTitle, int fieldId) {
        // Only the whole-object change id marks the title dirty; any other fieldId is ignored and
        // returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mapperTitleGetValue = null;
        com.zalrelio.uicore.home.paging.PagingTeaserCardMapper mapper = mMapper;
        java.lang.String mapperBadgeTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers flags 0, 2 and 3: title changed, mapper replaced, or full invalidate.
                // For example, when only the badge changed (0x2), 0x2 & 0xd is 0, so the title is
                // neither re-read nor re-set.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read mapper != null
                        boolean mapperJavaLangObjectNull = false;
                        // read mapper.getTitle()
                        androidx.lifecycle.LiveData<java.lang.String> mapperTitle = null;

                        mapperJavaLangObjectNull = (mapper) != (null);
                        if (mapperJavaLangObjectNull) {

                            mapperTitle = mapper.getTitle();
                        }
                        // Registering slot 0 with the current title LiveData, or null when there
                        // is no mapper, swaps the observer so later title changes reach
                        // onChangeMapperTitle.
                        updateLiveDataRegistration(0, mapperTitle);

                        if (mapperTitle != null) {
                            // read mapper.getTitle().getValue()
                            mapperTitleGetValue = mapperTitle.getValue();
                        }
                }
                // 0xe covers flags 1, 2 and 3, so a title-only change (0x1) skips this branch.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read mapper != null
                        boolean mapperJavaLangObjectNull_1 = false;
                        // read mapper.getBadgeText()
                        androidx.lifecycle.LiveData<java.lang.String> mapperBadgeText = null;

                        mapperJavaLangObjectNull_1 = (mapper) != (null);
                        if (mapperJavaLangObjectNull_1) {

                            mapperBadgeText = mapper.getBadgeText();
                        }
                        updateLiveDataRegistration(1, mapperBadgeText);

                        if (mapperBadgeText != null) {
                            // read mapper.getBadgeText().getValue()
                            mapperBadgeTextGetValue = mapperBadgeText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mapperBadgeTextGetValue stays null when the mapper, its LiveData or the value is
            // null, and the badge text is then set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, mapperBadgeTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mapperTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapper.title
        flag 1 (0x2L): mapper.badgeText
        flag 2 (0x4L): mapper
        flag 3 (0x8L): null
    flag mapping end*/
}
