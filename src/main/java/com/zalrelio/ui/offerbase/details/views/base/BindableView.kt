/*
 * Lets a view fill itself from a nullable data object of its type.
 */
package com.zalrelio.ui.offerbase.details.views.base

interface BindableView<Dto> {
    fun bind(dto: Dto?)
}
