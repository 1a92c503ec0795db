/*
 * Reads the device's cell list through TelephonyManager.getAllCellInfo and turns the registered
 * cells into two results: a string of cell identifiers and a map of signal readings. Both entry
 * points get their list from fetchAllCellInfo. That method yields null when the AndroidCompat
 * check fails, when the service lookup gives no TelephonyManager, or when the call throws. Both
 * entry points also use getCellularType to map each CellInfo subclass to a
 * NetworkState.CellularNetworkType. Identifiers pass through isValidCellId and appendCellId, and
 * signal readings go through addSignalStrength. The static initializer sets values on LogWrapper
 * and StringDecoder and fixes the log tag once, when the class is initialized.
 */
package app.devicecheck;

import android.content.Context;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects cellular network information including cell identity and signal strength.
 */
class CellInfoCollector {
    /**
     * Assigned once in the static initializer, then used by fetchAllCellInfo when it logs a
     * failure.
     */
    private static String logTag;
    public static int scanCursor = 1299;
    public static int scanLimit;

    /**
     * Marks a value that is not available.
     */
    private static final int NO_VALUE = -1;

    static {
        // Seeds shared state values of related classes
        LogWrapper.guardValue = 3935;
        StringDecoder.guardValue = 5722;
        StringDecoder.guardLimit = 7670;
        scanLimit = 9050;
        LogWrapper.guardLimit = 5011;
        // The tag is set last, after the LogWrapper and StringDecoder values above it.
        logTag = LogWrapper.tagFor(CellInfoCollector.class);
    }

    /**
     * Builds identifiers of the registered cells the device can currently see.
     */
    static String describeCells(Context context) {
        StringBuilder cellIdentifiers = new StringBuilder();
        // Starts as LTE but is read only after isPrimaryCell turns false; by then it holds the
        // type of the last cell the loop accepted.
        NetworkState.CellularNetworkType primaryNetworkType = NetworkState.CellularNetworkType.LTE;
        boolean isPrimaryCell = true;

        List<CellInfo> cellularNetworks = fetchAllCellInfo(context);
        // A null list (failed or unavailable fetch) and an empty list both give an empty string.
        if (cellularNetworks == null || cellularNetworks.isEmpty()) {
            return cellIdentifiers.toString();
        }

        for (CellInfo networkInfo : cellularNetworks) {
            if (!networkInfo.isRegistered()) {
                continue;
            }

            NetworkState.CellularNetworkType networkType = getCellularType(networkInfo);

            // After the first cell, only take cells with a lower priority value than the last one taken
            if (!isPrimaryCell && primaryNetworkType.getPriority() <= networkType.getPriority()) {
                // Example: after a cell whose type has priority 2 is taken, a later cell of
                // priority 2 or 3 is skipped and one of priority 1 is taken. Two cells of the same
                // type are therefore never taken one after another.
                continue;
            }

            switch (networkType) {
                case WCDMA:
                    CellIdentityWcdma wcdma = ((CellInfoWcdma) networkInfo).getCellIdentity();
                    appendCellId(networkType,
                            wcdma.getCid(),
                            wcdma.getMcc(),
                            wcdma.getMnc(),
                            wcdma.getLac(),
                            cellIdentifiers);
                    primaryNetworkType = networkType;
                    break;

                case GSM:
                    CellIdentityGsm gsm = ((CellInfoGsm) networkInfo).getCellIdentity();
                    appendCellId(networkType,
                            gsm.getCid(),
                            gsm.getMcc(),
                            gsm.getMnc(),
                            gsm.getLac(),
                            cellIdentifiers);
                    primaryNetworkType = networkType;
                    break;

                case LTE:
                    CellIdentityLte lte = ((CellInfoLte) networkInfo).getCellIdentity();
                    appendCellId(networkType,
                            lte.getCi(),
                            lte.getMcc(),
                            lte.getMnc(),
                            lte.getTac(),
                            cellIdentifiers);
                    primaryNetworkType = networkType;
                    break;

                case CDMA:
                    CellIdentityCdma cdma = ((CellInfoCdma) networkInfo).getCellIdentity();
                    // CDMA has no cell/MCC/MNC triple: base station id fills the cell slot, system
                    // id the mcc slot, network id the area slot, and NO_VALUE makes appendCellId
                    // leave out the mnc.
                    appendCellId(networkType,
                            cdma.getBasestationId(),
                            cdma.getSystemId(),
                            NO_VALUE,
                            cdma.getNetworkId(),
                            cellIdentifiers);
                    primaryNetworkType = networkType;
                    break;

                default:
                    // An UNKOWN cell appends nothing, but it still becomes the reference for the
                    // priority test and ends the first-cell phase.
                    primaryNetworkType = networkType;
                    break;
            }

            // Set even when appendCellId rejected the identifiers, so a first cell with
            // unavailable fields still limits which later cells are taken.
            isPrimaryCell = false;
        }

        return cellIdentifiers.toString();
    }

    private static void addSignalStrength(CellSignalStrength signal, String identity, Map<String, String> signalData) {
        // 99 marks an unknown ASU level
        if (signal.getAsuLevel() != 99) {
            // When the ASU level is unknown this entry is skipped, so a cell adds at most four
            // entries and possibly three.
            signalData.put(StringDecoder.decode(""), String.valueOf(signal.getAsuLevel()));
        }

        // Add signal strength in dBm
        String dbmKey = StringDecoder.decode("");
        int signalDb = signal.getDbm();
        signalData.put(dbmKey, String.valueOf(signalDb));

        // Add standard level
        signalData.put(StringDecoder.decode(""), String.valueOf(signal.getLevel()));

        // Add cell identity
        signalData.put(StringDecoder.decode(""), identity);
    }

    /**
     * Collects signal information of the registered cells.
     * Returns null as soon as a registered cell leaves fewer than 3 entries in the map.
     */
    static Map<String, String> collectSignalInfo(Context context) {
        Map<String, String> signalData = new HashMap<>();

        List<CellInfo> cellularNetworks = fetchAllCellInfo(context);
        if (cellularNetworks == null || cellularNetworks.isEmpty()) {
            // A missing or empty list gives an empty map, not the null returned by the size check
            // below, so callers must handle both results.
            return signalData;
        }

        for (CellInfo networkInfo : cellularNetworks) {
            if (!networkInfo.isRegistered()) {
                continue;
            }

            NetworkState.CellularNetworkType networkType = getCellularType(networkInfo);

            // Process based on network type
            switch (networkType) {
                case WCDMA:
                    CellInfoWcdma wcdma = (CellInfoWcdma) networkInfo;
                    // The identity value stored is the CellIdentity's toString output, not the
                    // numeric fields used by describeCells.
                    addSignalStrength(wcdma.getCellSignalStrength(),
                            wcdma.getCellIdentity().toString(),
                            signalData);
                    break;

                case GSM:
                    CellInfoGsm gsm = (CellInfoGsm) networkInfo;
                    addSignalStrength(gsm.getCellSignalStrength(),
                            gsm.getCellIdentity().toString(),
                            signalData);
                    break;

                case LTE:
                    CellInfoLte lte = (CellInfoLte) networkInfo;
                    addSignalStrength(lte.getCellSignalStrength(),
                            lte.getCellIdentity().toString(),
                            signalData);
                    break;

                case CDMA:
                    CellInfoCdma cdma = (CellInfoCdma) networkInfo;
                    addSignalStrength(cdma.getCellSignalStrength(),
                            cdma.getCellIdentity().toString(),
                            signalData);
                    break;

                default:
                    break;
            }

            // Give up when fewer than 3 entries were collected
            if (signalData.size() < 3) {
                // The check runs after each registered cell, including UNKOWN ones that add
                // nothing, so a registered UNKOWN cell seen first makes the method return null. A
                // later cell writing a key already present replaces the earlier value.
                return null;
            }
        }

        return signalData;
    }

    /**
     * Returns the cellular network type appropriate to the device's capability.
     */
    private static NetworkState.CellularNetworkType getCellularType(CellInfo cellInfo) {
        // A subtype is reported only when its AndroidCompat.TelephonyManager check returns true.
        // Otherwise, and for any other CellInfo subclass, the result is UNKOWN, which both callers
        // pass over without recording identifiers or signal data.
        if (AndroidCompat.TelephonyManager.mGYuQt() && cellInfo instanceof CellInfoWcdma) {
            return NetworkState.CellularNetworkType.WCDMA;
        }
        if (AndroidCompat.TelephonyManager.UGkqQR() && cellInfo instanceof CellInfoGsm) {
            return NetworkState.CellularNetworkType.GSM;
        }
        if (AndroidCompat.TelephonyManager.jXeqqs() && cellInfo instanceof CellInfoLte) {
            return NetworkState.CellularNetworkType.LTE;
        }
        if (AndroidCompat.TelephonyManager.jDlLsG() && cellInfo instanceof CellInfoCdma) {
            return NetworkState.CellularNetworkType.CDMA;
        }
        return NetworkState.CellularNetworkType.UNKOWN;
    }

    /**
     * Fetches all the currently available cell information for the network.
     */
    private static List<CellInfo> fetchAllCellInfo(Context context) {
        // When this check fails, no system service is touched and the callers treat the null as
        // having no cells.
        if (!AndroidCompat.TelephonyManager.pmZqWJ()) {
            return null;
        }

        try {
            // The service name comes from StringDecoder. The instanceof test below also rejects a
            // null result.
            Object telephonyService = context.getSystemService(StringDecoder.decode(""));
            if (!(telephonyService instanceof TelephonyManager)) {
                return null;
            }

            TelephonyManager telephonyManager = (TelephonyManager) telephonyService;
            // getAllCellInfo can itself return null, which both callers check for.
            return telephonyManager.getAllCellInfo();
        } catch (SecurityException e) {
            // getAllCellInfo needs location permission, so a SecurityException goes to the debug
            // log, ExceptionReporter and ErrorReporter. Any other exception is logged at info
            // level and sent only to ErrorReporter.
            LogWrapper.Dev.debug(logTag, StringDecoder.decode(""), e.toString());
            ExceptionReporter.record(e);
            ErrorReporter.getInstance().report(e);
            return null;
        } catch (Exception e) {
            LogWrapper.info(logTag, e.toString());
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }

    /**
     * Appends the network type and the given cell identifiers to a string buffer.
     */
    private static void appendCellId(
            NetworkState.CellularNetworkType networkType,
            int cellId,
            int mcc,
            int mnc,
            int locationAreaCode,
            StringBuilder keyBuffer) {
        // Nothing, not even the network type, is appended when any identifier equals
        // Integer.MAX_VALUE, the value Android reports for unavailable fields.
        if (!isValidCellId(cellId, mcc, mnc, locationAreaCode)) {
            return;
        }

        keyBuffer.append(networkType);
        keyBuffer.append("");

        // Fields equal to NO_VALUE are left out; in this class that happens only for the CDMA mnc
        // slot.
        if (cellId != NO_VALUE) {
            keyBuffer.append(cellId);
            keyBuffer.append("");
        }

        if (mcc != NO_VALUE) {
            keyBuffer.append(mcc);
            keyBuffer.append("");
        }

        if (mnc != NO_VALUE) {
            keyBuffer.append(mnc);
            keyBuffer.append("");
        }

        if (locationAreaCode != NO_VALUE) {
            keyBuffer.append(locationAreaCode);
        }
    }

    private static boolean isValidCellId(int cellId, int mcc, int mnc, int locationAreaCode) {
        // Example: an LTE cell with ci 12345 and a tac of Integer.MAX_VALUE passes this first
        // test, and the return below then gives false.
        if (cellId == Integer.MAX_VALUE || mcc == Integer.MAX_VALUE) {
            return false;
        }

        return mnc != Integer.MAX_VALUE && locationAreaCode != Integer.MAX_VALUE;
    }
}
