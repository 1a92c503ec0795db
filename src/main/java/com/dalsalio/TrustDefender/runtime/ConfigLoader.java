package com.dalsalio.TrustDefender.runtime;

import android.util.Base64;

import com.dalsalio.TrustDefender.RL.decode.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.CRC32;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ConfigLoader {

    private static final String LOG_TAG = LogHelper.createTag(ConfigLoader.class);
    private static final int MAX_BODY_SIZE = 1024 * 1024;
    private static final int DIGEST_LENGTH = 16;
    private static final int NO_VALUE = -1;
    private static final String ENCODED_TAG_ONE = StringDecoder.decode("", 'B', '\u0005');
    private static final String ENCODED_TAG_TWO = StringDecoder.decode("", '\u00d0', '\u0004');
    private static final String ENCODED_TAG_THREE = StringDecoder.decode("", '\u00f0', '\0');
    private static final int BUFFER_SIZE = 4096;

    public final List<String> includeList = new ArrayList<>();
    public final List<String> excludeList = new ArrayList<>();
    public final List<String> hostList   = new ArrayList<>();
    public final List<String> packageList = new ArrayList<>();
    public boolean enabled = false;
    public long timeoutMillis = 0;
    public long ttlMillis = 0;
    public int retryCount = 0;
    public int pollIntervalSec = 0;
    public int batchSize = 0;
    public int maxQueueSize = 0;
    public int maxRetries = 0;
    public int sampleRate = 0;
    public int flushIntervalSec = 0;
    public int maxEventAge = 0;
    public int smallLimit = 0;
    public int mediumLimit = 0;
    public int largeLimit = 0;
    public int minDelay = 0;
    public int maxDelay = 0;
    public int connectTimeout = 0;
    public int readTimeout = 0;
    public String serverUrl = "";
    public String serverName = "";
    public String hostName = "";
    public String pathName = "";
    public String keyName = "";
    public String tokenName = "";
    public HashSet<String> blockedSet = null;

    public static String decryptConfig(InputStream input, String secret, String salt) {
        if (input == null || StringChecks.isEmpty(secret) || StringChecks.isEmpty(salt)) {
            return null;
        }

        try {
            byte[] raw = readAllBytes(input);
            if (raw == null) {
                return null;
            }
            byte[] blob = Base64.decode(raw, 0);
            if (blob == null || blob.length < DIGEST_LENGTH * 2) {
                return null;
            }

            int cipherLen = blob.length - DIGEST_LENGTH;
            ByteBuffer cipherBuf = ByteBuffer.allocate(cipherLen);
            ByteBuffer saltBuf = ByteBuffer.allocate(DIGEST_LENGTH);

            // The leading bytes alternate between ciphertext and salt; the rest is ciphertext only.
            int mixedEnd = Math.min(blob.length, DIGEST_LENGTH * 2);
            for (int i = 0; i < mixedEnd; i += 2) {
                cipherBuf.put(blob[i]);
                saltBuf.put(blob[i + 1]);
            }
            for (int i = mixedEnd; i < blob.length; i++) {
                cipherBuf.put(blob[i]);
            }

            byte[] derivedKey = buildKeyIv(saltBuf.array(), secret, salt);
            byte[] plaintext = aesDecrypt(cipherBuf.array(), derivedKey);
            return plaintext == null ? null : new String(plaintext, StandardCharsets.UTF_8);

        } catch (IllegalArgumentException | IOException ex) {
            LogHelper.Logger.error(LOG_TAG, StringDecoder.decodeMapped("", '\u00b2', '\u00e2', '\u0003'), ex);
            return null;
        }
    }

    public static byte[] readAllBytes(InputStream source) {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[BUFFER_SIZE];
            long totalRead = 0;
            int read;

            while ((read = source.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
                totalRead += read;
                if (totalRead >= MAX_BODY_SIZE) {
                    LogHelper.Logger.warn(LOG_TAG, StringDecoder.decode("", '\u009b', '\u0005'));
                    return null;
                }
            }
            return buffer.toByteArray();

        } catch (IOException ignored) {
            return null;
        }
    }

    public boolean hasUrl() {
        return serverUrl != null && !serverUrl.isEmpty();
    }

    public void loadConfig(InputStream source, String secret, String salt) throws InterruptedIOException {
        String decrypted = decryptConfig(source, secret, salt);
        if (decrypted != null) {
            ByteArrayInputStream wrapped = new ByteArrayInputStream(
                    decrypted.getBytes(StandardCharsets.UTF_8));
            parseConfigXml(wrapped);
        }
    }

    public void parseConfigXml(InputStream xml) throws InterruptedIOException {
        if (xml == null) {
            return;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            parser.setInput(new InputStreamReader(xml));

            String currentTag = null;
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        currentTag = null;
                        break;
                    case XmlPullParser.START_TAG:
                        if (!parseElement(parser)) {
                            currentTag = parser.getName();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        applyField(currentTag, parser);
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (InterruptedIOException ex) {
            throw new InterruptedIOException();
        } catch (IOException ex) {
            LogHelper.Logger.error(LOG_TAG, StringDecoder.decode("", '\u00a1', '\u0003'), ex);
        } catch (XmlPullParserException ex) {
            LogHelper.exception(LOG_TAG, StringDecoder.decode("", '\u00aa', '\u0004'), ex);
        }
    }

    private void applyField(String tag, XmlPullParser parser) {
        if (tag == null) {
            return;
        }
        if (tag.equals(StringDecoder.decode("", '\u00fe', '\u0004'))) {
            serverUrl = parser.getText();
        } else if (tag.equals(StringDecoder.decode("", '\u0012', '\u0005'))) {
            serverName = parser.getText();
        } else if (tag.equals(StringDecoder.decodeMapped("", '\u00b9', '\u00d7', '\u0001'))) {
            timeoutMillis = Long.parseLong(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u009c', '\u0002'))) {
            ttlMillis = Long.parseLong(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u00ba', '\u0005'))) {
            retryCount = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u00e5', '\0'))) {
            tokenName = parser.getText();
        } else if (tag.equals(StringDecoder.decodeMapped("", '8', '\u00a7', '\u0002'))) {
            enabled = Integer.parseInt(parser.getText()) > 0;
        } else if (tag.equals(StringDecoder.decode("", '\u0089', '\u0005'))) {
            hostName = parser.getText();
        } else if (tag.equals(StringDecoder.decodeMapped("", '\u00e5', '\u0012', '\u0001'))) {
            pollIntervalSec = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '!', '\u0001'))) {
            batchSize = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u0016', '\u0002'))) {
            maxQueueSize = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", 'e', '\u0005'))) {
            maxRetries = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u00a7', '\u0002'))) {
            sampleRate = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", '\u00a4', 'g', '\u0001'))) {
            flushIntervalSec = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", 'M', '\u00f2', '\u0003'))) {
            maxEventAge = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", '-', '\u008c', '\u0002'))) {
            maxDelay = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", '@', ',', '\u0003'))) {
            smallLimit = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u00cd', '\u0004'))) {
            minDelay = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", '\u0083', '\u00e5', '\0'))) {
            mediumLimit = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", 'o', '\u0010', '\u0001'))) {
            keyName = parser.getText();
        } else if (tag.equals(StringDecoder.decode("", '(', '\u0005'))) {
            connectTimeout = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decodeMapped("", '\u008e', '\u00cb', '\u0003'))) {
            pathName = parser.getText();
        } else if (tag.equals(StringDecoder.decode("", '\u0093', '\u0004'))) {
            readTimeout = Integer.parseInt(parser.getText());
        } else if (tag.equals(StringDecoder.decode("", '\u0017', '\0'))) {
            largeLimit = Integer.parseInt(parser.getText());
        }
    }

    private boolean parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String node = parser.getName();
        if (node.equals(StringDecoder.decodeMapped("", '\u00ba', '\u0004', '\u0002'))) {
            readStringSet(parser);
            return true;
        }
        if (node.equals(StringDecoder.decode("", '\u008a', '\u0003'))) {
            readStringList(parser);
            return true;
        }
        if (node.equals(StringDecoder.decode("", '\u0012', '\u0001'))) {
            readBlockSet(parser);
            return true;
        }
        if (node.equals(StringDecoder.decode("", '\u00b9', '\u0003'))) {
            readBlockList(parser);
            return true;
        }
        if (node.equals(StringDecoder.decode("", '\u00bd', '\0'))) {
            readPackageList(parser);
            return true;
        }
        return false;
    }

    private void readStringSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();
        blockedSet = new HashSet<>();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                LogHelper.Logger.info(LOG_TAG, StringDecoder.decodeMapped("", 'O', 'N', '\u0002'));
            } else if (eventType == XmlPullParser.START_TAG) {
                currentTag = parser.getName();
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(StringDecoder.decode("", '\u00e1', '\0'))) {
                    return;
                }
            } else if (eventType != XmlPullParser.TEXT) {
                LogHelper.Logger.warn(LOG_TAG, StringDecoder.decode("", '\u0002', '\u0005') + eventType);
            } else if (currentTag != null) {
                if (currentTag.equals(StringDecoder.decode("", '\u0086', '\0'))) {
                    blockedSet.add(parser.getText());
                } else {
                    LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", '\u00ab', '\u0001') + currentTag);
                }
            }
            eventType = parser.next();
        }
    }

    private void readStringList(XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", 'x', '\u0005'));
            } else if (eventType == XmlPullParser.START_TAG) {
                currentTag = parser.getName();
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(StringDecoder.decode("", '\u00ca', '\u0004'))) {
                    return;
                }
            } else if (eventType != XmlPullParser.TEXT) {
                LogHelper.verbose(LOG_TAG, StringDecoder.decode("", '\u00f7', '\u0001') + eventType);
            } else if (currentTag != null) {
                if (currentTag.equals(StringDecoder.decodeMapped("", '\u00c4', '\u008a', '\u0003'))) {
                    excludeList.add(parser.getText());
                } else {
                    LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", '4', '\u0005') + currentTag);
                }
            }
            eventType = parser.next();
        }
    }

    private void readBlockSet(XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", '\u0086', '\u0001'));
            } else if (eventType == XmlPullParser.START_TAG) {
                currentTag = parser.getName();
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(StringDecoder.decodeMapped("", '\u00d3', 'u', '\0'))) {
                    return;
                }
            } else if (eventType != XmlPullParser.TEXT) {
                LogHelper.Logger.warn(LOG_TAG, StringDecoder.decode("", '\u00fe', '\u0001') + eventType);
            } else if (currentTag != null) {
                if (currentTag.equals(StringDecoder.decodeMapped("", 'V', '\u0097', '\0'))) {
                    hostList.add(parser.getText());
                } else {
                    LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", 'b', '\u0004') + currentTag);
                }
            }
            eventType = parser.next();
        }
    }

    private void readBlockList(XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                LogHelper.Logger.info(LOG_TAG, StringDecoder.decodeMapped("", '\u00e1', '\u0091', '\u0001'));
            } else if (eventType == XmlPullParser.START_TAG) {
                currentTag = parser.getName();
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(StringDecoder.decode("", '\u00a8', '\u0004'))) {
                    return;
                }
            } else if (eventType != XmlPullParser.TEXT) {
                LogHelper.Logger.warn(LOG_TAG, StringDecoder.decodeMapped("", '\u00fb', '\u0017', '\u0003') + eventType);
            } else if (currentTag != null) {
                if (currentTag.equals(StringDecoder.decode("", '\u00fb', '\0'))) {
                    includeList.add(parser.getText());
                } else {
                    LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", '\u00e5', '\u0002') + currentTag);
                }
            }
            eventType = parser.next();
        }
    }

    private void readPackageList(XmlPullParser parser) throws XmlPullParserException, IOException {
        String currentTag = "";
        int eventType = parser.next();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_DOCUMENT) {
                LogHelper.Logger.info(LOG_TAG, StringDecoder.decode("", '\u0018', '\u0004'));
            } else if (eventType == XmlPullParser.START_TAG) {
                currentTag = parser.getName();
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(StringDecoder.decodeMapped("", '\u00b2', '\u00ad', '\u0003'))) {
                    return;
                }
            } else if (eventType != XmlPullParser.TEXT) {
                LogHelper.verbose(LOG_TAG, StringDecoder.decode("", 'f', '\u0003') + eventType);
            } else if (currentTag != null) {
                if (currentTag.equals(StringDecoder.decode("", ')', '\u0004'))) {
                    String pkg = parser.getText();
                    // Names without a dot get a fixed prefix.
                    if (pkg.indexOf('.') < 0) {
                        pkg = StringDecoder.decodeMapped("", '#', '\u00c5', '\u0002') + pkg;
                    }
                    packageList.add(pkg);
                } else {
                    LogHelper.Logger.warn(LOG_TAG, StringDecoder.decodeMapped("", '\t', '\u00ed', '\u0003') + currentTag);
                }
            }
            eventType = parser.next();
        }
    }

    private static int crc32Of(byte[] data, byte[] key) throws IllegalArgumentException, IOException {
        if (data == null || key == null) {
            throw new IllegalArgumentException(StringDecoder.decodeMapped("", 'k', '\u00cb', '\u0003'));
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        buffer.write(data);
        buffer.write(key);

        CRC32 checker = new CRC32();
        checker.update(buffer.toByteArray());
        return (int) checker.getValue();
    }

    // Builds a 16-byte key from four CRC32 values over the salt combined with both strings.
    private static byte[] buildKeyIv(byte[] salt, String secret, String token) throws IllegalArgumentException, IOException {
        ByteBuffer buf = ByteBuffer.allocate(DIGEST_LENGTH);
        Charset utf8 = StandardCharsets.UTF_8;
        buf.putInt(crc32Of(salt, token.getBytes(utf8)));
        buf.putInt(crc32Of(salt, secret.getBytes(utf8)));
        buf.putInt(crc32Of(token.getBytes(utf8), salt));
        buf.putInt(crc32Of(secret.getBytes(utf8), salt));
        return buf.array();
    }

    private static byte[] aesDecrypt(byte[] ciphertext, byte[] key) {
        if (ciphertext == null || key == null) {
            return null;
        }

        try {
            SecretKeySpec spec = new SecretKeySpec(key, StringDecoder.decodeMapped("", ';', '\u00bf', '\u0002'));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeMapped("", '\u00a0', 'k', '\u0003'));
            cipher.init(2, spec, new IvParameterSpec(new byte[DIGEST_LENGTH]));
            return cipher.doFinal(ciphertext);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                 | InvalidAlgorithmParameterException | IllegalBlockSizeException
                 | BadPaddingException ex) {
            LogHelper.exception(LOG_TAG, StringDecoder.decodeMapped("", '\u0086', 'M', '\0'), ex);
        }
        return null;
    }
}
