/*
 * A closed set of three client ID kinds, each a singleton.
 */
package com.zalrelio.ui.facade

sealed class CidaasClientIDType {
    object BasicClientID: CidaasClientIDType()
    object EmobilityClientID: CidaasClientIDType()
    object LoyaltyClientID: CidaasClientIDType()
}
