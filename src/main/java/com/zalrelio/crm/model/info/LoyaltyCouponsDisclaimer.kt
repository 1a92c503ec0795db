/*
 * Describes the coupons disclaimer document in store_db, which has one string field named by
 * LoyaltyCouponsDisclaimerEntity.COUPONS_DISCLAIMER, plus a constant document id.
 */
package com.zalrelio.crm.model.info

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

@Entity(database = "store_db")
@Fields(
    Field(name = LoyaltyCouponsDisclaimerEntity.COUPONS_DISCLAIMER, type = String::class)
)
abstract class LoyaltyCouponsDisclaimer {

    companion object {
        const val DOCUMENT_ID = "loyaltyCouponsDisclaimer"
    }

}
