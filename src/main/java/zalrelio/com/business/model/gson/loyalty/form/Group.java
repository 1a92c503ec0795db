/*
 * Gson model of one named section of a loyalty form, holding its input fields and an opt-in block
 * read from the JSON key "groupOptin".
 */
package zalrelio.com.business.model.gson.loyalty.form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Group implements Serializable {

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("fields")
    private List<InputField> fields;

    @SerializedName("groupOptin")
    private GroupOptIn groupOptIn;


    public List<InputField> getFields() {
        return fields;
    }

    public String getGroupName() {
        return groupName;
    }

    public GroupOptIn getGroupOptIn() {
        return groupOptIn;
    }
}
