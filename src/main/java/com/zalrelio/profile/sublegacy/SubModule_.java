/*
 * Sets up a SubModule view through AndroidAnnotations' OnViewChangedNotifier. Each constructor
 * runs init_, which fills subModuleAdapter with a new adapter on the view's Context and registers
 * this view as a listener on the view's own notifier. The first onFinishInflate fires that
 * notifier. The notifier then calls onViewChanged, which runs the inherited init(), so init() sees
 * a built view and adapter. The build factories construct the view and call onFinishInflate
 * straight away, for code that creates the view without XML inflation.
 */
package com.zalrelio.profile.sublegacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class SubModule_ extends SubModule implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SubModule_(Context context) {
        super(context);
        init_();
    }

    public static SubModule build(Context context) {
        SubModule_ instance = new SubModule_(context);
        instance.onFinishInflate();
        return instance;
    }

    public SubModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SubModule build(Context context, AttributeSet attrs) {
        SubModule_ instance = new SubModule_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public SubModule_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static SubModule build(Context context, AttributeSet attrs, int defStyleAttr) {
        SubModule_ instance = new SubModule_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // registerOnViewChangedListener acts on the current static notifier, so this view's
        // notifier is swapped in first and the caller's notifier is put back afterwards; without
        // the swap, the listener would land on whatever notifier another view left in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        subModuleAdapter = SubModuleAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag lets only the first onFinishInflate notify, so a repeated call, for example one
        // made by build, does not run init() twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }
}
