/*
 * Shows a stories widget from an external SDK once the view model supplies a widget id.
 * StoriesView makes its setup calls on the view model and the SDK inside its composition body, so
 * they run again on every recomposition, and it passes the visible stories to the caller.
 * StoriesScreen embeds the SDK's platform view and sets its widget id, store segments and an
 * analytics query parameter before loading it.
 */
package com.zalrelio.storifyme.stories.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState

import com.zalrelio.consentbanner.data.PrivacySettingsManager_
import com.zalrelio.storifyme.stories.StoriesViewModel
import com.zalrelio.storifyme.stories.model.StoryState
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.ui.theme.CustomFont
import com.calbedex.android_sdk.ui.view.StoriesView

@Composable
fun StoriesView(
    model: StoriesViewModel = hiltViewModel(),
    teaserInfo: String? = "",
    onStories: (List<*>) -> Unit
) {
    // Reading state through the by delegate makes this composable recompose whenever storiesState
    // emits, and each recomposition runs every call below again.
    val state by model.storiesState.collectAsState()
    model.initSdk(LocalContext.current)
    model.initState()
    CalbedexMe.getInstance().supportedFonts = arrayListOf(
        CustomFont("Zalrelio-Regular", "zalrelio_regular.ttf"),
        CustomFont("Zalrelio-Bold", "zalrelio_bold.ttf"),
        CustomFont("Zalrelio-Heavy", "zalrelio_heavy.ttf")
    )
    model.attachListeners()
    // The observed value is null until visibleStories first emits, so onStories is skipped until
    // then. After that it fires on every recomposition with the converted list.
    model.visibleStories.observeAsState().value?.let {
        onStories.invoke(model.getStoriesTrackArray(it))
    }
    model.updateTeaserInfo(teaserInfo)
    // Nothing to show until a widget id is known
    if (state.widgetId == 0L) return

    StoriesScreen(state.widgetId, state.homeStoreCountry, state.homeStoreId)
}


@Composable
private fun StoriesScreen(
    widgetId: Long,
    storeCountry: String,
    storeId: String
) {
    Surface(color = MaterialTheme.colors.background, modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory builds the view once. Update runs after creation and again whenever
            // widgetId, storeCountry or storeId change, and each run ends in load(). The analytics
            // parameter is the string form of the storifyme value read from the privacy settings
            // when update runs, so a later consent change is sent only on the next update run.
            AndroidView(
                { StoriesView(it) },
                update = {
                    it.setWidgetId(widgetId)
                    it.setConfig(CalbedexMeWidgetConfig.Builder()
                        .setSegments(
                            listOf(
                                storeCountry, storeId
                            )
                        )
                        .setQueryParameter(
                            "send_analytics_events",
                            PrivacySettingsManager_.getInstance_(it.context).storifyme.toString()
                        )
                        .build())
                    it.load()
                }
            )
        }
    }
}

@Composable
@Preview
private fun StoriesViewPreview() {
    StoriesView(onStories = { }, teaserInfo = "")
}
