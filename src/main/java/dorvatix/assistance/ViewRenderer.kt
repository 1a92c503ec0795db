/*
 * Acts as the collector of the assistance state flow and copies each Data field onto the matching
 * view of the fragment's binding.
 */
package dorvatix.assistance

import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders UI state for [AssistanceFragment] by updating its bound views.
 */
internal class ViewRenderer(private val fragment: AssistanceFragment) : FlowCollector<AssistanceState> {

    override suspend fun emit(value: AssistanceState) {
        when (value) {
            is AssistanceState.Data -> {
                // binding!! would throw if a value arrived after onDestroyView, but the fragment
                // collects in its view lifecycle scope, which is cancelled before onDestroyView
                // clears the binding.
                with(fragment.binding!!) {
                    versionText.text = value.emobilityVersion
                    title.text = value.title
                    step1Image.setImageResource(value.step1Image)
                    step1Title.text = value.step1Title
                    stepDescription1.text = value.step1Body
                    step2Image.setImageResource(value.step2Image)
                    step2Title.text = value.step2Title
                    stepDescription2.text = value.step2Body
                    step3Image.setImageResource(value.step3Image)
                    step3Title.text = value.step3Title
                    stepDescription3.text = value.step3Body
                    callButton.text = value.callButtonText
                }
            }
            // Empty changes nothing, so any earlier content stays on screen.
            AssistanceState.Empty -> {}
        }
    }
}
