/*
 * Computes MD5 digests of files. getFileMD5 streams one file in 1024-byte chunks. getDirMD5 walks
 * a directory, optionally into subdirectories, and collects path-to-digest pairs from getFileMD5.
 */
package com.evlavik.common;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * 文件摘要算法
 *
 */
public class FileDigest{
   /**
    * 文件摘要算法(MD5)
    * 生成文件摘要
    * 参数：@param file
    * 参数：@return 文件摘要的信息
    */
 public static String getFileMD5(File file) {
  // Stays null when file is not a regular file or when reading or hashing throws, so callers must
  // treat null as "no digest".
  String value = null;
  if(file.isFile()){
	  byte[] buffer = new byte[1024];
	  MessageDigest messageDigest;
	  FileInputStream in = null;
	    try {
	     messageDigest = MessageDigest.getInstance("MD5");
	     in = new FileInputStream(file);
	     while (true) {
	      int len = 0;
	      len = in.read(buffer, 0, 1024);
	      if (len == -1) {
	       break;
	      }
	      messageDigest.update(buffer, 0, len);
	     }
	     in.close();
	     // Signum 1 makes the 16 digest bytes a positive number, and %032x pads with leading
	     // zeros. A digest starting with byte 0x00 therefore still yields 32 hex characters.
	     BigInteger bigInt = new BigInteger(1, messageDigest.digest());
	     value = String.format("%032x", bigInt);
	    } catch (Exception e) { 
	    	e.printStackTrace(); 
	    } finally {
	    	IOUtils.closeQuietly(in);
	    }
  }
  return value;
 }
  /**
   * 获取目录下所有文件的摘要
 * @param is_recursion  是否递归文件夹
 * @return  key:文件的路径 value:文件摘要的信息
 */
public static Map<String, String> getDirMD5(File file, boolean is_recursion) {
     //获取所有文件
     if (!file.isDirectory()) {
      // null, not an empty map, signals that the argument is not a directory.
      return null;
     }
     Map<String, String> map2 =new HashMap<String, String>();
     File[] files = file.listFiles();
     for(int i = 0 ; i< files.length;i++){
    	 File f = files[i];
    	 //递归遍历文件对象
    	 if (f.isDirectory() && is_recursion) {//若文件是目录并且要递归
    	    // The recursive call always receives a directory, so it never returns null here.
    	    // Nested files land in the same flat map, keyed by full path.
    	    map2.putAll(getDirMD5(f, is_recursion));
    	 }else{
		   // Without recursion, subdirectories also reach this branch. getFileMD5 returns null for
		   // them, so they are left out of the map.
		   String md5 = getFileMD5(f);
		   if(md5!=null){
		    map2.put(f.getPath(), md5);
		   }
    	 }
     }
  return map2;
 }
}
