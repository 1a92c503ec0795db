package com.dalsalio.TrustDefender.runtime;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import com.dalsalio.TrustDefender.RL.decode.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class KeyHardwareChecker {

    // Opaque-predicate state; it never changes what the methods return.
    public static int opaqueOne = 1;
    public static int opaqueModulus;
    public static int opaqueMultiplier;
    public static int opaqueRemainder;

    private static final String logTag;

    private KeyHardwareChecker() {
    }

    public static boolean isKeyInsideSecureHardware(PrivateKey privateKey, String keyStoreProviderName) {
        if (!BuildVersion.Capabilities.isSupported()) {
            LogHelper.Debug.message(logTag, StringDecoder.decode("", 'r', '\u0002'));
            return false;
        }
        if (privateKey == null) {
            return false;
        }
        if (BuildVersion.VersionInfo.Sdk.level < 23) {
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(privateKey.getAlgorithm(), keyStoreProviderName);
            int multiplier = opaqueMultiplier;
            if (multiplier * (opaqueOne + multiplier) % opaqueModulus != 0) {
                opaqueMultiplier = getSixty();
                opaqueOne = getSixty();
                if ((opaqueMultiplier + getOne()) * opaqueMultiplier % opaqueModulus != opaqueRemainder) {
                    opaqueMultiplier = getSixty();
                    opaqueRemainder = getSixty();
                }
            }
            KeyInfo keyInfo = keyFactory.getKeySpec(privateKey, KeyInfo.class);
            LogHelper.Debug.message(logTag, StringDecoder.decodeMapped("", 'Q', '\u0090', '\u0001') + keyInfo.isInsideSecureHardware());
            return keyInfo.isInsideSecureHardware();
        } catch (InvalidKeySpecException | NoSuchProviderException e) {
            LogHelper.error(logTag, StringDecoder.decode("", (char) 220, '\u0001'), e.toString());
            return false;
        } catch (NoSuchAlgorithmException e2) {
            NoSuchAlgorithmException e3 = e2;
            LogHelper.Debug.messageWithDetail(logTag, StringDecoder.decodeMapped("", ' ', 'I', '\u0000'), e3.toString());
            return false;
        } catch (Throwable th) {
            LogHelper.errorList(logTag, StringDecoder.decodeMapped("", 'm', '-', '\u0000'), new String[]{th.toString()});
            return false;
        }
    }

    public static KeyPair generateKeyPair(String algorithm, String keyStoreProviderName, String alias) {
        if (!BuildVersion.Capabilities.isSupported()) {
            LogHelper.Debug.message(logTag, StringDecoder.decodeMapped("", '\u00e7', '\u00b7', '\u0002'));
            return null;
        } else if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        } else {
            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, keyStoreProviderName);
                android.security.keystore.KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 5).setDigests(StringDecoder.decodeMapped("", '\u00c8', '\u00f3', '\u0002'));
                if (StringDecoder.decode("", '\u00dd', '\u0004').equals(algorithm)) {
                    int multiplier = opaqueMultiplier;
                    if ((opaqueOne + multiplier) * multiplier % opaqueModulus != getZero()) {
                        opaqueMultiplier = 74;
                        opaqueOne = 82;
                    }
                    builder = builder.setSignaturePaddings(StringDecoder.decodeMapped("", '\u00f9', 'x', '\u0002'));
                }
                keyPairGenerator.initialize(builder.build());
                return keyPairGenerator.generateKeyPair();
            } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
                LogHelper.error(logTag, StringDecoder.decodeMapped("", '\u00aa', '|', '\u0003'), e.toString());
                return null;
            } catch (NoSuchAlgorithmException e2) {
                int multiplier = opaqueMultiplier;
                if (multiplier * (getOne() + multiplier) % opaqueModulus != 0) {
                    opaqueMultiplier = 10;
                    opaqueOne = getSixty();
                }
                LogHelper.Debug.messageWithDetail(logTag, StringDecoder.decodeMapped("", '\u0013', '\u00fb', '\u0000'), e2.toString());
                return null;
            } catch (Throwable th) {
                LogHelper.errorList(logTag, StringDecoder.decode("", '3', '\u0001'), new String[]{th.toString()});
                return null;
            }
        }
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getSixty() {
        return 60;
    }

    static {
        opaqueMultiplier = 16;
        opaqueModulus = 2;
        if ((opaqueOne + opaqueMultiplier) * opaqueMultiplier % opaqueModulus != opaqueRemainder) {
            opaqueMultiplier = 83;
            opaqueRemainder = 57;
            if ((83 + getOne()) * opaqueMultiplier % opaqueModulus != opaqueRemainder) {
                opaqueMultiplier = getSixty();
                opaqueRemainder = getSixty();
            }
        }
        logTag = LogHelper.createTag(KeyHardwareChecker.class);
    }
}
