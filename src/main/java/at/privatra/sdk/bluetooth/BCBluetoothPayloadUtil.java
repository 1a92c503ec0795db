/*
 * Builds the byte frames sent over the Bluetooth link. buildFrame wraps a message ID and payload
 * as STX, ID, a zero byte, the data, two zero bytes and ETX, and can escape the payload first.
 * encryptPayload AES-CBC encrypts a payload and wraps the IV followed by the ciphertext between
 * 0x02 and 0x03, with no ID or zero bytes. Both use the same escape rule: each 0x02, 0x03 or 0x10
 * byte gets a 0x10 byte in front of it. MessageID maps each message kind to its one-byte code and
 * back, and toHexString formats bytes for logging.
 */
package at.privatra.sdk.bluetooth;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class BCBluetoothPayloadUtil {

    /**
     * Convert a byte array to a hex string for printing
     * @param data Bytes to be printed
     * @return Hexadecimal representation encoded as string
     */
    protected static String toHexString(byte[] data) {
        // Every byte is written as two lowercase hex digits and a space, so {0x0A, (byte)0xFF}
        // gives "[0a ff ]", and an empty array gives "[]". A null array throws
        // NullPointerException in the loop.
        StringBuilder builder = new StringBuilder("[");
        for (byte b : data) {
            String hexValue = String.format("%02x ", b);
            builder.append(hexValue);
        }
        builder.append("]");

        return builder.toString();
    }

    /**
     * A null inputData is accepted only when isEscaped is false, because the escape loop reads its
     * length.
     */
    protected static byte[] buildFrame(MessageID id, byte[] inputData, boolean isEscaped) {
        byte[] maybeEscapedData = inputData;
        if (isEscaped) {
            // escape occurrences of 0x02, 0x03 and 0x10 in inputData
            ByteArrayOutputStream inputDataAfterEscaping = new ByteArrayOutputStream();
            for (int i = 0; i < inputData.length; ++i) {
                // Escape example: {0x41, 0x03, 0x10} becomes {0x41, 0x10, 0x03, 0x10, 0x10}.
                if (inputData[i] == (byte)0x10 || inputData[i] == (byte)0x03 || inputData[i] == (byte)0x02) {
                    inputDataAfterEscaping.write((byte)0x10);
                }
                inputDataAfterEscaping.write(inputData[i]);
            }
            maybeEscapedData = inputDataAfterEscaping.toByteArray();
        }

        // Packet: STX ID 0x00 DATA 0x00 0x00 ETX
        int dataLength = 0;
        if (maybeEscapedData != null) {
            dataLength = maybeEscapedData.length;
        }
        // The frame has six fixed bytes (STX, ID, zero, zero, zero, ETX) plus the data. With two
        // data bytes the array is 8 long: data at 3..4, zeros at 5 and 6, ETX at 7. With no data
        // it is 6 bytes, and the trailing zeros sit at 3 and 4.
        byte[] result = new byte[3 + 1 + 1 + 1 + dataLength];

        // STX
        result[0] = (byte)0x02;
        // ID
        result[1] = id.getMessageId();
        // always zero
        result[2] = (byte)0x00;
        // always zero
        result[result.length - 3] = (byte)0x00;
        result[result.length - 2] = (byte)0x00;
        // ETX
        result[result.length - 1] = (byte)0x03;

        if (maybeEscapedData != null) {
            // The data starts at index 3, after STX, ID and the first zero byte.
            System.arraycopy(maybeEscapedData, 0, result, 3, maybeEscapedData.length);
        }

        return result;
    }

    /**
     * The output is 0x02, then the escaped IV and ciphertext, then 0x03.
     */
    protected static byte[] encryptPayload(byte[] dataToEncrypt, byte[] cipherKey) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        outputStream.write((byte)0x02);

        byte[] mergedCipherTextAndIv = null;
        try {
            // The cipher is initialised without an IV, so in encrypt mode the provider generates a
            // random one, and getIV returns it afterwards.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cipherKey, "AES/CBC/PKCS7Padding"));
            byte[] cipherText = cipher.doFinal(dataToEncrypt);
            byte[] iv = cipher.getIV();

            // The IV comes first so the receiver can take it before the ciphertext. For a 20-byte
            // input, PKCS7 padding gives 32 bytes of ciphertext, which with the 16-byte IV makes
            // 48 bytes before escaping.
            mergedCipherTextAndIv = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, mergedCipherTextAndIv, 0, iv.length);
            System.arraycopy(cipherText, 0, mergedCipherTextAndIv, iv.length, cipherText.length);
        }
        catch (Exception e) {
            BCLog.error("BCBluetoothCryptoAESCipher", "Failed to encrypt data.");
            // Any cipher failure is turned into an unchecked exception, so callers need no catch,
            // and no partial frame is ever returned.
            throw new IllegalStateException("Failed to encrypt data.", e);
        }

        // escape occurrences of 0x02, 0x03 and 0x10 in mergedCipherTextAndIv
        ByteArrayOutputStream inputDataAfterEscaping = new ByteArrayOutputStream();
        // If encryption threw, the error is logged and rethrown above with its cause, so the
        // array is always set here.
        for (int i = 0; i < mergedCipherTextAndIv.length; ++i) {
            if (mergedCipherTextAndIv[i] == (byte)0x10 || mergedCipherTextAndIv[i] == (byte)0x03 || mergedCipherTextAndIv[i] == (byte)0x02) {
                inputDataAfterEscaping.write((byte)0x10);
            }
            inputDataAfterEscaping.write(mergedCipherTextAndIv[i]);
        }
        byte[] mergedCipherTextAndIvAfterEscaping = inputDataAfterEscaping.toByteArray();

        outputStream.write(mergedCipherTextAndIvAfterEscaping, 0, mergedCipherTextAndIvAfterEscaping.length);
        outputStream.write((byte)0x03);
        return outputStream.toByteArray();
    }

    protected enum MessageID {
        CRYPTO_REQUEST((byte)'p'),
        CRYPTO_RESPONSE((byte)'q'),
        BARCODE_TRANSFER((byte)'r'),
        VEND_RESPONSE((byte)'s'),
        ERROR((byte)'t'),
        DISCONNECT((byte)'e');

        /**
         * Compares the byte with each constant in turn and returns null when none matches, so
         * callers must handle null for unknown IDs.
         */
        protected static MessageID fromId(byte id) {
            for (MessageID messageId : MessageID.values()) {
                if (messageId.getMessageId() == id) {
                    return messageId;
                }
            }
            return null;
        }

        protected byte getMessageId() {
            return messageId;
        }

        private byte messageId;
        MessageID(byte messageId) {
            this.messageId = messageId;
        }
    }
}
