/*
 * Writes a zip archive at zipPath holding either a single file or a whole directory tree. The
 * public compress opens the output chain and starts the recursion. The private compress sends
 * directories to compressDirectory, which recurses into each child with the directory name
 * appended to the path prefix. It sends files to compressFile, which writes one entry by copying
 * the file in buffer-sized chunks.
 */
package com.ixdenex.base.common.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @Description:Zip File 压缩工具类
 */
public class ZipUtil {
	/**
	 * Chunk size in bytes for each read and write when copying a file into the archive.
	 */
	static final int BUFFER = 8192;

	/** 
	 * 压缩文件 
	 * @param sourcePath - 源文件 
	 * @param zipPath - 目标zip文件
	 */ 
	public static Boolean compress(String sourcePath, String zipPath) {  
	    FileOutputStream fos = null;  
	    ZipOutputStream zos = null;  
	    boolean success = false;
	    try {  
	        File sourceFile = new File(sourcePath);
	        File zipFile = new File(zipPath);
	        if(!sourceFile.exists()) {  
	            throw new FileNotFoundException(sourcePath + "不存在！");  
	        } else {  
	            if(!zipFile.exists())
	            	zipFile.createNewFile();
	            fos = new FileOutputStream(zipFile);  
	            CheckedOutputStream cos = new CheckedOutputStream(fos, new CRC32());  
	            zos = new ZipOutputStream(cos);  
	            compress(sourceFile, zos, "");  
	            success = true;
	        }
	    } catch(Exception e) {
			e.printStackTrace();
	    } finally {  
	        try {  
	            if(null != zos) {
	                // Closing the zip stream also closes the wrapped streams down to fos, so fos
	                // is cleared to avoid closing it twice.
	                zos.close();
	                fos = null;
	            }
	            if(null != fos) {
	            	fos.close();
	            }
	        } catch (IOException e) {
				e.printStackTrace();
				success = false;
	        }
	    }
		return success;
	}
	
    private static void compress(File sourceFile, ZipOutputStream zos, String dir) throws IOException {
        if(sourceFile.isDirectory()) {
            compressDirectory(sourceFile, zos, dir);
        } else {
            compressFile(sourceFile, zos, dir);
        }
    }
    
    /**
     * Example: directory logs holding a.txt gives entry logs/a.txt, while a lone file b.txt gives
     * entry b.txt. An empty directory adds no entry.
     */
    private static void compressDirectory(File dirFile, ZipOutputStream zos, String dir) throws IOException {
        File[] files = dirFile.listFiles();
        for(int i = 0; i < files.length; i++) {
            compress(files[i], zos, dir + dirFile.getName() + "/");
        }
    }
    
    private static void compressFile(File file, ZipOutputStream zos, String dir) throws IOException {
        // A file that no longer exists when reached is skipped without error.
        if(!file.exists()){  
            return;
        }
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            ZipEntry entry = new ZipEntry(dir + file.getName());
            zos.putNextEntry(entry);
            int count;  
            byte data[] = new byte[BUFFER];
            while((count = bis.read(data, 0, BUFFER)) != -1) {
                zos.write(data, 0, count);
            }
        } finally {
            if(null != bis) {
                bis.close();
            }
        }
    }
}
