package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * Gives the ViewModelStore of the owner held in the lazy delegate; the first call resolves that
 * owner, and later calls reuse the same resolved instance.
 */
public class LoyaltyPointsHistoryScreenStoreLambda(
  public val `$ownerDelegate`: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  public override operator fun invoke(): ViewModelStore {
    val it = `$ownerDelegate`
    return it.value.viewModelStore
  }
}
