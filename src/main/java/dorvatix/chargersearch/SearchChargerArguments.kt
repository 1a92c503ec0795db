/*
 * Provides to Dagger the charge point search results stored in the fragment's arguments under
 * "arg_cps"; the !! makes a missing list throw instead of yielding null.
 */
package dorvatix.chargersearch

import android.os.Build
import dagger.Module
import dagger.Provides
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult

@Module
internal abstract class SearchChargerArguments {
    companion object {
        @Suppress("DEPRECATION")
        @Provides
        fun getSearchResults(fragment: SearchChargerFragment): ArrayList<ChargePointSearchResult> =
            fragment.requireArguments().run {
                // API 33 and later use the class-typed overload, while older versions fall back to
                // the deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList(
                        "arg_cps",
                        ChargePointSearchResult::class.java,
                    )
                } else {
                    getParcelableArrayList<ChargePointSearchResult>("arg_cps")
                }
            }!!
    }
}
