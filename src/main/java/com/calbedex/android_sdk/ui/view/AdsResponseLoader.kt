/*
 * Stores a successful ads result on the stories view; any other result leaves its current value
 * unchanged.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.repository.Result

class AdsResponseLoader(private val view: StoriesView, private val result: Result<AdsResponse>) {
  fun load() {
    if (result is Result.Success) view.adsResponse = result.data
  }
}
