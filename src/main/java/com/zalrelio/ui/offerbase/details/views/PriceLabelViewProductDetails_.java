/*
 * Assigns PriceLabelViewProductDetails's priceValueMapper field and calls its init during
 * construction. Each of the three constructors mirrors a parent constructor and then calls init_.
 * The build factories add an explicit onFinishInflate call, which fires the view's notifier at
 * most once. This lets views created in code finish the same way as inflated ones.
 */
package com.zalrelio.ui.offerbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.offerbase.valuemappers.PriceLabelValueMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceLabelViewProductDetails_ extends PriceLabelViewProductDetails implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PriceLabelViewProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PriceLabelViewProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
        PriceLabelViewProductDetails_ view = new PriceLabelViewProductDetails_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the notification happen only on the first onFinishInflate call. The
        // parent's onFinishInflate runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier means anything registered during the mapper lookup or
        // init attaches here. Restoring the previous one leaves the caller's notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        priceValueMapper = PriceLabelValueMapper_.getInstance_(getContext(), null);
        // init runs only after priceValueMapper is set, within the constructor. For XML inflation,
        // that is before any child views exist.
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public PriceLabelViewProductDetails_(Context context) {
        super(context);
        init_();
    }

    public static PriceLabelViewProductDetails build(Context context) {
        PriceLabelViewProductDetails_ view = new PriceLabelViewProductDetails_(context);
        view.onFinishInflate();
        return view;
    }

    public PriceLabelViewProductDetails_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PriceLabelViewProductDetails build(Context context, AttributeSet attrs) {
        PriceLabelViewProductDetails_ view = new PriceLabelViewProductDetails_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
