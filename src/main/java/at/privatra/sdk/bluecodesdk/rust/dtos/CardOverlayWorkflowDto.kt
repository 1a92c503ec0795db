/*
 * Pairs a workflow type with its completion flag, serialized by Gson as workflowType and
 * isCompleted.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CardOverlayWorkflowDto(
    @SerializedName("workflowType")
    val workflowType: CardOverlayWorkflowType,

    @SerializedName("isCompleted")
    val isCompleted: Boolean,
)
