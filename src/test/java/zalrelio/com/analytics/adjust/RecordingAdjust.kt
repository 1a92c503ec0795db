package zalrelio.com.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustInstance

/**
 * The real Adjust SDK's instance with its two entries kept instead of sent to Adjust's servers; [install] makes it the
 * instance that the static `Adjust` calls reach.
 */
class RecordingAdjust : AdjustInstance() {
    val events = mutableListOf<AdjustEvent>()
    var config: AdjustConfig? = null

    override fun initSdk(config: AdjustConfig) {
        this.config = config
    }

    override fun trackEvent(event: AdjustEvent) {
        events.add(event)
    }

    companion object {
        fun install(): RecordingAdjust = RecordingAdjust().also {
            Adjust::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, it)
        }
    }
}
