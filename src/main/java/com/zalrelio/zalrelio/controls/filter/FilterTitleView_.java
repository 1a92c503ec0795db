/*
 * Subclass that inflates filter_title_view into FilterTitleView and fills its injected fields.
 * Each constructor runs init_, which obtains the TypefaceGenerator instance for the context and
 * registers this view as listener on its own notifier. Each build overload pairs a constructor
 * with onFinishInflate, whose one-time inflation triggers onViewChanged to assign mTitle, so a
 * built view is ready for bind.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterTitleView_
    extends FilterTitleView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterTitleView_(Context context) {
        super(context);
        init_();
    }

    public static FilterTitleView build(Context context) {
        FilterTitleView_ instance = new FilterTitleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterTitleView build(Context context, AttributeSet attrs) {
        FilterTitleView_ instance = new FilterTitleView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public FilterTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FilterTitleView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterTitleView_ instance = new FilterTitleView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterTitleView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        FilterTitleView_ instance = new FilterTitleView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public FilterTitleView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public FilterTitleView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // Installing this instance's notifier makes the registration below attach to it, and the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The helper is set during construction, so it is present before inflation and before
        // bind.
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Without the flag a second onFinishInflate call would add another copy of the layout to
        // this view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.filter_title_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // A layout without the title id leaves mTitle null, and bind would then fail.
        mTitle = hasViews.internalFindViewById(R.id.title);
    }

}
