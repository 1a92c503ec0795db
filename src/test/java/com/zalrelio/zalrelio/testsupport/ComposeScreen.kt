package com.zalrelio.zalrelio.testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** What a user sees and taps on a screen drawn with Compose, through its semantics (the start tests share it). */
object ComposeScreen {

    /** The nodes of [activity]'s window and of the windows above it (menus, dialogs, sheets). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + windows().filter { it !== activity.window.decorView && it.context.owner() === activity })
            
            // a lazy list composes its rows when it is measured: measure first, as a frame would
            .flatMap { it.composeRoots() }.onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    /** The root views of the app's windows, as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun android.content.Context.owner(): Activity? = when (this) {
        is Activity -> this
        is android.content.ContextWrapper -> baseContext?.owner()
        else -> null
    }

    /** Waits until a node that [match]es shows on [activity]'s screen. */
    fun AppStart.node(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        waitFor(what) { found = nodes(activity).firstOrNull(match); found != null }
        return found!!
    }

    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)
    fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** A tap: the node's own click, else the click of the first node below it that has one, else of the nearest above. */
    fun SemanticsNode.click() {
        var up: SemanticsNode? = this
        while (up != null && up.config.getOrNull(SemanticsActions.OnClick) == null) up = up.parent
        (all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: up!!)
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the innermost clickable node that shows [text] on [activity]'s screen, once one shows, as a finger does. */
    fun AppStart.tap(activity: Activity, text: String) {
        var target: SemanticsNode? = null
        waitFor("a tappable \"$text\"") {
            target = nodes(activity)
                .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { it.text() == text } }
                .minByOrNull { it.all().size }
            target != null
        }
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the text field [this] is (or holds), and presses the keyboard's action key. */
    fun SemanticsNode.type(text: String, pressAction: Boolean = true) {
        val field = all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        if (pressAction) field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    fun View.composeRoots(): List<RootForTest> =
        (if (this is RootForTest) listOf(this as RootForTest) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).composeRoots() } else emptyList())
}
