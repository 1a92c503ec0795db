/*
 * Holds the return URL that the SCA lookup publishes to observers.
 */
package com.zalrelio.mpay.ui.model

data class GetUrlModel(val returnUrl: String)
