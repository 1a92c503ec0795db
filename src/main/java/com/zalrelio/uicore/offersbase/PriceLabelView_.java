/*
 * Completes PriceLabelView by inflating price_label_view into itself and binding its three
 * TextViews through AndroidAnnotations' OnViewChangedNotifier. Constructors register the instance
 * as a listener via init_. The first onFinishInflate inflates and notifies, and onViewChanged then
 * assigns the fields. The build factories call onFinishInflate directly, so views made in code are
 * complete on return, while views inflated from XML get the same call from the framework.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceLabelView_
        extends PriceLabelView
        implements HasViews, OnViewChangedListener {

    /**
     * Set by the first onFinishInflate so the layout is never added twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PriceLabelView_(Context context) {
        super(context);
        init_();
    }

    public static PriceLabelView build(Context context) {
        PriceLabelView_ instance = new PriceLabelView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Registration goes to this instance's own notifier because it is made current during the
     * call; the earlier notifier is put back right after.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children directly to this view.
            inflate(getContext(), R.layout.price_label_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTextReducedPercentage = (TextView) hasViews.internalFindViewById(R.id.text_reduced_percentage);
        mTextOldPrice = (TextView) hasViews.internalFindViewById(R.id.text_oldprice);
        mTextPrice = (TextView) hasViews.internalFindViewById(R.id.text_price);
    }

    public static PriceLabelView build(Context context, AttributeSet attrs) {
        PriceLabelView_ instance = new PriceLabelView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PriceLabelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PriceLabelView build(Context context, AttributeSet attrs, int defStyleAttr) {
        PriceLabelView_ instance = new PriceLabelView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public PriceLabelView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
