/*
 * Shows a set of colors on a circular selector and serves as the body of a shopping-list dialog
 * through ShoppingListDialogHandler. Callers fill it with setupData, setCurrentColor and
 * setColorDialogListener. Once the views are bound, afterViews configures the CircularSelect and
 * installs a renderer that records every highlighted color in mSelectedColor. It then schedules a
 * preselection of the entry equal to mCurrentColor 100 ms later, so setCurrentColor must run
 * before that delay ends. The dialog's main button hands mSelectedColor to the listener and closes
 * the fragment.
 */
package com.zalrelio.zalrelio.shoppinglist.colorpicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListDialogHandler;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.andcircularselect.CircularSelect;
import zalrelio.com.andcircularselect.data.ColorDataView;
import zalrelio.com.andcircularselect.data.DataView;
import zalrelio.com.andcircularselect.indicator.IndicatorRenderer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EViewGroup(R.layout.circular_select_view)
public class CircularColorSelectView extends FrameLayout implements ShoppingListDialogHandler {

    /**
     * Receives the chosen color value when the user confirms the dialog.
     */
    public interface ColorDialogListener {
        void updateColor(int colorId);
    }

    /**
     * One list instance is kept for the view's lifetime: afterViews hands this same reference to
     * the selector, and setupData empties and refills it in place.
     */
    private List<DataView> mColors = new ArrayList<>();

    @ViewById(R.id.select)
    protected CircularSelect mCircularSelect;

    @DimensionPixelSizeRes(R.dimen.circle_color_indicator_size)
    protected int mCircleIndicatorSize;

    @DimensionPixelSizeRes(R.dimen.circle_color_outer_circle_size)
    protected int mOuterCircleWidth;

    private ColorDialogListener mColorDialogListener;
    /**
     * Color to preselect; it is read only by the delayed task in afterViews.
     */
    private int mCurrentColor;
    /**
     * Last color shown by the indicator renderer; it stays 0 until the renderer first runs, so
     * confirming before that passes 0.
     */
    private int mSelectedColor;
    private int mCount;

    public CircularColorSelectView(@NonNull Context context) {
        super(context);
    }

    public CircularColorSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularColorSelectView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircularColorSelectView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @AfterViews
    public void afterViews() {
        mCircularSelect.setData(mColors);
        mCircularSelect.setIndicatorSize(mCircleIndicatorSize);
        mCircularSelect.setOuterCircleWith(mOuterCircleWidth);
        mCircularSelect.setRotation(45);
        mCircularSelect.setIndicatorRenderer(new IndicatorRenderer() {
            private CircleColorIndicatorView mView;

            @Override
            public void update(DataView data, ViewGroup view) {
                // The indicator view is built and attached only on the first update; later updates
                // just recolor it, which keeps the container from gaining one child per selection.
                if (mView == null) {
                    view.addView(mView = CircleColorIndicatorView_.build(getContext()));
                }

                // The cast holds because setupData only ever adds ColorDataView entries.
                mSelectedColor = ((ColorDataView) data).getColor();
                mView.setIndicatorColor(mSelectedColor);
            }
        });

        // Preselect the entry matching the current color once the view is laid out
        mCircularSelect.postDelayed(()-> {
                    // The first entry whose color equals mCurrentColor wins. For colors {A, B, A}
                    // with current color A, the entry at index 0 is selected. If nothing matches,
                    // nothing is selected by this task.
                    for (DataView color : mColors) {
                        if (((ColorDataView)color).getColor() == mCurrentColor) {
                            mCircularSelect.selectData(color);
                            break;
                        }
                    }
                },
                100);
    }

    @Override
    @NonNull
    public String getDialogIcon() {
        return getResources().getString(R.string.ic_app_color);
    }

    @Override
    @NonNull
    public String getDialogTitle() {
        return getResources().getString(R.string.color_selection);
    }

    @Override
    @NonNull
    public String getDialogSubtitle() {
        return getResources().getString(R.string.pick_your_color);
    }

    @Override
    @Nullable
    public String getOptionButtonText() {
        return null;
    }

    @Override
    public View.OnClickListener getClickListener(ShoppingListDialogFragment fragment) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and the dialog stays open.
                if (mColorDialogListener != null) {
                    mColorDialogListener.updateColor(mSelectedColor);
                    fragment.dismiss();
                }
            }
        };
    }

    @Override
    @Nullable
    public View.OnClickListener getOptionClickListener(ShoppingListDialogFragment fragment) {
        return null;
    }

    @Override
    public ViewGroup getViewGroup() {
        // The dialog embeds this view itself as its content.
        return this;
    }

    public void setColorDialogListener(ColorDialogListener colorDialogListener) {
        mColorDialogListener = colorDialogListener;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setCurrentColor(int currentColorId) {
        mCurrentColor = currentColorId;
    }

    /**
     * Rebuilds the entries from the given array. An empty array leaves the list empty, and a null
     * array throws NullPointerException in the loop.
     */
    public void setupData(int[] colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(new ColorDataView.Builder().setColor(color).build());
        }

        // Before the views are bound, mCircularSelect is null; afterViews later passes the same
        // filled list, so calling this early is enough.
        if (mCircularSelect != null){
            mCircularSelect.setData(mColors);
        }
    }
}
