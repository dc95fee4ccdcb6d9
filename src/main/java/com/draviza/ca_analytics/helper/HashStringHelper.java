/*
 * Hex-encodes hashes of strings: MD5 as lowercase hex built inline, SHA-1 as uppercase hex through
 * toHex.
 */
package com.draviza.ca_analytics.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashStringHelper {

    /**
     * Returns 32 lowercase hex digits, or an empty string if MD5 is unavailable; the bytes come
     * from the platform default charset.
     */
    public final static String MD5(String pstr){
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(pstr.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps a negative byte into 0 to 255, and zero-padding keeps two
                // digits, so byte 0x0A gives 0a rather than a.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    // Sha1 helper functions
    public static String SHA1(String text) {
        // Returns 40 uppercase hex digits, or null if SHA-1 or UTF-8 is unavailable.
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");

            md.update(text.getBytes("UTF-8"), 0, text.length());
            byte[] sha1hash = md.digest();
            return toHex(sha1hash);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toHex(byte[] bytes) {
        // A null array gives an empty string; otherwise each byte becomes two uppercase digits,
        // high nibble first.
        if(null == bytes){
            return "";
        }
        int l = bytes.length;
        StringBuffer out = new StringBuffer(l * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift drops sign-extended bits: byte 0xFF is -1, shifts to -1,
            // and masks to 15, giving F.
            out.append("0123456789ABCDEF".charAt((bytes[i] >> 4) & 0x0F));
            out.append("0123456789ABCDEF".charAt(bytes[i] & 0x0F));
        }
        return out.toString();
    }

}
