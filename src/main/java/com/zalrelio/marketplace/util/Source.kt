/*
 * Names the screen a flow started from, such as checkout, home or PDP. UrlChecker puts this name
 * in its error message.
 */
package com.zalrelio.marketplace.util

enum class Source { CHECKOUT, HOME, PDP }
