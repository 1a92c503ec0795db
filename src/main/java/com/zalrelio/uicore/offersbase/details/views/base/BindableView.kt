/*
 * Contract for a view that renders a possibly null data object.
 */
package com.zalrelio.uicore.offersbase.details.views.base

interface BindableView<Dto> {
    fun bind(dto: Dto?)
}
