/*
 * Gives a key's boolean A/B result, using FIREBASE unless another tool is passed.
 */
package com.zalrelio.marketplace.remote_config.domain

import com.zalrelio.config.AbTool

interface RemoteConfigRepository {

    fun getAbKeyResult(abKey: AbKey, abTool: AbTool = AbTool.FIREBASE): Boolean
}
