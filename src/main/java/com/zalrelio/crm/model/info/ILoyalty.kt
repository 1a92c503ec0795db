/*
 * Declares a nullable loyalty disclaimer list property and keeps its property name as a constant.
 */
package com.zalrelio.crm.model.info

import com.schwarz.crystalapi.MapSupport

interface ILoyalty : MapSupport {

    var disclaimerList: String?

    companion object {

        const val DISCLAIMER_LIST = "disclaimerList"
    }
}
