/*
 * Reads boolean and string values for an AbKey from an AbTool, which defaults to FIREBASE in every
 * method.
 */
package com.zalrelio.common.remoteconfig

import com.zalrelio.config.AbTool

interface RemoteConfigRepository {

    fun getAbKeyResult(abKey: AbKey, abTool: AbTool = AbTool.FIREBASE): Boolean

    fun getResult(abKey: AbKey, abTool: AbTool = AbTool.FIREBASE): Boolean

    fun getString(
        abKey: AbKey,
        defaultValue: String,
        abTool: AbTool = AbTool.FIREBASE
    ): String
}
