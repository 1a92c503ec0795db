/*
 * Holds the stamp card screen state, which starts as Loading. On creation it collects the status
 * flow source in viewModelScope, so collection stops when the view model is cleared.
 */
package dorvatix.stampcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dorvatix.time.DayIndexer
import dorvatix.usecase.StatusFlowSource

class StampcardViewModel(
    val literalsProvider: SchwarzEmobLiteralsProvider,
    val getStampcardUseCase: StatusFlowSource,
    val navigator: Navigator,
    val dateTimeHelper: DayIndexer
) : ViewModel() {

    /**
     * This is public so the collector can write to it. The state property exposes the same object
     * as read-only.
     */
    val mutableState = MutableStateFlow<StampcardUiStates>(
        StampcardUiStates.Loading
    )

    val state: StateFlow<StampcardUiStates> = mutableState

    init {
        viewModelScope.launch {
            getStampcardUseCase.invoke().collect(
                StampcardStateCollector(this@StampcardViewModel)
            )
        }
    }
}
