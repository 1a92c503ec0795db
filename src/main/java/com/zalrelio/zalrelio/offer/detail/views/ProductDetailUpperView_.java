/*
 * Builds ProductDetailUpperView objects whose imageLoader and detailImagePagerAdapter are set in
 * every constructor and whose view-changed notification fires once. Each constructor runs init_,
 * which fetches both helpers and registers this view on its own notifier. The static build methods
 * then call onFinishInflate at once, while views inflated from XML reach it through the framework.
 * onViewChanged is empty, so the notification does nothing further here.
 */
package com.zalrelio.zalrelio.offer.detail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.util.ImageLoader_;
import com.zalrelio.zalrelio.offer.detail.adapters.DetailImagePagerAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the image loader and the detail image adapter; the view inflates its binding in bind.
 */
public final class ProductDetailUpperView_
        extends ProductDetailUpperView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate; the superclass still runs on later calls.
     */
    private boolean alreadyInflated_ = false;

    /**
     * One per instance, so notifyViewChanged reaches only what init_ registered while this
     * notifier was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductDetailUpperView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from the framework, so build calls it to fire
     * the notification.
     */
    public static ProductDetailUpperView build(Context context, AttributeSet attrs, int defStyleAttr)
    {
        ProductDetailUpperView_ instance = new ProductDetailUpperView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_()
    {
        // While this notifier is current, the listener registration below is bound to this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        imageLoader = ImageLoader_.getInstance_(getContext(), null);
        detailImagePagerAdapter = DetailImagePagerAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier keeps later registrations elsewhere off this view's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate()
    {
        // Guards against a second notification when onFinishInflate runs both from build and from
        // the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ProductDetailUpperView build(Context context)
    {
        ProductDetailUpperView_ instance = new ProductDetailUpperView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ProductDetailUpperView_(Context context)
    {
        super(context);
        init_();
    }

    public static ProductDetailUpperView build(Context context, AttributeSet attrs)
    {
        ProductDetailUpperView_ instance = new ProductDetailUpperView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ProductDetailUpperView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings({
                              "unchecked"
                      })
    public <T extends View> T internalFindViewById(int id)
    {
        // Unchecked cast: the caller's expected type decides T, so a mismatch fails at the call
        // site, and an absent id gives null.
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews)
    {
    }

}
