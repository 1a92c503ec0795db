/*
 * Two view kinds: REGISTER and LOGIN.
 */
package com.zalrelio.ui.facade

enum class ViewType {
    REGISTER,
    LOGIN
}
