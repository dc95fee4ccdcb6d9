package com.draviza.mediation.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences{

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	public final boolean encryptKeys;
	public final Cipher encryptCipher;
	public final Cipher decryptCipher;
	public final Cipher keyCipher;
	public final SharedPreferences sharedPreferences;

	/**
	 * Used to create an instance of SecurePreferences.
	 * @param context used to open the SharedPreferences file
	 * @param uniqueIdentifier the name of the SharedPreferences file to use
	 * @param seed used to derive the encryption key, you can think of it as your password.
	 * @param encryptKeys whether you want keys to also be encrypted or not.
	 * @throws SecurePreferencesException in case any encryption error occurred
	 */
	public SecurePreferences(Context context, String uniqueIdentifier, String seed, boolean encryptKeys) throws SecurePreferencesException {

		try {
			this.encryptCipher = Cipher.getInstance(TRANSFORMATION);
			this.decryptCipher = Cipher.getInstance(TRANSFORMATION);
			this.keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			initCiphers(seed);
			this.sharedPreferences = context.getSharedPreferences(uniqueIdentifier, Context.MODE_PRIVATE);
			this.encryptKeys = encryptKeys;

		} catch (GeneralSecurityException e) {
			throw new SecurePreferencesException(e);
		} catch (UnsupportedEncodingException e) {
			throw new SecurePreferencesException(e);
		}
	}

	public IvParameterSpec getIv() {

		byte[] iv = new byte[encryptCipher.getBlockSize()];
		System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
		return new IvParameterSpec(iv);
	}

	public final void initCiphers(String seed) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {

		IvParameterSpec ivParameterSpec = getIv();
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		sha256.reset();
		byte[] key = sha256.digest(seed.getBytes("UTF-8"));
		SecretKeySpec secretKey = new SecretKeySpec(key, "AES/CBC/PKCS5Padding");

		encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
		decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
		keyCipher.init(Cipher.ENCRYPT_MODE, secretKey);
	}

	public boolean getBoolean(String key,boolean defaultValue)
	{
		if(sharedPreferences != null)
		{
			sharedPreferences.contains(encryptKey(key));
		}

		return defaultValue;
	}

	public void setBoolean(String key,boolean value)
	{

	}

	public int getInt(String key , int defaultValue)
	{
		if(sharedPreferences != null)
		{
			if(sharedPreferences.contains(encryptKey(key)))
				return sharedPreferences.getInt(encryptKey(key), defaultValue);
		}

		return defaultValue;
	}

	public void putInt(String key, int value) {
		final String encryptedKey = encryptKey(key);
		sharedPreferences.edit().putInt(encryptedKey, value).apply();
	}

	/**
	 * Returns the decrypted value if it exists, otherwise returns defaultValue which can be null.
	 * @param key the key for the value to be retrieved.
	 * @param defaultValue this will be returned if the key was not found
	 * @return the decrypted value if found or defaultValue otherwise.
	 * @throws SecurePreferencesException if any encryption error.
	 */
	public String getString(String key, String defaultValue) throws SecurePreferencesException {
		if (sharedPreferences.contains(encryptKey(key))) {
			String encryptedValue = sharedPreferences.getString(encryptKey(key), "");
			byte[] encryptedData = Base64.decode(encryptedValue, Base64.NO_WRAP);
			byte[] decryptedData;
			try {
				decryptedData = decryptCipher.doFinal(encryptedData);

				return new String(decryptedData, "UTF-8");
			} catch (Exception e) {
				throw new SecurePreferencesException(e);
			}
		}
		return defaultValue;
	}

	/**
	 * Encrypts and adds value with key if key didn't exist, or replaces value of key with the new encrypted value.
	 * if value is null, key will be removed from the shared preferences.
	 * @param key to be used to store the value with
	 * @param value the un-encrypted value.
	 */
	public void put(String key, String value) {
		if(value == null){
			sharedPreferences.edit().remove(encryptKey(key)).apply();
		} else {
			final String encryptedKey = encryptKey(key);
			final String encryptedValue = encrypt(value, encryptCipher);
			sharedPreferences.edit().putString(encryptedKey, encryptedValue).apply();
		}
	}

	public void putAndCommit(String key, String value) {
		if(value == null){
			sharedPreferences.edit().remove(encryptKey(key)).commit();
		} else {
			final String encryptedKey = encryptKey(key);
			final String encryptedValue = encrypt(value, encryptCipher);
			sharedPreferences.edit().putString(encryptedKey, encryptedValue).commit();
		}
	}

	/**
	 * Clears the preferences
	 */
	public void clear() {
		sharedPreferences.edit().clear().apply();
	}

	/**
	 * Removes the values assocated with this key
	 * @param key the key whose value is removed
	 */
	public void removeValue(String key)
	{
		sharedPreferences.edit().remove(encryptKey(key)).apply();
	}

	public final String encrypt(String value, Cipher cipher) throws SecurePreferencesException {

		byte[] encryptedBytes;
		try {
			encryptedBytes = cipher.doFinal(value.getBytes("UTF-8"));
			return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new SecurePreferencesException(e);
		} catch (Exception e) {
			throw new SecurePreferencesException(e);
		}
	}

	public final String encryptKey(String key) {

		return encryptKeys ? encrypt(key, keyCipher) : key;
	}

	/**
	 * An exception that can happen while encrypting and decrypting.
	 * Absorbs all security exceptions like NoSuchPadding, illegalBlockSize, InvalidAlgorithm.. etc
	 */
	public static class SecurePreferencesException  extends RuntimeException {

		public SecurePreferencesException(Throwable e){
			super(e);
		}
	}

	/**
	 * check if key exists in the sharedPreferences
	 * @param key to look up in the sharedPreferences
	 * @return true if key exists in sharedPreferences, false otherwise
	 */
	public boolean containsKey(String key){
		return sharedPreferences.contains(encryptKey(key));
	}

}
