/*
 * Declares a suspending change-card call that returns one SchwarzChangeCardResult for a loyalty
 * id, customer and host activity.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import androidx.appcompat.app.AppCompatActivity

interface ChangeCardFlow {
    suspend fun changeCard(loyaltyId: String, customer: String, activity: AppCompatActivity): SchwarzChangeCardResult
}
