/*
 * Shows a partner footer as Compose content inside a ComposeView: a divider, a section header, a
 * sentence ending in a tappable link, and bottom spacing. Tapping the link first initialises the
 * SDK through the injected manager with the host application and no background colour or image. It
 * then asks the manager to open the other-shops map, handing it a new
 * PrivatraPartnerHolderFragment. For KlFragment, the fragment returns itself and its class name as
 * its tag.
 */
package com.zalrelio.privatra.ui.partnerbarcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelio.privatra.R
import com.zalrelio.privatra.ui.profile.views.SectionHeaderText
import com.zalrelio.privatra.ui.profile.views.TextWithClickablePart
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies the generated base class and injects privaTraManager before onCreateView, so click
 * handlers can use it.
 */
@AndroidEntryPoint
class PrivatraPartnerFooterFragment : Hilt_PrivatraPartnerFooterFragment(), KlFragment,
    BNoBottomBar {

    /**
     * This is a lateinit field, so reading it before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var privaTraManager: PrivaTraManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed. It
            // therefore goes away with the fragment's view, even if the fragment instance itself
            // stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                            .background(colorResource(R.color.kis_lighter_grey))
                    )
                    SectionHeaderText(
                        text = stringResource(R.string.mpay_privatra_partner_header),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)

                    )
                    // Inside apply, context is the ComposeView's context. fullText is the shops
                    // text, a space, then the link string. linkText is the same link string, so
                    // both must keep using the same resource for the link part to match the end of
                    // the sentence.
                    TextWithClickablePart(fullText = stringResource(R.string.mpay_privatra_all_shops) +
                        " ${context.getString(R.string.mpay_privatra_about_privatra_text_link)}",
                        linkText = context.getString(R.string.mpay_privatra_about_privatra_text_link),
                        onClick = {
                            // The SDK is initialised before the shops map is opened
                            activity?.application?.let {
                                // This step only runs while the fragment has an activity. If
                                // activity is null, initialisation is skipped, but
                                // openOtherShopsMap below is still called.
                                privaTraManager.initPrivaTraSDK(
                                    application = it,
                                    backgroundColor = null,
                                    backgroundImageUrl = null
                                )
                            }
                            privaTraManager.openOtherShopsMap(PrivatraPartnerHolderFragment())

                        },
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
                    // The 44dp spacer leaves empty space below the link at the bottom of the
                    // footer.
                    Spacer(modifier = Modifier.height(44.dp))
                }
            }
        }

    }

    override fun getFragment(): PrivatraPartnerFooterFragment = this
    /**
     * The tag is the fully qualified class name, so every instance of this fragment reports the
     * same tag.
     */
    override fun getFragmentTag(): String = PrivatraPartnerFooterFragment::class.java.name
}
