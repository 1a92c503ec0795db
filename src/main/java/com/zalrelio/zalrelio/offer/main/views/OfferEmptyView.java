/*
 * Empty-state view for the offers list, with a title, a subtitle and an icon container. Callers
 * set the title text, set the subtitle's visibility and make the whole view a tap target. The view
 * fields are filled by AndroidAnnotations from R.layout.offer_empty_view, so the setters work only
 * after that layout is bound.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrelio.zalrelio.R;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.offer_empty_view)
public class OfferEmptyView
    extends RelativeLayout
{
    @ViewById(R.id.ic_offer_container)
    protected FrameLayout mOfferIconContainer;

    @ViewById(R.id.offer_empty_view_title)
    protected TextView mEmptyViewTitle;

    @ViewById(R.id.mss_empty_view_subtitle)
    protected TextView mEmptyViewSubTitle;

    public OfferEmptyView(Context context) {
        super(context);
    }

    public OfferEmptyView(Context context, AttributeSet attrs) {
        super(context,
              attrs);
    }

    public OfferEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,
              defStyleAttr);
    }

    public OfferEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs,
              defStyleAttr, defStyleRes);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * subtitle only.
     */
    public void setEmptyViewSubTitleVisibility(final int subTitleVisibility) {
        mEmptyViewSubTitle.setVisibility(subTitleVisibility);
    }

    /**
     * A blank title is ignored, so the title keeps its earlier text, whether from the layout or a
     * previous call, instead of being cleared.
     */
    public void setEmptyViewTitle(@NonNull final String emptyViewTitle) {
        if (StringUtils.isNotBlank(emptyViewTitle)) {
            this.mEmptyViewTitle.setText(emptyViewTitle);
        }
    }

    /**
     * A tap on the empty view runs the given refresh (the offers screen syncs the offers again).
     */
    public void setRefreshClickListener(@NonNull final OnClickListener refreshClickListener) {
        // The listener is set on this root view, not on a child.
        setOnClickListener(refreshClickListener);
    }
}
