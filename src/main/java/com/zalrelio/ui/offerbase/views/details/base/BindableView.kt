package com.zalrelio.ui.offerbase.views.details.base

/**
 * A view that shows one item; bind(null) leaves it as it is.
 */
interface BindableView<Dto> {
    fun bind(dto: Dto?)
}
