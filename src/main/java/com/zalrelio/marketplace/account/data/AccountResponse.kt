package com.zalrelio.marketplace.account.data

/**
 * The account answer of `/accounts/self` (refund balance, membership) is the network layer's DTO.
 */
typealias AccountResponse = com.zalrelio.marketplace.network.dto.AccountResponse
