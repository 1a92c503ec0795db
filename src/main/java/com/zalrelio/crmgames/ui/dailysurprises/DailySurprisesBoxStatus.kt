/*
 * Lists the four states a daily surprise box can take: expired, opened, available or locked.
 */
package com.zalrelio.crmgames.ui.dailysurprises

enum class DailySurprisesBoxStatus {
    Expired, Opened, Available, Locked
}
