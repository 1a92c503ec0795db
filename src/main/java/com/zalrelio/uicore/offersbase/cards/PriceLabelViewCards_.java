package com.zalrelio.uicore.offersbase.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceLabelViewCards_
    extends PriceLabelViewCards
    implements HasViews
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PriceLabelViewCards_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static PriceLabelViewCards build(Context context, AttributeSet attrs, int defStyleAttr) {
        PriceLabelViewCards_ instance = new PriceLabelViewCards_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before init(), which may read it; the mapper is built fresh for this view with
        // a null root fragment.
        priceValueMapper = PriceLabelValueMapper_.getInstance_(this.getContext(), null);
        init();
        // Restoring the saved notifier keeps views constructed later from registering with this
        // one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Only the first call notifies, while super.onFinishInflate() still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static PriceLabelViewCards build(Context context) {
        PriceLabelViewCards_ instance = new PriceLabelViewCards_(context);
        instance.onFinishInflate();
        return instance;
    }

    public PriceLabelViewCards_(Context context) {
        super(context);
        init_();
    }

    public static PriceLabelViewCards build(Context context, AttributeSet attrs) {
        PriceLabelViewCards_ instance = new PriceLabelViewCards_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PriceLabelViewCards_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // T is inferred at the call site and not checked here, so asking for the wrong view type
        // fails with a ClassCastException where the result is assigned.
        return findViewById(id);
    }

}
