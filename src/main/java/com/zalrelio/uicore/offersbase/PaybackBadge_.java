/*
 * Concrete PaybackBadge that inflates the payback_badge layout into itself and then fills the
 * inherited view fields. Each constructor registers the view as a listener on its own notifier.
 * The first onFinishInflate inflates the layout and notifies, which calls onViewChanged to look up
 * the text and image views. The build methods call onFinishInflate directly for views made in
 * code.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaybackBadge_
    extends PaybackBadge
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaybackBadge_(Context context) {
        super(context);
        init_();
    }

    public static PaybackBadge build(Context context) {
        PaybackBadge_ instance = new PaybackBadge_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The listener is registered on this view's notifier by making that notifier current for
        // the call; the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifying, as onViewChanged finds the children by id and
            // would get null without them; the flag keeps a second call from inflating the layout
            // twice.
            inflate(getContext(), R.layout.payback_badge, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout missing either id leaves the matching field null, and PaybackBadge.bind then
        // throws.
        mTextPaybackValue = ((TextView) hasViews.internalFindViewById(R.id.text_payback_value));
        mImagePaybackBackground = ((ImageView) hasViews.internalFindViewById(R.id.image_payback_bg));
    }

    public static PaybackBadge build(Context context, AttributeSet attrs) {
        PaybackBadge_ instance = new PaybackBadge_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public PaybackBadge_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PaybackBadge build(Context context, AttributeSet attrs, int defStyle) {
        PaybackBadge_ instance = new PaybackBadge_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public PaybackBadge_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
