/*
 * Turns a nullable FbkResponse and a direct-seller flag into an FbkType.
 */
package com.zalrelio.marketplace.common.fbk

import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.fbk.network.FbkResponse

object FbkResponseMapper {

    fun toFbkType(fbk: FbkResponse?, isDirectSeller: Boolean): FbkType {
        val isFbk = fbk?.isFbkOffer == true
        return when {
            // Needs both flags; a null response or null isFbkOffer gives NONE even for a direct
            // seller.
            isDirectSeller && isFbk -> FbkType.DIRECT_SELLER
            isFbk -> FbkType.FBK
            else -> FbkType.NONE
        }
    }
}
