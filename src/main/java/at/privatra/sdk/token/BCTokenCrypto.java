/*
 * AES encryption and decryption of token data under one of three security modes, plus RSA
 * unwrapping of the AES key they use. unwrapKey decrypts the wrapped key with the provider's
 * private key and may derive a session key from it with a salt; encrypt and decrypt then take that
 * key. Output has the form Base64 IV, a colon, then Base64 ciphertext, and decrypt parses exactly
 * that shape. In GCM mode the user id is bound as additional authenticated data, so both sides
 * must pass the same userId.
 */
package at.privatra.sdk.token;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

abstract class BCTokenCrypto {

  protected static String encrypt(SecretKeySpec key, String userId, byte[] messageData, BCSecurityMode securityMode, byte[] iV) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    String transformation;

    // This switch, the init branches below and the matching switches in unwrapKey and decrypt must
    // cover the same modes; an enum constant not listed reaches the default and throws.
    switch (securityMode) {
      case RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING:
        transformation = "AES/ECB/PKCS7Padding";
        break;
      case RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING:
        transformation = "AES/CBC/PKCS7Padding";
        break;
      case RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING:
        transformation = "AES/GCM/NoPadding";
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    Cipher aesCipher = Cipher.getInstance(transformation);

    // GCM ignores the passed iV: the cipher picks a fresh IV at init and that one goes into the
    // output. CBC uses the caller's iV. ECB takes no IV, but the passed iV is still encoded into
    // the output.
    if(securityMode == BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING) {
      aesCipher.init(Cipher.ENCRYPT_MODE, key);
      iV = aesCipher.getIV();
      // updateAAD has to come after init and before doFinal; the UTF-8 bytes of userId are
      // authenticated but not encrypted.
      aesCipher.updateAAD(userId.getBytes(StandardCharsets.UTF_8));
    } else if(securityMode == BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING) {
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iV);
      aesCipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
    } else {
      aesCipher.init(Cipher.ENCRYPT_MODE, key);
    }

    byte[] encryptedMessage = aesCipher.doFinal(messageData);
    // The IV part uses Base64.DEFAULT, which ends in a line break, while the ciphertext uses
    // NO_WRAP; for example a 12-byte IV gives 16 Base64 characters and a newline before the colon.
    return Base64.encodeToString(iV, Base64.DEFAULT) + ":" + Base64.encodeToString(encryptedMessage, Base64.NO_WRAP);
  }

  protected static SecretKeySpec unwrapKey(BCTokenKeyProvider tokenKeyProvider, byte[] encryptedKey, byte[] salt, BCSecurityMode securityMode) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    String transformation;
    // The RSA padding must match how the key was wrapped: PKCS1 for the ECB mode and OAEP for the
    // other two.
    switch (securityMode) {
      case RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING:
        transformation = "RSA/ECB/PKCS1Padding";
        break;
      case RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING:
        transformation = "RSA/ECB/OAEPPadding";
        break;
      case RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING:
        transformation = "RSA/ECB/OAEPPadding";
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    Cipher rsaCipher = Cipher.getInstance(transformation);
    rsaCipher.init(Cipher.DECRYPT_MODE, tokenKeyProvider.getPrivateKey());
    // The stream is read one byte at a time into a boxed list, then copied into an array below;
    // that array is the raw unwrapped key.
    CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encryptedKey), rsaCipher);
    ArrayList<Byte> values = new ArrayList<>();

    int nextByte;
    while ((nextByte = cipherInputStream.read()) != -1) {
      values.add((byte) nextByte);
    }

    byte[] bytes = new byte[values.size()];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = values.get(i);
    }

    // With a salt the key is SHA-256 over the unwrapped bytes followed by the salt, always 32
    // bytes and so AES-256; without one the unwrapped bytes are used as is and their length sets
    // the AES key size.
    if (salt != null) {
      final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
      sha256.reset();
      sha256.update(bytes);
      byte[] sessionKey = sha256.digest(salt);
      return new SecretKeySpec(sessionKey, "AES");
    } else {
      return new SecretKeySpec(bytes, "AES");
    }
  }

  protected static byte[] decrypt(SecretKeySpec key, String userId, String encryptedDataWithIv, BCSecurityMode securityMode, byte[] iV) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    // An input such as "IV==\n:CT==" splits into two parts: the first replaces the iV argument and
    // the last is the ciphertext. Without a colon the whole string is the ciphertext and the
    // caller's iV is used.
    String[] splittedData = encryptedDataWithIv.split(":");

    if(splittedData.length > 1) {
      iV = Base64.decode(splittedData[0], Base64.DEFAULT);
    }

    byte[] encryptedData = Base64.decode(splittedData[splittedData.length - 1], Base64.NO_WRAP);

    String transformation;
    switch (securityMode) {
      case RSA_ECB_PKCS1PADDING_AND_AES_EBC_PKCS7PADDING:
        transformation = "AES/ECB/PKCS7Padding";
        break;
      case RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING:
        transformation = "AES/CBC/PKCS7Padding";
        break;
      case RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING:
        transformation = "AES/GCM/NoPadding";
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    Cipher aesCipher = Cipher.getInstance(transformation);

    if(securityMode == BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_GCM_NOPADDING) {
      // The 128-bit tag length and the same userId as AAD must match what encryption used, or
      // doFinal fails tag verification.
      GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iV);
      aesCipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
      aesCipher.updateAAD(userId.getBytes(StandardCharsets.UTF_8));
    } else if(securityMode == BCSecurityMode.RSA_ECB_OAEPPADDING_AND_AES_CBC_PKCS7PADDING) {
      IvParameterSpec ivParameterSpec = new IvParameterSpec(iV);
      aesCipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
    } else {
      aesCipher.init(Cipher.DECRYPT_MODE, key);
    }
    return aesCipher.doFinal(encryptedData);
  }
}
