/*
 * Gathers details of the device's SIM subscriptions into a flat string map keyed by a short prefix
 * plus a number. Active subscriptions come from SubscriptionManager and are keyed by their SIM
 * slot index. Then the full subscription list is read through reflection, and each entry not
 * already seen is keyed by a running counter instead. An ICCID-plus-number string built in the
 * first pass keeps the second pass from repeating an active SIM. Failures are logged, and whatever
 * was gathered up to that point is returned.
 */
package com.dalsalio.TrustDefender.runtime;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionInfoCollector {
    private static final String LOG_TAG = LogHelper.createTag(SubscriptionInfoCollector.class);

    /**
     * Only a static method is offered, so instances are not allowed.
     */
    private SubscriptionInfoCollector() {
    }

    public static Map<String, String> collectSimInfo(Context context) {
        Map<String, String> subscriptionInfoMap = new HashMap<String, String>();
        // Holds the ICCID joined with the number for each active SIM, and the second pass checks
        // against it.
        List<String> collectedSims = new ArrayList<String>();

        // The subscription APIs exist from API level 22; below that, or when the other check
        // fails, the empty map is returned.
        if (BuildVersion.VersionInfo.Sdk.level >= 22 &&
                BuildVersion.Checks.isSupported()) {

            SubscriptionManager subMan = SubscriptionManager.from(context);

            if (subMan == null) {
                return subscriptionInfoMap;
            }

            try {
                List<SubscriptionInfo> availableList = subMan.getActiveSubscriptionInfoList();
                int simSlotIndex = 0;
                if (availableList != null && availableList.size() > 0) {
                    for (SubscriptionInfo info : availableList) {

                        // Keys take the slot index, so an entry in slot 1 writes cna1, dna1 and so
                        // on, and two entries reporting the same slot would share keys.
                        simSlotIndex = info.getSimSlotIndex();
                        MapUtil.putValue(info.getCarrierName().toString(), "cna" + simSlotIndex, subscriptionInfoMap);
                        MapUtil.putValue(info.getDisplayName().toString(), "dna" + simSlotIndex, subscriptionInfoMap);
                        MapUtil.putValue(String.valueOf(info.getIccId()), "ssa" + simSlotIndex, subscriptionInfoMap);
                        MapUtil.putValue(info.getNumber(), "na" + simSlotIndex, subscriptionInfoMap);
                        MapUtil.putValue(info.getCountryIso(), "ca" + simSlotIndex, subscriptionInfoMap);
                        // Roaming is stored with a direct put, so each active SIM that is reached
                        // gets an ra key.
                        subscriptionInfoMap.put("ra" + simSlotIndex,
                                info.getDataRoaming() == SubscriptionManager.DATA_ROAMING_DISABLE ?
                                        "disabled" : "enabled");

                        // String.valueOf turns a null ICCID or number into the text "null" rather
                        // than throwing.
                        collectedSims.add(String.valueOf(info.getIccId()) + String.valueOf(info.getNumber()));
                    }
                }

                int simSlotNum = 0;
                // getAllSubscriptionInfoList is not public API, so it is reached through reflection
                Method getAllSubscriptionInfoList = ReflectionUtil.findMethod(SubscriptionManager.class, "getAllSubscriptionInfoList");
                if (getAllSubscriptionInfoList != null) {
                    Object availableSubInfos = ReflectionUtil.invoke(subMan, getAllSubscriptionInfoList);
                    if (availableSubInfos != null && availableSubInfos instanceof List) {

                        List<SubscriptionInfo> availableSubInfosList = (List<SubscriptionInfo>) availableSubInfos;
                        // The second pass runs only when there was no active list or the full list
                        // is longer; for example, 1 active and 2 total subscriptions leave one
                        // inactive entry to record.
                        if (availableList == null || availableList.size() < availableSubInfosList.size()) {

                            for (SubscriptionInfo subInfo : availableSubInfosList) {
                                // Skips entries whose ICCID-plus-number matches an active SIM.
                                if (!collectedSims.contains(String.valueOf(subInfo.getIccId()) + String.valueOf(subInfo.getNumber()))) {
                                    MapUtil.putValue(subInfo.getCarrierName().toString(), "cno" + simSlotNum, subscriptionInfoMap);
                                    MapUtil.putValue(subInfo.getDisplayName().toString(), "dno" + simSlotNum, subscriptionInfoMap);
                                    MapUtil.putValue(String.valueOf(subInfo.getIccId()), "sso" + simSlotNum, subscriptionInfoMap);
                                    MapUtil.putValue(subInfo.getNumber(), "no" + simSlotNum, subscriptionInfoMap);
                                    MapUtil.putValue(subInfo.getCountryIso(), "co" + simSlotNum, subscriptionInfoMap);
                                    subscriptionInfoMap.put("ro" + simSlotNum,
                                            subInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_DISABLE ?
                                                    "disabled" : "enabled");
                                    // The counter advances only for recorded entries, so keys run
                                    // no0, no1 without gaps, whatever the slot.
                                    simSlotNum++;
                                }
                            }
                        }
                    }
                }
            } catch (SecurityException e) {
                // A missing permission for reading subscriptions surfaces here and is both logged
                // and reported.
                LogHelper.Logger.warn(
                        LOG_TAG,
                        "User refuse granting permission {}",
                        e.toString());
                ExceptionReporter.report(e);
            } catch (Exception e) {
                // Any other failure, such as a NullPointerException from a null carrier or display
                // name, is only logged, and keys added before it stay in the map.
                LogHelper.error(LOG_TAG, e.toString());
            }
        }

        return subscriptionInfoMap;
    }

}
