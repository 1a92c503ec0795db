/*
 * Holds one device's identifiers and turns them into a PostBody of named entries. The entry names
 * live in static fields. The static block sets the counters and StringDecoder's shared flowSeed
 * and flowMix, then calls initKeys, which fills those names from StringDecoder.decode. Other code
 * assigns the identifier values to the instance fields. buildParams then picks one of two shapes:
 * all six identifiers under their names, or the raw serial alone when it holds text.
 */
package app.devicecheck;

final class DeviceIdentifiers {
    /**
     * Entry names used by buildParams. They are null until initKeys has run, and the static block
     * runs it before any other use of the class.
     */
    static String androidIdKey;
    static String serialKey;
    static String imeiKey;
    static String brandKey;
    static String modelKey;
    static String macKey;
    // Counters read by the flow-state guard checks; with their initial values the guarded branches are not taken.
    public static int flowGuard;
    public static int flowState;
    /**
     * buildParams hands these values to PostBody.add as they are, with no null check of its own.
     */
    String model;
    String androidId;
    /**
     * Tested with CodecUtils.isEmpty. When it holds text, it is the only value buildParams sends,
     * under serialKey, and the six fields beside it are left out.
     */
    String rawSerial;
    String imei;
    String brand;
    String mac;
    /**
     * Sent under serialKey only when rawSerial is empty.
     */
    String serial;

    static {
        flowState = 5403;
        StringDecoder.flowSeed = 5722;
        flowGuard = 1148;
        if ((flowState ^ 0x151b) != 0) {
            int state;
            while (true) {
                state = flowState;
                int step = state + 13;
                if (step == 43) {
                    break;
                }
                if (step != 171) {
                    if (step != 218) {
                        continue;
                    }
                    while (true) {
                        flowState = (flowState + state) * 55 >> 30;
                    }
                }
                flowState = state % 93 ^ 0xf83;
            }
            while (true) {
                flowState = flowState * 12 + state;
            }
        }
        StringDecoder.flowMix = 7670;
        // Key setup runs only after the shared decoder fields above are assigned, as the last step
        // of class initialisation.
        initKeys(false);
    }

    /**
     * Passing true makes the nested call with false assign all six names first. This call then
     * assigns them again, so the later results are the ones kept.
     */
    public static void initKeys(boolean z) {
        if (z) {
            initKeys(false);
        }
        String key = StringDecoder.decode("");
        if ((flowState ^ 0x151b) != 0) {
            while (true) {
                int state = flowState;
                if (state + 39 != 54) {
                    continue;
                }
                flowState = state >> 7 ^ 0x10a2;
            }
        }
        brandKey = key;
        modelKey = StringDecoder.decode("");
        if ((flowState ^ 0x151b) != 0) {
            while (true) {
                int state = flowState;
                int step = state + 26;
                int next;
                if (step != 94) {
                    if (step == 260) {
                        break;
                    }
                    if (step == 408) {
                        next = state % 95 >> 117;
                    } else {
                        if (step != 417) {
                            continue;
                        }
                        next = flowState * 56 ^ 0x69d;
                    }
                } else {
                    flowState = state % 69 % 118;
                    next = flowState * 56 ^ 0x69d;
                }
                flowState = next;
                break;
            }
            while (true) {
                flowState = flowState % 30 ^ 0x7a1;
            }
        }
        serialKey = StringDecoder.decode("");
        androidIdKey = StringDecoder.decode("");
        imeiKey = StringDecoder.decode("");
        macKey = StringDecoder.decode("");
    }

    /**
     * Returns a new PostBody on each call. Example: with rawSerial empty there are six add calls,
     * in the order brand, model, serial, androidId, imei, mac. With rawSerial "A1" there is a
     * single add of serialKey with "A1".
     */
    PostBody buildParams() {
        PostBody postBody = new PostBody();
        if (CodecUtils.isEmpty(this.rawSerial)) {
            postBody.add(brandKey, this.brand);
            postBody.add(modelKey, this.model);
            postBody.add(serialKey, this.serial);
            postBody.add(androidIdKey, this.androidId);
            postBody.add(imeiKey, this.imei);
            postBody.add(macKey, this.mac);
            if ((flowGuard ^ 0x47c) != 0) {
                if (flowState <= 5402) {
                    while (flowState + 39 != 3) {}
                    while (true) {
                        flowState = flowState >> 14 >> 115 ^ 0x12ed;
                    }
                }
                while (flowGuard + 26 != 97) {}
                while (true) {
                    flowGuard = flowGuard >> 2 ^ 0x13b5;
                }
            }
        } else {
            // The raw serial takes the place of the separate serial field and of every other
            // identifier.
            postBody.add(serialKey, this.rawSerial);
        }
        return postBody;
    }
}
