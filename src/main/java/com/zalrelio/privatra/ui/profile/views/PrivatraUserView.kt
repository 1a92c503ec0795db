/*
 * Builds a profile settings screen in Compose as a Material scaffold with three parts. The top bar
 * holds a titled toolbar with back and help actions. The bottom bar hosts caller-supplied content
 * inside a full-width shadowed surface. The body is a lazy list with a single ContentView item.
 * Callers supply every callback and the bottom-bar content, and the isXtraEnabled flag is passed
 * through to the body.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.privatra.R
import com.zalrelio.ui.helpicon.HelpIconView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

/**
 * isXtraEnabled defaults to false, so callers that omit it, including the preview, render the body
 * with xtra off.
 */
@Composable
internal fun PrivaTraUserView(
    isXtraEnabled: Boolean = false,
    onBackClicked: () -> Unit,
    bottomBarContent: @Composable () -> Unit,
    onClickHelpIcon: () -> Unit,
) {
    MaterialTheme {
        // Scaffold measures both bars and hands innerPadding to the body; the LazyColumn applies
        // it so the list is not covered by the toolbar or bottom bar.
        Scaffold(
            topBar = {
                Column(
                    modifier = Modifier.statusBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The enclosing column's statusBarsPadding keeps the toolbar below the system
                    // status bar, and the toolbar adds 2dp on top of that.
                    ComposableToolbar(
                        toolbarData = ComposableToolbarData(
                            toolbarText = stringResource(R.string.mpay_privatra_settings_page_title),
                        ),
                        modifier = Modifier.padding(top = 2.dp),
                        onBackClick = onBackClicked,
                        actions = {
                            HelpIconView(
                                onClick = onClickHelpIcon,
                            )
                        },
                    )
                }
            },
            bottomBar = {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.kis_secondary_dark_grey))
                        .shadow(16.dp),
                ) {
                    // The bottom bar's height follows whatever bottomBarContent measures, stacked
                    // from the top-start corner.
                    Column(
                        modifier = Modifier
                            .background(colorResource(R.color.kis_white)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        bottomBarContent()
                    }
                }
            }
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding)
            ) {
                // With only one item, the LazyColumn mainly acts as a scroll container for the
                // body.
                item {
                    ContentView(
                        xtra = isXtraEnabled,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PrivaTraUserViewPreview() {
    // The preview keeps isXtraEnabled at its default of false and passes no-op callbacks, so the
    // bottom bar renders empty.
    PrivaTraUserView(
        bottomBarContent = {},
        onBackClicked = {},
        onClickHelpIcon = {},
    )
}
