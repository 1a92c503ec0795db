package com.zalrelio.uicore.home.base

/**
 * Base interface of View components which are able to bind DTO data of the specific type [Dto]
 */
interface BindableView<Dto> {

    /**
     * Implementations receive null when there is no data to show.
     */
    fun bind(dto: Dto?)
}
