/*
 * Shows a scrollable FAQ screen built with Compose inside a fragment: a fixed toolbar, then a
 * title, a subtitle and the body from DisneyFAQView. Back presses, from the system or from the
 * toolbar's back arrow, end in a pop of the navigation back stack. The view model is asked to
 * record a page visit each time the fragment resumes.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisneyPlusFAQScreenFragment : Hilt_DisneyPlusFAQScreenFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

  private val viewModel by viewModels<DisneyPlusFAQScreenViewModel>()

  /**
   * The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed and
   * does not stack up across view re-creations. If activity is null, nothing is registered.
   */
  private fun setOnBackPressedDispatcher() = activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
    findNavController().popBackStack()
  }

  /**
   * This is a getter, so every read builds a new Toolbar and calls gone() on it. The toolbar
   * handed out here is therefore never visible; the visible toolbar is the Compose one drawn
   * below.
   */
  override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply { gone() }

  override fun getFragment(): Fragment = this
  override fun getFragmentTag(): String = DisneyPlusFAQScreenFragment::class.java.simpleName

  @OptIn(ExperimentalComposeUiApi::class)
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // This runs on every view creation, so each new view gets its own back callback tied to that
    // view's lifecycle.
    setOnBackPressedDispatcher()

    return ComposeView(requireContext()).apply {
      // The composition is disposed with the fragment's view lifecycle rather than on window
      // detach. This keeps it in step with the view while the fragment sits on the back stack.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // testTagsAsResourceId exposes the testTag values below as resource ids to UI test tools.
        // statusBarsPadding keeps all content below the status bar.
        Column(modifier = Modifier
          .semantics { testTagsAsResourceId = true }
          .statusBarsPadding()) {
          // onBackClick goes through the activity's back dispatch, which reaches the callback
          // registered in onCreateView and pops the back stack.
          ComposableToolbar(
            toolbarData = ComposableToolbarData(toolbarText = stringResource(R.string.home_my_media_service_title)),
            modifier = Modifier.testTag("toolbar"),
            onBackClick = { activity?.onBackPressed() }
          )
          // Only this inner column scrolls; the toolbar above it stays in place.
          Column(
            verticalArrangement = Arrangement.Top ,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
              .verticalScroll(rememberScrollState())

          ) {
            // The title and the subtitle below share the same 16/20/16 dp padding, so they line up
            // at the left edge.
            Text(
              text = stringResource(id = R.string.disney_plus_faq_title),
              modifier = Modifier
                .testTag("disney_plus_faq_title")
                .padding(start = 16.dp, top = 20.dp, end = 16.dp).fillMaxSize(),
              style = TextStyle(

                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
              )
            )
            Text(
              text = stringResource(id = R.string.disney_plus_faq_subtitle),
              modifier = Modifier
                .testTag("disney_plus_faq_subtitle")
                .padding(start = 16.dp, top = 20.dp, end = 16.dp).fillMaxSize(),
              style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = zalrelioFontFamily,
                lineHeight = 17.sp
              )
            )

            DisneyFAQView()

          }
        }
      }
    }
  }

  /**
   * This fires on every resume, so coming back to this screen from another screen or app records
   * another visit.
   */
  override fun onResume() {
    super.onResume()
    viewModel.trackPageVisit()
  }
}
