/*
 * Read-only stream of models that a view collects.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices

import kotlinx.coroutines.flow.SharedFlow

interface ViewRequest<TModel> {

    val notifications: SharedFlow<TModel>
}
