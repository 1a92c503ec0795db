/*
 * Starts the SDK through SdkStart with the stub back end's minimum supported SDK version set, then
 * reads the update screen's Compose UI through its semantics tree. composeRoot finds the first
 * Compose test root depth-first in the fragment's views, all flattens a node and its unmerged
 * descendants into one list, and text joins a node's text values. The update button is found by
 * its test tag, and its first descendant with a click action is invoked directly. The test then
 * expects a store launch for the app's own package and no onboarding screen.
 */
package dorvatix.presenter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dorvatix.chargers.ChargersFragment
import dorvatix.ui.OnboardingFragment
import dorvatix.ui.SdkStart
import dorvatix.ui.SdkStart.Companion.await
import dorvatix.ui.SdkStart.Companion.screen
import dorvatix.update.EmobilityUpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start screen's version gate: the back end's minimum SDK version against the SDK's own (1.0.0). */
@RunWith(RobolectricTestRunner::class)
class UpdateGateTest {

    private val sdk = SdkStart()

    /**
     * Returns null while no Compose root exists yet, which makes await try again.
     */
    private fun View.composeRoot(): RootForTest? = when (this) {
        is RootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Pre-order: the node itself first, then each child's subtree in turn.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Null for a node without text; several texts are joined with the default separator.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun anOutdatedSdkShowsTheUpdateScreenWhoseButtonOpensTheStore() {
        // "1.0.0.1" is newer than "1.0.0": equal common parts, the longer version is the newer one.
        sdk.backend.minSupportedSdkVersion = "1.0.0.1"
        val activity = sdk.start()
        val update = await { activity.screen() as? EmobilityUpdateFragment }
        val nodes = await {
            // The unmerged tree keeps text and click action on separate nodes, which is why the
            // click is searched below the tagged node.
            update.requireView().composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all()
                ?.takeIf { nodes -> nodes.any { it.text() == "emobility_update_title" } }
        }
        val button = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "emobility_update_positivebutton" }
            .all().first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The button shows the literal key in upper case.
        assertEquals("EMOBILITY_UPDATE_POSITIVEBUTTON", button.all().firstNotNullOf { it.text() })

        // Runs the semantics click action directly, without touch input.
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // launched records what the SDK opened: exactly one launch, for the activity's own
        // package.
        assertEquals(listOf(activity.packageName), sdk.launched)
        assertTrue(activity.supportFragmentManager.fragments.none { it is OnboardingFragment })
    }

    @Test
    fun anUnreadableMinimumVersionNeverBlocksTheApp() {
        // "1.0" matches; "x" is no number, so the comparison gives up and lets the app on.
        sdk.backend.minSupportedSdkVersion = "1.0.x"
        val activity = sdk.start()
        // Reaching onboarding shows the gate let the start go on.
        await { activity.screen() as? OnboardingFragment }
    }
}
