/*
 * Works like a hex AES cipher whose key is the first 16 bytes of the device's
 * Settings.Secure.ANDROID_ID string, so ciphertext decrypts only where that same id is read back.
 * Output is uppercase hex from the provider's default "AES" transformation, and
 * decryptWithDeviceId reverses encryptWithDeviceId.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DeviceIdCipher {
    public static String decryptWithDeviceId(String hex, Context context) throws Exception {
        // Hex digits are parsed in pairs into bytes, so "7F80" gives 127 and -128; an odd final
        // digit is ignored.
        byte arr[] = new byte[hex.length() / 2];

        for (int i = 0; i < arr.length; ++i) {
            arr[i] = (byte) Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).intValue();
        }

        // deciphering
        SecretKeySpec secretKeySpecDecrypt = new SecretKeySpec(
                Arrays.copyOfRange(
                        Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID
                        ).getBytes(),
                        0,
                        16),
                "AES");
        // If the id string is null, getBytes throws above and the caller receives that exception;
        // an id shorter than 16 bytes is padded with zeros by copyOfRange.
        Cipher cipherDecrypt = Cipher.getInstance("AES");
        cipherDecrypt.init(Cipher.DECRYPT_MODE, secretKeySpecDecrypt);

        byte[] decryptedBytes = cipherDecrypt.doFinal(arr);

        return(new String(decryptedBytes));
    }

    public static String encryptWithDeviceId(String val, Context context) throws Exception {
        // ciphering
        SecretKeySpec secretKeySpecEncrypt = new SecretKeySpec(
                ((Arrays.copyOfRange(
                        Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID
                        ).getBytes(),
                        0,
                        16))),
                "AES");
        // The key bytes are wrapped a second time in a new SecretKeySpec with the same contents
        // before init.
        byte[] encodedKey = secretKeySpecEncrypt.getEncoded();
        byte[] clearText = val.getBytes();
        SecretKeySpec key = new SecretKeySpec(encodedKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] cipherBytes = cipher.doFinal(clearText);

        String hexCipher = "";
        if(cipherBytes == null) {
            return(hexCipher);
        }

        final String HEXES = "0123456789ABCDEF";
        final StringBuffer hex = new StringBuffer(2 * cipherBytes.length);
        // Each byte is split into high and low nibbles looked up in HEXES, so 0x3C becomes "3C"
        // and the result has twice as many characters as there are bytes.
        for (int i = 0; i < cipherBytes.length; ++i) {
            hex.append(HEXES.charAt((cipherBytes[i] >> 4) & 15)).append(HEXES.charAt(cipherBytes[i] & 15));
        }

        hexCipher = hex.toString();

        return(hexCipher);
    }
}
