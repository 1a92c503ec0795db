/* Stand-in for the armadillo library (see Armadillo): the encrypting SharedPreferences. */
package at.favre.lib.armadillo;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class SecureSharedPreferences implements ArmadilloSharedPreferences {
    private static final String TYPE_STRING = "s", TYPE_SET = "S", TYPE_INT = "i", TYPE_LONG = "l", TYPE_FLOAT = "f",
            TYPE_BOOLEAN = "b";
    private final SharedPreferences store;
    private final SecretKeySpec key;
    private final String salt;
    private final RecoveryPolicy recoveryPolicy;
    private final SecureRandom random = new SecureRandom();

    SecureSharedPreferences(SharedPreferences store, String secret, RecoveryPolicy recoveryPolicy) {
        this.store = store;
        this.salt = secret;
        this.key = new SecretKeySpec(sha256("key|" + secret), "AES");
        this.recoveryPolicy = recoveryPolicy;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Key names are stored hashed, so the file shows no names. */
    private String hashKey(String name) {
        return Base64.encodeToString(sha256(salt + "|" + name), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    private String encrypt(String type, String plain) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal((type + plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SecureSharedPreferenceCryptoException("could not encrypt", e);
        }
    }

    private String decrypt(String name, String type) {
        String stored = store.getString(hashKey(name), null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            String plain = new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
            if (!plain.startsWith(type)) {
                throw new ClassCastException(name + " is not of the type asked for");
            }
            return plain.substring(type.length());
        } catch (ClassCastException e) {
            throw e;
        } catch (Exception e) {
            recoveryPolicy.a(new EncryptionProtocolException("could not decrypt " + name, e), name, stored, false, this);
            return null;
        }
    }

    @Override
    public Map<String, ?> getAll() {
        return new HashMap<>(); // names are stored hashed: they can't be listed
    }

    @Override
    public String getString(String name, String defValue) {
        String value = decrypt(name, TYPE_STRING);
        return value == null ? defValue : value;
    }

    @Override
    public Set<String> getStringSet(String name, Set<String> defValues) {
        String value = decrypt(name, TYPE_SET);
        if (value == null) {
            return defValues;
        }
        Set<String> set = new HashSet<>();
        for (String item : value.isEmpty() ? new String[0] : value.split("\n", -1)) {
            set.add(new String(Base64.decode(item, Base64.NO_WRAP), StandardCharsets.UTF_8));
        }
        return set;
    }

    @Override
    public int getInt(String name, int defValue) {
        String value = decrypt(name, TYPE_INT);
        return value == null ? defValue : Integer.parseInt(value);
    }

    @Override
    public long getLong(String name, long defValue) {
        String value = decrypt(name, TYPE_LONG);
        return value == null ? defValue : Long.parseLong(value);
    }

    @Override
    public float getFloat(String name, float defValue) {
        String value = decrypt(name, TYPE_FLOAT);
        return value == null ? defValue : Float.parseFloat(value);
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        String value = decrypt(name, TYPE_BOOLEAN);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    @Override
    public boolean contains(String name) {
        return store.contains(hashKey(name));
    }

    @Override
    public Editor edit() {
        return new SecureEditor(store.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private final class SecureEditor implements Editor {
        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        private Editor put(String name, String type, String value) {
            editor.putString(hashKey(name), encrypt(type, value));
            return this;
        }

        @Override
        public Editor putString(String name, String value) {
            return value == null ? remove(name) : put(name, TYPE_STRING, value);
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            if (values == null) {
                return remove(name);
            }
            StringBuilder joined = new StringBuilder();
            for (String item : values) {
                if (joined.length() > 0) {
                    joined.append('\n');
                }
                joined.append(Base64.encodeToString(item.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            return put(name, TYPE_SET, joined.toString());
        }

        @Override
        public Editor putInt(String name, int value) {
            return put(name, TYPE_INT, Integer.toString(value));
        }

        @Override
        public Editor putLong(String name, long value) {
            return put(name, TYPE_LONG, Long.toString(value));
        }

        @Override
        public Editor putFloat(String name, float value) {
            return put(name, TYPE_FLOAT, Float.toString(value));
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return put(name, TYPE_BOOLEAN, Boolean.toString(value));
        }

        @Override
        public Editor remove(String name) {
            editor.remove(hashKey(name));
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
