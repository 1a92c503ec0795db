package at.privatra.sdk.bluecodesdk.public_.views.base

import androidx.fragment.app.Fragment

/**
 * This is the base Fragment of the Privatra SDK.
 */
open class BCUiBaseFragment : Fragment()
