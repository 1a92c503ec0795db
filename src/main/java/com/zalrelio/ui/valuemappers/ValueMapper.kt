/*
 * Common contract: accepts a possibly null DTO through setData.
 */
package com.zalrelio.ui.valuemappers

interface ValueMapper<Dto> {
    fun setData(dto: Dto?)
}
