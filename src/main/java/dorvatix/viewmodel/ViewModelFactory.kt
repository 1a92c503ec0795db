/*
 * Creates view models by looking up the requested class in a fixed map of three providers and
 * returning what the matched provider's get returns.
 */
package dorvatix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import dorvatix.filter.ChargeViewModelFactory
import dorvatix.filter.FilterViewModel
import dorvatix.R.PlugConnectorViewModel
import dorvatix.R.TrackingViewModelFactory
import dorvatix.stampcard.PresenterProvider
import dorvatix.stampcard.StampcardViewModel

/**
 * The suppression covers the unchecked cast of a map value to Provider<T> in create.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    stampcardViewModelProvider: PresenterProvider,
    filterViewModelProvider: ChargeViewModelFactory,
    plugConnectorViewModel: TrackingViewModelFactory,
) : ViewModelProvider.Factory {

    private val viewModels: Map<Class<out ViewModel>, Any> = mapOf(
        StampcardViewModel::class.java to stampcardViewModelProvider,
        FilterViewModel::class.java to filterViewModelProvider,
        PlugConnectorViewModel::class.java to plugConnectorViewModel
    )

    /**
     * Lookup is by exact class, so a subclass of a mapped view model throws
     * IllegalArgumentException; a mapped value that is not a Provider fails the cast with
     * ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (viewModels[modelClass]
            ?: throw IllegalArgumentException("Unknown ViewModel $modelClass")).let {
            (it as Provider<T>).get()
        }
    }
}
