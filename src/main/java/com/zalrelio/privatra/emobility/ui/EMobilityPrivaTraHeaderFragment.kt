/*
 * Hosts a Compose screen inside a classic Fragment: it shows a close-able title bar and two blocks
 * of text about confirming a payment. The class also declares KlFragment, BNoBottomBar, the
 * custom-toolbar modification and the no-loyalty-button interface, and supplies the overrides they
 * require. It returns a hidden toolbar view so that the visible header comes from
 * ComposableToolbar inside the Compose content. All drawing happens in onCreateView. There is no
 * state or arguments, so the screen looks the same every time.
 */
package com.zalrelio.privatra.emobility.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.fragment.app.Fragment
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

class EMobilityPrivaTraHeaderFragment :
    Fragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {
    /**
     * Returns itself, so whatever asks for the fragment gets this instance directly.
     */
    override fun getFragment(): EMobilityPrivaTraHeaderFragment = this

    /**
     * Builds the Toolbar_ view and immediately hides it with gone(). The slot still receives a
     * toolbar, but the title bar the user sees is drawn by the Compose content.
     */
    override fun getCustomToolbar(): Toolbar = Toolbar_.build(context).apply { gone() }

    /**
     * Uses the fully qualified class name as the tag, so every instance of this screen shares the
     * same tag.
     */
    override fun getFragmentTag(): String = EMobilityPrivaTraHeaderFragment::class.java.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created in code rather than inflated. requireContext() throws if the
        // fragment is not attached to a context at this point.
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view, for example while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // statusBarsPadding keeps the content below the status bar, and the 40dp bottom
                // padding leaves space under the last text.
                Column(
                    Modifier
                        .statusBarsPadding()
                        .fillMaxWidth()
                        .padding(bottom = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Closing finishes the whole activity rather than popping this fragment. The
                    // safe call makes it do nothing if the fragment is already detached.
                    ComposableToolbar(
                        ComposableToolbarData(
                            title = stringResource(R.string.emobilty_blue_code_confirming_payment_title)
                        ),
                        onClose = { activity?.finish() }
                    )
                    // Heading text: 16sp semi-bold (W600) in the zalrelio font family, inset 16dp
                    // from the top and start.
                    Text(
                        modifier = Modifier.padding(top = 16.dp, start = 16.dp),
                        text = stringResource(id = R.string.emobilty_blue_code_confirming_payment_about),
                        style = TextStyle(
                            color = colorResource(R.color.kis_secondary_dark_grey),
                            fontWeight = FontWeight.W600,
                            fontSize = 16.sp,
                            fontFamily = zalrelioFontFamily,
                            lineHeight = 20.sp
                        )
                    )
                    // Body text: 14sp regular (W400) Roboto. It uses the same 16dp start inset as
                    // the heading, so both texts line up on one left edge.
                    Text(
                        modifier = Modifier.padding(top = 16.dp, start = 16.dp),
                        text = stringResource(id = R.string.emobilty_blue_code_confirming_payment_text),
                        style = TextStyle(
                            color = colorResource(R.color.kis_secondary_dark_grey),
                            fontWeight = FontWeight.W400,
                            fontSize = 14.sp,
                            fontFamily = robotoFontFamily,
                            lineHeight = 17.sp
                        )
                    )
                }
            }
        }
    }
}
