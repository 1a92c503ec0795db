/*
 * Shows at most one update dialog per check, chosen from two persisted flags. The dialog is posted
 * to the main thread after a delay. It is shown only if the activity is ready both when the show
 * is posted and when it runs.
 */
package com.zalrelio.uicore.snackbar

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.util.isReadyForInvocation
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class VersionCheckManagerImplManager : VersionCheckManager {
    @Bean
    protected lateinit var supportVersionDialogBuilder: SupportVersionDialogBuilder

    @Bean
    protected lateinit var settingsPersister: SettingsPersister

    private fun showVersionExpiredDialog(activity: Activity) {
        if (activity.isReadyForInvocation) {
            // Readiness is checked when the show is posted and again when it runs 750 ms later on
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.isReadyForInvocation) {
                    supportVersionDialogBuilder.createUpdateForceDialog(activity).show()
                }
            }, DIALOG_DELAY)
        }
    }

    private fun showVersionUpdateHintDialog(activity: Activity) {
        if (activity.isReadyForInvocation) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity.isReadyForInvocation) {
                    supportVersionDialogBuilder.createUpdateHintDialog(activity).show()
                }
            }, DIALOG_DELAY)
            // The flag is cleared when the show is posted, not when the dialog appears, so the
            // hint is not offered again even if the delayed show is skipped.
            settingsPersister.setRecommendUpdateActive(false)
        }
    }

    override fun checkVersionUpdate(activity: Activity) {
        // The hint is checked first, so when both flags are true only the hint is shown; a null
        // flag counts as false.
        if (settingsPersister.recommendUpdateActive == true) {
            showVersionUpdateHintDialog(activity)
        } else if (settingsPersister.forceUpdateActive == true) {
            showVersionExpiredDialog(activity)
        }
    }

    companion object {
        private const val DIALOG_DELAY: Long = 750
    }
}
