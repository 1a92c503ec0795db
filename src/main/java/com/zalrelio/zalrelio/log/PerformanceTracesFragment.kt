/*
 * Shows every measured performance trace with its recorded duration as a scrolling list, for a
 * debug or log screen. When the view is created, it reads durations from two injected sources,
 * merges them into one list sorted by trace name and renders it in Compose with its own toolbar.
 * The list is a snapshot taken when the view is built. Traces recorded afterwards appear only once
 * the view is recreated.
 */
package com.zalrelio.zalrelio.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.zalrelio.R
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PerformanceTracesFragment : Hilt_PerformanceTracesFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var firebasePerformanceManager: FirebasePerformanceManager
    @Inject
    lateinit var traceDurationStore: TraceDurationStore

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        // The tag is the fully qualified class name, so every instance of this fragment reports
        // the same tag.
        return PerformanceTracesFragment::class.java.name
    }

    /**
     * A new toolbar is built and hidden on every read. The title and back button on screen come
     * from the ComposableToolbar in the Compose content instead.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply {
            gone()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Merge both trace maps into one list sorted by trace name
        val measuredTraces = (firebasePerformanceManager.measuredTraces + traceDurationStore.getDurations())
            .toList()
            .sortedBy { it.first }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // when the fragment's view is destroyed rather than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ComposableToolbar(
                            toolbarData = ComposableToolbarData(
                                toolbarText = stringResource(id = R.string.performance_traces)
                            ),
                            modifier = Modifier.padding(top = 32.dp),
                            onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
                        )

                        LazyColumn(modifier = Modifier.padding(16.dp)) {
                            // Each row shows the trace name, then its duration in red.
                            items(measuredTraces) { trace ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = trace.first,
                                        modifier = Modifier.padding(end = 8.dp, bottom = 16.dp)
                                    )
                                    val duration = trace.second
                                    Text(
                                        text = if (duration >= 0) duration.toString() else "Not stopped",
                                        color = Color.Red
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
