/*
 * Bundles the permissions to request, whether to ask for a rationale, and a callback that receives
 * one of four outcomes.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.permission

class PermissionRequest(
    val permissions: Array<String>,
    val askPermissionRationale: Boolean = false,
    val result: (permissionResult: PermissionResult) -> Unit
) {
    enum class PermissionResult {
        GRANTED,
        DENIED,
        ASK_PERMISSION_RATIONALE,
        PERMANENTLY_DENIED
    }
}
