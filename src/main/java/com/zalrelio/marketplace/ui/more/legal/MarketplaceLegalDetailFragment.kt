/*
 * Shows one legal text on a full screen. The title and body arrive as navigation arguments and are
 * read once when the view is created. Compose then draws them inside a Scaffold, whose toolbar
 * shows the title and a close icon. The body sits in a LazyColumn so that long text can scroll.
 * Tapping the toolbar's back action pops this destination off the navigation back stack.
 */
package com.zalrelio.marketplace.ui.more.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketplaceLegalDetailFragment : Hilt_MarketplaceLegalDetailFragment() {
    /**
     * Parsed from the fragment's arguments on first access, which here is in onCreateView. A
     * missing or null title or body throws IllegalArgumentException at that point, before any view
     * exists.
     */
    private val params: MarketplaceLegalDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Copied into locals before setContent, so the composable lambdas capture plain strings
        // that stay fixed for the life of this view.
        val legalDetailTitle = params.legalDetailTitle
        val legalDetailText = params.legalDetailText

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed. Its lifetime
            // therefore follows the fragment's view, not the moments when the ComposeView is
            // attached to or detached from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(
                    topBar = {
                        ComposableToolbar(
                            toolbarData = ComposableToolbarData(
                                toolbarText = legalDetailTitle,
                                backIcon = R.drawable.ic_close_black_24dp
                            ),
                            onBackClick = {
                                findNavController().popBackStack()
                            }
                        )
                    }
                ) { innerPadding ->
                    LazyColumn(modifier = Modifier.padding(innerPadding)) {
                        // The whole body is a single item, so it scrolls as one block. The
                        // innerPadding on the column keeps it clear of the toolbar.
                        item {
                            // 16sp text on a 24sp line height, start-aligned so it follows the
                            // layout direction.
                            Text(
                                text = legalDetailText,
                                modifier = Modifier.padding(16.dp),
                                style = TextStyle(
                                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = zalrelioFontFamily,
                                    lineHeight = 24.sp,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
