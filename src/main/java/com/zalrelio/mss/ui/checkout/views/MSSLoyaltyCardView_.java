/*
 * Sets up the loyalty card view once its layout is ready. Construction injects a barcode bitmap
 * generator and registers the view on its own notifier. The first onFinishInflate fires that
 * notifier, whose callback runs the parent's init(), so init can use both the generator and the
 * inflated children. The static build methods serve views created in code by calling
 * onFinishInflate, which XML inflation would otherwise do.
 */
package com.zalrelio.mss.ui.checkout.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.util.BarcodeBitmapGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSLoyaltyCardView_
    extends MSSLoyaltyCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this view; only the view itself registers on it, during init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Ensures init() runs once even if onFinishInflate is invoked again.
     */
    private boolean alreadyInflated_ = false;

    public MSSLoyaltyCardView_(Context context) {
        super(context);
        init_();
    }

    public MSSLoyaltyCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MSSLoyaltyCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MSSLoyaltyCardView build(Context context) {
        MSSLoyaltyCardView_ instance = new MSSLoyaltyCardView_(context);
        // Without this call a code-created view would never run init(), since there is no XML
        // inflation to trigger it.
        instance.onFinishInflate();
        return instance;
    }

    public static MSSLoyaltyCardView build(Context context, AttributeSet attrs) {
        MSSLoyaltyCardView_ instance = new MSSLoyaltyCardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MSSLoyaltyCardView build(Context context, AttributeSet attrs, int defStyle) {
        MSSLoyaltyCardView_ instance = new MSSLoyaltyCardView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The notifier is swapped in around injection and registration and then restored, so any
        // registrations made while creating the generator and this view's own listener attach here
        // rather than to a caller's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injected in the constructor, so the field is set well before init() runs on inflation.
        barcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(getContext(), null);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // A repeated call skips the notification but still reaches super.onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only within this view's own subtree.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called from the notifier after inflation, giving init() access to child views.
        init();
    }

}
