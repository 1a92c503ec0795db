package com.zalrelio.ui.offerbase.valuemappers.base

/**
 * Base value mapper interface.
 */
interface ValueMapper<in Dto> {

    /**
     * Set data for mapping from Dto.
     */
    fun setData(dto: Dto?)

}
