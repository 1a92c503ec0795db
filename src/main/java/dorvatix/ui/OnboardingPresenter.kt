package dorvatix.ui

/**
 * The onboarding screen's presenter as its fragment holds it (EmobPresenter implements it).
 */
interface OnboardingPresenter
