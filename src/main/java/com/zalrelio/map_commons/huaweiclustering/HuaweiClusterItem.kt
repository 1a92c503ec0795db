package com.zalrelio.map_commons.huaweiclustering

import android.graphics.Bitmap
import com.huawei.hms.maps.model.LatLng

/**
 * A marker of the Huawei map that takes part in clustering; the Huawei counterpart of
 * GoogleClusterItem.
 */
open class HuaweiClusterItem(
    override val bitmap: Bitmap,
    var tag: Any?,
    override val title: String? = null,
    val position: LatLng
) : ClusterItem {

    override val latitude: Double
        get() = position.latitude

    override val longitude: Double
        get() = position.longitude
}
