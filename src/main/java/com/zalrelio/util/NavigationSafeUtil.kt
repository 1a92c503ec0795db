/*
 * Wraps NavController navigation so that failures are caught and passed to a remote logger, to
 * Logcat or to a caller's handler instead of being thrown. The overloads without onFailure
 * delegate to those with it. Other helpers navigate only when the current destination or the
 * fragment's state allows.
 */
package com.zalrelio.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalrelio.util.logging.RemoteLogger_

@Suppress("TooGenericExceptionCaught")
fun NavController.safeNavigate(
    direction: NavDirections,
    context: Context?,
    navOptions: NavOptions? = null
) = safeNavigate(direction, navOptions, { e ->
    try {
        // Errors from getting or using the logger are swallowed, so the handler never throws.
        RemoteLogger_.getInstance_(context)?.logException(e)
    } catch (ignore: Throwable) {
        // Disregard exception
    }
})

@Suppress("TooGenericExceptionCaught")
fun NavController.safeNavigate(
    @IdRes direction: Int,
    bundle: Bundle? = null
) = safeNavigate(direction, bundle) { e ->
    try {
        Log.e("NavigationSafeUtil", "Error navigating: ${e.message}")
    } catch (ignore: Throwable) {
        // Disregard exception
    }
}

fun NavController.safeNavigate(
    @IdRes direction: Int,
    bundle: Bundle? = null,
    onFailure: (Throwable) -> Unit
) = try {
    // Any Throwable from navigate goes to onFailure instead of reaching the caller.
    navigate(direction, bundle)
} catch (throwable: Throwable) {
    onFailure(throwable)
}

fun NavController.safeNavigate(
    direction: NavDirections,
    navOptions: NavOptions? = null,
    onFailure: (Throwable) -> Unit
) = try { navigate(direction, navOptions) } catch (throwable: Throwable) { onFailure(throwable) }

/**
 * Navigates only if the current destination has the given id, so a call made after the destination
 * changed is dropped. If there is no current destination, nothing happens. Errors from navigate
 * are not caught here.
 */
fun NavController.safeNavigate(@IdRes currentDestinationId: Int, @IdRes targetDestinationId: Int, args: Bundle?) {
    currentDestination?.apply {
        if (currentDestinationId == id) navigate(targetDestinationId, args)
    }
}

fun NavController.safeNavigate(@IdRes currentDestinationId: Int, @IdRes targetDestinationId: Int) {
    currentDestination?.apply {
        if (currentDestinationId == id) navigate(targetDestinationId)
    }
}

/**
 * Returns null for a fragment that is not added, without calling findNavController.
 */
fun Fragment.findNavControllerSafely(): NavController? = when {
    !isAdded -> null
    else -> findNavController()
}

/**
 * Navigates by [action] with [args], first into the graph [graphId] when one is given and the current destination
 * is not in it; a failure is logged, not thrown.
 */
fun NavController.safeNavigate(@IdRes action: Int, @IdRes graphId: Int? = null, args: Bundle?) {
    try {
        // The graph is entered first only when the current destination's parent differs from it,
        // or when there is no current destination. The action is then resolved from inside that
        // graph.
        if (graphId != null && currentDestination?.parent?.id != graphId) navigate(graphId)
        navigate(action, args)
    } catch (throwable: Throwable) {
        Log.e("NavigationSafeUtil", "Error navigating: ${throwable.message}")
    }
}
