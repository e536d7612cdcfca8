/*
 * Moves files between the local disk and an FTP server using Apache Commons Net. Each instance
 * holds one pair of upload paths and one pair of download paths, plus connection settings read in
 * the constructor from DictionaryLoadInit.dicCodeAndValMap. ftpUpload and ftpDownload each open,
 * log in and close their own connection. They return false on a refused login or failed transfer
 * and throw RuntimeException on I/O errors. uploadCompressedPicFrmFtp chains download, compression
 * and upload, and it changes upLocalFileName along the way.
 */
package com.evlavik.common;

import com.evlavik.system.init.business.DictionaryLoadInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpUploadDownFileUtil {
	   public String FTP_IP ;
	   public int FTP_PORT ;
	   /**
	    * The constructor always overwrites these defaults with dictionary values, which are null
	    * if the keys are absent.
	    */
	   public String FTP_USERNAME = "FTP_USERNAME_PLACEHOLDER";
	   public String FTP_PASSWORD = "FTP_PASSWORD_PLACEHOLDER";
	
	  //上传
	  public String upRemoteDirPath;//相对路径：服务器的上传目录
	  public String upRemoteFileName;//服务器生成的图片名称
	  public String upLocalFileName;//图片压缩生成的文件名称
	  public String upLocalDirPath;//本地文件路径：为了上传
	  
	  public String downRemoteFileName;//服务器端相对路径和文件名
	  public String downLocalDirPath;//本地下载地址
	  public String downLocalFileName;//下载完成后重新命名文件名称
	
	  public FtpUploadDownFileUtil(String upRemoteDirPath,
			String upRemoteFileName, String upLocalFileName,
			String upLocalDirPath, String downRemoteFileName,
			String downLocalDirPath, String downLocalFileName) {
		super();
		this.upRemoteDirPath = upRemoteDirPath;
		this.upRemoteFileName = upRemoteFileName;
		this.upLocalFileName = upLocalFileName;
		this.upLocalDirPath = upLocalDirPath;
		this.downRemoteFileName = downRemoteFileName;
		this.downLocalDirPath = downLocalDirPath;
		this.downLocalFileName = downLocalFileName;
		// The server host comes from the dictionary entry keyed "FTP_PATH".
		this. FTP_IP=DictionaryLoadInit.dicCodeAndValMap.get("FTP_PATH");
		try {
			// parseInt fails on a missing (null) or non-numeric entry, and the catch then falls
			// back to the standard FTP port 21.
			this. FTP_PORT=Integer.parseInt(DictionaryLoadInit.dicCodeAndValMap.get("FTP_PORT"));
		} catch (Exception e) {
			e.printStackTrace();
			this. FTP_PORT = 21;
		}
		this. FTP_USERNAME= DictionaryLoadInit.dicCodeAndValMap.get("FTP_NAME");
		this. FTP_PASSWORD=DictionaryLoadInit.dicCodeAndValMap.get("FTP_PWD");
	}
	/**
	 * Runs one upload and then one download against the configured server, using Windows local
	 * paths.
	 */
	public static void main(String[] args) {
		FtpUploadDownFileUtil ftpUploadDownFileUtil=new FtpUploadDownFileUtil("/samplehome/workimg/20150515/testsmallpic", 
				"021c3b72-82f3-4aec-8a34-c3b30cce2522_ss.jpg", "down2.jpg",
				"F:\\",
				"samplehome/workimg/20150515/"+"021c3b72-82f3-4aec-8a34-c3b30cce2522.jpg",
				"F:\\","021c3b72-82f3-4aec-8a34-c3b30cce2522.jpg");
		ftpUploadDownFileUtil.ftpUpload();
		ftpUploadDownFileUtil.ftpDownload();
	}
	
	/**
	 * 上传文件
	 * @return
	 */
	public boolean ftpUpload() {
	      boolean result = false;
	         FTPClient ftpClient= new FTPClient();
	         FileInputStream fileInputStream = null;
	        try {
	            int reply;
	             ftpClient.connect(FTP_IP, FTP_PORT);// 连接FTP服务器
	            boolean login = ftpClient.login(FTP_USERNAME, FTP_PASSWORD);// 登录
	            reply = ftpClient.getReplyCode();
	             // A failed login or a reply outside the 2xx range returns false here, and the
	             // finally block still disconnects.
	             if (!login || !FTPReply.isPositiveCompletion(reply)) {
	                return result;
	            }
	            //设置文件类型
	            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
	            // GBK sets how file and directory names are encoded on the control connection.
	            ftpClient.setControlEncoding("GBK");
	            ftpClient.setBufferSize(1024);
	            // Passive mode makes the client open the data connection to the server.
	            ftpClient.enterLocalPassiveMode();
	            //若是目录不存在则逐级新建目录
	            String dirPath = "";
	            // Builds each level in turn. For example, "/a/b" splits into "", "a" and "b",
	            // giving makeDirectory calls for "/", "/a/" and "/a/b/". Results are ignored, so
	            // an existing directory does not stop the loop.
	            for (String dir : upRemoteDirPath.split("/")) {
	                dirPath += dir + "/";
	                ftpClient.makeDirectory(dirPath);
	            }
	            // storeFile places upRemoteFileName inside upRemoteDirPath only after this change
	            // of directory succeeds.
	            if (!ftpClient.changeWorkingDirectory(upRemoteDirPath)) {
	                return result;
	            }

	            // Directory and name are joined with no separator, so upLocalDirPath must end with
	            // one, as "F:\\" does in main.
	            File file=new File(upLocalDirPath+upLocalFileName);
	            fileInputStream= new FileInputStream(file);
	            result = ftpClient.storeFile(upRemoteFileName, fileInputStream);
	         } catch (IOException e) {
	             e.printStackTrace();
	             // I/O failures leave as an unchecked exception rather than a false return.
	             throw new RuntimeException("FTP客户端出错！", e);
	        } finally {
	             // Runs on every exit, including the early false returns, so the stream and the
	             // connection are closed either way.
	             IOUtils.closeQuietly(fileInputStream);
	             try {
	                 ftpClient.disconnect();
	            } catch (IOException e) {
	                e.printStackTrace();
	                throw new RuntimeException("关闭FTP连接发生异常！", e);
	            }
	        }
	        return result;
	    }
	 public boolean ftpDownload() {
	      boolean result = false;
	         FTPClient ftpClient= new FTPClient();
	         FileOutputStream  outputStream = null;
	        try {
	            int reply;
	             ftpClient.connect(FTP_IP, FTP_PORT);// 连接FTP服务器
	            boolean login = ftpClient.login(FTP_USERNAME, FTP_PASSWORD);// 登录
	            reply = ftpClient.getReplyCode();
	             if (!login || !FTPReply.isPositiveCompletion(reply)) {
	                 return result;
	            }
	            File file = new File(downLocalDirPath);
	            //若是目录不存在则创建目录
	            if (file != null && !file.isDirectory()) {
	                file.mkdir();
	            }
	            // The local file is opened before the transfer, so it exists even when
	            // retrieveFile returns false.
	            outputStream =new FileOutputStream(downLocalDirPath+downLocalFileName);
	            ftpClient.setBufferSize(1024);
	            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
	            // downRemoteFileName is resolved against the login directory, because this method
	            // never changes the working directory.
	            result= ftpClient.retrieveFile(downRemoteFileName, outputStream);

	            // Closing here flushes the file before the method returns. closeQuietly in the
	            // finally block covers the failure paths.
	            outputStream.close();
	         } catch (IOException e) {
	             e.printStackTrace();
	             throw new RuntimeException("FTP客户端出错！", e);
	        } finally {
	             IOUtils.closeQuietly(outputStream);
	             try {
	                 ftpClient.disconnect();
	            } catch (IOException e) {
	                e.printStackTrace();
	                throw new RuntimeException("关闭FTP连接发生异常！", e);
	            }
	        }
	        return result;
	    }
	 
	 /**
	  * 下载 压缩 上传 返回值：true上传成功 false:上传失败
	  * 参数：@param ftpUploadFileSmallName  上传到服务端的小图片名称
	  * 参数：@param smallwidth  上传服务器端小图片的宽度
	  * 参数：@param smallHeight  上传服务器端小图片的高度
	  * 参数：@param IsFillColor 是否填充空白
	  * 返回值：@return
	  */
	 public boolean uploadCompressedPicFrmFtp(String ftpUploadFileSmallName,int smallwidth,int smallHeight,boolean IsFillColor){
		 boolean res = false;
		//下载最原图片,下载失败则不压缩上传
		 if (!ftpDownload()) {
			 // If the download fails, nothing is compressed or uploaded and false is returned.
			 return res;
		 }
		//压缩图片
		 CompressPicUtil comPicUtil = new CompressPicUtil();
		 // downLocalDirPath is passed in both directory positions, with downLocalFileName and
		 // ftpUploadFileSmallName as the two file names.
		 comPicUtil.compressPic(downLocalDirPath, downLocalDirPath, downLocalFileName, ftpUploadFileSmallName, smallwidth, smallHeight, IsFillColor);
		 // ftpUpload reads upLocalDirPath plus upLocalFileName, so it finds the compressed file
		 // only when upLocalDirPath names the directory where that file was written. This
		 // assignment stays on the instance for later calls.
		 this.upLocalFileName = ftpUploadFileSmallName;
		 //上传图片 ftpUploadFileSmallName
		 res = ftpUpload();
	 	
		 return res;
	 }
}
