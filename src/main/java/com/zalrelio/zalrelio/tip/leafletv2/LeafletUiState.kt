/*
 * Three load states for the leaflet screen: loading, success, error.
 */
package com.zalrelio.zalrelio.tip.leafletv2

sealed class LeafletUiState {
    data object Loading : LeafletUiState()
    data object Success : LeafletUiState()
    data object Error : LeafletUiState()
}
