/*
 * Keeps one process-wide MPayUserProfileViewModel_ and fills its seven collaborator fields from
 * the application Context before calling the inherited init(). The first getInstance_ call builds
 * and initialises it with the current OnViewChangedNotifier cleared, then restores that notifier.
 * Later calls return the cached object.
 */
package com.zalrelio.mpay.ui.model;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_;
import com.zalrelio.mpay.MPayStatusHelper_;
import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.networking.MPayRepository_;
import com.zalrelio.mpay.ui.pin.MPayPinCache_;
import com.zalrelio.mpay.ui.pin.MPayPinViewModel_;
import com.zalrelio.mpay.ui.terms.TermsAndConditionsManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayUserProfileViewModel_
    extends MPayUserProfileViewModel {

    private static MPayUserProfileViewModel_ instance_;

    private Context context_;
    private Object rootFragment_;

    private MPayUserProfileViewModel_(Context context) {
        context_ = context;
    }

    private MPayUserProfileViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static MPayUserProfileViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // getApplicationContext() ties the singleton to the application rather than to the
            // caller's Activity or other Context.
            instance_ = new MPayUserProfileViewModel_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mPayRepository = MPayRepository_.getInstance_(context_);
        // rootFragment_ is always null here, because getInstance_ only uses the one-argument
        // constructor. These three calls therefore receive a null root fragment.
        termsAndConditionsManager = TermsAndConditionsManager_.getInstance_(context_, rootFragment_);
        mPayPersistenceManager = MPayPersistenceManager_.getInstance_(context_, rootFragment_);
        homeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context_);
        mPayStatusHelper = MPayStatusHelper_.getInstance_(context_, rootFragment_);
        mPayPinViewModel = MPayPinViewModel_.getInstance_(context_);
        mPayPinCache = MPayPinCache_.getInstance_(context_);
        // init() runs last so it can use every field set above.
        init();
    }

}
