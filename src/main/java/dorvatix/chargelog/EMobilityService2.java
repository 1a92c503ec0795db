package dorvatix.chargelog;

import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest;
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import dorvatix.charging.PreAuthData;

/**
 * Methods with a trailing Continuation are Kotlin suspend functions seen from Java. The Object
 * return is either the result or the coroutine suspended marker, so call them from Kotlin or pass
 * a Continuation that resumes the caller.
 */
public interface EMobilityService2 {
    public Object logout(Continuation continuation);

    public Object refreshToken(Continuation continuation);

    public Object getBookings(String sessionId, Continuation continuation);

    public Object getCurrentUser(Continuation continuation);

    public Object getRoamingTariffs(String provider, Continuation continuation);

    public Object changePassword(String newPassword, String confirmPassword, Continuation continuation);

    public Object startCharging(String chargePointId, Continuation continuation);

    /**
     * Not a suspend function: returns a Flow at once, and results arrive only as it is collected.
     */
    public Flow observeChargePoints(int pageLimit, int maxConcurrentRequests, String filterAvailable);

    public Object createPersonalData(SchwarzEmobPersonalData personalData, Continuation continuation);

    public Object getProfile(String profileId, Continuation continuation);

    public Object stopCharging(String sessionId, Continuation continuation);

    public Object getChargingSession(String sessionId, Continuation continuation);

    public Object cancelReservation(String bookingId, Continuation continuation);

    public Object getVehicles(Continuation continuation);

    public Object updatePersonalData(String userId, SchwarzEmobPersonalData personalData, Continuation continuation);

    public Object updateAddress(String profileId, UpdateAddressRequest address, Continuation continuation);

    public Object getContracts(String provider, Continuation continuation);

    public Object getPaymentMethods(Continuation continuation);

    public Object getReservations(String qrCode, Continuation continuation);

    public Object deleteAccount(String profileId, Continuation continuation);

    public Object getInvoice(String invoiceNumber, Continuation continuation);

    public Object getChargePointDetails(String chargePointId, Continuation continuation);

    public Object getSettings(Continuation continuation);

    public Object submitRegistration(String firstName, String lastName, String phoneNumber, String street, String city,
                                     PreAuthData preAuthData, String billingAddressId, Continuation continuation);
}
