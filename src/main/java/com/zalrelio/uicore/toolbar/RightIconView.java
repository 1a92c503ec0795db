/*
 * Toolbar action item that can show a text icon, a drawable graphic, a label, a numeric badge and
 * a loading shimmer, with children bound by id from toolbar_right_icon_view. Every constructor
 * makes the view clickable and focusable. Reading or setting the graphic hides the text icon and
 * shows the graphic. The badge appears when its text parses to a non-negative number. mBlendColor
 * is only stored and reported by this class.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.commonview.AnimatedLoadingLayout;
import com.zalrelio.ui.layout.BadgeIconLayout;
import com.zalrelio.uicore.commonview.KLShimmerFrameLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.toolbar_right_icon_view)
public class RightIconView extends FrameLayout {

    @ViewById(R.id.right_icon_container)
    protected LinearLayout mRightIconContainer;

    @ViewById(R.id.toolbar_right_image)
    protected TextView mRightIconImage;

    @ViewById(R.id.toolbar_right_graphic)
    protected ImageView mRightIconGraphic;

    @ViewById(R.id.toolbar_right_text)
    protected TextView mIconText;

    @ViewById(R.id.toolbar_right_animated_loading)
    protected AnimatedLoadingLayout mAnimatedLoadingLayout;

    @ViewById(R.id.toolbar_shimmer_frame_layout)
    protected KLShimmerFrameLayout mShimmerFrameLayout;

    @ViewById(R.id.badge)
    protected BadgeIconLayout mBadgeIconLayout;

    /**
     * Defaults to true; nothing in this class reads it besides isBlendingColor.
     */
    private boolean mBlendColor = true;

    public RightIconView(Context context) {
        super(context);
        init();
    }

    public RightIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RightIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RightIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Nothing in this class makes the text icon visible again after this runs.
     */
    private void hideTextIconView() {
        mRightIconImage.setVisibility(GONE);
        mRightIconGraphic.setVisibility(VISIBLE);
    }

    private void init() {
        setClickable(true);
        setFocusable(true);
    }

    /**
     * The container's own layout params object gets a zero start margin and is then assigned to
     * the shimmer layout, so both views share that one object.
     */
    public void disableIconText() {
        mShimmerFrameLayout.setVisibility(GONE);
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) mRightIconContainer.getLayoutParams());
        marginLayoutParams.setMarginStart(0);
        mShimmerFrameLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * Calling this getter also switches the view from the text icon to the graphic.
     */
    public ImageView getRightIconGraphic() {
        hideTextIconView();
        return mRightIconGraphic;
    }

    public boolean isBlendingColor() {
        return mBlendColor;
    }

    public void setBadgeCount(String badgeCount, boolean clearWhenInvalid) {
        if (badgeCount == null) return;
        // The raw text is shown before parsing, so it stays set even if the text is invalid.
        mBadgeIconLayout.setBadgeCount(badgeCount);
        // Characters other than digits and '-' are stripped: "12+" gives 12 and "-3" gives -3.
        // Text that does not parse to an int is treated as invalid.
        int count;
        try {
            // Text with no digits, such as "abc", becomes an empty string and fails to parse;
            // "1-2" and values outside the int range also fail and give -1.
            count = Integer.valueOf(badgeCount.replaceAll("[^\\d-]+", ""));
        } catch (NumberFormatException e) {
            count = -1;
        }

        // Zero still shows and animates the badge. Negative or unparsable counts leave the
        // visibility unchanged unless clearWhenInvalid is true.
        if (count >= 0) {
            mBadgeIconLayout.setVisibility(VISIBLE);
            mBadgeIconLayout.applyBadgeAnimation();
        } else if (clearWhenInvalid) {
            mBadgeIconLayout.setVisibility(GONE);
        }
    }

    public void setBadgeGravity(int gravity) {
        mBadgeIconLayout.setGravity(gravity);
    }

    public void setBadgeIconColor(@ColorRes int color) {
        mBadgeIconLayout.setFillColor(ContextCompat.getColor(getContext(), color));
    }

    public void setBadgeIconVisibility(int visibility) {
        mBadgeIconLayout.setBadgeVisibility(visibility);
        mBadgeIconLayout.invalidate();
    }

    public void setBadgePaddingRightLeft(float padding) {
        mBadgeIconLayout.setBadgePaddingRightLeft(padding);
    }

    public void setBlendColor(boolean blendColor) {
        this.mBlendColor = blendColor;
    }

    /**
     * Turning icon-only off shows the badge and label again, but it does not restore the shimmer
     * or the start margin cleared by disableIconText.
     */
    public void setIconOnly(boolean iconOnly) {
        if (iconOnly) {
            disableIconText();
            setBadgeIconVisibility(GONE);
            setIconTextVisibility(GONE);
        } else {
            setBadgeIconVisibility(VISIBLE);
            setIconTextVisibility(VISIBLE);
        }
    }

    public void setIconTextVisibility(int visibility) {
        mIconText.setVisibility(visibility);
    }

    public void setRightIconGraphic(@DrawableRes int drawableRes, @ColorRes int tint) {
        hideTextIconView();
        final Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mRightIconGraphic.setImageDrawable(drawable);
        // 0 means no tint
        if (tint != 0) {
            mRightIconGraphic.setColorFilter(ContextCompat.getColor(getContext(), tint));
        }
    }

    public void setRightIconImage(@StringRes int imageText) {
        mRightIconImage.setText(getContext().getResources().getString(imageText));
    }

    /**
     * The same color goes to both the text icon and the graphic, whichever of them is visible.
     */
    public void setRightIconImageColor(@ColorInt int color) {
        mRightIconImage.setTextColor(color);
        mRightIconGraphic.setColorFilter(color);
    }

    /**
     * Setting a label always shows it, even after setIconOnly(true).
     */
    public void setRightIconText(String iconText) {
        mIconText.setText(iconText);
        setIconTextVisibility(VISIBLE);
    }

    /**
     * The shimmer and the loading animation always start and stop together.
     */
    public void startShimmer() {
        mShimmerFrameLayout.startShimmer();
        mAnimatedLoadingLayout.startLoadingAnimation();
    }

    public void stopShimmer() {
        mShimmerFrameLayout.stopShimmer();
        mAnimatedLoadingLayout.stopLoadingAnimation();
    }
}
