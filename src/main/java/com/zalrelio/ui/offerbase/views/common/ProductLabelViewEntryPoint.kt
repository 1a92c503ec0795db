/*
 * Hilt entry point through which ProductLabelView gets its label mapper and Xtra feature manager.
 */
package com.zalrelio.ui.offerbase.views.common

import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.offerbase.valuemappers.common.ProductLabelViewMapper

interface ProductLabelViewEntryPoint {
    fun getProductLabelViewMapper() : ProductLabelViewMapper

    fun getXtraFeaturesManager() : XtraFeaturesManager
}
