/*
 * Decrypts hex-encoded AES ciphertext into a UTF-8 string: toByte turns the hex text into bytes,
 * and decryptMsg runs them through an AES/ECB/PKCS5Padding cipher keyed by the raw bytes of a key
 * string. On any failure the input is returned unchanged, so callers cannot tell a failed
 * decryption from the input text.
 */
package agc.com.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {
    /**
     * Reads two hex digits per byte, so "0aff" gives {10, -1}; an odd trailing digit is ignored,
     * and a non-hex pair throws NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }

    public static String decryptMsg(String textEncrypted, final String sKey) {
        // Holds the input until decryption succeeds, which makes the input itself the fallback
        // result.
        String sEncrypt = textEncrypted;

        try {
            byte[] decoded = toByte(textEncrypted);
            // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, and the
            // input is returned.
            Key skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] original = cipher.doFinal(decoded);
            sEncrypt = new String(original, "UTF-8");
        }catch (Exception e) {
            LogUtils.e("AES decryptMsg failed: " + e.toString());
        }

        LogUtils.d("AES decryptMsg done");

        return sEncrypt;
    }
    /**
     * Delegates to the two-argument form with a fixed key string.
     */
    public static String decryptMsg(String textEncrypted) {
        return decryptMsg(textEncrypted, "AES_KEY_16_CHARS");
    }
}
