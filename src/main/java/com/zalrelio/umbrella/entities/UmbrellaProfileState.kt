/*
 * Closed set of profile outcomes, so an exhaustive when over it must cover every case.
 */
package com.zalrelio.umbrella.entities

sealed interface UmbrellaProfileState {
    object NoLeaksFound : UmbrellaProfileState
    object ProfileChanged : UmbrellaProfileState
    object ProfileError : UmbrellaProfileState
    object LeaksFoundPartial : UmbrellaProfileState
    object Uninitialized : UmbrellaProfileState
    /**
     * The only outcome that carries data: the loaded profile.
     */
    data class LeakContent(val umbrellaProfile: UmbrellaProfile) : UmbrellaProfileState
}
