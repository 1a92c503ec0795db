/*
 * Subclass of MagazineTeaser that hooks it into the AndroidAnnotations view-change mechanism
 * without setting any fields. The constructors install and then restore a private
 * OnViewChangedNotifier. The static build methods create an instance and call onFinishInflate at
 * once, so views built in code behave like inflated ones. onFinishInflate notifies that notifier's
 * listeners only on the first call and always continues to the superclass.
 */
package com.zalrelio.zalrelio.tip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MagazineTeaser_
    extends MagazineTeaser
    implements HasViews
{

    /**
     * Guards onFinishInflate so that repeated calls, such as one from build followed by another,
     * notify listeners only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MagazineTeaser_(Context context) {
        super(context);
        init_();
    }

    public static MagazineTeaser build(Context context) {
        MagazineTeaser_ instance = new MagazineTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static MagazineTeaser build(Context context, AttributeSet attrs) {
        MagazineTeaser_ instance = new MagazineTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public MagazineTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MagazineTeaser build(Context context, AttributeSet attrs, int defStyleAttr) {
        MagazineTeaser_ instance = new MagazineTeaser_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public MagazineTeaser_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Restored straight away because nothing is set between the swap and the restore, which
        // leaves the current notifier as it was before construction.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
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

}
