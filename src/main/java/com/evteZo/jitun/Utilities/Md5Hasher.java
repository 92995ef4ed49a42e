/*
 * Hashes the text's UTF-8 bytes with MD5 and writes the 16-byte digest out in hex.
 */
package com.evteZo.jitun.Utilities;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text as 32 lower-case hex digits; the quiz files store each right answer in this form.
 */
public class Md5Hasher {

    public String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff stops negative bytes from sign-extending, and %02x pads to two digits, so
            // 10 becomes 0a and each byte gives exactly two digits.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
