/*
 * Renders one bottom-bar tab: an icon, a label and an optional badge for a RootModule. bind must
 * run after BottomBarItem_ has injected the views and colours. It prepares two tinted versions of
 * the module icon so that select and unSelect can swap between them and recolour the label. The
 * badge is driven by a configurator taken from the module. onRemove releases that configurator,
 * and bind calls it first so that rebinding releases the previous badge before asking for a new
 * one.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.root.RootModule;
import com.zalrelio.uicore.commonview.BadgeConfigurator;
import com.zalrelio.ui.layout.BadgeIconLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.apache.commons.lang3.ObjectUtils;

@EViewGroup(R.layout.view_bottombar_item)
public class BottomBarItem extends RelativeLayout {
    private RootModule mRootModule;
    private Drawable mUnselectedIcon;
    private Drawable mSelectedIcon;
    private BadgeConfigurator mBadgeConfigurator;

    @ViewById(R.id.bottom_bar_item_text)
    protected ImageView mImageView;

    @ViewById(R.id.bottom_bar_item_label)
    protected TextView mBottomBarItemLabel;

    @ViewById(R.id.badgeIconLayout)
    protected BadgeIconLayout mBadgeIconLayout;

    /**
     * Filled by BottomBarItem_ after the base constructor has run, so this is still 0 while init
     * executes.
     */
    @ColorRes(R.color.kis_secondary_dark_grey)
    protected int mUnselectedColor;

    @ColorRes(R.color.kis_red)
    protected int mSelectedColor;

    public BottomBarItem(Context context) {
        super(context);
        init();
    }

    public BottomBarItem(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BottomBarItem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    public BottomBarItem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Gives the item the theme's selectable background so that a tap shows touch feedback.
     */
    private void init() {
        setClickable(true);
        setFocusable(true);
        final TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        setBackgroundResource(value.resourceId);
    }

    public void bind(RootModule rootModule) {
        mRootModule = rootModule;

        @DrawableRes int imageRes = mRootModule.getIconId();
        Drawable drawable = ContextCompat.getDrawable(getContext(), imageRes);
        // mutate returns this same drawable, so the icon shown below carries the unselected tint
        // until select swaps it.
        mUnselectedIcon = drawable.mutate();
        mUnselectedIcon.setColorFilter(new PorterDuffColorFilter(mUnselectedColor, PorterDuff.Mode.SRC_IN));
        // The selected icon is a mutated copy, so its tint does not change the unselected icon
        mSelectedIcon = drawable.getConstantState().newDrawable().mutate();
        mSelectedIcon.setColorFilter(new PorterDuffColorFilter(mSelectedColor, PorterDuff.Mode.SRC_IN));

        // The view fields are null until inflation has been notified, so a bind before that skips
        // these view updates.
        if (ObjectUtils.allNotNull(mImageView, mBottomBarItemLabel)) {
            mImageView.setImageDrawable(drawable);
            mBottomBarItemLabel.setText(mRootModule.getStringId());
        }

        // Remove the item once before requesting a new
        onRemove();
        // then request a new badge configurator (might be null)
        mBadgeConfigurator = mRootModule.getBadgeConfigurator();
        // Modules without a badge return null here, and the item then shows no badge.
        if (mBadgeConfigurator != null) {
            mBadgeConfigurator.configure(getContext(), mBadgeIconLayout);
        }
    }

    public RootModule getRootModule() {
        return mRootModule;
    }

    public void onRemove() {
        if (mBadgeConfigurator != null) {
            mBadgeConfigurator.onRemove(getContext(), mBadgeIconLayout);
            // Clearing the reference makes a second onRemove, such as one from clearTabs after a
            // rebind, do nothing.
            mBadgeConfigurator = null;
        }
    }

    public void select() {
        if (ObjectUtils.allNotNull(mImageView, mBottomBarItemLabel)) {
            mImageView.setImageDrawable(mSelectedIcon);
            // The ImageView's own filter is set on top of the tinted drawable, and both use the
            // selected colour.
            mImageView.setColorFilter(mSelectedColor);
            mBottomBarItemLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_red));
        }
    }

    public void unSelect() {
        if (ObjectUtils.allNotNull(mImageView, mBottomBarItemLabel)) {
            mImageView.setImageDrawable(mUnselectedIcon);
            // This mirrors select with the unselected icon and colours, so the two calls fully
            // swap the item's look.
            mImageView.setColorFilter(mUnselectedColor);
            mBottomBarItemLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
        }
    }
}
