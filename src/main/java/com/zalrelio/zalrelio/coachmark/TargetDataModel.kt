/*
 * Fields that every coachmark target shares, whether it is a circle or a rectangle.
 */
package com.zalrelio.zalrelio.coachmark

interface TargetDataModel {
    val targetCoords: FloatArray?
    val topPosition: Boolean
    val overlay: Int
    val sharedPrefsFeatureKey: String
    val description: String
}
