/*
 * Error kinds the UI tells apart: no internet connection, or any other failure.
 */
package com.zalrelio.crm.ui.common

sealed class UIError {
    object NoInternetConnectionError : UIError()
    object GenericError : UIError()
}
