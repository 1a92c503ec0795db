/*
 * Builds CheckBoxFilterChapter views, either from code through the build methods or from XML
 * through the constructors, and fills in the injected fields before the chapter's own code can use
 * them. Every constructor calls init_, which makes this instance's notifier current while the
 * fields are set and restores the previous one afterwards. onFinishInflate then fires that
 * notifier once for each instance, before handing on to the superclass.
 */
package com.zalrelio.zalrelio.controls.filter.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the layout inflater service and the typeface bean; the chapter has no
 * layout of its own (its rows are inflated by bind).
 */
public final class CheckBoxFilterChapter_ extends CheckBoxFilterChapter implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so the notifier fires only on the first call, whether that call comes
     * from a build method or from inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckBoxFilterChapter_(Context context) {
        super(context);
        init_();
    }

    public CheckBoxFilterChapter_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CheckBoxFilterChapter_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public CheckBoxFilterChapter_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * The build methods call onFinishInflate by hand, because a view made in code is never
     * inflated and would otherwise not get that callback.
     */
    public static CheckBoxFilterChapter build(Context context) {
        CheckBoxFilterChapter_ instance = new CheckBoxFilterChapter_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CheckBoxFilterChapter build(Context context, AttributeSet attrs) {
        CheckBoxFilterChapter_ instance = new CheckBoxFilterChapter_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CheckBoxFilterChapter build(Context context, AttributeSet attrs, int defStyle) {
        CheckBoxFilterChapter_ instance = new CheckBoxFilterChapter_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static CheckBoxFilterChapter build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        CheckBoxFilterChapter_ instance = new CheckBoxFilterChapter_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Listeners created while this notifier is current register with it; putting the saved
        // notifier back keeps views built later from registering here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        mLayoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups search this view and its own children.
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

    /**
     * Empty: this class binds no views, so the notification sent from onFinishInflate has nothing
     * to act on.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    }
}
