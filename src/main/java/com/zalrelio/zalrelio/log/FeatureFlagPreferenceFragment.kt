/*
 * Shows every feature flag as a switch in a preference list, with a Compose toolbar and search
 * field placed above that list. onCreatePreferences creates an empty screen and fills it through
 * addFeatures. addFeatures first copies remote session values into the manager's feature list,
 * then adds one switch per feature that matches the query. Turning a switch on or off stores a
 * manual override. For two specific keys it also installs a back handler that restarts the
 * process. The search button clears the screen and runs addFeatures again with the typed term.
 */
package com.zalrelio.zalrelio.log

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.config.Feature
import com.zalrelio.zalrelio.view.root.usecase.ProfileV2FeatureManager
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeatureFlagPreferenceFragment : Hilt_FeatureFlagPreferenceFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar {

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var profileV2FeatureManager: ProfileV2FeatureManager

    private fun addFeatures(query: CharSequence? = null) {

        featuresManager.featureList.apply {
            featuresManager.remoteSessionFeatureKey.let { map ->
                if (map.isNotEmpty()) {
                    // apply the remote session values to the matching features
                    for ((key, value) in map) {
                        // Only the first feature with a matching key is updated, and map keys that
                        // match no feature are ignored. The assignment changes the entry inside
                        // featureList, so later reads of that list see the remote value too.
                        firstOrNull { it.key == key }?.enabled = value
                    }
                }
            }
        }.filter {
            // A null query keeps every feature. The search button passes the text field value, so
            // an empty field also keeps every feature, because any name contains "". A query of
            // "dark" keeps a feature named "Dark Mode".
            query == null || it.name.contains(query, ignoreCase = true)
        }.forEach {
            // When the fragment has no context, no switch is built for this feature and it is
            // skipped.
            val switchPref: Preference? = context?.let { ctx ->
                SwitchPreferenceCompat(ctx).apply {
                    // The default only applies while no stored value exists under this key, so a
                    // switch that was changed before may not show the feature's current enabled
                    // state.
                    setDefaultValue(it.enabled)
                    title = it.name
                    key = it.key
                    isSingleLineTitle = false
                    // The manual override is written before the switch changes its state.
                    // Returning true afterwards lets the switch accept the new value.
                    onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                        featuresManager.setManualOverride(it.key, (newValue as Boolean))

                        // if toggling the xtra override or profile v2 flag, update the OnBackPressedDispatcher
                        if (it.key == "xtra_override_flag" || it.key == LocalConfigKeys.PROFILE_V2.value) {
                            // Each toggle of one of these keys registers another back callback.
                            setOnBackPressedDispatcher()
                        }
                        true
                    }
                }
            }
            switchPref?.let {
                preferenceScreen.addPreference(it)
            }
        }
    }

    /**
     * makeRestartActivityTask clears the current task and opens the launcher activity in a new
     * one. exit(0) then ends the process, so the next start builds all in-memory state from
     * scratch.
     */
    private fun restartApplication(context: Context) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName = intent?.component
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    /**
     * Overrides the back button behavior after the xtra override or profile v2 flag has changed.
     * App is killed and reopens after back button is pressed to apply the new state of the feature flag.
     */
    private fun setOnBackPressedDispatcher() {
        // Nothing is registered when the fragment has no activity. Because the fragment is the
        // lifecycle owner, the callback is only active while the fragment is started, and it is
        // removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.let { backPressedDispatcher ->
            backPressedDispatcher.addCallback(
                this@FeatureFlagPreferenceFragment
            ) {
                context?.let {
                    restartApplication(it)
                }
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen has to exist before addFeatures, because every switch is added to it.
        preferenceScreen = context?.let { preferenceManager.createPreferenceScreen(it) }
        addFeatures()
    }

    override fun loadData() {
        // nothing to do
    }

    override fun getFragment(): FeatureFlagPreferenceFragment {
        return this
    }

    override fun isAnimated(): Boolean {
        return false
    }

    /**
     * The tag is "FeatureFlagPreferenceFragment".
     */
    override fun getFragmentTag(): String {
        return FeatureFlagPreferenceFragment::class.simpleName.toString()
    }

    /**
     * The toolbar is built but hidden, because the Compose toolbar in onCreateView takes its
     * place.
     */
    override val customToolbar: Toolbar
        get() {
            val toolbar = Toolbar_.build(context)
            toolbar.visibility = View.GONE
            return toolbar
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // preference list view, embedded below the search field
        val defaultFeatureFlagView = super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // matches the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // remember keeps the term across recompositions but not across configuration
                // changes.
                var searchTerm by remember { mutableStateOf("") }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The count is the size of the full feature list, not the number left after
                    // filtering. The top padding is 0dp when profile V2 is enabled and 48dp
                    // otherwise.
                    ComposableToolbar(
                        toolbarData = ComposableToolbarData(toolbarText = "Feature Flags ${featuresManager.featureList.size}"),
                        modifier = Modifier
                            .testTag("toolbar")
                            .padding(
                                top = if (profileV2FeatureManager.isV2Enabled()) {
                                    0.dp
                                } else {
                                    48.dp
                                }
                            ),
                        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                    // Typing only updates searchTerm. The list is rebuilt only when the search
                    // icon is tapped: removeAll empties the screen, then addFeatures adds the
                    // matching switches again.
                    OutlinedTextField(
                        value = searchTerm,
                        onValueChange = {
                            searchTerm = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .testTag(tag = "search_feature_flags"),
                        label = { Text(text = "Search") },
                        trailingIcon = {
                            IconButton(onClick = {
                                preferenceScreen.removeAll()
                                addFeatures(searchTerm)
                            }) {
                                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                            }
                        }
                    )
                    // The factory returns the list view created above, so the Compose column hosts
                    // the same preference list.
                    AndroidView(factory = { defaultFeatureFlagView })
                }
            }
        }
    }
}
