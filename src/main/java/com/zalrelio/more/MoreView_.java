package com.zalrelio.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.more.features.MoreModuleFeaturesManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 @generated (written in the shape of the present AndroidAnnotations views)
 **/
public final class MoreView_
    extends MoreView
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public MoreView_(Context context) {
        super(context);
        init_();
    }

    public static MoreView build(Context context) {
        MoreView_ instance = new MoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        coreConfig = CoreConfig_.getInstance_(getContext());
        featuresManager = MoreModuleFeaturesManager_.getInstance_(getContext());
        settingsPersister = SettingsPersister_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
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
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static MoreView build(Context context, AttributeSet attrs) {
        MoreView_ instance = new MoreView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MoreView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MoreView build(Context context, AttributeSet attrs, int defStyle) {
        MoreView_ instance = new MoreView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public MoreView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
