/*
 * Loads leaflet data for a home store on a background coroutine and publishes it to observers
 * through LiveData. fetchLeaflets builds a LeafletFetcher, runs its derived call through
 * RestCaller_, and then switches to the main thread to set the value. If the result is not a
 * success, the value is cleared to null. The update is skipped entirely when
 * isReadyForInvocation() returns false for the fetcher's context.
 */
package com.zalrelio.zalrelio.homescreen

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.model.tip.LeafletData
import com.zalrelio.network.fetcher.LeafletFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.EBean

@EBean
class LeafletViewModel : ViewModel() {

    private val _leaflets = MutableLiveData<List<LeafletData>>()
    /**
     * Read-only view of _leaflets. It holds null after a failed load, so observers must handle
     * null.
     */
    val leaflets: LiveData<List<LeafletData>> = _leaflets

    fun fetchLeaflets(context: Context, homeStoreId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val fetcher = LeafletFetcher(context, homeStoreId)
            launch(Dispatchers.IO) {
                val result = RestCaller_.getInstance_(fetcher.context)
                    .callApi(fetcher.derivedCall()) { fetcher.mapTo(List::class.java, it) }

                // Results are delivered on the main thread, only while the context is still usable
                withContext(Dispatchers.Main) {
                    if (fetcher.context.isReadyForInvocation()) {
                        // Any result other than Success, including errors, replaces the previous
                        // list with null and logs a warning.
                        when (result) {
                            is Result.Success -> _leaflets.value = result.data
                            else -> {
                                _leaflets.value = null
                                Log.w(TAG, "Leaflets could not be loaded.")
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = LeafletViewModel::class.java.simpleName
    }
}
