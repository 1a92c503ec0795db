/*
 * Decides on each call whether to show the Play Store feedback dialog, based on the stored opt-out
 * flag and launch count. The check also writes to settings, so calling it has side effects.
 */
package com.zalrelio.zalrelio.utils;

import androidx.fragment.app.FragmentManager;

import zalrelio.com.business.data.preferences.SettingsManager;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class PlayStoreFeedbackController {

    @Bean
    protected SettingsManager mSettingsManager;

    private boolean conditionMet() {
        if (!mSettingsManager.showPlayStoreFeedbackDialog()) {
            return false;
        }

        // A count of exactly 15 shows the dialog and resets the count to 0.
        if (mSettingsManager.getLaunchCount() == 15) {
            mSettingsManager.setLaunchCount(0);
            return true;
        }

        // Beyond 15 only multiples of 30 qualify: 30 and 60 show the dialog without a reset, while
        // 20 or 45 do not.
        if (mSettingsManager.getLaunchCount() > 15 && mSettingsManager.getLaunchCount() % 30 == 0) {
            return true;
        }

        return false;
    }


    public void showDialog(FragmentManager fragmentManager) {
        if (conditionMet()) {

            // The builder creates the subclass with views and settings wired in.
            PlayStoreFeedbackDialog feedbackDialog = PlayStoreFeedbackDialog_.builder().build();
            feedbackDialog.showDialog(fragmentManager, PlayStoreFeedbackDialog.class.getSimpleName());
        }
    }
}
