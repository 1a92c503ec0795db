/*
 * Gson root of the loyalty form, holding the list of groups and a legal information string.
 */
package zalrelio.com.business.model.gson.loyalty.form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Groups implements Serializable {

    @SerializedName("groups")
    private List<Group> groups;

    @SerializedName("legalInformation")
    private String legalInformation;


    public List<Group> getGroups() {
        return groups;
    }

    public String getLegalInformation() {
        return legalInformation;
    }
}
