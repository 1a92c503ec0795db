/*
 * Registers ConcessionaireApi with the network layer's data mapper.
 */
package com.zalrelio.zalrelio.concessionaire.network

import android.content.Context
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.implementation.DataMapper

class ConcessionaireApiMapper(override val context: Context) : DataMapper(context) {

    /**
     * Only the interface class is replaced; the ApiCreator is taken unchanged from DataMapper's
     * own pair.
     */
    override fun getPair(): Pair<Class<*>, ApiCreator> =
        Pair(ConcessionaireApi::class.java, super.getPair().second)
}
