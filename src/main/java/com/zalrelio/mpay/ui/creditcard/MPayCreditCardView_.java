/*
 * Extends the credit card view so that the superclass init() runs once the view's children are in
 * place. Each constructor registers the view as a listener on its own notifier. onFinishInflate
 * then fires that notifier a single time, and onViewChanged calls init(). The static build methods
 * create the view in code and call onFinishInflate themselves, since no layout inflation would
 * call it for them.
 */
package com.zalrelio.mpay.ui.creditcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayCreditCardView_
    extends MPayCreditCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * This flag makes init() run at most once, even if onFinishInflate is called again. The
     * superclass onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MPayCreditCardView_(Context context) {
        super(context);
        init_();
    }

    public static MPayCreditCardView build(Context context) {
        MPayCreditCardView_ view_ = new MPayCreditCardView_(context);
        view_.onFinishInflate();
        return view_;
    }

    public MPayCreditCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MPayCreditCardView build(Context context, AttributeSet attrs) {
        MPayCreditCardView_ view_ = new MPayCreditCardView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    public MPayCreditCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MPayCreditCardView build(Context context, AttributeSet attrs, int defStyle) {
        MPayCreditCardView_ view_ = new MPayCreditCardView_(context, attrs, defStyle);
        view_.onFinishInflate();
        return view_;
    }

    private void init_() {
        // The notifier is made current only long enough to register this view, then the previous
        // one is restored, so other views keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The search covers this view's own children, so it works as soon as they are inflated,
        // with no null guard needed.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

}
