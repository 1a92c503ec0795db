/*
 * Gson model of the opt-in attached to a form group: its text, its name, the loyalty points it
 * carries and its list of permissions.
 */
package zalrelio.com.business.model.gson.loyalty.form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupOptIn implements Serializable {

    @SerializedName("optinText")
    private String optinText;

    @SerializedName("optinName")
    private String optInName;

    /**
     * Read from "optinLoyaltyPoints" as a float; stays 0 when the key is absent.
     */
    @SerializedName("optinLoyaltyPoints")
    private float points;

    @SerializedName("permission")
    private List<Permission> permission;


    public String getOptInName() {
        return optInName;
    }

    public String getOptinText() {
        return optinText;
    }

    public List<Permission> getPermission() {
        return permission;
    }

    public float getPoints() {
        return points;
    }
}
