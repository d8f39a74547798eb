/*
 * Converts request text into the protocol's Base64 ciphertext and back. Each direction builds a
 * fresh cipher through cipher(mode), so no Cipher instance is shared between calls or threads.
 * Encryption fails loudly by wrapping any exception in IllegalStateException, while decryption
 * swallows every failure.
 */
package com.obtatix.newzhuangjia.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The network protocol's encoding of "data": AES/CBC/PKCS5Padding over UTF-8 text, then
 * standard Base64 without line breaks.
 */
public class AESUtils {
    private static final Charset ASCII = Charset.forName("US-ASCII");
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Both arrays are 16 bytes, which selects AES-128 and gives CBC the single-block IV it
     * requires.
     */
    private static final byte[] KEY = "zhuangjia0123456".getBytes(ASCII);
    private static final byte[] IV = "obtatix012345678".getBytes(ASCII);

    public static String enAESCode(String text) {
        try {
            // A null text throws here and reaches the caller as IllegalStateException.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The decoded text; "" for null or for text that is not protocol data.
     */
    public static String desAESCode(String data) {
        if (data == null) {
            return "";
        }
        try {
            // trim drops surrounding whitespace. DEFAULT also accepts line-broken input, unlike
            // the NO_WRAP output of enAESCode.
            byte[] raw = Base64.decode(data.trim(), Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }
}
