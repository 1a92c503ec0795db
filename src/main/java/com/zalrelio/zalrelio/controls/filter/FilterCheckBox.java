/*
 * A toggle chip for one filter item whose checked state lives in mIsChecked and is shown only by
 * colors: white icon and text on red when checked, dark grey on light grey otherwise. bind fills
 * icon, image and text from the item and sets a click handler that flips the state, recolors and
 * reports the item and new state to the listener, so setOnFilterButtonClickListener must be called
 * before the first click. setChecked and rebind run bind again with the stored item, while reset
 * only clears the state and recolors. Child views and mHeight are filled by the generated
 * subclass.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;

@EViewGroup(R.layout.checkbox_filter)
public class FilterCheckBox extends LinearLayout {


    private final Context mContext;

    private OnFilterClickListener mFilterButtonClickListener;

    private FilterItem mFilterItem;

    @ViewById(R.id.icon)
    protected TextView mIcon;

    @ViewById(R.id.checkbox_layout)
    protected LinearLayout mLayout;

    @ViewById(R.id.text)
    protected TextView mText;

    @ViewById(R.id.image)
    protected ImageView mImage;

    @DimensionPixelOffsetRes(R.dimen.filter_height)
    protected int mHeight;

    private boolean mIsChecked = false;

    public FilterCheckBox(Context context) {
        super(context);
        mContext = context;
    }

    public FilterCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FilterCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public FilterCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    private void configureViewColors() {
        // Icon and text share one color choice and the background another, all keyed on mIsChecked
        // alone.
        mIcon.setTextColor(ContextCompat.getColor(mContext, mIsChecked ? R.color.kis_white : R.color.kis_secondary_dark_grey));
        mText.setTextColor(ContextCompat.getColor(mContext, mIsChecked ? R.color.kis_white : R.color.kis_secondary_dark_grey));
        mLayout.setBackgroundColor(ContextCompat.getColor(mContext, mIsChecked ? R.color.kis_red : R.color.kis_lighter_grey));
    }

    public void bind(FilterItem item) {
        mFilterItem = item;

        // Visibility is only ever set to VISIBLE here, and only when the item supplies an icon;
        // the image and icon size below use the same null check.
        if (mFilterItem.getIcon() != null) {
            mIcon.setText(mFilterItem.getIcon());
            mIcon.setVisibility(VISIBLE);
        }

        if (mFilterItem.getImage() != null) {
            mImage.setImageDrawable(ContextCompat.getDrawable(mContext, mFilterItem.getImage()));
            mImage.setVisibility(VISIBLE);
        }

        if (item.getIconSize() != null) {
            mIcon.setTextSize(item.getIconSize());
        }

        mText.setText(mFilterItem.getText(mContext));

        configureViewColors();

        // The handler captures the item passed to this call, and each bind replaces the previous
        // listener on mLayout.
        mLayout.setOnClickListener(v -> {
            mIsChecked = !mIsChecked;
            configureViewColors();
            mFilterButtonClickListener.onClick(item, mIsChecked);
        });
    }

    /**
     * Width and top margin come from the caller while the height is always the filter_height
     * dimension in mHeight; changeSize(200, 16) gives a 200 by mHeight pixel layout placed 16
     * pixels below the view above it.
     */
    public void changeSize(int width, int marginTop) {
        LinearLayout.LayoutParams params = new LayoutParams(width, mHeight);
        params.topMargin = marginTop;
        mLayout.setLayoutParams(params);
    }

    public FilterItem getFilterItem() {
        return mFilterItem;
    }

    public int getmHeight() {
        return mHeight;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void rebind() {
        bind(mFilterItem);
    }

    /**
     * Unlike setChecked, this neither rebinds nor notifies the listener.
     */
    public void reset() {
        mIsChecked = false;
        configureViewColors();
    }

    /**
     * Without a bound item only the flag changes, and the colors follow on the first bind.
     */
    public void setChecked(boolean checked) {
        mIsChecked = checked;
        if (mFilterItem != null) {
            bind(mFilterItem);
        }
    }

    public void setOnFilterButtonClickListener(OnFilterClickListener onFilterButtonClickListener) {
        mFilterButtonClickListener = onFilterButtonClickListener;
    }

}
