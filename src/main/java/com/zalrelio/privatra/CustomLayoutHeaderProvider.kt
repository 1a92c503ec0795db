package com.zalrelio.privatra

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider

/**
 * Hands the app's header (and footer) fragments to the SDK's pay screen.
 */
class CustomLayoutHeaderProvider(
    @Transient private val header: Fragment?,
    @Transient private val footer: Fragment? = null,
) : BCUiCustomLayoutProvider {
    override fun getCustomHeader(): Fragment? = header

    override fun getCustomFooter(): Fragment? = footer
}
