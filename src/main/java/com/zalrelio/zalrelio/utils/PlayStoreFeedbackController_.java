/*
 * Factory subclass of the feedback controller that injects its settings manager. Each getInstance_
 * call creates a new controller, stores the context and runs init_, which fetches a
 * SettingsManager for that context. rebind repeats that lookup for a new context, so
 * mSettingsManager always follows the last context given. The optional root fragment is only
 * stored.
 */
package com.zalrelio.zalrelio.utils;

import android.content.Context;

import zalrelio.com.business.data.preferences.SettingsManager_;

public final class PlayStoreFeedbackController_ extends PlayStoreFeedbackController {

    private Context context_;
    private Object rootFragment_;

    private PlayStoreFeedbackController_(Context context) {
        super();
        context_ = context;
        init_();
    }

    public static PlayStoreFeedbackController_ getInstance_(Context context) {
        return new PlayStoreFeedbackController_(context);
    }

    private void init_() {
        // Must run before conditionMet, which dereferences mSettingsManager at once.
        mSettingsManager = SettingsManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PlayStoreFeedbackController_ getInstance_(Context context, Object rootFragment) {
        return new PlayStoreFeedbackController_(context, rootFragment);
    }

    private PlayStoreFeedbackController_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
