/*
 * Keeps one shared PIN view model for the process, built on the first getInstance_ call with the
 * application context. Its init_ runs after construction, while the current view notifier is
 * cleared, and fills the repository, user-profile view model, persistence manager, PIN validator
 * and PIN cache fields. Because that happens only once, the validator it holds is created a single
 * time.
 */
package com.zalrelio.mpay.ui.pin;

import android.content.Context;

import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.networking.MPayRepository_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayPinViewModel_
    extends MPayPinViewModel
{

    private Context context_;
    private Object rootFragment_;
    private static MPayPinViewModel_ instance_;

    private MPayPinViewModel_(Context context) {
        context_ = context;
    }

    private MPayPinViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayPinViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayPinViewModel_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        repository = MPayRepository_.getInstance_(context_);
        mPayUserProfileViewModel = MPayUserProfileViewModel_.getInstance_(context_);
        // rootFragment_ is always null here, because getInstance_ only uses the one-argument
        // constructor.
        mPayPersistenceManager = MPayPersistenceManager_.getInstance_(context_, rootFragment_);
        mPayPinValidator = MPayPinValidator_.getInstance_(context_, rootFragment_);
        mPayPinCache = MPayPinCache_.getInstance_(context_);
    }

}
