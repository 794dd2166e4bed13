/*
 * Builds the hex text byte by byte from MessageDigest's 16-byte result, two digits per byte; a
 * null input throws from getBytes before any hashing.
 */
package com.bellarix.app.util.encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lower-case hex digits of the UTF-8 bytes.
 */
public class MD5 {

    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255 so %02x always prints two digits, e.g.
                // byte -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so this unchecked rethrow is not
            // expected to be reached.
            throw new RuntimeException(e);
        }
    }
}
