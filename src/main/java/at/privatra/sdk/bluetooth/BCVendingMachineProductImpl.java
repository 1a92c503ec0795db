/*
 * Holds one product offered by a vending machine, built from a backend JSON record or restored
 * from a Parcel, and exposes it through read-only getters. The price is split into a whole part
 * from "euro" and a fractional part from "euro_cent".
 */
package at.privatra.sdk.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

class BCVendingMachineProductImpl implements BCVendingMachineProduct, Parcelable {

    private int uniqueId;
    private String name;
    private int amount;
    private int amountDecimal;
    private String imageUrl;

    protected BCVendingMachineProductImpl() {

    }

    /**
     * Missing or null keys leave the default of 0 or null. Example: {"euro":1,"euro_cent":50}
     * gives amount 1 and amountDecimal 50, which is a price of 1.50.
     */
    protected BCVendingMachineProductImpl(JSONObject json) throws JSONException {
        if (!json.isNull("id"))
            this.uniqueId = json.getInt("id");

        if (!json.isNull("name"))
            this.name = json.getString("name");

        if (!json.isNull("euro"))
            this.amount = json.getInt("euro");

        if (!json.isNull("euro_cent"))
            this.amountDecimal = json.getInt("euro_cent");

        if (!json.isNull("image_url"))
            this.imageUrl = json.getString("image_url");
    }

    /**
     * Reads in the same order writeToParcel writes; changing one without the other shifts every
     * following field.
     */
    protected BCVendingMachineProductImpl(Parcel in) {
        uniqueId = in.readInt();
        name = in.readString();
        amount = in.readInt();
        amountDecimal = in.readInt();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uniqueId);
        dest.writeString(name);
        dest.writeInt(amount);
        dest.writeInt(amountDecimal);
        dest.writeString(imageUrl);
    }

    // publics

    @Override
    public int getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public int getAmountDecimal() {
        return amountDecimal;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }
}
