/*
 * Subclass of LeafletTeaserImage that supplies its image loader and hooks it into the
 * AndroidAnnotations view-change mechanism. Each constructor runs init_, which sets mImageLoader
 * while a private OnViewChangedNotifier is installed as the current one. The static build methods
 * construct an instance and call onFinishInflate right away, so views created in code get the same
 * one-time notification as inflated ones. onFinishInflate notifies that private notifier's
 * listeners only on its first call, and it calls the superclass every time.
 */
package com.zalrelio.zalrelio.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeafletTeaserImage_
    extends LeafletTeaserImage
    implements HasViews
{

    /**
     * Set on the first onFinishInflate, so listeners are notified at most once per instance,
     * whether that call comes from build or from layout inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LeafletTeaserImage_(Context context) {
        super(context);
        init_();
    }

    public static LeafletTeaserImage build(Context context) {
        LeafletTeaserImage_ instance = new LeafletTeaserImage_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static LeafletTeaserImage build(Context context, AttributeSet attrs) {
        LeafletTeaserImage_ instance = new LeafletTeaserImage_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public LeafletTeaserImage_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LeafletTeaserImage build(Context context, AttributeSet attrs, int defStyleAttr) {
        LeafletTeaserImage_ instance = new LeafletTeaserImage_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public LeafletTeaserImage_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // The view's own notifier is swapped in while the loader is fetched and the previous one
        // is put back afterwards, so anything that registers during this step attaches to this
        // view and the global current notifier is left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
