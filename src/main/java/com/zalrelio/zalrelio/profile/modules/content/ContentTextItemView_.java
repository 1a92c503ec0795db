/*
 * Subclass of ContentTextItemView that inflates more_content_text_item_view into itself and binds
 * its image view, text label and image loader. Each constructor runs init_, which installs this
 * view's own notifier, registers the view as a listener and fetches the ImageLoader. The first
 * onFinishInflate call inflates the layout and fires the notifier, so onViewChanged fills
 * mImageView and mTextLabel. The build factories call onFinishInflate themselves, because a view
 * constructed in code never gets that call from an inflater.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentTextItemView_
    extends ContentTextItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate call, so a later call does not add the children a second
     * time.
     */
    private boolean alreadyInflated_ = false;
    private OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ContentTextItemView_(Context context) {
        super(context);
        init_();
    }

    public ContentTextItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ContentTextItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageLoader = ImageLoader_.getInstance_(getContext(),null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ContentTextItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ContentTextItemView_ instance = new ContentTextItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view.
            FrameLayout.inflate(getContext(), R.layout.more_content_text_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // This runs on every call, after the children exist and are bound.
        super.onFinishInflate();
    }

    public static ContentTextItemView build(Context context) {
        ContentTextItemView_ instance = new ContentTextItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ContentTextItemView build(Context context, AttributeSet attrs) {
        ContentTextItemView_ instance = new ContentTextItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields stay null if the inflated layout lacks the matching id.
        mImageView = ((ImageView) hasViews.internalFindViewById(R.id.image_view));
        mTextLabel = ((TextView) hasViews.internalFindViewById(R.id.text_label));
    }

}
