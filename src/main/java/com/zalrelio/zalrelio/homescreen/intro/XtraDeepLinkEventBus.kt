/*
 * Single shared bus for intro events; each trigger returns at once and launches a new coroutine on
 * the main dispatcher that emits into one flow, read by collectors through the read-only view.
 */
package com.zalrelio.zalrelio.homescreen.intro

import com.zalrelio.util.flow.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class XtraDeepLinkEventBus @Inject constructor(
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) {
    /**
     * No replay or buffer: emit waits for current collectors and is dropped when none subscribe.
     */
    private val _introEventFlow = MutableSharedFlow<ShowIntroEvent>()
    val introEventFlow: SharedFlow<ShowIntroEvent> = _introEventFlow

    fun triggerCoachmark() {
        CoroutineScope(mainDispatcher).launch {
            _introEventFlow.emit(ShowIntroEvent.ShowCoachmarkEvent)
        }
    }

    fun triggerIntro() {
        CoroutineScope(mainDispatcher).launch {
            _introEventFlow.emit(ShowIntroEvent.ShowOnboardingEvent)
        }
    }
}
