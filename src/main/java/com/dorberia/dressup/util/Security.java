/*
 * Checks that a Base64 RSA signature matches a piece of signed data. verifyPurchase rejects empty
 * input, turns the Base64 X.509 public key into a PublicKey through generatePublicKey, and hands
 * that key to verify, which checks a SHA1withRSA signature. Bad signatures and unusable keys yield
 * false, a malformed key spec raises an IOException, and a missing algorithm raises a
 * RuntimeException.
 */
package com.dorberia.dressup.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class Security {
    public static PublicKey generatePublicKey(String base64PublicKey) throws IOException {
        try {
            // Flag 0 is Base64.DEFAULT.
            byte[] decodedKey = Base64.decode(base64PublicKey, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // Signature text that cannot be decoded counts as a failed check rather than an error.
            signatureBytes = Base64.decode(signature, 0);
        }catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature signature1 = Signature.getInstance("SHA1withRSA");
            signature1.initVerify(publicKey);
            // getBytes uses the platform default charset, so these bytes must match the bytes that
            // were signed.
            signature1.update(signedData.getBytes());
            if (!signature1.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        // TextUtils.isEmpty is true for null as well as for "", so any missing argument gives
        // false before the key is parsed.
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
            return verify(generatePublicKey(base64PublicKey), signedData, signature);
        }
        return false;
    }
}
