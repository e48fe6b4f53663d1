/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from a fixed salt plus
 * the keyName given to the constructor. encrypt emits the Base64 ciphertext and the Base64 IV
 * joined by a separator, and decrypt splits that same form back apart. Both methods return null
 * for null input and log and return null on cipher errors. Only an instance built with the same
 * keyName can decrypt a value.
 */
package ru.pelnetix.domain.encrypt;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ru.pelnetix.domain.Logs;

public class EncryptProvider {

    private static final String salt = "YOUR_SALT_HERE";
    /**
     * Standard Base64 output uses only letters, digits, '+', '/' and '=', so this separator never
     * appears inside either encoded part.
     */
    private static final String SEPARATOR = "_-_";

    private final String keyName;

    public EncryptProvider(String keyName) {
        this.keyName = keyName;
    }

    @Nullable
    public String encrypt(@Nullable String data) {
        if (data == null) {
            return null;
        }

        try {
            Cipher c = cipherForEncryption();
            byte[] encodedBytes = c.doFinal(data.getBytes("UTF-8"));
            // The cipher is initialised without an IV, so the provider picks a random one. That IV
            // must be stored with the ciphertext for decryption.
            return Base64.encodeToString(encodedBytes, Base64.NO_WRAP) + SEPARATOR + Base64.encodeToString(c.getIV(), Base64.NO_WRAP);
        } catch (Exception e) {
            Logs.e(this, e);
            return null;
        }
    }

    @Nullable
    public String decrypt(@Nullable String data) {
        if (data == null) {
            return null;
        }

        // split takes a regex, but this separator has no special characters, so it matches
        // literally. Input without exactly one separator is rejected with an exception rather than
        // returning null.
        final String[] parts = data.split(SEPARATOR);
        if (parts.length != 2) {
            throw new IllegalArgumentException("Illegal encrypted value");
        }

        // Malformed Base64 throws here, outside the try, so it reaches the caller instead of
        // turning into a null result.
        byte[] encodedBytes = Base64.decode(parts[0], Base64.NO_WRAP);
        byte[] iv = Base64.decode(parts[1], Base64.NO_WRAP);

        try {
            final Cipher c = getCipherForDecryption(iv);

            final byte[] decryptedBytes = c.doFinal(encodedBytes);

            return new String(decryptedBytes, "UTF-8");
        } catch (Exception e) {
            Logs.e(this, e);
            return null;
        }
    }

    private Cipher cipherForEncryption() throws java.security.InvalidKeyException, java.io.IOException, java.security.NoSuchAlgorithmException,
            java.security.InvalidAlgorithmParameterException, java.security.UnrecoverableKeyException, java.security.KeyStoreException,
            java.security.cert.CertificateException, java.security.NoSuchProviderException, javax.crypto.NoSuchPaddingException {
        Key key = new SecretKeySpec(getKey(), "AES");
        Cipher c = createCipher();
        c.init(Cipher.ENCRYPT_MODE, key);
        return c;
    }

    private Cipher getCipherForDecryption(byte[] iv) throws javax.crypto.NoSuchPaddingException, java.security.InvalidKeyException,
            java.security.UnrecoverableKeyException, java.security.KeyStoreException,
            java.security.cert.CertificateException, java.io.IOException, java.security.InvalidAlgorithmParameterException, java.security.NoSuchAlgorithmException {
        Key key = new SecretKeySpec(getKey(), "AES");
        Cipher c = createCipher();
        // The IV must be 16 bytes for AES. Any other length throws
        // InvalidAlgorithmParameterException, which decrypt logs before returning null. A wrong
        // key usually shows up in doFinal as a padding error, handled the same way.
        c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        return c;
    }

    /**
     * The MD5 digest is always 16 bytes, which makes the SecretKeySpec an AES-128 key. The same
     * keyName always yields the same key.
     */
    private byte[] getKey() throws NoSuchAlgorithmException, java.io.UnsupportedEncodingException {
        final String s = salt + keyName;
        final MessageDigest md = MessageDigest.getInstance("MD5");
        return md.digest(s.getBytes("UTF-8"));
    }

    private Cipher createCipher() throws javax.crypto.NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance("AES/CBC/PKCS5Padding");
    }
}
