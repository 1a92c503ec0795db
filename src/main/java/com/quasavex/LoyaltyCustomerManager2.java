package com.quasavex;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Packs the customer id and license key into the direct buffers the native license check reads.
 */
final class LoyaltyCustomerManager2 {

    private LoyaltyCustomerManager2() {
    }

    static ByteBuffer encode(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        return buffer;
    }
}
