package com.zalrelio.crm.business.customer.model.contentpartnership

/**
 * Example response json
 * {"tierId":"tier1","price":0}
 */
data class UpgradeResponse(val tierId: String?, val price: Int?)
