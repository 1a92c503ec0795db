package com.zalrelio.xtra.data.local.client

import com.zalrelio.xtra.data.local.db.XtraProductContainerEntity

/**
 * Returns the product containers database.
 */
internal fun getProductContainer(): XtraProductContainerEntity =
    XtraProductContainerEntity.create("xtra_db")
