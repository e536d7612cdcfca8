/*
 * Provides salted Shiro MD5 password hashes, a plain MD5 hex digest, and DES/CBC encryption whose
 * output passes through Base64Util. The two DES methods share the static iv array. decryptDES
 * undoes encryptDES only when both are given the same key string. The hash methods keep no state.
 */
package com.evlavik.common;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.shiro.crypto.hash.SimpleHash;
import org.apache.shiro.util.ByteSource;

/**
 * 加密解密工具类
 *
 */
public class EncryptUtil {

	// 散列算法
	private final static String ALGORITH_NAME = "md5";
	// 散列迭代次数
	private final static int HASH_ITERATIONS = 2;

	public static final String SALT = "SALT_PLACEHOLDER";

	/**
	 * Hashes entryPwd with MD5 and the SALT bytes, applied HASH_ITERATIONS (2) times by Shiro's
	 * SimpleHash, and returns hex. The same input always gives the same string, so stored hashes
	 * stay comparable only while SALT, the algorithm and the count stay unchanged.
	 */
	public static String encrypt(String entryPwd) {
		SimpleHash obj = new SimpleHash(ALGORITH_NAME, entryPwd,
				ByteSource.Util.bytes(SALT), HASH_ITERATIONS);
		return obj.toHex();
	}

	/**
	 * Works like the one-argument form, but the salt is randomNumber followed by SALT. The same
	 * password with "42" and with "4" therefore hashes differently. A null randomNumber is joined
	 * as the text "null".
	 */
	public static String encrypt(String randomNumber, String entryPwd) {
		SimpleHash obj = new SimpleHash(ALGORITH_NAME, entryPwd,
				ByteSource.Util.bytes(randomNumber + SALT), HASH_ITERATIONS);
		return obj.toHex();
	}
	
    /**
     * DES in CBC mode needs an 8-byte IV. Both DES methods reuse this array, so changing it makes
     * earlier ciphertext undecryptable.
     */
    private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8};  
    //对数据加密，结果为Base64编码   
    public static byte[] encryptDES(byte[] encryptString, String encryptKey)   
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException  
    {   
        IvParameterSpec zeroIv = new IvParameterSpec(iv);   
        // The key bytes are the UTF-8 encoding of encryptKey, so a multi-byte character counts as
        // several key bytes.
        SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes("UTF-8"), "DES");   
        // PKCS5 padding always adds one to eight bytes to reach a multiple of 8. For example, 13
        // bytes of input become 16 bytes of ciphertext, and 16 bytes become 24.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");   
        cipher.init(Cipher.ENCRYPT_MODE, key,zeroIv);   
        byte[] encryptedData = cipher.doFinal(encryptString);   
        return Base64Util.Encode(encryptedData);   
    }   
  
    //对Base64编码的数据解密   
    public static byte[] decryptDES(byte[] decryptString, String decryptKey)   
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException  
    {   
        // Reverses encryptDES step by step: it undoes the Base64 layer first, then decrypts with
        // the same iv and mode. A wrong key or altered data usually surfaces as
        // BadPaddingException from doFinal.
        byte[] byteMi = Base64Util.decode(decryptString);   
        IvParameterSpec zeroIv = new IvParameterSpec(iv);   
        SecretKeySpec key = new SecretKeySpec(decryptKey.getBytes("UTF-8"), "DES");   
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");   
        cipher.init(Cipher.DECRYPT_MODE,key,zeroIv);   
        byte decryptedData[] = cipher.doFinal(byteMi);   
        return decryptedData;   
    }   
  
  
    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of plainText, built by hand one byte at a
     * time into 32 characters.
     */
    public static String Md5(String plainText) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        StringBuffer buf = new StringBuffer("");  
          MessageDigest md = MessageDigest.getInstance("MD5");  
          md.update(plainText.getBytes("UTF-8"));  
          byte b[] = md.digest();
          int i;  
      
          for (int offset = 0; offset < b.length; offset++) {  
              // Java bytes are signed, so digest byte 0xFF arrives as -1. Adding 256 turns it back
              // into 255 before formatting.
              i = b[offset];  
              if (i < 0)  
                  i += 256;  
              // toHexString gives one digit for values under 16, so 10 would print as "a". The
              // added zero makes it "0a" and keeps every byte at two digits.
              if (i < 16)  
                  buf.append("0");  
              buf.append(Integer.toHexString(i));  
          }  
          return buf.toString();  
        
    }  
    
/**
 * Prints the MD5 hex of a sample string to standard output.
 */
public static void main(String[] args) throws UnsupportedEncodingException, NoSuchAlgorithmException {
	System.out.println(Md5("190123456701"));
}
}
