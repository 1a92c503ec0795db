/*
 * Shows a fixed two-line header of a title and a description, built with Jetpack Compose inside a
 * Hilt-injected Fragment. onCreateView returns a ComposeView whose content is a single Column with
 * two Text elements, both read from string and color resources. The fragment keeps no state and
 * takes no arguments, so every instance renders the same content. It also implements several
 * navigation and toolbar interfaces, supplies its own toolbar through customToolbar, and receives
 * a ViewManager by field injection.
 */
package com.zalrelio.privatra.ui.partnerbarcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrivatraPartnerHeaderFragment : Hilt_PrivatraPartnerHeaderFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * The getter builds a new Toolbar on every read and calls gone() on it before returning it, so
     * callers never share one toolbar instance.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply { gone() }

    override fun getFragment() = this
    /**
     * The tag is the fully qualified class name, so every instance of this fragment reports the
     * same tag.
     */
    override fun getFragmentTag(): String = PrivatraPartnerHeaderFragment::class.java.name

    /**
     * Hilt sets this field during fragment attachment, so it must not be read before then.
     */
    @Inject
    lateinit var viewManager: ViewManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // This ties disposal of the composition to the lifecycle of the view tree, which is
            // the fragment's view, rather than to detachment from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The Column fills the width and keeps 64dp free below it. Each Text adds its own
                // 16dp top and start padding, so the description starts 16dp below the title and
                // both are inset 16dp from the start edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 64.dp)
                    ,verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Heading: 16sp semibold in the Zalrelio font family.
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp, start = 16.dp),
                        text = stringResource(id = R.string.mpay_privatra_barcode),
                        style = TextStyle(
                                color = colorResource(id = R.color.kis_secondary_dark_grey),
                                fontWeight = FontWeight.W600,
                                fontFamily = zalrelioFontFamily,
                                fontSize = 16.sp,
                                lineHeight = 20.sp,
                        )
                    )
                    // The body text uses the same grey as the heading but is 14sp, weight 400 and
                    // Roboto, with a 17sp line height.
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp, start = 16.dp),
                        text = stringResource(id = R.string.mpay_privatra_barcode_partner),
                        style = TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontWeight = FontWeight.W400,
                            fontFamily = robotoFontFamily,
                            fontSize = 14.sp,
                            lineHeight = 17.sp,
                        )
                    )
                }
            }
        }
    }
}
