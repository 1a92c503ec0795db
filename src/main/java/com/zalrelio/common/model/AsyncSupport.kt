/*
 * Declares a lookup by id that returns a map-backed object or null.
 */
package com.zalrelio.common.model

import com.schwarz.crystalapi.MapSupport

interface AsyncSupport<out DTO : MapSupport> {

    operator fun get(id: String): DTO?
}
