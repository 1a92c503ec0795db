package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory if that owner
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 * Each invocation reads the owner delegate, resolving the owner on first use, so it must be
 * obtainable by then.
 */
public class LoyaltyPointsHistoryScreenFactoryLambda(
  public val `$this_viewModels`: Fragment,
  public val `$ownerDelegate`: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val it = `$ownerDelegate`
    val owner = it.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    return factory?.defaultViewModelProviderFactory ?: `$this_viewModels`.getDefaultViewModelProviderFactory()
  }
}
