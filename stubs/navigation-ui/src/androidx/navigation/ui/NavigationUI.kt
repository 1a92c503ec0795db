/*
 * Stand-in for androidx.navigation:navigation-ui (the registry serves navigation-fragment but not navigation-ui at
 * 2.9.6, 2.8.9, 2.8.5 or 2.7.7): the one call the app makes, a bottom-bar item selected navigates to the destination
 * of the same id, the back stack popped to the graph's start (its state saved and restored per tab).
 */
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

object NavigationUI {
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val start = navController.graph.let { graph -> findStart(graph) }
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(start, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.hierarchy()?.any { it == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun findStart(graph: NavGraph): Int {
        var node = graph.findNode(graph.startDestinationId)
        while (node is NavGraph) node = node.findNode(node.startDestinationId)
        return node?.id ?: graph.startDestinationId
    }

    private fun androidx.navigation.NavDestination.hierarchy(): Sequence<Int> =
        generateSequence(this) { it.parent }.map { it.id }
}
