package com.galravan.photon.im.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 Util Class
 */
public final class Md5Util {

 private static final char[] lowerHexDigits = { '0', '1', '2', '3', '4', '5',
         '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

 private static final char[] upperHexDigits = { '0', '1', '2', '3', '4', '5',
         '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

 /**
  * 获取String的md5
  * @param text  待计算的字符串
  * @return  该字符串的md5值
  */
 public static String md5(String text) {
     // Null or empty input gives "" rather than the MD5 of an empty input.
     if (TextUtils.isEmpty(text)) {
         return "";
     }
     // The bytes come from the platform's default charset, so non-ASCII text hashes the same only
     // where that charset matches.
     return toHexString(digest(text.getBytes()));
 }

 /**
  * 获取byte[]的md5
  * @param data  待计算的byte[]
  * @return  该byte[]的md5值
  */
 private static byte[] digest(byte[] data) {
     MessageDigest digest = null;
     try {
         // Every Java platform must provide MD5. If it were missing, null would reach toHexString.
         digest = MessageDigest.getInstance("MD5");
         digest.update(data);
         return digest.digest();
     } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         return null;
     }
 }

 /**
  * 获取文件的MD5
  * @param file 文件
  * @return 文件的MD5值, 出错时为null
  */
 public static String md5File(File file) {
	 // Any failure, such as a missing file or a read error, returns null. Success returns 32
	 // lowercase hex characters.
	 java.io.FileInputStream fis = null;
     try {
         fis = new java.io.FileInputStream(file);
         MessageDigest md = MessageDigest.getInstance("MD5");
         byte[] buffer = new byte[10240];
         int read = 0;
         // Reads in chunks of up to 10240 bytes until read returns -1 at end of file.
         read = fis.read(buffer, 0, 10240);
         while (read >= 0) {
             md.update(buffer, 0, read);
             read = fis.read(buffer, 0, 10240);
         }
         return toHexString(md.digest());
     } catch (Exception e) {
         return null;
     } finally {
         if (fis != null) {
             // The digest is already complete, so a close error is ignored.
             try {
                 fis.close();
             } catch (IOException e) {
             }
         }
     }
 }

 /**
  * Returns the hex value of the given array of bytes in non-capitalized form.
  *
  * @param data
  *            the source array of bytes.
  * @return the hex value of the given array of bytes in non-capitalized form.
  */
 private static String toHexString(byte[] data) {
     return new String(toHexChars(data));
 }

 /**
  * Returns the hex character array of the given array of bytes in lower case.
  *
  * @param data
  *            the source array of bytes.
  * @return the hex character array of the given array of bytes in lower case.
  */
 private static char[] toHexChars(byte[] data) {
     return encodeHex(data, lowerHexDigits);
 }

/**
  * Encodes an array of bytes into an array of characters using the given hex
  * alphabet.
  *
  * @param data
  *            the source array of bytes.
  * @param dictionary
  *            the hex alphabet.
  * @return the array of the characters in the hex character set defined by the
  *         given alphabet.
  */
 private static char[] encodeHex(byte[] data, char[] dictionary) {
     int length = data.length;
     // Two hex characters per byte, so a 16-byte MD5 gives 32 characters.
     char[] out = new char[length << 1];

     for (int i = 0, j = 0; i < length; i++) {
         // Masking before the shift drops sign extension from negative bytes. For example, 0xAB
         // (-85) gives high nibble 0xA and low nibble 0xB, which is "ab".
         out[j++] = dictionary[(0xF0 & data[i]) >>> 4];
         out[j++] = dictionary[0x0F & data[i]];
     }

     return out;
 }

}
