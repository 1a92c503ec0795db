/*
 * Serializable order request carrying scan data and optional additional data.
 */
package com.elviren.selfscan.shared.core.network.model.order

import kotlinx.serialization.Serializable

/**
 * additionalData defaults to null, so decoded input may leave it out.
 */
@Serializable
data class OrderRequest(val scanData: ScanData, val additionalData: AdditionalData? = null)
