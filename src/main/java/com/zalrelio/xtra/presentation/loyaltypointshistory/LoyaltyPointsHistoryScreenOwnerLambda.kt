package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Calls the stored producer on each invocation and returns whatever ViewModelStoreOwner it yields,
 * without caching the result.
 */
public class LoyaltyPointsHistoryScreenOwnerLambda(
  public val `$ownerProducer`: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
  public override operator fun invoke(): ViewModelStoreOwner = `$ownerProducer`()
}
