/*
 * Represents one vending machine found over Bluetooth. It holds backend data parsed from JSON
 * together with session state (device, session key, challenge, products, payment details), and it
 * can be passed between Android components as a Parcelable. Public actions such as connect,
 * didSelectProduct, cancelPayment, finalizePayment and disconnect go to the shared Bluetooth
 * manager from BCBluetoothDependencyProvider. The callback methods pass results on to the static
 * connection and product callbacks. connect registers this instance as the manager's internal
 * callback, so connection results reach this instance only after connect has been called on it.
 */
package at.privatra.sdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import at.privatra.sdk.core.BCDateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BCVendingMachineImpl implements BCVendingMachine, BCBluetoothManagerImpl.BCBluetoothManagerCallbackInternal, Parcelable {

    private int id;
    private String name;
    private Date createdAt;
    private Date updatedAt;
    private int merchantId;
    private String branch;

    private BluetoothDevice device;
    private BCVendingMachineState state;

    private String merchant;
    private int amount;
    private String currency;
    private byte[] sessionKey;
    protected byte[] challenge;
    /**
     * Holds BCVendingMachineProduct entries, filled by setProducts or by the parcel constructor,
     * and returned as-is by getProducts.
     */
    private ArrayList products;
    private String transactionId;
    private String token;
    private int sequence;
    private String address;

    private boolean paid;

    /**
     * Both callbacks are static, so they are shared by every instance: the last one set applies to
     * all machines, and each forwarding method skips the call when it is null.
     */
    private static BCVendingMachineProductCallback productCallback;

    private static BCVendingMachineConnectionCallback connectionCallback;

    public BCVendingMachineImpl() {

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; adding a field means
     * changing both methods together.
     */
    protected BCVendingMachineImpl(Parcel in) {
        id = in.readInt();
        name = in.readString();
        createdAt = (Date) in.readSerializable();
        updatedAt = (Date) in.readSerializable();
        merchantId = in.readInt();
        branch = in.readString();

        sequence = in.readInt();
        products = in.createTypedArrayList(BCVendingMachineProduct.CREATOR);

        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        sessionKey = in.createByteArray();
        challenge = in.createByteArray();

        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        state = BCVendingMachineState.valueOf(in.readString());

        merchant = in.readString();
        amount = in.readInt();
        currency = in.readString();

        transactionId = in.readString();
        token = in.readString();
        address = in.readString();
        paid = in.readByte() != 0;
    }

    /**
     * Each field is set only when its key is present and not JSON null, so a missing id or
     * merchant_id stays 0 and missing dates or branch stay null. Example: {"id":5} with
     * scannedSsid "VM-1" gives id 5 and name "VM-1", while a null scannedSsid gives "Unnamed".
     */
    public BCVendingMachineImpl(String scannedSsid, JSONObject json) throws JSONException {
        if (!json.isNull("id"))
            this.id = json.getInt("id");

        if (!json.isNull("name"))
            this.name = json.getString("name");
        else
            this.name = scannedSsid != null ? scannedSsid : "Unnamed";

        if (!json.isNull("created_at"))
            this.createdAt = BCDateTimeUtil.INSTANCE.dateFromString(json.getString("created_at"), BCDateTimeUtil.INSTANCE.getDATE_FORMAT_LONG());

        if (!json.isNull("updated_at"))
            this.updatedAt = BCDateTimeUtil.INSTANCE.dateFromString(json.getString("updated_at"), BCDateTimeUtil.INSTANCE.getDATE_FORMAT_LONG());

        if (!json.isNull("merchant_id"))
            this.merchantId = json.getInt("merchant_id");

        if (!json.isNull("branch"))
            this.branch = json.getString("branch");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(updatedAt);
        dest.writeInt(merchantId);
        dest.writeString(branch);

        dest.writeInt(sequence);
        dest.writeTypedList(this.products);
        dest.writeParcelable(device, flags);
        dest.writeByteArray(sessionKey);
        dest.writeByteArray(challenge);

        // state must be set before parceling; state.name() on a null state throws
        // NullPointerException, and the JSON constructor leaves state null until setState is
        // called.
        dest.writeString(state.name());

        dest.writeString(merchant);
        dest.writeInt(amount);
        dest.writeString(currency);

        dest.writeString(transactionId);
        dest.writeString(token);
        dest.writeString(address);
        // The boolean is stored as 1 or 0, and the parcel constructor reads any non-zero byte as
        // true.
        dest.writeByte((byte) (paid ? 1 : 0));
    }

    protected String getAddress() {
        return this.address;
    }

    protected void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    protected void setAmount(int amount) {
        this.amount = amount;
    }

    protected void setCurrency(String currency) {
        this.currency = currency;
    }

    protected void setState(BCVendingMachineState state) {
        this.state = state;
    }

    protected void setName(String name) {
        this.name = name;
    }

    /**
     * Copies into a fresh list so later changes to the caller's list do not reach this machine; a
     * null argument throws NullPointerException from addAll.
     */
    protected void setProducts(ArrayList products) {
        this.products = new ArrayList();
        this.products.addAll(products);
    }

    protected void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    protected byte[] getSessionKey() {
        return this.sessionKey;
    }

    protected String getTransactionId() {
        return transactionId;
    }

    protected void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String getToken() {
        return token;
    }

    protected void setToken(String token) {
        this.token = token;
    }

    protected void setDevice(BluetoothDevice bluetoothDevice) {
        device = bluetoothDevice;
    }

    protected void setSequence(int sequence) {
        this.sequence = sequence;
    }

    protected BluetoothDevice getDevice() {
        return device;
    }

    protected boolean isPaid() {
        return paid;
    }

    protected void markPaid() {
        this.paid = true;
    }

    // publics

    @Override
    public String getMerchant() {
        return merchant;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public BCVendingMachineState getState() {
        return state;
    }

    /**
     * The fallback order is the stored name, then the device's Bluetooth name, then "Unnamed". It
     * matters only when name is null, for example after the no-argument constructor.
     */
    @Override
    public String getName() {
        String name = this.name;
        if (name == null) {
            if (getSsid() != null) {
                name = getSsid();
            } else {
                name = "Unnamed";
            }
        }

        return name;
    }

    @Override
    public List<BCVendingMachineProduct> getProducts() {
        return products;
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getSsid() {
        // This is null when no device has been set and the device name is null.
        return device != null ? device.getName() : null;
    }

    @Override
    public void connect(String address) {
        // The address is stored before connecting, and getAddress exposes it to package code. The
        // callback is registered before connectToMachine, so a connection result is delivered to
        // this instance.
        this.address = address;

        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().setInternalCallback(this);
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().connectToMachine(this);
    }

    @Override
    public void didConnectToVendingMachine(BCVendingMachineImpl machine, Exception error) {
        // The manager reports for whichever machine it handled; the reference check drops events
        // for other machines, including a parcelled copy of this one.
        if (machine != this) return;
        if (connectionCallback != null) {
            connectionCallback.didConnect(this, error);
        }
    }

    @Override
    public void didDisconnectFromVendingMachine(BCVendingMachineImpl machine, Exception error) {
        if (machine != this) return;
        if (connectionCallback != null) {
            connectionCallback.didDisconnect(this, error);
        }
    }

    @Override
    public void disconnect() {
        // This resets the manager's single connection rather than anything held by this instance.
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().resetConnection();
    }

    @Override
    public void requestPayment(Exception error) {
        if (productCallback != null) {
            productCallback.requestPayment(this, error);
        }
    }

    @Override
    public void didDropProduct(Exception error) {
        if (productCallback != null) {
            productCallback.didDropProduct(this, error);
        }
    }

    @Override
    public void didSelectProduct(BCVendingMachineProduct product) {
        // No machine is passed, so the manager acts on the machine it currently holds.
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().startPurchase(product);
    }

    @Override
    public void cancelPayment() {
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().resetPayment();
    }

    @Override
    public void finalizePayment(String transactionId, String token) {
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().finalizePayment(transactionId, token);
    }

    @Override
    public void setConnectionCallback(BCVendingMachineConnectionCallback callback) {
        // This static assignment replaces the callback for every instance, not just this one.
        BCVendingMachineImpl.connectionCallback = callback;
    }

    @Override
    public void setProductCallback(BCVendingMachineProductCallback callback) {
        BCVendingMachineImpl.productCallback = callback;
    }
}
