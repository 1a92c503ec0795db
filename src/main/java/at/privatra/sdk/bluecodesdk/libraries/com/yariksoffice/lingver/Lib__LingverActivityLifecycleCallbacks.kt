/*
 * Adapts activity lifecycle events to one lambda: only activity creation is forwarded, so the
 * callback runs once per created activity and every other event does nothing.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class Lib__LingverActivityLifecycleCallbacks(
    private val callback: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * The saved instance state is dropped, so the callback sees only the activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = callback(activity)

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
