/*
 * Shows a leak's title and description full screen with Compose. newInstance stores both strings
 * in the fragment arguments. onCreateView reads them back through leakTitle and leakDescription
 * and passes them to LeakInfoScreen, whose close button calls its Hilt view model's onBackClick.
 * customToolbar supplies a toolbar that is hidden. The title appears twice: as the Compose toolbar
 * text and as the page heading.
 */
package com.zalrelio.umbrella.onboarding.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R

@AndroidEntryPoint
class UmbrellaLeakInfoFragment :
    Hilt_UmbrellaLeakInfoFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {
    /**
     * These keys are used both when writing the arguments in newInstance and when reading them in
     * the getters, so both sides must use the same constant.
     */
    companion object {
        private const val LEAK_DESCRIPTION = "leak description"
        private const val LEAK_TITLE = "leak title"

        /**
         * Keeping the strings in arguments lets them survive fragment recreation. For example,
         * newInstance("A", "B") stores "A" under LEAK_TITLE and "B" under LEAK_DESCRIPTION.
         */
        fun newInstance(title: String, description: String) = UmbrellaLeakInfoFragment().apply {
            arguments = bundleOf(LEAK_TITLE to title, LEAK_DESCRIPTION to description)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, which holds while onCreateView
        // runs.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // is released with the fragment's view and rebuilt on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        // Both values are read from the arguments when composition starts. Either
                        // one is null if the arguments or the key are missing, and the screen then
                        // shows empty text.
                        LeakInfoScreen(title = leakTitle, description = leakDescription)
                    }
                }
            }
        }
    }

    /**
     * Returns this instance so KlFragment callers can reach the platform Fragment.
     */
    override fun getFragment(): Fragment = this

    /**
     * Each access builds a new toolbar. GONE hides it and also removes its layout space, leaving
     * the Compose toolbar as the only visible one.
     */
    override val customToolbar: Toolbar
        get() {
            val toolbar = Toolbar_.build(context)
            toolbar.visibility = View.GONE
            return toolbar
        }

    /**
     * The tag is the class's simple name, so every instance shares the same tag.
     */
    override fun getFragmentTag(): String = UmbrellaLeakInfoFragment::class.java.simpleName

    /**
     * Re-reads the arguments on each access instead of caching the value.
     */
    val leakTitle: String?
        get() = arguments?.getString(LEAK_TITLE)

    val leakDescription: String?
        get() = arguments?.getString(LEAK_DESCRIPTION)
}

/**
 * hiltViewModel() resolves the model from the nearest ViewModelStoreOwner, which here is the
 * hosting fragment. Title and description default to null, and null is rendered as an empty
 * string.
 */
@Composable
private fun LeakInfoScreen(
    model: UmbrellaLeakInfoViewModel = hiltViewModel(),
    title: String? = null,
    description: String? = null
) {
    // statusBarsPadding keeps the toolbar below the status bar. The content column applies the
    // scaffold's inner padding so it starts below the top bar, and verticalScroll lets long text
    // scroll.
    Scaffold(topBar = {
        Column(
            modifier = Modifier
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back slot shows a close icon, and tapping it delegates to the model's
            // onBackClick.
            ComposableToolbar(
                toolbarData = ComposableToolbarData(
                    toolbarText = title ?: "",
                    backIcon = R.drawable.ic_close_black_24dp
                ),
                onBackClick = {
                    model.onBackClick()
                },
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(rememberScrollState())
            ) {
                // The heading repeats the toolbar title at 20sp medium, indented 16dp from the
                // start.
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(
                        top = 20.dp,
                        start = 16.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 24.sp
                    )
                )

                // The description is set at 14sp in a different font family. Its length is
                // unbounded, so the surrounding column's scroll handles overflow.
                Text(
                    text = description ?: "",
                    modifier = Modifier.padding(
                        top = 12.dp,
                        start = 16.dp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SFProFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 17.sp
                    )
                )
            }
        })
}
