/*
 * Binds OfferDisclaimerView to its layout. The first onFinishInflate inflates
 * R.layout.disclaimer_view into this view and then notifies the instance's own
 * OnViewChangedNotifier, whose listener is this object, so onViewChanged can look up the text and
 * margin views and assign them. Each constructor registers that listener. Each static build
 * overload constructs an instance and then calls onFinishInflate at once, so instances built in
 * code and instances inflated from XML end up with the same bound fields. Until that first
 * onFinishInflate, the view fields in the parent class stay unset.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferDisclaimerView_
    extends OfferDisclaimerView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferDisclaimerView_(Context context) {
        super(context);
        init_();
    }

    public static OfferDisclaimerView build(Context context) {
        OfferDisclaimerView_ instance = new OfferDisclaimerView_(context);

        instance.onFinishInflate();
        return instance;
    }

    public static OfferDisclaimerView build(Context context, AttributeSet attrs) {
        OfferDisclaimerView_ instance = new OfferDisclaimerView_(context,
                                                                 attrs);

        instance.onFinishInflate();
        return instance;
    }

    public OfferDisclaimerView_(Context context, AttributeSet attrs) {
        super(context,
              attrs);
        init_();
    }

    public static OfferDisclaimerView build(Context context,
                                            AttributeSet attrs,
                                            int defStyleAttr)
    {
        OfferDisclaimerView_ instance = new OfferDisclaimerView_(context,
                                                                 attrs,
                                                                 defStyleAttr);

        instance.onFinishInflate();
        return instance;
    }

    public OfferDisclaimerView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,
              attrs,
              defStyleAttr);
        init_();
    }

    /**
     * Makes inflation one-shot. Without it, a second onFinishInflate would append another copy of
     * the layout's children to this view.
     */
    private boolean alreadyInflated_ = false;

    private void init_() {
        // Registration targets whichever notifier is current, so this instance's notifier is
        // swapped in for the call and the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation has to come before the notification, because onViewChanged looks up child
            // views by id and would find nothing before the layout is attached.
            inflate(getContext(), R.layout.disclaimer_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeated ones, so the LinearLayout callback is never
        // skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids looked up here come from the layout inflated in onFinishInflate. bind in the
        // parent class uses both fields without a null check.
        mDisclaimerText = hasViews.internalFindViewById(R.id.disclaimer_text);
        mMarginView = hasViews.internalFindViewById(R.id.disclaimer_margin);
    }
}
