/*
 * Callback contract that reports when account deletion begins and when it finishes.
 */
package com.zalrelio.crm.ui.settings

interface LeaveLoyaltyStateListener {
    fun accountDeletionInitiated()
    fun accountDeletionFinished()
}
