/*
 * Injecting subclass of ContentSliderCardView. Each constructor runs init_, which reads the item
 * width from resources, takes the shared image loader and registers this view for view-changed
 * callbacks. Each build variant then calls onFinishInflate, which inflates
 * more_content_slider_item_view_card into this FrameLayout and fires the notifier. That makes
 * onViewChanged bind mImageView. A bare constructor call leaves mImageView null until
 * onFinishInflate runs.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentSliderCardView_ extends ContentSliderCardView implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated and views are bound only once, even though build and the
     * framework can both call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public ContentSliderCardView_(Context context) {
        super(context);
        init_();
    }

    public static ContentSliderCardView build(Context context) {
        ContentSliderCardView_ instance = new ContentSliderCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the card layout's children directly to this view, so findViewById below
            // searches them.
            inflate(getContext(), R.layout.more_content_slider_item_view_card, this);
            // Must come after inflation, or onViewChanged would find no image view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration at the next steps goes to this view's own notifier while it is installed;
        // the previous notifier is put back at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Same value as the @DimensionPixelOffsetRes declaration in the parent, read here by hand.
        mDesiredItemWidth = resources_.getDimensionPixelOffset(R.dimen.more_content_slider_item_width);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout has no R.id.image; the cast fails if that view is not an ImageView.
        mImageView = (ImageView) hasViews.internalFindViewById(R.id.image);
    }

    public ContentSliderCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ContentSliderCardView build(Context context, AttributeSet attrs) {
        ContentSliderCardView_ instance = new ContentSliderCardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ContentSliderCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ContentSliderCardView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ContentSliderCardView_ instance = new ContentSliderCardView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ContentSliderCardView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static ContentSliderCardView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ContentSliderCardView_ instance = new ContentSliderCardView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
