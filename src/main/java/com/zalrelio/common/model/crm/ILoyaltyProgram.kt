/*
 * Contract for one loyalty program: pointstocomplete as Int, a name, and start and end dates held
 * as strings, with key constants and toMap.
 */
package com.zalrelio.common.model.crm

import f.a.c.a

interface ILoyaltyProgram : a {

    companion object {
        const val POINTSTOCOMPLETE = "pointstocomplete"
        const val NAME = "name"
        const val STARTDATE = "startdate"
        const val ENDDATE = "enddate"
    }

    fun toMap(): Map<String, Any>

    var pointstocomplete: Int?
    var name: String?
    var startdate: String?
    var enddate: String?
}
