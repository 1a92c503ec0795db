package com.quasavex;

import java.nio.ByteBuffer;

import cortexnative.DecoderEngine;

/**
 * The bridge to the native decoder library. Every setting is a numbered property (mode 1 is the
 * decoder's own property set); buffers hand over image frames, license data and strings; results
 * of the last decode are read back by property number and barcode index.
 */
public final class NativeLib {

    private static final int MODE_DECODER = 1;

    public static final NativeLib instance = new NativeLib();

    private final DecoderEngine engine = DecoderEngine.shared();

    private NativeLib() {
    }

    public static NativeLib getSharedObject() {
        return instance;
    }

    // ---- properties

    public int CRD_Set(int mode, int property, int value) {
        return engine.setProperty(mode, property, value);
    }

    public int CRD_Set(int mode, int property, ByteBuffer value) {
        return engine.setBuffer(property, value);
    }

    public int CRD_Get(int mode, int property, int index) {
        return engine.getProperty(mode, property, index);
    }

    public int CRD_SET(int property, int value) {
        return CRD_Set(MODE_DECODER, property, value);
    }

    public int CRD_SET(int property, boolean value) {
        return CRD_Set(MODE_DECODER, property, value ? 1 : 0);
    }

    public int setValue(int property, int value) {
        return CRD_Set(MODE_DECODER, property, value);
    }

    public int setIntConfig(int property, int value) {
        return CRD_Set(MODE_DECODER, property, value);
    }

    public int setFlag(int property, boolean value) {
        return CRD_Set(MODE_DECODER, property, value ? 1 : 0);
    }

    public int putInt(int property, int value) {
        return CRD_Set(MODE_DECODER, property, value);
    }

    public int setParameter(int property, int value) {
        return CRD_Set(MODE_DECODER, property, value);
    }

    public int getInt(int property, int index) {
        return CRD_Get(MODE_DECODER, property, index);
    }

    /**
     * Reads a property that the decoder computes on request (version length, measurements,
     * verification grades).
     */
    public int call(int property, int value) {
        return CRD_Get(MODE_DECODER, property, value);
    }

    // ---- buffers

    public int putBuffer(int property, ByteBuffer buffer) {
        return engine.setBuffer(property, buffer);
    }

    public int setStringConfig(int property, ByteBuffer value) {
        return engine.setBuffer(property, value);
    }

    public byte[] getBytes(int property, int length) {
        return engine.getBytes(property, length, 0);
    }

    public byte[] getBytes(int property, int length, int index) {
        return engine.getBytes(property, length, index);
    }

    /**
     * Loads a license file; the status code is written to status[0].
     */
    public void update(String licenseFile, int[] status) {
        status[0] = engine.loadLicenseFile(licenseFile);
    }

    // ---- decoding

    /**
     * Tells the decoder how many barcodes the next decode call asks for.
     */
    public int setBarcodeCount(int count) {
        return CRD_Set(MODE_DECODER, DecoderEngine.PROPERTY_BARCODE_COUNT, count);
    }

    /**
     * Decodes the frame set in buffer 0 with the properties set so far.
     *
     * @return the number of barcodes found, 0 for none, or an error code of 900 and above
     */
    public int decodeMulti(int count) {
        return engine.decode(count);
    }

    public int initVerifier(int width, int height, int verifierWidth, int verifierHeight) {
        return engine.initVerifier(width, height, verifierWidth, verifierHeight);
    }

    public int freeVerifier() {
        return engine.freeVerifier();
    }
}
