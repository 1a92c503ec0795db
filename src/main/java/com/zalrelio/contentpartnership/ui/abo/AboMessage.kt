/*
 * Holds a title and subtitle together as one immutable value with structural equality.
 */
package com.zalrelio.contentpartnership.ui.abo

data class AboMessage(val title: String, val subtitle: String)
