/*
 * Drives the phone side of a Bluetooth vending-machine purchase: scanning through a GATT client,
 * connecting, exchanging keys, selecting and confirming a payment through a REST payment API, and
 * decoding the machine's result. The GATT client calls back into the on... methods. Each looks up
 * the machine by device address in the shared vendingMachines list and advances its state. Long
 * REST calls run as background tasks, and outcomes reach the internal callback, many of them
 * posted through mainHandler. init must run before startScanForVendingMachines, which lazily
 * builds the GATT client and payment API that connectToMachine, startPurchase and finalizePayment
 * later use without null checks.
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository;
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryKt;
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto;
import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.core.Logger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Acts both as the public manager and as the listener the GATT client reports to, so the client is
 * built with this instance as its listener.
 */
public final class BCBluetoothManagerImpl implements BCBluetoothManager, BCBluetoothConnectionListener {

	/**
	 * Public callback used only to report missing Bluetooth permissions.
	 */
	private BCBluetoothManagerCallback callback;
	/**
	 * Receives every connection, disconnection, payment-request and drop result; each use is
	 * null-checked, so results are silently dropped until it is set.
	 */
	private BCBluetoothManagerCallbackInternal internalCallback;

	private Context context;
	private Environment environment;
	private String deviceKey;
	/**
	 * Makes the context, environment, provider and logger setup in init happen once per instance.
	 */
	private boolean initialized;

	private ProviderRepository providerRepository;

	private BCBluetoothGattClient gattClient;
	private BCBlueBuyApi paymentApi;

	/**
	 * True between startScanForVendingMachines and stopScanForVendingMachines or
	 * onConnectionAborted; stopScan does nothing while it is false.
	 */
	private boolean scanning;

	/**
	 * Both handlers use the no-argument constructor, so they run their posts on the looper of the
	 * thread that created this instance.
	 */
	private Handler mainHandler = new Handler();
	/**
	 * Holds the pending connection or payment timeout task; removing all its messages cancels
	 * whichever timeout is active.
	 */
	private Handler timeoutHandler = new Handler();

	/**
	 * Key-exchange state created in sendCryptoRequest and read when the crypto response arrives,
	 * so the response must come after that request on the same instance.
	 */
	private BCBluetoothKeyExchange cryptoSession;
	/**
	 * SHA-256 hash of the shared secret, 32 bytes, used to decrypt every later payload from a paid
	 * machine.
	 */
	private byte[] sessionKey;

	/**
	 * Machines known to this manager; cleared at each scan start and searched by device address in
	 * findMachine.
	 */
	private ArrayList<BCVendingMachine> vendingMachines = new ArrayList<>();

	protected BCBluetoothManagerImpl() {
	}

	/**
	 * Any status other than exactly "ok" (case-sensitive) throws with the response's error code
	 * and message, which the surrounding background task or catch block turns into a failure
	 * report.
	 */
	private static void checkStatus(BCStatusResponse response) throws BCRestBlueBuyStatusRestException {
		if (response.getStatus().compareTo("ok") != 0) {
			throw new BCRestBlueBuyStatusRestException(response.getErrorCode(), response.getErrorMessage());
		}
	}

	@Override
	public void setCallback(BCBluetoothManagerCallback callback) {
		this.callback = callback;
	}

	public void setInternalCallback(@NonNull BCBluetoothManagerCallbackInternal internalCallback) {
		this.internalCallback = internalCallback;
	}

	/**
	 * Used as a method reference posted to mainHandler from onGattError, so the drop failure
	 * reaches the callback on the handler's thread.
	 */
	private void reportPaymentFailure() {
		if (this.internalCallback != null) {
			this.internalCallback.didDropProduct(new BCBluetoothException(ProviderRepositoryKt
					.getString(providerRepository, it -> it.getBluetoothErrorPaymentDoneFailure())));
		}
	}

	private void reportConnectionFailed(BCVendingMachineImpl vendingMachine) {
		if (this.internalCallback != null) {
			this.internalCallback.didConnectToVendingMachine(vendingMachine,
					new BCBluetoothException(ProviderRepositoryKt
							.getString(providerRepository, it -> it.getBluetoothErrorConnectionFailed())));
		}
	}

	/**
	 * Same report as reportConnectionFailed; onGattError posts this one to mainHandler after
	 * resetting the connection.
	 */
	private void reportConnectionFailedDeferred(BCVendingMachineImpl vendingMachine) {
		if (this.internalCallback != null) {
			this.internalCallback.didConnectToVendingMachine(vendingMachine,
					new BCBluetoothException(ProviderRepositoryKt
							.getString(providerRepository, it -> it.getBluetoothErrorConnectionFailed())));
		}
	}

	/**
	 * Order matters: state is marked as an error and the link is torn down before the app hears
	 * about the failed drop.
	 */
	private void failPaymentResponse(BCVendingMachineImpl machine) {
		machine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
		this.resetConnection();
		if (this.internalCallback != null) {
			this.internalCallback.didDropProduct(new BCBluetoothException(ProviderRepositoryKt
					.getString(providerRepository, it -> it.getBluetoothErrorPaymentDoneFailure())));
		}
	}

	/**
	 * Passing null removes every pending callback and message, so both the 20-second connection
	 * timeout and the 60-second payment timeout are cancelled.
	 */
	private void resetTimeout() {
		if (this.timeoutHandler != null) {
			this.timeoutHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Runs on the caller's thread, unlike onDeviceConnectionError, which posts the same report to
	 * mainHandler.
	 */
	private void failConnection(BCVendingMachineImpl vendingMachine) {
		vendingMachine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
		resetConnection();
		if (this.internalCallback != null) {
			this.internalCallback.didConnectToVendingMachine(vendingMachine,
					new BCBluetoothException(ProviderRepositoryKt
							.getString(providerRepository, it -> it.getBluetoothErrorConnectionFailed())));
		}
	}

	/**
	 * Linear scan comparing MAC address strings; returns the first machine with the device's
	 * address, or null when the device is not in the current list.
	 */
	@Nullable
	private BCVendingMachineImpl findMachine(BluetoothDevice device) {
		for (BCVendingMachine machine : this.vendingMachines) {
			BCVendingMachineImpl vendingMachine = (BCVendingMachineImpl) machine;
			if (vendingMachine.getDevice().getAddress().compareTo(device.getAddress()) == 0) {
				return vendingMachine;
			}
		}
		return null;
	}

	/**
	 * A disconnect after VENDING_COMPLETE is expected, because didDropProduct has already reported
	 * the outcome, so only other disconnects are forwarded to the app.
	 */
	public void onGattDisconnected(BluetoothGatt gatt) {
		BCVendingMachineImpl vendingMachine = this.findMachine(gatt.getDevice());
		if (vendingMachine != null) {
			BCLog.info("BCBluetoothManager",
					String.format("Disconnected from vending machine '%s'.", vendingMachine.getName()));

			final boolean vendingComplete =
					vendingMachine.getState() == BCVendingMachineState.VENDING_COMPLETE;
			vendingMachine.setState(BCVendingMachineState.NOT_CONNECTED);

			if (!vendingComplete) {
				this.mainHandler.post(() -> {
					if (internalCallback != null) {
						internalCallback.didDisconnectFromVendingMachine(vendingMachine, null);
					}
				});
			}
		}
	}

	/**
	 * Paid, connected machines start a fresh key exchange; unpaid, connected machines get the
	 * session key stored by finalizePayment written back, and nothing is written if none is
	 * stored.
	 */
	public void sendCryptoRequest(BluetoothGatt gatt) {
		BCVendingMachineImpl machine = this.findMachine(gatt.getDevice());
		if (machine != null) {
			if (machine.isPaid() && machine.getState()
					== BCVendingMachineState.CONNECTED) {
				this.cryptoSession = new BCBluetoothKeyExchange();
				byte[] sessionKey = this.cryptoSession.getPublicKey();
				// The payload is one 0x01 byte followed by the public key, so a 65-byte key gives
				// a 66-byte payload.
				byte[] plainPayload = new byte[sessionKey.length + 1];
				plainPayload[0] = 0x01;
				System.arraycopy(sessionKey, 0, plainPayload, 1, sessionKey.length);
				byte[] encodedMessage = BCBluetoothPayloadUtil.buildMessage(
						BCBluetoothPayloadUtil.MessageID.CRYPTO_REQUEST, plainPayload, true);
				this.gattClient.write(encodedMessage);
			} else if (machine.getState()
					== BCVendingMachineState.CONNECTED) {
				if (machine.getSessionKey() != null) {
					this.gattClient.write(machine.getSessionKey());
				}
			}
		}
	}

	/**
	 * Paid machines send a crypto response or encrypted results, handled here inline; unpaid
	 * machines are dispatched by state to session, payment-result or payment-start handling.
	 */
	public void onPayloadReceived(final BluetoothGatt gatt, final byte[] payload) {
		BCVendingMachineImpl machine = this.findMachine(gatt.getDevice());
		if (machine != null) {
			BCLog.info("BCBluetoothManager",
					String.format(Locale.US, "Received payload from '%s': %s",
							machine.getName(), BCBluetoothPayloadUtil.toHexString(payload)));

			if (machine.isPaid()) {
				// Any payload from a paid machine counts as activity, so the pending timeout is
				// cancelled before the payload is checked.
				this.resetTimeout();

				if (payload == null || payload.length < 2) {
					BCLog.error("BCBluetoothManager", "Received payload is too short.");
					this.failConnection(machine);
					return;
				}

				// The second byte carries the message ID, which is why at least two bytes are
				// required above.
				if (payload[1] ==
						BCBluetoothPayloadUtil.MessageID.CRYPTO_RESPONSE.getMessageId()) {
					if (payload.length < 7) {
						BCLog.error("BCBluetoothManager", "Received crypto response is too short.");
						this.failConnection(machine);
						return;
					}
					// Takes bytes from index 4 up to the last three, dropping four leading and
					// three trailing bytes; a 10-byte payload yields indices 4 to 6. Seven bytes
					// is the smallest length that gives a non-negative size.
					byte[] barcodeData = new byte[payload.length - (7)];
					System.arraycopy(payload, 4, barcodeData, 0, payload.length - (7));
					// Drop the 0x10 stuffing bytes
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// A 0x10 is kept only when the next byte is also 0x10, so 10 10 41 becomes 10
					// 41 and a lone 10 41 becomes 41.
					for (int i = 0; i < barcodeData.length; i++) {
						if (barcodeData[i] == 0x10) {
							if (i < barcodeData.length - 1 && barcodeData[i + 1] == 0x10) {
								baos.write(barcodeData[i]);
							}
						} else {
							baos.write(barcodeData[i]);
						}
					}
					barcodeData = baos.toByteArray();
					// A null secret, or a failed hash below, ends in failConnection rather than a
					// barcode write.
					byte[] sessionKey = this.cryptoSession.computeSharedSecret(barcodeData);

					if (sessionKey != null) {
						byte[] hashedKey;
						try {
							MessageDigest digest = MessageDigest.getInstance("SHA-256");
							digest.reset();
							hashedKey = digest.digest(sessionKey);
						} catch (Exception e) {
							BCLog.error("BCBluetoothCryptoAESCipher", "Error while applying hash transformation.");
							hashedKey = null;
						}
						this.sessionKey = hashedKey;
						if (this.sessionKey != null) {
							// The barcode message carries the machine's address as UTF-8 and is
							// encrypted with the new 32-byte key before it is written.
							byte[] data = BCBluetoothPayloadUtil
									.encrypt(BCBluetoothPayloadUtil.buildMessage(
											BCBluetoothPayloadUtil.MessageID.BARCODE_TRANSFER,
											machine.getAddress().getBytes(StandardCharsets.UTF_8), false),
											this.sessionKey);

							// Send Barcode
							this.gattClient.write(data);

							// SESSION_STARTED routes later payloads from this machine through the
							// payment-start branch of the unpaid switch, once the machine is no
							// longer treated as paid.
							machine.setState(
									BCVendingMachineState.SESSION_STARTED);

							if (this.internalCallback != null) {
								this.internalCallback.didConnectToVendingMachine(machine, null);
							}
						} else {
							this.failConnection(machine);
						}
					} else {
						this.failConnection(machine);
					}
				} else {
					// Drops the first and the last byte, keeping payload[1]; a 20-byte payload
					// yields indices 1 to 18. The same 0x10 unstuffing as above follows.
					byte[] encodedResponse = new byte[payload.length - 2];
					System.arraycopy(payload, 1, encodedResponse, 0, payload.length - 2);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					for (int i = 0; i < encodedResponse.length; i++) {
						if (encodedResponse[i] == 0x10) {
							if (i < encodedResponse.length - 1 && encodedResponse[i + 1] == 0x10) {
								baos.write(encodedResponse[i]);
							}
						} else {
							baos.write(encodedResponse[i]);
						}
					}
					encodedResponse = baos.toByteArray();
					// At least 16 bytes are needed for the IV taken from the front; the remainder
					// is the ciphertext.
					if (encodedResponse.length < 16) {
						BCLog.error("BCBluetoothManager", "Error receiving payment response. Response is too short.");
						this.failPaymentResponse(machine);
						return;
					}
					byte[] sessionKey = this.sessionKey;
					byte[] iv = new byte[16];
					System.arraycopy(encodedResponse, 0, iv, 0, 16);
					byte[] ciphertext = new byte[encodedResponse.length - 16];
					System.arraycopy(encodedResponse, 16, ciphertext, 0,
							encodedResponse.length - 16);
					byte[] decryptedResponse = null;
					try {
						// With NoPadding, ciphertext that is not a whole number of 16-byte blocks
						// makes doFinal throw, which leaves decryptedResponse null and fails the
						// payment.
						Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
						SecretKeySpec secretKey = new SecretKeySpec(sessionKey, "AES/CBC/NoPadding");
						IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
						cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

						decryptedResponse = cipher.doFinal(ciphertext);
					} catch (Exception e) {
						BCLog.error("BCBluetoothCryptoAESCipher", "Failed to decrypt data.");
					}
					if (decryptedResponse == null) {
						this.failPaymentResponse(machine);
						return;
					}
					// The online response is padded with 0x00 and needs to be cut.
					int index = decryptedResponse.length - 1;
					// Walks back over trailing 0x00 bytes: ... 41 00 00 keeps through 41, and an
					// all-zero block leaves index -1, an empty array, which fails the length
					// check.
					while (true) {
						if (index >= 0 && decryptedResponse[index] == 0x00) {
							index--;
						} else {
							break;
						}
					}
					decryptedResponse = Arrays.copyOf(decryptedResponse, index + 1);

					if (decryptedResponse.length < 4) {
						BCLog.error("BCBluetoothManager", "Error receiving payment response. Response is too short.");
						this.failPaymentResponse(machine);
						return;
					}

					// The message type again sits at index 1 of the decrypted bytes.
					if (decryptedResponse[1] ==
							BCBluetoothPayloadUtil.MessageID.VEND_RESPONSE.getMessageId()) {
						if (decryptedResponse.length < 9) {
							BCLog.error("BCBluetoothManager", "Error receiving payment response. Response is too short.");
							this.failPaymentResponse(machine);
							return;
						}
						// Amount in cents from two bytes: 2 and 50 give 250. The bytes are signed,
						// so values above 127 enter as negatives.
						machine.setAmount(decryptedResponse[3] * 100 + decryptedResponse[4]);
						// Merchant text runs from index 6 up to the last three bytes; a 12-byte
						// response gives indices 6 to 8. At least nine bytes are needed for a
						// non-negative length.
						byte[] barcode = new byte[decryptedResponse.length - 9];
						System.arraycopy(decryptedResponse, 6, barcode, 0,
								decryptedResponse.length - 9);
						machine.setMerchant(new String(barcode));
						machine.setState(BCVendingMachineState.VENDING_COMPLETE);
						if (this.internalCallback != null) {
							this.internalCallback.didDropProduct(null);
						}
					} else if (decryptedResponse[1] ==
							BCBluetoothPayloadUtil.MessageID.ERROR.getMessageId()) {

						String errorText;
						// Known online error codes map to their own translated texts; any other
						// code, including 0x02, falls back to the generic payment-failure text.
						switch (decryptedResponse[3]) {
							case (byte) 0x00:
								errorText = ProviderRepositoryKt
										.getString(providerRepository, it -> it.getBluetoothOnlineErrorCode0());
								break;
							case (byte) 0x01:
								errorText = ProviderRepositoryKt
										.getString(providerRepository, it -> it.getBluetoothOnlineErrorCode1());
								break;
							case (byte) 0x03:
								errorText = ProviderRepositoryKt
										.getString(providerRepository, it -> it.getBluetoothOnlineErrorCode3());
								break;
							case (byte) 0x04:
								errorText = ProviderRepositoryKt
										.getString(providerRepository, it -> it.getBluetoothOnlineErrorCode4());
								break;
							default:
								errorText = ProviderRepositoryKt
										.getString(providerRepository, it -> it.getBluetoothErrorPaymentDoneFailure());
								break;
						}

						// An error result still ends the vend, so onGattDisconnected will not send
						// a second disconnect report.
						machine.setState(BCVendingMachineState.VENDING_COMPLETE);
						if (this.internalCallback != null) {
							this.internalCallback.didDropProduct(new BCBluetoothException(errorText));
						}
					} else {
						BCLog.error("BCBluetoothManager", "Error receiving payment response. Unknown message type.");
						machine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
						this.resetConnection();
						if (this.internalCallback != null) {
							this.internalCallback.didDropProduct(new BCBluetoothException(ProviderRepositoryKt
									.getString(providerRepository, it -> it.getBluetoothErrorPaymentDoneFailure())));
						}
					}
				}
			} else {
				switch (machine.getState()) {
					case CONNECTED:
						// The first payload from an unpaid, connected machine opens the session on
						// a background executor.
						new BCSessionInitTask(this, machine, payload).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
						break;
					case PRODUCT_SELECTED:
					case PAYMENT_DONE:
						new BCPaymentResultTask(this, machine, payload).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
						break;
					case APP_PRODUCT_SELECTION:
					case APP_PRODUCT_SELECTED:
					case SESSION_STARTED:
						// APP_PRODUCT_SELECTION becomes SESSION_STARTED here because the product
						// was chosen on the machine, not in the app.
						if (machine.getState()
								== BCVendingMachineState.APP_PRODUCT_SELECTION) {
							BCLog.info("BCBluetoothManager", "User manually selected a product.");
							machine.setState(BCVendingMachineState.SESSION_STARTED);
						}
						try {
							// This REST call runs on whatever thread delivered the payload; the
							// success callback fires directly, while the failure callback is
							// posted to mainHandler.
							BCPaymentResponse payResDto = this.paymentApi.initPayment(
									machine.getTransactionId(),
									Base64.encodeToString(payload, Base64.DEFAULT));
							checkStatus(payResDto);
							machine.setState(BCVendingMachineState.PRODUCT_SELECTED);
							machine.setTransactionId(payResDto.getTransactionId());
							machine.setMerchant(payResDto.getMerchant());
							machine.setToken(payResDto.getToken());
							machine.setAmount(payResDto.getAmount());
							machine.setCurrency(payResDto.getCurrency());
							// An empty or null currency from the server is replaced by the
							// translated default currency.
							if (TextUtils.isEmpty(machine.getCurrency())) {
								machine.setCurrency(ProviderRepositoryKt
										.getString(providerRepository, it -> it.getCurrencyDefault()));
							}
							if (this.internalCallback != null) {
								this.internalCallback.requestPayment(null);
							}
						} catch (Exception e) {
							BCLog.error("BCBluetoothManager", "Could not initialize payment with vending machine.");
							machine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
							this.resetConnection();
							this.mainHandler.post(() -> {
								if (this.internalCallback != null) {
									this.internalCallback.requestPayment(e);
								}
							});
						}
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Every other known machine is reset to NOT_CONNECTED, so right after a connection the
	 * connected machine is the only one startPurchase and finalizePayment will pick.
	 */
	public void onGattConnected(BluetoothGatt gatt) {
		BCVendingMachineImpl machine = this.findMachine(gatt.getDevice());
		if (machine != null) {
			for (BCVendingMachine vendingMachine : this.vendingMachines) {
				((BCVendingMachineImpl) vendingMachine).setState(BCVendingMachineState.NOT_CONNECTED);
			}
			machine.setState(BCVendingMachineState.CONNECTED);
		}
	}

	/**
	 * The report is posted to mainHandler after the state change and disconnect, so the app sees
	 * the error state when the callback runs.
	 */
	public void onDeviceConnectionError(BluetoothDevice device) {
		BCVendingMachineImpl machine = this.findMachine(device);
		if (machine != null) {
			machine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
			resetConnection();
			mainHandler.post(() -> {
				if (this.internalCallback != null) {
					this.internalCallback.didConnectToVendingMachine(machine,
							new BCBluetoothException(ProviderRepositoryKt
									.getString(providerRepository, it -> it.getBluetoothErrorConnectionFailed())));
				}
			});
		}
	}

	/**
	 * Only the first call stores the context, environment and provider and sets up logging; later
	 * calls just replace the device key and reconfigure an existing payment API.
	 */
	@Override
	public void init(@NonNull Context context, @NonNull Environment environment, String deviceKey
			, @NonNull ProviderRepository providerRepository) {
		if (!this.initialized) {
			this.initialized = true;
			this.context = context;
			this.environment = environment;
			this.providerRepository = providerRepository;
			Logger logger = new Logger();
			logger.setLogLevel(environment.getLogLevel());
			BCLog.setLogger(logger);
		}
		this.deviceKey = deviceKey;
		if (this.paymentApi != null) {
			this.paymentApi.configure(this.context, this.environment, deviceKey);
		}
	}

	/**
	 * Returns true only when no required permission is denied; an empty permission list also gives
	 * true.
	 */
	@Override
	public boolean userGrantedBluetoothPermission() {
		Context context = this.context;
		ArrayList<String> missingPermissions = new ArrayList<>();
		for (String permission : this.getBluetoothPermissions()) {
			if (ContextCompat.checkSelfPermission(context, permission)
					== PackageManager.PERMISSION_DENIED) {
				missingPermissions.add(permission);
			}
		}

		if (missingPermissions.size() <= 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String[] getBluetoothPermissions() {
		return BCBluetoothGattClient.getRequiredPermissions();
	}

	public void onPermissionMissing(String[] missingPermissions) {
		if (this.callback != null) {
			this.callback.onBluetoothPermissionMissing(missingPermissions);
		}
	}

	/**
	 * False when init has not provided a context or the device lacks Bluetooth LE.
	 */
	@Override
	public boolean hardwareSupportsBluetooth() {
		return this.context != null && this.context.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	@Override
	public void startScanForVendingMachines() {

		// Without BLE support the app gets a connection failure with a null machine instead of a
		// scan.
		if (!this.hardwareSupportsBluetooth()) {
			this.onConnectionAborted();
			return;
		}

		// The GATT client and payment API are created on first use and then reused.
		if (this.gattClient == null) {
			this.gattClient = new BCBluetoothGattClient(this.context, this);
		}
		if (this.paymentApi == null) {
			this.paymentApi = new BCBlueBuyApi(this.context, this.environment, this.deviceKey);
		}
		// Any earlier connection and timeout are dropped and the machine list is emptied before
		// the new scan starts.
		this.resetConnection();
		this.scanning = true;
		this.vendingMachines.clear();
		this.gattClient.scan(true);
	}

	/**
	 * Reported through mainHandler, without changing the machine's state or resetting the
	 * connection.
	 */
	public void onConnectFailed(BluetoothDevice device) {
		BCVendingMachineImpl vendingMachine = this.findMachine(device);
		if (vendingMachine != null) {
			this.mainHandler.post(() -> this.reportConnectionFailed(vendingMachine));
		}
	}

	public void onConnectionAborted() {
		this.scanning = false;
		if (this.internalCallback != null) {
			this.internalCallback.didConnectToVendingMachine(null,
					new BCBluetoothException(ProviderRepositoryKt
							.getString(providerRepository, it -> it.getBluetoothErrorConnectionFailed())));
		}
	}

	@Override
	public void stopScanForVendingMachines() {
		// The lazy creation here covers a stop that arrives before any component was built.
		if (this.scanning) {
			this.scanning = false;
			if (this.gattClient == null) {
				this.gattClient = new BCBluetoothGattClient(this.context, this);
			}
			if (this.paymentApi == null) {
				this.paymentApi = new BCBlueBuyApi(this.context, this.environment, this.deviceKey);
			}
			this.gattClient.scan(false);
		}
	}

	public void onGattError(BluetoothGatt gatt) {
		BCVendingMachineImpl machine = this.findMachine(gatt.getDevice());

		if (machine != null) {
			// States before a session report a connection failure; states after a product was
			// chosen report a failed drop. Other states, such as SESSION_STARTED or
			// VENDING_COMPLETE, are ignored.
			switch (machine.getState()) {
				case NOT_CONNECTED:
				case CONNECTED:
				case TRYING_TO_CONNECT:
					machine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
					this.resetConnection();
					this.mainHandler
							.post(() -> this.reportConnectionFailedDeferred(machine));
					break;
				case APP_PRODUCT_SELECTED:
				case PRODUCT_SELECTED:
				case PAYMENT_DONE:
					machine.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
					this.resetConnection();
					this.mainHandler.post(this::reportPaymentFailure);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Uses the first machine whose state is not NOT_CONNECTED; target stays null when no such
	 * machine exists.
	 */
	public void startPurchase(@NonNull BCVendingMachineProduct product) {
		BCVendingMachineImpl vm = null;
		for (BCVendingMachine vendingMachine : this.vendingMachines) {
			if (vendingMachine.getState() != BCVendingMachineState.NOT_CONNECTED) {
				vm = (BCVendingMachineImpl) vendingMachine;
				break;
			}
		}
		final BCVendingMachineImpl target = vm;
		new BCBackgroundTask<BCVendingMachineProduct, Void, Void>() {

			@Override
			protected Void handleBackground(BCVendingMachineProduct... data) throws Exception {
				BCVendingMachineProduct selectedProduct = data[0];
				BCPaymentResponse purchaseResponseDto =
						paymentApi.selectProduct(selectedProduct.getUniqueId(), target.getTransactionId());
				checkStatus(purchaseResponseDto);
				target.setState(BCVendingMachineState.APP_PRODUCT_SELECTED);
				target.setTransactionId(purchaseResponseDto.getTransactionId());
				target.setMerchant(purchaseResponseDto.getMerchant());
				target.setToken(purchaseResponseDto.getToken());
				target.setAmount(purchaseResponseDto.getAmount());
				target.setCurrency(purchaseResponseDto.getCurrency());
				if (TextUtils.isEmpty(target.getCurrency())) {
					target.setCurrency(providerRepository.getTranslationProvider()
							.getTranslation().getCurrencyDefault());
				}
				// When the server returns no positive amount, the product's own price is used,
				// with 1 and 50 becoming 150 cents.
				if (target.getAmount() <= 0) {
					int euros = selectedProduct.getAmount();
					int cents = selectedProduct.getAmountDecimal();
					target.setAmount((euros * 100) + cents);
				}
				return null;
			}

			@Override
			protected void handleError(Exception exception) {
				BCLog.error("BCBluetoothManager", "Start purchase products failed.");
				target.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
				resetConnection();
				mainHandler.post(() -> {
					if (internalCallback != null) {
						internalCallback.requestPayment(new BCBluetoothException(
								ProviderRepositoryKt.getString(providerRepository,
										it -> it.getBluetoothErrorConnectionFailed())));
					}
				});
			}

			@Override
			protected void handleResult(Void result) {
				if (internalCallback != null) {
					internalCallback.requestPayment(null);
				}
			}

		}.executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), product);
	}

	/**
	 * Needs the GATT client from startScanForVendingMachines. Scanning stops first, and a
	 * 20-second timeout task is armed before connect is issued.
	 */
	public void connectToMachine(BCVendingMachineImpl vendingMachine) {
		BCLog.info("BCBluetoothManager", String
				.format("Initiating connection attempt to '%s'.", vendingMachine.getName()));

		// If scanning, disable scanning.
		if (this.scanning) {
			this.stopScanForVendingMachines();
		}
		vendingMachine.setState(BCVendingMachineState.TRYING_TO_CONNECT);
		this.resetTimeout();
		this.timeoutHandler.postDelayed(new BCConnectionTimeoutTask(this),
				20 * 1000);
		this.gattClient.connect(vendingMachine.getDevice(), vendingMachine.challenge);
	}

	/**
	 * Picks the machine as startPurchase does; a PRODUCT_SELECTED state means the product was
	 * chosen on the machine, and any other state uses the app-selection confirmation call.
	 */
	public void finalizePayment(@NonNull String pin, @NonNull String transactionid) {
		BCVendingMachineImpl vm = null;
		for (BCVendingMachine vendingMachine : this.vendingMachines) {
			if (vendingMachine.getState() != BCVendingMachineState.NOT_CONNECTED) {
				vm = (BCVendingMachineImpl) vendingMachine;
				break;
			}
		}
		final BCVendingMachineImpl target = vm;
		new BCBackgroundTask<Void, Void, Void>() {

			@Override
			protected Void handleBackground(Void... data) throws Exception {
				BCPaymentConfirmationResponse payConResDto;
				if (target.getState() == BCVendingMachineState.PRODUCT_SELECTED) {
					payConResDto = paymentApi
							.confirmPayment(target.getTransactionId(), pin, transactionid);
				} else {
					payConResDto = paymentApi
							.confirmAppPayment(target.getTransactionId(), pin, transactionid);
				}
				checkStatus(payConResDto);
				// Start payment timeout timer
				resetTimeout();
				timeoutHandler.postDelayed(new BCConnectionTimeoutTask(BCBluetoothManagerImpl.this), 60 * 1000);
				target.setState(BCVendingMachineState.PAYMENT_DONE);
				target.setTransactionId(payConResDto.getTransactionId());
				// The decoded payload is kept as the machine's session key, which
				// sendCryptoRequest rewrites after a reconnect, and it is also written to the
				// machine right away.
				target.setSessionKey(Base64.decode(payConResDto.getPayload(), Base64.DEFAULT));
				gattClient.write(Base64.decode(payConResDto.getPayload(), Base64.DEFAULT));
				return null;
			}

			@Override
			protected void handleError(Exception exception) {
				BCLog.error("BCBluetoothManager", "Could not finalize payment.");
				target.setState(BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR);
				resetConnection();
				mainHandler.post(() -> {
					if (internalCallback != null) {
						internalCallback.didDropProduct(new BCBluetoothException(ProviderRepositoryKt
								.getString(providerRepository, it -> it.getBluetoothErrorPaymentDoneFailure())));
					}
				});
			}

			// Success needs no callback here; the outcome arrives later as a payload from the
			// machine.
			@Override
			protected void handleResult(Void result) {

			}

		}.executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
	}

	/**
	 * A single request runs through the same task as a batch, with the batch flag false.
	 */
	public void startTask(BCBluetoothRequest request) {
		ArrayList<BCBluetoothRequest> requests = new ArrayList<>();
		requests.add(request);
		new BCRequestTask(this, requests, false).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
	}

	public void startBatchTask(ArrayList<BCBluetoothRequest> requests) {
		new BCRequestTask(this, requests, true)
				.executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR());
	}

	/**
	 * Safe to call before a scan, since a missing GATT client is skipped; the timeout is always
	 * cleared.
	 */
	public void resetConnection() {
		this.resetTimeout();
		if (this.gattClient != null) {
			this.gattClient.disconnect();
		}
	}

	/**
	 * Results the manager delivers to the SDK layer; a null error means success, and
	 * didConnectToVendingMachine may carry a null machine when scanning is aborted.
	 */
	public interface BCBluetoothManagerCallbackInternal {
		void didConnectToVendingMachine(BCVendingMachineImpl vendingMachine, Exception error);

		void didDisconnectFromVendingMachine(BCVendingMachineImpl vendingMachine, Exception error);

		void didDropProduct(Exception error);

		void requestPayment(Exception error);
	}
}
