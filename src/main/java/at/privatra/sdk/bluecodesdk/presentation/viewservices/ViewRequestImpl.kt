/*
 * Backs the read-only flow with a private MutableSharedFlow that only raise writes to.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ViewRequestImpl<TModel> : ViewRequest<TModel> {

    private val mutableNotifications = MutableSharedFlow<TModel>()

    override val notifications: SharedFlow<TModel>
        get() = mutableNotifications

    /**
     * With no replay or buffer, this suspends until every current collector receives the model;
     * with no collectors, the model is dropped.
     */
    suspend fun raise(model: TModel) {
        mutableNotifications.emit(model)
    }
}
