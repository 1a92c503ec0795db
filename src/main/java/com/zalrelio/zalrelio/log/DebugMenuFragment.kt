/*
 * Shows a debug screen where the user can read and copy two identifiers: the Firebase installation
 * id and the userId of remoteConfigManager.optimizelyUser. onCreateView returns a ComposeView
 * whose content is set only after the asynchronous installation id request completes. DebugScreen
 * then lays out a toolbar, a decorative header and two DebugRow cards. Tapping the icon on a card
 * copies that card's id to the clipboard and shows a success notification. The host toolbar is
 * replaced by a hidden custom toolbar, and back navigation goes through the activity's
 * back-pressed dispatcher.
 */
package com.zalrelio.zalrelio.log

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.google.firebase.installations.FirebaseInstallations
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects remoteConfigManager during attachment, so it is set before onCreateView runs. Apart
 * from onCreateView, the members overridden here are customToolbar, getFragment and
 * getFragmentTag.
 */
@AndroidEntryPoint
class DebugMenuFragment : Hilt_DebugMenuFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * This is read only inside the setContent lambda, so its value is taken at composition time,
     * not at injection.
     */
    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Skipping synchronization with NONE works because the only access is from onCreateView on the
     * main thread.
     */
    private val firebaseInstallations: FirebaseInstallations by lazy(LazyThreadSafetyMode.NONE) {
        FirebaseInstallations.getInstance()
    }

    /**
     * Each access builds a new Toolbar and marks it gone, so the supplied toolbar takes no space
     * and DebugScreen draws its own ComposableToolbar. requireContext throws if the fragment is
     * not attached.
     */
    override val customToolbar: Toolbar
        get() {
        val toolbar: Toolbar = Toolbar_.build(requireContext())
        toolbar.gone()
        return toolbar
    }

    /**
     * labelRes must be a format string that takes one argument, which is filled with providerId.
     * An empty providerId still renders the label, just with nothing substituted.
     */
    @Composable
    private fun DebugRow(@StringRes labelRes: Int, providerId: String) {
        val context = LocalContext.current
        // remember keeps one service lookup across recompositions. getSystemService may return
        // null, so the clipboard write below uses a safe call.
        val clipboardManager = remember {
            context.getSystemService(ClipboardManager::class.java)
        }
        // Coroutines launched from this scope are cancelled when the row leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        Row(
            modifier = Modifier
                .shadow(24.dp, ambientColor = Color(0x4700071C), spotColor = Color(0x4700071C))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.white), shape = RoundedCornerShape(8.dp))
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Capping the width at 300dp and allowing up to 3 lines lets a long id wrap instead of
            // pushing the copy icon off the row. SpaceBetween keeps the icon at the end.
            Text(
                text = stringResource(labelRes, providerId),
                modifier = Modifier
                    .wrapContentWidth()
                    .widthIn(min = 40.dp, max = 300.dp)
                    .wrapContentHeight(),
                maxLines = 3,
                style = TextStyle(
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
            // Only this icon is clickable, not the whole row.
            Image(
                painter = painterResource(R.drawable.ic_copy_card_id),
                contentDescription = "copy Firebase Id",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .clickable {
                        coroutineScope.launch {
                            // "Provider Id" is the clip's label. The copied text is the raw
                            // providerId, not the formatted label string.
                            val clipboardData = ClipData.newPlainText("Provider Id", providerId)
                            clipboardManager?.setPrimaryClip(clipboardData)
                            context.showSuccessNotification(
                                R.string.common_message_success_code_copied
                            )
                        }
                    }
            )
        }
    }

    /**
     * The screen holds no state of its own. A missing id arrives as an empty string and is
     * rendered as such.
     */
    @Composable
    private fun DebugScreen(firebaseId: String, optimizelyId: String) {
        MaterialTheme {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back clicks are routed through the activity's dispatcher, so they follow the
                // same path as a system back press. If the fragment has no activity, the click
                // does nothing.
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(R.string.debug_menu_title),
                    ),
                    modifier = Modifier.padding(top = 32.dp),
                    onBackClick = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                )
                // The Box is 50dp tall because of the star. The 25dp band is aligned to the
                // bottom, so it covers exactly the star's lower half. It uses the same tint as the
                // Column below, which makes the star straddle the edge of the panel.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This band is drawn before the Image, so the star paints over it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .background(Color(0x335D9AD3))
                            .align(Alignment.BottomCenter)
                    )
                    Image(
                        painter = painterResource(R.drawable.golden_star),
                        contentDescription = null,
                        contentScale = ContentScale.None,
                        modifier = Modifier
                            .size(50.dp)
                            .align(Alignment.TopCenter),
                    )
                }
                // spacedBy puts 16dp between the intro text and each of the two rows.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color(0x335D9AD3))
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                ) {
                    Text(
                        text = stringResource(R.string.debug_menu_text),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = colorResource(R.color.black),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = zalrelioFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                    )
                    DebugRow(R.string.debug_firebase_id, firebaseId)
                    DebugRow(R.string.debug_optimizely_id, optimizelyId)
                }
            }
        }
    }

    /**
     * Renders DebugScreen with literal ids, so it needs neither the installation id request nor
     * remoteConfigManager.
     */
    @Preview
    @Composable
    private fun DebugScreenPreview() {
        DebugScreen("your_firebase_id", "your_optimizely_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView starts without content and stays blank until the listener below fires.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition is released when the
            // fragment's view is destroyed, even if the fragment itself survives on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Content is set once the Firebase installation id request completes
            firebaseInstallations.id.addOnCompleteListener { task ->
                setContent {
                    // A failed request or a null result both become "", so the Firebase row shows
                    // an empty id and copying it puts empty text on the clipboard.
                    val firebaseId = if (task.isSuccessful) task.result.orEmpty() else ""
                    // The user is read once per composition and is not observed. A null user gives
                    // an empty id, and later changes appear only if the content is recomposed.
                    val optimizelyUser = remoteConfigManager.optimizelyUser
                    val optimizelyId = optimizelyUser?.userId.orEmpty()
                    DebugScreen(firebaseId, optimizelyId)
                }
            }
        }
    }

    override fun getFragment(): Fragment = this

    /**
     * The fully qualified class name gives one fixed tag for every instance of this fragment.
     */
    override fun getFragmentTag(): String = DebugMenuFragment::class.java.name
}
