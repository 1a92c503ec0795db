/*
 * Two error categories: network failures and server failures.
 */
package com.zalrelio.mpay.ui.model

enum class MPayErrorType {
    NETWORK,
    SERVER
}
