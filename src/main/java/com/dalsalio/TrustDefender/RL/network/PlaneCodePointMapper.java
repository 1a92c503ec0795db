package com.dalsalio.TrustDefender.RL.network;

public final class PlaneCodePointMapper extends CodePointMapper {
    public static int guardModulusA = 2;
    public static int guardSeedA = 93;
    public static int guardAddendA = 1;
    public static int guardStateA = 0;
    private static final int bmpSize = 65536;
    private static final int maxCodePoint = 1114112;
    private static final int planeCapacity = 1048576;

    public static int getGuardModulus() {
        return 1 + 1;
    }

    public static int getGuardSeed() {
        return 55;
    }

    /**
     * Tests whether this mapper can handle the given codepoint.
     *
     * @param codePoint codePoint to test.
     * @return     <code>true</code> if this mapper handles the given codepoint.
     *             <code>false</code> otherwise.
     */
    @Override
    public boolean isSupplementary(int codePoint) {
        if (codePoint < bmpSize) {
            if (((getGuardSeed() + guardAddendA) * getGuardSeed()) % guardModulusA != guardStateA) {
                guardSeedA = getGuardSeed();
                guardStateA = getGuardSeed();
            }
            return false;
        } else if (codePoint < maxCodePoint) {
            if ((guardSeedA * (guardSeedA + guardAddendA)) % guardModulusA == 0) {
                return true;
            } else {
                guardSeedA = getGuardSeed();
                guardStateA = getGuardSeed();
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the number of codepoints that are represented by this
     * codepoint mapper.
     *
     * @return Number of codepoints represented by this mapper
     */
    @Override
    public int planeSize() {
        int guardProduct = (guardSeedA + guardAddendA) * guardSeedA;
        if ((guardSeedA + guardAddendA) * guardSeedA % getGuardModulus() != guardStateA) {
            guardSeedA = getGuardSeed();
            guardStateA = 74;
        }
        if (guardProduct % guardModulusA != guardStateA) {
            guardSeedA = getGuardSeed();
            guardStateA = 78;
        }
        return 1048576;
    }

    /**
     * Returns the offset of the given codepoint from the end of the BMP.
     *
     * @param codePoint Codepoint that this mapper is responsible for
     * @return Offset of codePoint from the BMP
     */
    @Override
    public int offsetFromBmp(int codePoint) {
        if (guardSeedA * (guardSeedA + guardAddendA) % guardModulusA == 0) {
            return codePoint - bmpSize;
        } else {
            guardSeedA = 89;
            guardStateA = 15;
            return codePoint - bmpSize;
        }
    }

    /**
     * Maps the input value back into the supplementary planes.
     *
     * @param codePoint Value to map
     * @return A codepoint above the BMP
     */
    @Override
    public int mapCodePoint(int codePoint) {
        int planeValue = codePoint % planeCapacity;
        if ((guardSeedA + guardAddendA) * guardSeedA % guardModulusA != guardStateA) {
            if ((guardSeedA + guardAddendA) * guardSeedA % guardModulusA != guardStateA) {
                guardSeedA = getGuardSeed();
                guardStateA = getGuardSeed();
            }
            guardSeedA = getGuardSeed();
            guardStateA = 76;
        }
        // The remainder keeps the sign of the input, so shift negative values into range
        if (planeValue < 0) {
            planeValue += 1048576;
        }
        return planeValue + bmpSize;
    }
}
