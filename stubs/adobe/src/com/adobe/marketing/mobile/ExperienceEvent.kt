// Stand-in for the analytics/campaign SDK (not served): no back end to reach, it records what it is given.
package com.adobe.marketing.mobile

class ExperienceEvent private constructor(val xdmSchema: Map<String, Any?>) {
    class Builder {
        private var xdm: Map<String, Any?> = emptyMap()

        /** Copies the map deeply enough that clearing the caller's maps afterwards keeps the event. */
        fun setXdmSchema(xdm: Map<String, Any?>): Builder {
            this.xdm = copy(xdm)
            return this
        }

        fun build(): ExperienceEvent = ExperienceEvent(xdm)

        private fun copy(map: Map<*, *>): Map<String, Any?> =
            map.entries.associate { (k, v) -> k.toString() to if (v is Map<*, *>) copy(v) else v }
    }
}
