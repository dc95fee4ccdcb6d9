package com.draviza.mediation.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <h1><b>HashStringHelper</b></h1>
 * <p>
 * A utility class for generating hash strings using MD5 and SHA-1 algorithms.
 * </p>
 * <p>
 * This class provides methods for generating hash strings from input strings
 * using the MD5 and SHA-1 algorithms.
 * </p>
 * <ul>
 * <li>MD5: The MD5 algorithm is a widely used hashing function that produces a
 * 128-bit hash value.</li>
 * <li>SHA-1: The SHA-1 algorithm is a widely used hashing function that
 * produces a 160-bit hash value.</li>
 * </ul>
 *
 * @see java.security.MessageDigest
 */
public class HashStringHelper
{
    public static final String MD5(String stringToMD5EncodeAsString)
    {
        try
        {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(stringToMD5EncodeAsString.getBytes());
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes)
            {
                String str = Integer.toHexString(aByte & 255);
                while (str.length() < 2)
                    str = "0" + str;
                sb.append(str);
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public static String toHex(byte[] bytes)
    {
        if (bytes == null)
            return "";
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        String hexNumbers = "0123456789ABCDEF";
        for (int i = 0; i < bytes.length; i++)
        {
            sb.append(hexNumbers.charAt((bytes[i] >> 4) & 0x0f)).append(hexNumbers.charAt(bytes[i] & 0x0f));
        }
        return sb.toString();
    }

    public static String SHA1(String text)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] textBytes = text.getBytes("UTF-8");
            md.update(textBytes, 0, textBytes.length);
            byte[] sha1hash = md.digest();
            return toHex(sha1hash);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
