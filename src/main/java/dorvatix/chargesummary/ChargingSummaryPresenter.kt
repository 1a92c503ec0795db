package dorvatix.chargesummary

/**
 * The charge summary screen's presenter as its fragment holds it (ChargeSummaryPresenter implements
 * it; the fragment casts to that class for everything it calls).
 */
internal interface ChargingSummaryPresenter
