/*
 * Extension that keeps the footer container's visibility in step with the view model's footer
 * flag.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.presentation.extensions.toVisibility

internal suspend fun MainFragment.FooterVisibilityObserver() {
    viewModel.footerVisible.collect { isVisible: Boolean ->
        binding.footerContainer.visibility = isVisible.toVisibility()
    }
}
