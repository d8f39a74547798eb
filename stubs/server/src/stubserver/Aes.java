// Stand-in for the app's backend (not here): own code. The protocol's AES/CBC/PKCS5Padding + Base64 of "data".
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Aes {
    private static final byte[] KEY = "zhuangjia0123456".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "obtatix012345678".getBytes(StandardCharsets.US_ASCII);

    private Aes() {
    }

    public static String encode(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decoded text, or null when the input is not valid protocol data. */
    public static String decode(String base64) {
        if (base64 == null) return null;
        try {
            byte[] raw = Base64.getDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }
}
