/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package eu.solratec.schwarz.payments.presentation.onboarding;

public abstract class OnboardingFlowBase {
}
