/*
 * Sealed parent for spin outcomes, so subclasses stay in this module and package.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

sealed class SpinResult
