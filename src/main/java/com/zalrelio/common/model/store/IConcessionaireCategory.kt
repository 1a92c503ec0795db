/*
 * Describes a concessionaire category as three nullable strings, keyed by companion constants
 * matching property names.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface IConcessionaireCategory : MapSupport {
    companion object {
        @JvmField val ID = "id"
        @JvmField val NAME = "name"
        @JvmField val STEP_ID = "stepId"
    }

    var id: String?
    var name: String?
    var stepId: String?
}
