package com.dalsalio.TrustDefender.RL.network;

/**
 * An abstract class for a core mapping of codepoints.
 */
public abstract class CodePointMapper {
    public static int guardModulusB = 2;
    public static int guardSeedB = 72;
    public static int guardAddendB = 1;
    public static int guardStateB = 0;
    public static final CodePointMapper shortMapper;
    public static final CodePointMapper charCodeMapper;
    public static final CodePointMapper codeRangeMapper;

    /**
     * Determines whether codePoint is within the map's range.
     *
     * @param codePoint A codePoint to potentially map.
     * @return <code>true</code> if this codePoint is within this mapping range.
     */
    public abstract boolean isSupplementary(int codePoint);

    /**
     * Returns the size of the mapped range.
     *
     * @return Size of the represented range.
     */
    public abstract int planeSize();

    /**
     * An offset value for a codePoint.
     *
     * @param codePoint A codePoint to map.
     * @return Offset for this codePoint.
     */
    public abstract int offsetFromBmp(int codePoint);

    /**
     * Maps a codePoint to a mapped codePoint.
     *
     * @param codePoint A codePoint to map.
     * @return The mapped codePoint.
     */
    public abstract int mapCodePoint(int codePoint);

    static {
        shortMapper = new ShortCodeMapper();
        charCodeMapper = new CharCodeMapper();
        codeRangeMapper = new CodeRangeMap();
    }


    /**
     * Finds a mapper that will handle the given codePoint.
     *
     * @param codePoint A codePoint to find a mapper for.
     * @return A <code>CodePointMapper</code> that handles the given value.
     */
    public static CodePointMapper forCodePoint(int codePoint) {

        return codePoint == 0 ? charCodeMapper : (codePoint & 0xF800) != 0 ? codeRangeMapper :
                ((codePoint & 0x780) != 0 ? charCodeMapper : shortMapper);
    }

    public static int getGuardModulusB() {
        return 2;
    }

    public static int getUnit() {
        return 1;
    }

    public static int getRadix() {
        return 10;
    }
}
