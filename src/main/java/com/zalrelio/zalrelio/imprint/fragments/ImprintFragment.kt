/*
 * Shows the legal imprint screen entirely in Compose, drawing its state from the fragment-scoped
 * ImprintViewModel. The old view toolbar is replaced by a hidden one, so only the Compose toolbar
 * at the top of the screen is visible. While the main imprint text is null or empty, a centred
 * spinner is shown. Once it is present, a scrollable column shows the version, the publisher text
 * and, if it has content, the secondary text.
 */
package com.zalrelio.zalrelio.imprint.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import zalrelio.com.analytics.analytics.annotation.TrackDelayed
import zalrelio.com.analytics.analytics.annotation.TrackState

@TrackState(pageType = "Legal Details Page", pageName = "imprint", featureType = "Legal")
@TrackDelayed()
class ImprintFragment :
    Hilt_ImprintFragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragmentTag(): String = ImprintFragment::class.java.name

    /**
     * Scoped to this fragment by viewModels(), so the loaded imprint survives configuration
     * changes but is cleared when the fragment is destroyed for good.
     */
    private val imprintViewModel: ImprintViewModel by viewModels()

    override fun getFragment(): Fragment = this

    /**
     * A custom getter, so every read builds a new Toolbar from the current context, which fails if
     * the fragment is detached. Each one is hidden with gone() so that it never shows next to the
     * ComposableToolbar.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).also {
            it.gone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed rather
            // than when the view detaches, which matches how fragment views are torn down on the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState() without an initial value requires a StateFlow, so the screen
                // has a value from the first frame and recomposes on every new emission.
                val state = imprintViewModel.imprint.collectAsState().value
                MaterialTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.kis_white)),
                    ) {
                        // Back clicks go through the activity's dispatcher, so registered
                        // callbacks and the fragment back stack handle them. If the fragment has
                        // no activity, the safe calls make the click do nothing.
                        ComposableToolbar(
                            toolbarData = ComposableToolbarData(toolbarText = stringResource(id = R.string.imprint)),
                            onBackClick = {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            },
                            modifier = Modifier.padding(top = 32.dp),
                        )
                        // Absence is the only loading signal here, so an empty imprintMain keeps
                        // the spinner on screen just as null does.
                        if (state.imprintMain.isNullOrEmpty()) {
                            // fillMaxSize comes first and fixes the constraints to the full area.
                            // The later size(64.dp) is coerced into those constraints, so the Box
                            // still fills the screen and the spinner sits centred in it.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .size(64.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    color = Color.Gray,
                                )
                            }
                        } else {
                            // Vertical scrolling keeps long imprint text reachable instead of
                            // clipping it below the screen edge.
                            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                Text(
                                    text = stringResource(R.string.version),
                                    modifier = Modifier
                                        .background(colorResource(R.color.kis_lighter_grey))
                                        .padding(4.dp)
                                        .fillMaxWidth(),
                                    color = colorResource(R.color.kis_black),
                                    fontSize = 12.sp,
                                )
                                Text(
                                    text = state.version,
                                    modifier = Modifier.padding(4.dp),
                                    color = colorResource(R.color.kis_black),
                                )
                                Text(
                                    text = stringResource(R.string.label_publisher),
                                    modifier = Modifier
                                        .background(colorResource(R.color.kis_lighter_grey))
                                        .padding(4.dp)
                                        .fillMaxWidth(),
                                    color = colorResource(R.color.black),
                                    fontSize = 12.sp,
                                )
                                // The isNullOrEmpty check above lets Kotlin smart-cast imprintMain
                                // to a non-null String in this branch.
                                Text(
                                    text = state.imprintMain,
                                    modifier = Modifier.padding(4.dp),
                                )
                                // This check is stricter than the one on imprintMain. A value made
                                // only of whitespace, such as "  ", is skipped, so no empty padded
                                // row appears.
                                if (!state.imprintSub.isNullOrBlank()) {
                                    Text(
                                        text = state.imprintSub,
                                        modifier = Modifier.padding(4.dp),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
