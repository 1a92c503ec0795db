/*
 * Wraps a raw map projection in a CommonProjection, choosing the Huawei or Google wrapper by the
 * projection's runtime type.
 */
package com.zalrelio.map_commons.model

import com.huawei.hms.maps.Projection

class HesProjectionImpl {

    companion object {

        /**
         * returns a CommonProjection depending on instance of the projection object
         */
        fun getProjection(projection: Any?): CommonProjection? {
            // Null or any other type yields null, so callers must handle a missing projection.
            return when (projection) {
                is Projection -> HuaweiProjection(projection)
                is com.google.android.gms.maps.Projection -> GoogleProjection(projection)
                else -> null
            }
        }
    }
}
