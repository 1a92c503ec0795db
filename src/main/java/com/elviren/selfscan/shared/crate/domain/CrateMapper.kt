/*
 * Converts a network crate into the crate model by copying its description and item number; no
 * field is checked or transformed.
 */
package com.elviren.selfscan.shared.crate.domain

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.crate.model.Crate
import com.elviren.selfscan.shared.core.network.model.crate.Crate as NetworkCrate
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CrateMapper @Inject constructor() {
    fun map(crate: NetworkCrate): Crate = Crate(crate.description, crate.itemNr)
}
