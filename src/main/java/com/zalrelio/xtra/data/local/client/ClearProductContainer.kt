package com.zalrelio.xtra.data.local.client

import com.zalrelio.xtra.data.local.db.XtraProductContainerEntity

/**
 * Deletes the product containers database.
 */
internal fun clearProductContainer() {
    // Must use the same name as getProductContainer so both refer to one store.
    XtraProductContainerEntity.create("xtra_db").delete()
}
