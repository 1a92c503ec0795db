package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import androidx.fragment.app.Fragment

/**
 * Base fragment for the top level of a navigation graph.
 * [NavigationServiceImpl] looks it up by traversing the parent fragments and shows bottom sheets inside it.
 */
abstract class NavigationHandler : Fragment() {
    /**
     * Open so subclasses can set their own mode; CONTAINER is the default.
     */
    open var mode: Mode = Mode.CONTAINER

    enum class Mode {
        CONTAINER, OVERLAY
    }
}
