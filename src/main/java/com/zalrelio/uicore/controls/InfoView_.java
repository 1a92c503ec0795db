/*
 * Extends InfoView by inflating info_view into itself and then assigning the two TextView fields.
 * Each constructor runs init_, which registers the instance as a listener of its own notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, and onViewChanged looks
 * up text_info and ic_info through internalFindViewById. The framework calls onFinishInflate after
 * XML inflation, and the build methods call it themselves after plain construction.
 */
package com.zalrelio.uicore.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.uicore.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoView_
    extends InfoView
    implements HasViews, OnViewChangedListener
{

    /**
     * This flag is set on the first onFinishInflate, so a repeat call neither adds the layout's
     * children a second time nor rebinds the fields.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoView_(Context context) {
        super(context);
        init_();
    }

    /**
     * No inflater calls onFinishInflate on an instance made in code, so each build method calls it
     * itself and returns a view that is already bound.
     */
    public static InfoView build(Context context) {
        InfoView_ instance = new InfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public InfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static InfoView build(Context context, AttributeSet attrs) {
        InfoView_ instance = new InfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public InfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static InfoView build(Context context, AttributeSet attrs, int defStyle) {
        InfoView_ instance = new InfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public InfoView_(Context context, AttributeSet attrs, int defStyle, int layout) {
        super(context, attrs, defStyle, layout);
        init_();
    }

    public static InfoView build(Context context, AttributeSet attrs, int defStyle, int layout) {
        InfoView_ instance = new InfoView_(context, attrs, defStyle, layout);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaces, so the static registration lands on
        // onViewChangedNotifier_ and the previous notifier is current again afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.info_view, this);
            // Must follow inflate, or the lookup in onViewChanged finds no text_info or ic_info child.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If info_view lacks either id, findViewById returns null and the field stays null. A view
        // of another type under that id throws ClassCastException here.
        mTextInfo = ((TextView) hasViews.internalFindViewById(R.id.text_info));
        mIconInfo = ((TextView) hasViews.internalFindViewById(R.id.ic_info));
    }

}
