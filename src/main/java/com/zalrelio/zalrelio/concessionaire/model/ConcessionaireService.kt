/*
 * Describes one service entry for a recycler list, pairing a drawable logo with an optional name,
 * link, imprint and its type.
 */
package com.zalrelio.zalrelio.concessionaire.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.common.model.store.ConcessionaireImprintWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.baserecyclerview.BaseItem

/**
 * The itemType defaults to the services list item layout, so that row is used unless another
 * layout id is passed.
 */
data class ConcessionaireService(
    @DrawableRes val logo: Int,
    @StringRes val serviceName: Int?,
    val link: String? = null,
    val serviceType: ServiceType,
    val imprint: ConcessionaireImprintWrapper? = null,
    override val itemType: Int = R.layout.concessionaire_services_list_item
) : BaseItem
