/*
 * Gson model of one selectable form option, pairing a display translation with a stored value.
 */
package zalrelio.com.business.model.gson.loyalty.form;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FieldOption implements Serializable {

    @SerializedName("translation")
    private String translation;

    @SerializedName("value")
    private String value;


    public String getTranslation() {
        return translation;
    }

    public String getValue() {
        return value;
    }

    @Override
    @NonNull
    public String toString() {
        return translation;
    }
}
