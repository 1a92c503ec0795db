/*
 * Workflow kinds an overlay may carry; the BCOverlayWorkflowType mapping covers both members one
 * to one.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class CardOverlayWorkflowType {
    @SerializedName("sddMandateMigration")
    SDD_MANDATE_MIGRATION,

    @SerializedName("unknownWorkflow")
    UNKNOWN_WORKFLOW,
}
