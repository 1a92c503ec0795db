/*
 * Holds the optional card drawable and whether the login teaser shows.
 */
package com.zalrelio.crm.ui.join.login

import android.graphics.drawable.Drawable

data class LoginTeaserData(val kCardBackground: Drawable?, val shouldShow: Boolean)
