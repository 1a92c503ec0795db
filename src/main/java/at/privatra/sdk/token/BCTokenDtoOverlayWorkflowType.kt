/*
 * Names the workflow an overlay belongs to. UNKNOWN_WORKFLOW is one of its two declared values.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCTokenDtoOverlayWorkflowType(val value: String) {
    @SerializedName("unknownWorkflow") UNKNOWN_WORKFLOW("unknownWorkflow"),
    @SerializedName("sddMandateMigration") SDD_MANDATE_MIGRATION("sddMandateMigration");

    companion object {
        /**
         * byValue does not fall back to UNKNOWN_WORKFLOW: an unmatched string throws
         * NoSuchElementException.
         */
        fun byValue(value: String?) = value?.let { v -> values().first { v.equals(it.value, ignoreCase = true) } }
    }
}
