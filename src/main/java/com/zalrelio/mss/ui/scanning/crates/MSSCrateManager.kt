/*
 * Builds the crate choices offered to the user and recognises crate items by comparing barcodes
 * with the same two barcode constants. The country check is separate from both, so callers decide
 * when crates apply.
 */
package com.zalrelio.mss.ui.scanning.crates

import android.content.Context
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.R
import com.zalrelio.mss.networking.model.gson.SelfScanningItem

class MSSCrateManager {
    companion object {
        /**
         * The order matters, because the dialog maps a chosen position straight into this list:
         * index 0 is the no-crate entry with an empty barcode, and index 1 is the beer crate.
         */
        fun getCrateOptions(context: Context): List<MSSCrate> =
            ArrayList<MSSCrate>().apply {
                this.add(MSSCrate(context.getString(R.string.mss_no_crate)))
                this.add(MSSCrate(context.getString(R.string.mss_beer_crate), MSS_BEER_CRATE_BARCODE))
                this.add(MSSCrate(context.getString(R.string.mss_bernard_crate), MSS_BERNARD_CRATE_BARCODE))
            }
    }

    /**
     * An item counts as a crate only on an exact match with one of the two barcodes.
     */
    fun isCrate(item: SelfScanningItem): Boolean =
        item.barcode == MSS_BEER_CRATE_BARCODE || item.barcode == MSS_BERNARD_CRATE_BARCODE

    /**
     * True only when the cached home-store country code equals MSS_CRATE_COUNTRY_CODE.
     */
    fun isCrateCountry(): Boolean = StoreDataCacheProxy.homeStoreCountryCode == MSS_CRATE_COUNTRY_CODE
}
