/*
 * Holds a mutable story list on a replaceable, volatile singleton instance reachable process-wide.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.db.relation.StoryWithSeen

class SliderActivityDataBridge {
    companion object {
        @Volatile
        var instance: SliderActivityDataBridge = SliderActivityDataBridge()
    }

    var stories: ArrayList<StoryWithSeen> = ArrayList()
}
