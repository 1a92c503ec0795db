/*
 * Closed set of spin outcomes, so dialog dispatch can match every case.
 */
package com.zalrelio.crmgames.ui.gameplay

sealed class SpinResult
