/*
 * Serializable value snapshot of one leaflet page's fields.
 */
package com.zalrelio.common.model.tip

import java.io.Serializable

data class LeafletPageData(

    val id: String?,
    val number: Int?,
    val image: String?,
    val zoom: String?,
    val thumbnail: String?)

: Serializable
