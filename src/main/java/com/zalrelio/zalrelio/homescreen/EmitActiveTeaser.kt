/*
 * Suspends while handing the given state to the view model's active-teaser flow.
 */
package com.zalrelio.zalrelio.homescreen

internal suspend fun HomeViewModel.emitActiveTeaser(newState: HomeV2State) {
    _homeActiveTeaser.emit(newState)
}
