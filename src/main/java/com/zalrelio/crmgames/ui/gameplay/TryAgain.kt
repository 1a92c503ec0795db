/*
 * Stateless no-prize spin outcome, one shared instance matched by equality.
 */
package com.zalrelio.crmgames.ui.gameplay

object TryAgain : SpinResult()
