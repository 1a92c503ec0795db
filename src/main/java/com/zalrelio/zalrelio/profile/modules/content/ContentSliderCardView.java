/*
 * One card of the content slider. It shows a slide's image and opens the slide's link in a browser
 * when tapped. mImageView, mDesiredItemWidth and mImageLoader are filled only by
 * ContentSliderCardView_, and mImageView only after its onFinishInflate, so instances must come
 * from its build methods before bind is called.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.util.BrowserExtensions;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.profile.model.Slide;
import com.zalrelio.uicore.util.ImageLoader;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;

@EViewGroup(R.layout.more_content_slider_item_view_card)
public class ContentSliderCardView extends FrameLayout {
    @ViewById(R.id.image)
    protected ImageView mImageView;
    @DimensionPixelOffsetRes(R.dimen.more_content_slider_item_width)
    protected int mDesiredItemWidth;

    @Bean
    protected ImageLoader mImageLoader;

    public ContentSliderCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Package-private; called by ContentSliderItemView's adapter on every rebind. Replacing the
     * click listener each time means a recycled card opens its current slide's link, not the link
     * of the slide it showed before.
     */
    void bind(Slide slide) {
        mImageLoader.loadImageUrlIntoViewNoMod(slide.getImageUrl(), mImageView, mDesiredItemWidth);
        setOnClickListener(v -> BrowserExtensions.openUrlInBrowser(slide.getLink(), getContext()));
    }

    /**
     * These constructors only pass through to FrameLayout; injection happens in
     * ContentSliderCardView_, which has matching constructors.
     */
    public ContentSliderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentSliderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentSliderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
