/*
 * Events sent to the legal screen, where only the OnInit singleton exists.
 */
package com.zalrelio.marketplace.ui.more.legal

sealed class LegalEvent {
    object OnInit : LegalEvent()
}
