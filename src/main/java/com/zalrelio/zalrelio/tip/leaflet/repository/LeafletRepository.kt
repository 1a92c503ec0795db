/*
 * Declares the source of leaflets, returned as a flow whose element type is unspecified.
 */
package com.zalrelio.zalrelio.tip.leaflet.repository

import kotlinx.coroutines.flow.Flow

interface LeafletRepository {
    fun getLeaflets(): Flow<*>
}
