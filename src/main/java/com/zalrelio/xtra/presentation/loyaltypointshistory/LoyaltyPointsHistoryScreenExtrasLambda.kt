package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * Supplies CreationExtras for a view model lookup: the producer's result when there is a producer
 * and it returns non-null, else the owner's default extras when the lazily resolved owner
 * implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty. The owner is only read
 * on the fallback path, so it stays unresolved whenever the producer supplies extras.
 */
public class LoyaltyPointsHistoryScreenExtrasLambda(
  public val `$extrasProducer`: Function0<CreationExtras?>?,
  public val `$ownerDelegate`: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  public override operator fun invoke(): CreationExtras {
    var result = `$extrasProducer`?.invoke()
    if (result == null) {
      val it = `$ownerDelegate`
      val owner = it.value
      val factory = owner as? HasDefaultViewModelProviderFactory
      result = factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
    return result
  }
}
