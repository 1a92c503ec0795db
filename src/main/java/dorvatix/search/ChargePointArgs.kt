/*
 * Reads the charge point search results stored under "arg_cps" in the fragment's arguments,
 * throwing if the arguments or the list are absent.
 */
package dorvatix.search

import android.os.Build
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult

internal object ChargePointArgs {
    fun getChargePointResults(fragment: SearchChargerFragment): ArrayList<ChargePointSearchResult> =
        fragment.requireArguments().run {
            // API 33 adds a class-typed lookup; older releases use the untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(
                    "arg_cps",
                    ChargePointSearchResult::class.java
                )
            } else {
                getParcelableArrayList<ChargePointSearchResult>("arg_cps")
            }
        }!!
}
