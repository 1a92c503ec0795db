/*
 * Reports shared-library version data as a single string entry in a collector map. prepare loads a
 * PlatformInfo.SharedLibraryInfo once through SharedLibReader.read and keeps it. collect then
 * writes the output of buildInfoString under the InfoKeys.SHARED_LIB_INFO key. Calling collect
 * before prepare, or after a read that returned null, stores an empty string. buildInfoString
 * joins the non-negative numbers and the flag, each written after its own prefix. initStatics
 * fills those prefixes from StringDecoder.decode during class initialisation, once the counters
 * and StringDecoder's shared fields are set.
 */
package app.devicecheck;

import java.util.Map;

class SharedLibCollector extends Collector {
    /**
     * Prefixes written before each value in buildInfoString. Only initStatics assigns them, so
     * they are null until the static block has run.
     */
    static String flagKeyPrefix;
    static String buildKeyPrefix;
    static String revisionKeyPrefix;
    static String minorKeyPrefix;
    static String majorKeyPrefix;
    // Counters read by the flow-state guard checks; with their initial values the guarded branches are not taken.
    public static int flowState;
    public static int flowGuard;
    /**
     * Loaded lazily by prepare and never cleared, so later prepare calls keep the first non-null
     * result.
     */
    private PlatformInfo.SharedLibraryInfo sharedLibraryInfo;

    static {
        StringDecoder.flowSeed = 5722;
        flowState = 1829;
        StringDecoder.flowMix = 7670;
        flowGuard = 8657;
        initStatics(false);
    }

    /**
     * With z true, the nested call with false assigns every prefix first, and this call then
     * assigns them all again.
     */
    public static void initStatics(boolean z) {
        if (z) {
            initStatics(false);
        }
        minorKeyPrefix = StringDecoder.decode("");
        if (flowState <= 1828) {
            int next;
            while (true) {
                int current = flowState;
                int step = current + 26;
                if (step != 73) {
                    if (step != 199) {
                        if (step != 363) {
                            if (step != 546) {
                                continue;
                            }
                            next = (current ^ 0x13eb) % 118 % 105;
                            break;
                        }
                        flowState = current + current + current;
                    }
                    flowState = (flowState * 47 ^ 0x6d4) % 39;
                }
                next = (flowState >> 78) * 81;
                break;
            }
            flowState = next;
        }
        majorKeyPrefix = StringDecoder.decode("");
        int guard = flowGuard;
        int state = flowState;
        if (state <= 1828) {
            while (flowState + 91 != 98) {}
            while (true) {
                flowState *= 9118;
            }
        }
        if ((guard ^ 0x21d1) != 0) {
            if ((state ^ 0x725) != 0) {
                while (true) {
                    int current = flowState;
                    int step = current + 52;
                    if (step != 67) {
                        if (step == 192) {
                            flowState = current % 66 % 65;
                            continue;
                        }
                        if (step != 250) {
                            if (step != 435) {
                                continue;
                            }
                        } else {
                            flowState = (flowState + current) % 8 % 64;
                        }
                    } else {
                        flowState = (current >> 46) * 3675;
                        flowState = (flowState + current) % 8 % 64;
                    }
                    flowState = (flowState * 117 + current) * 109;
                }
            }
            while (flowGuard + 26 != 59) {}
            while (true) {
                flowGuard = (flowGuard ^ 0xeab) >> 57;
            }
        }
        revisionKeyPrefix = StringDecoder.decode("");
        buildKeyPrefix = StringDecoder.decode("");
        flagKeyPrefix = StringDecoder.decode("");
    }

    /**
     * Entries always come in the fixed order major, minor, revision, build, flag. A negative
     * number counts as absent and is skipped. Example: major 1, minor 2, revision 3, build 4 and
     * flag true writes majorKeyPrefix and 1, then each later entry with its leading append, prefix
     * and value, ending with flagKeyPrefix and true.
     */
    private String buildInfoString() {
        String result = "";
        // Without loaded info the method returns the empty string at once, which is the case
        // before prepare has run.
        if (this.sharedLibraryInfo == null) {
            return "";
        }
        // z, set below, records whether anything has been written yet. Only entries after the
        // first get the extra leading append.
        StringBuilder sb = new StringBuilder("");
        // true while no entry has been written yet
        boolean z = this.sharedLibraryInfo.major < 0;
        if (this.sharedLibraryInfo.major >= 0) {
            sb.append(majorKeyPrefix);
            sb.append(this.sharedLibraryInfo.major);
            z = false;
        }
        // When minor is the first entry, it gets no leading append and it clears z. Otherwise the
        // extra append goes before its prefix.
        if (this.sharedLibraryInfo.minor >= 0) {
            if (z) {
                if ((flowGuard ^ 0x21d1) != 0) {
                    while (true) {
                        int guard = flowGuard;
                        int step = guard + 65;
                        if (step != 58) {
                            if (step != 221) {
                                if (step != 234) {
                                    continue;
                                }
                                flowGuard = guard * 126 + guard;
                                if (flowState <= 1828) {
                                    int state;
                                    do {
                                        state = flowState;
                                    } while (state + 260 != 72);
                                    while (true) {
                                        flowState = (flowState + state ^ 0x114b) % 7;
                                    }
                                }
                            }
                            flowGuard = flowGuard + guard >> 115;
                        }
                        while (true) {
                            flowGuard = (flowGuard >> 109) * 59;
                        }
                    }
                }
                z = false;
            } else {
                // Taken only when an earlier entry exists, so the first entry written never gets
                // this leading append.
                sb.append("");
            }
            sb.append(minorKeyPrefix);
            // StringBuilder.append(int) writes the number in decimal.
            sb.append(this.sharedLibraryInfo.minor);
        }
        // Revision follows the same first-entry rule as minor.
        if (this.sharedLibraryInfo.revision >= 0) {
            if (z) {
                if (flowState <= 1828) {
                    while (true) {
                        int state = flowState;
                        int step = state + 117;
                        if (step != 35) {
                            if (step == 180) {
                                flowState = state % 72 >> 13;
                                break;
                            }
                            if (step != 224) {
                                continue;
                            }
                        } else {
                            flowState = state * 3596;
                        }
                        while (true) {
                            flowState = (flowState ^ 0x11cf) * 92 + state;
                        }
                    }
                }
                z = false;
            } else {
                sb.append("");
            }
            sb.append(revisionKeyPrefix);
            sb.append(this.sharedLibraryInfo.revision);
        }
        // Build follows the same rule. It clears z after its value whichever branch ran, so a flag
        // entry after it gets its leading append.
        if (this.sharedLibraryInfo.build >= 0) {
            if (z) {
                if (flowState <= 1828) {
                    while (true) {
                        int state = flowState;
                        int step = state + 156;
                        if (step != 49) {
                            if (step != 110) {
                                continue;
                            }
                            while (true) {
                                flowState = flowState * 60 % 83;
                            }
                        }
                        flowState = (state % 22 ^ 0x1157) + state;
                    }
                }
            } else {
                sb.append("");
            }
            sb.append(buildKeyPrefix);
            sb.append(this.sharedLibraryInfo.build);
            z = false;
        }
        // The flag is written when it is true or when major or minor is present. A lone revision
        // or build with a false flag therefore produces no flag entry. Example: major 3, the other
        // numbers -1 and flag false writes majorKeyPrefix and 3, then the leading append,
        // flagKeyPrefix and false.
        if (this.sharedLibraryInfo.flag || this.sharedLibraryInfo.major >= 0 || this.sharedLibraryInfo.minor >= 0) {
            // If nothing has been written yet, for example only the flag is true, the flag entry
            // starts the string with no leading append.
            if (!z) {
                sb.append("");
            }
            sb.append(flagKeyPrefix);
            // StringBuilder.append(boolean) writes the text true or false.
            sb.append(this.sharedLibraryInfo.flag);
        }
        sb.append("");
        // A result of two characters or fewer is dropped, and the empty result set at the top is
        // returned instead.
        if (sb.length() > 2) {
            result = sb.toString();
            if ((flowGuard ^ 0x21d1) != 0) {
                if ((flowState ^ 0x725) != 0) {
                    while (true) {
                        int state = flowState;
                        int step = state + 234;
                        if (step != 72) {
                            if (step != 103) {
                                if (step != 111) {
                                    continue;
                                }
                                flowState = (state ^ 0x1093) % 123;
                                break;
                            }
                            flowState = (state ^ 0x6c7) >> 75;
                        }
                        while (true) {
                            flowState ^= 0x1b39;
                        }
                    }
                }
                while (true) {
                    int guard = flowGuard;
                    int step = guard + 208;
                    if (step != 28) {
                        guardCheck: {
                            if (step != 205) {
                                if (step != 286) {
                                    if (step != 342) {
                                        continue;
                                    }
                                    flowGuard = (guard ^ 0xce8) * 21;
                                    if ((flowState ^ 0x725) == 0) {
                                        break guardCheck;
                                    }
                                } else {
                                    flowGuard = guard % 53 + guard;
                                    if (flowState > 1828) {
                                        break guardCheck;
                                    }
                                }
                                while (true) {
                                    int state = flowState;
                                    int inner = state + 299;
                                    int next;
                                    if (inner != 29) {
                                        if (inner == 145) {
                                            break;
                                        }
                                        if (inner != 312) {
                                            continue;
                                        }
                                        next = (state >> 111) * 98;
                                    } else {
                                        next = state >> 105 ^ 0x120b;
                                    }
                                    flowState = next;
                                    break;
                                }
                                while (true) {
                                    flowState = flowState * 106 % 93 >> 50;
                                }
                            }
                        }
                        flowGuard = (flowGuard >> 112) % 18;
                        if (flowState <= 1828) {
                            while (true) {
                                int state = flowState;
                                int inner = state + 286;
                                if (inner != 3) {
                                    if (inner != 26) {
                                        continue;
                                    }
                                    flowState = state * 91 >> 52;
                                }
                                flowState = (flowState >> 120) % 60;
                            }
                        }
                    }
                    while (true) {
                        flowGuard = flowGuard % 69 + guard;
                    }
                }
            }
        }
        return result;
    }

    @Override
    void collect(Map<String, String> map) {
        // A null map is ignored and nothing is written.
        if (map == null) {
            return;
        }
        String key = InfoKeys.SHARED_LIB_INFO.getKey();
        if ((flowState ^ 0x725) != 0) {
            while (true) {
                int state = flowState;
                int step = state + 26;
                int next;
                if (step != 90) {
                    if (step == 116) {
                        break;
                    }
                    if (step == 159) {
                        while (true) {
                            flowState = (flowState >> 105) % 90;
                        }
                    }
                    if (step != 342) {
                        continue;
                    }
                    next = (state ^ 0xc91) % 47;
                } else {
                    next = state + state ^ 0xf82;
                }
                flowState = next;
                break;
            }
            while (true) {
                flowState *= 4745;
            }
        }
        // Map.put replaces any value already stored under this key, so repeated collect calls keep
        // only the latest string.
        map.put(key, buildInfoString());
    }

    @Override
    CollectorName getCollectorName() {
        // Fixed identifier that marks this collector's type.
        return CollectorName.COLLECTOR_TYPE_SHARED_LIB;
    }

    SharedLibCollector(long j, boolean z) {
        // Both arguments go to Collector unchanged.
        super(j, z);
    }

    @Override
    void prepare(CollectorContext collectorContext, Map<String, String> map) throws InterruptedException {
        // Only the first non-null read is kept. A null result leaves the field null, so the next
        // prepare call reads again.
        if (this.sharedLibraryInfo == null) {
            this.sharedLibraryInfo = SharedLibReader.read();
        }
    }
}
