/*
 * Converts a stored loyalty customer entity to the facade LoyaltyCustomer, copying only
 * digitalReceipt.
 */
package com.zalrelio.crm.business.customer.model

import com.zalrelio.common.facade.loyalty.LoyaltyCustomer
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity

fun LoyaltyCustomerEntity.mapLoyaltyCustomer() =
    LoyaltyCustomer(digitalReceipt)
