/*
 * Adds uniform spacing around each card in a RecyclerView: the offset on left and right, half of
 * it above and below, and the full offset above the first adapter item.
 */
package com.zalrelio.crm.ui.helper;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.crm.R;

public class
ZalrelioCardViewItemDecorator extends RecyclerView.ItemDecoration {

    private Resources mResources;

    public ZalrelioCardViewItemDecorator(Resources resources)
    {
        super();
        mResources = resources;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getDimension returns pixels, and the cast drops any fraction; with an offset of 16, each
        // item gets left 16, right 16, top 8 and bottom 8, so adjacent rows sit 16 apart.
        int offset = (int) mResources.getDimension(R.dimen.offer_spacing);

        // space between views
        outRect.right = offset;

        // space between rows
        outRect.top = outRect.bottom = offset / 2;

        // space between views horizontally
        outRect.left = offset;

        // first item gets the full top spacing
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = offset;
        }
    }
}
