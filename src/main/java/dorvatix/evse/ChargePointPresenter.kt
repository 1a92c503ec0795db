/*
 * Holds the collaborators passed in at construction (view callback, repository, use case,
 * dispatcher, main scope, navigator and tracker wrapper) and defines no methods of its own.
 */
package dorvatix.evse

import eu.solratec.schwarz.emobility.Navigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dorvatix.chargelog.EMobilityRepository
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.usecase.EmptyService

class ChargePointPresenter(
    val view: ServiceCallback,
    chargePointsDataSource: EMobilityRepositoryImpl,
    val extractEvseIdUseCase: EmptyService,
    val ioDispatcher: CoroutineDispatcher,
    val mainScope: CoroutineScope,
    val navigator: Navigator,
    val tracker: TrackerWrapper
) : ServiceMarker {
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var collectJob: Job? = null
    /**
     * Stores the concrete repository under its EMobilityRepository interface type, so this field
     * only exposes that interface.
     */
    val chargePointsDataSource: EMobilityRepository = chargePointsDataSource
}
