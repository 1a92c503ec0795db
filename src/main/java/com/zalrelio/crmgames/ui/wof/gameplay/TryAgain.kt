/*
 * Spin result with no data; a single shared instance stands for every try-again outcome.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

object TryAgain : SpinResult()
