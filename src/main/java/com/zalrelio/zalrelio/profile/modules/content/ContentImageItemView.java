/*
 * An image view that shows a MoreContent image across the full width at a fixed height of 200dp,
 * and opens the entry's link in a browser when tapped. mImageLoader is filled only by
 * ContentImageItemView_, so bind must be called on an instance created through that class.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalrelio.util.BrowserExtensions;
import com.zalrelio.zalrelio.profile.model.MoreContent;
import com.zalrelio.uicore.toolbar.ViewUtil;
import com.zalrelio.uicore.util.ImageLoader;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EView;

@EView
public class ContentImageItemView extends AppCompatImageView {

    @Bean
    protected ImageLoader mImageLoader;

    public ContentImageItemView(Context context) {
        super(context);
    }

    public void bind(MoreContent entity) {
        // The lambda captures entity, so the link is read at click time from the entity passed in
        // the most recent bind.
        setOnClickListener(view -> BrowserExtensions.openUrlInBrowser(entity.getLink(), getContext()));
        // Sets LinearLayout params, so the view is meant to sit inside a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(200));
        setLayoutParams(layoutParams);
        // FIT_XY stretches the image to the full width and 200dp height without keeping its aspect
        // ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);

        mImageLoader.loadImageUrlIntoImageView(entity.getImageUrl(), this);
    }
}
