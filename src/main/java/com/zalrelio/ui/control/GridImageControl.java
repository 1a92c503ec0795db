/*
 * Builds a single equal-width grid of adapter item views inside a root ViewGroup. make clears the
 * root and hides it when the adapter is empty. Otherwise it shows the root and adds one freshly
 * built GridLayout. createLayer fills that layout with a new view for every adapter position,
 * applies 5dp padding and the configured background colour, and lets the columns share the width
 * evenly.
 */
package com.zalrelio.ui.control;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class GridImageControl {
    private final ViewGroup mRootView;
    private final Context mContext;
    private final BaseAdapter mAdapter;
    /**
     * Colour resource id rather than a colour value; ContextCompat resolves it each time a grid is
     * built.
     */
    private final int layoutColor;

    public GridImageControl(final ViewGroup rootView,
                            final Context context, final BaseAdapter adapter, int layoutColor) {
        this.mRootView = rootView;
        this.mContext = context;
        this.mAdapter = adapter;
        this.layoutColor = layoutColor;
    }

    @NonNull
    private GridLayout createLayer(final int columnCount, final int padding) {
        final GridLayout gridLayout = new GridLayout(mContext);
        gridLayout.setOrientation(GridLayout.HORIZONTAL);
        gridLayout.setColumnCount(columnCount);
        gridLayout.setPadding(padding, padding, padding, padding);
        gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        gridLayout.setUseDefaultMargins(true);
        gridLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        gridLayout.setBackgroundColor(ContextCompat.getColor(mContext, layoutColor));

        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is null, so the adapter inflates a brand-new view for each position on
            // every rebuild.
            final View view = mAdapter.getView(i, null, gridLayout);
            final GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(
                    GridLayout.UNDEFINED,
                    1f
            ), GridLayout.spec(
                    GridLayout.UNDEFINED,
                    1f
            ));

            // Width 0 combined with weight 1 in the column spec makes GridLayout split the free
            // width evenly; with 3 columns each cell gets a third of what remains after padding
            // and default margins.
            layoutParams.width = 0;
            view.setLayoutParams(layoutParams);
            gridLayout.addView(view);
        }
        return gridLayout;
    }

    public void make(final int columnCount) {
        // Removing the old grid first keeps repeated calls from stacking layers inside the root.
        mRootView.removeAllViews();
        // An empty adapter hides the root view. A later call with items shows it again.
        if (mAdapter.getCount() <= 0) {
            mRootView.setVisibility(View.GONE);
        } else {
            mRootView.setVisibility(View.VISIBLE);
            // Converts 5dp to pixels for the current screen density; at density 2.0 this gives 10,
            // and the int cast drops any fraction.
            final int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics());
            final GridLayout layer = createLayer(columnCount, padding);
            mRootView.addView(layer);
        }
    }
}
