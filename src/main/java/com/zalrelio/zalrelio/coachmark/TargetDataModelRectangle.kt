package com.zalrelio.zalrelio.coachmark

/**
 * Describes the attributes of the [Coachmark] target and its visual representation such as the
 * description and position.
 *
 * @param width the width of the cut-out rectangle
 * @param height the height of the cut-out rectangle
 * @param cornerRadius the corner radius of the cut-out rectangle
 * @param targetCoords the coordinates in the format (x, y) of the point, where the target is placed on the screen
 * @param topPosition defines whether the content box should be put ABOVE [targetCoords] or not
 */
data class TargetDataModelRectangle(
    val width: Float,
    val height: Float,
    val cornerRadius: Float,
    override val overlay: Int,
    override val sharedPrefsFeatureKey: String,
    override val description: String,
    override val targetCoords: FloatArray?,
    override val topPosition: Boolean = false,
) : TargetDataModel
