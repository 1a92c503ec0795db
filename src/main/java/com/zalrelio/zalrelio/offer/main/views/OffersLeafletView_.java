/*
 * Wires OffersLeafletView when it is constructed. Each constructor runs init_, which sets the
 * imageLoader field and registers the view on a private notifier. onFinishInflate fires that
 * notifier once, and onViewChanged answers by calling the parent's init, so init runs only after
 * imageLoader is set and the view is finished. No layout is inflated and no view fields are looked
 * up here. The build factories call onFinishInflate themselves for views made in code.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OffersLeafletView_
        extends OffersLeafletView
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the notifier fires, and init runs, only once per
     * instance.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OffersLeafletView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static OffersLeafletView build(Context context, AttributeSet attrs, int defStyleAttr)
    {
        OffersLeafletView_ instance = new OffersLeafletView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_()
    {
        // This view's notifier is current only while the listener registers, so the registration
        // goes to it; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        imageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static OffersLeafletView build(Context context)
    {
        OffersLeafletView_ instance = new OffersLeafletView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public OffersLeafletView_(Context context)
    {
        super(context);
        init_();
    }

    public static OffersLeafletView build(Context context, AttributeSet attrs)
    {
        OffersLeafletView_ instance = new OffersLeafletView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public OffersLeafletView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    @SuppressWarnings({
                              "unchecked"
                      })
    public <T extends View> T internalFindViewById(int id)
    {
        // Searches this view's hierarchy; the unchecked cast means a wrong expected type fails
        // with ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // Delegates to OffersLeafletView.init; imageLoader is already set here because init_ ran
        // in the constructor.
        init();
    }

}
