/*
 * A circular coachmark target whose cut-out is sized by targetSize; topPosition defaults to false,
 * so the content box is not placed above the target.
 */
package com.zalrelio.zalrelio.coachmark

data class TargetDataModelCircle(
    val targetSize: Float,
    override val overlay: Int,
    override val sharedPrefsFeatureKey: String,
    override val description: String,
    override val targetCoords: FloatArray?,
    override val topPosition: Boolean = false,
) : TargetDataModel
