/*
 * Wraps NavController.navigate so that any exception it throws, such as an action unknown to the
 * current destination, goes to RemoteLogger_ instead of crashing the app. A failure while logging
 * is swallowed too.
 */
package com.zalrelio.marketplace.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalrelio.util.logging.RemoteLogger_

fun NavController.safeNavigate(direction: NavDirections, context: Context?, navOptions: NavOptions? = null) {
    runCatching {
        navigate(direction, navOptions)
    }.onFailure { runCatching { RemoteLogger_.getInstance_(context)?.logException(it) } }
}
