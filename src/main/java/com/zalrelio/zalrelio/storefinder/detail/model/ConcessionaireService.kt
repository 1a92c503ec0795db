/*
 * Describes one concessionaire service entry: a drawable logo, an optional string-resource label,
 * an optional link and imprint, and its ServiceType, with itemType defaulting to a layout resource
 * id.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.common.model.store.ConcessionaireImprintWrapper
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class ConcessionaireService(
    @DrawableRes val logo: Int,
    @StringRes val serviceName: Int?,
    val link: String? = null,
    val serviceType: ServiceType,
    val imprint: ConcessionaireImprintWrapper? = null,
    override val itemType: Int = R.layout.concessionaire_services_list_item
) : BaseItem
