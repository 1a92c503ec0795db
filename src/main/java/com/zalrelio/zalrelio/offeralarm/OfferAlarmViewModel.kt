/*
 * Exposes offer alarm operations to the UI: each public method launches a coroutine in
 * viewModelScope, awaits the matching repository call and posts its Result into a private
 * MutableLiveData that observers read through a read-only LiveData property. Calls run
 * independently, so results from repeated or overlapping requests reach observers in completion
 * order, and LiveData keeps only the latest posted value.
 */
package com.zalrelio.zalrelio.offeralarm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.offeralarm.model.AlarmResponse
import com.zalrelio.offeralarm.network.OfferAlarmRepository
import com.zalrelio.offeralarm.network.OfferAlarmRepository_
import kotlinx.coroutines.launch
import retrofit2.Response

class OfferAlarmViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Resolved lazily, so the repository instance is obtained only when the first load, create or
     * delete call runs.
     */
    private val offerAlarmRepository: OfferAlarmRepository by lazy {
        OfferAlarmRepository_.getInstance_(application)
    }
    /**
     * Each backing LiveData is created lazily; an observer that subscribes before any call sees no
     * value until the first post.
     */
    private val _offerAlarms by lazy { MutableLiveData<Result<List<AlarmResponse>?>>() }
    private val _offerAlarmsByKlNr by lazy { MutableLiveData<Result<List<String>?>>() }
    private val _createOfferAlarmResult by lazy { MutableLiveData<Result<AlarmResponse?>>() }
    private val _deleteSingleOfferAlarmResult by lazy { MutableLiveData<Result<Response<Unit>?>>() }
    private val _deleteOfferAlarmsResult by lazy { MutableLiveData<Result<Response<Unit>?>>() }

    val offerAlarms: LiveData<Result<List<AlarmResponse>?>>
        get() = _offerAlarms

    val offerAlarmsByKlNr: LiveData<Result<List<String>?>>
        get() = _offerAlarmsByKlNr

    fun loadOfferAlarms() {
        viewModelScope.launch {
            // postValue hands the result to the main thread, so a value read right after this line
            // may still be the previous one.
            _offerAlarms.postValue(offerAlarmRepository.fetchAlarms())
        }
    }

    fun getOfferAlarmsByKlNr(klNr: String?) {
        viewModelScope.launch {
            _offerAlarmsByKlNr.postValue(offerAlarmRepository.fetchAlarmsByKlNr(klNr))
        }
    }

    fun createOfferAlarm(productKlNr: String?, productTitle: String?) {
        viewModelScope.launch {
            _createOfferAlarmResult.postValue(offerAlarmRepository.createAlarm(productKlNr, productTitle))
        }
    }

    fun deleteOfferAlarmById(alarmId: String?) {
        viewModelScope.launch {
            _deleteSingleOfferAlarmResult.postValue(offerAlarmRepository.deleteSingleAlarm(alarmId))
        }
    }

    fun deleteOfferAlarms() {
        viewModelScope.launch {
            _deleteOfferAlarmsResult.postValue(offerAlarmRepository.deleteAllAlarms())
        }
    }

    val deleteSingleOfferAlarmResult: LiveData<Result<Response<Unit>?>>
        get() = _deleteSingleOfferAlarmResult

    val createOfferAlarmResult: LiveData<Result<AlarmResponse?>>
        get() = _createOfferAlarmResult

    val deleteOfferAlarmsResult: LiveData<Result<Response<Unit>?>>
        get() = _deleteOfferAlarmsResult
}
