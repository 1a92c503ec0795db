/*
 * Keeps campaign data as one JSON string in private shared preferences and hands it back once.
 * setAepCampaignData stores only the adobeCampaign and cid entries of the given map.
 * getAepCampaignData reads the string, wipes the store, then parses it, so a second read returns
 * null until the next set.
 */
package zalrelio.com.analytics.analytics.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.androidannotations.annotations.EBean

@EBean
abstract class AnalyticsCampaignDataKeeper {
    private fun getPreferences(prefsName: String, context: Context): SharedPreferences =
        context.getSharedPreferences(prefsName, 0)

    fun getAepCampaignData(context: Context): HashMap<String, Any>? {
        val preferences =
            getPreferences(NAME, context)
        val googleGson = Gson()
        val campaignDataString = preferences.getString(KEY, null)
        // Clearing before parsing makes the data read-once, even if parsing then throws.
        preferences.edit().clear().apply()
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        // A missing string yields null, and JSON numbers come back as Double.
        return googleGson.fromJson<HashMap<String, Any>>(
            campaignDataString,
            type
        )
    }

    fun setAepCampaignData(map: HashMap<String, Any>, context: Context) {
        val editor = getPreferences(NAME, context).edit()
        val dataAsList = object : TypeToken<HashMap<String, Any>>() {}.type

        val googleGson = Gson()
        val campaignData = JsonObject()
        val dataAsJson = googleGson.toJsonTree(map["adobeCampaign"], dataAsList)
        campaignData.add("adobeCampaign", dataAsJson)
        campaignData.add("cid", googleGson.toJsonTree(map["cid"]))
        val serializedCampaignData = campaignData.toString()

        editor.putString(KEY, serializedCampaignData)
        editor.apply()
    }

    companion object {
        private const val NAME = "campaign_data"
        private const val KEY = "campaign_data"
    }
}
