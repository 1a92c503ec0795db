/*
 * Exposes the Hilt view component's ServiceCounterMapper to code that looks it up through an entry
 * point.
 */
package com.zalrelio.ui.offerbase.views.details

import com.zalrelio.ui.offerbase.valuemappers.common.ServiceCounterMapper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent

@EntryPoint
@InstallIn(ViewComponent::class)
interface InfoViewProductDetailsEntryPoint {

    val serviceCounterMapper: ServiceCounterMapper
}
