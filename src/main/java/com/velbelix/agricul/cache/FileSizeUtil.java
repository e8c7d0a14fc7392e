/*
 * Measures the byte size of a file or of a whole directory tree and reports it either as a number
 * in a chosen unit or as text with an automatically chosen unit. Both public entry points walk the
 * path the same way. getDirectorySize recurses into subdirectories and adds getFileLength for each
 * file, then the total goes to convertSize or formatSize. Any exception during the walk is logged
 * and the size stays 0.
 */
package com.velbelix.agricul.cache;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件系统工具类，主要功能用来获取给定目录下文件的大小
 */
public class FileSizeUtil {
    /**
     * Unit codes for getFileSize; any other value makes convertSize return 0.0.
     */
    public static final int UNIT_B=1;
    public static final int UNIT_KB=2;
    public static final int UNIT_MB=3;
    public static final int UNIT_GB=4;

    /**
     * 获取目录文件大小
     * @param dir
     * @return
     */
    public static double getFileSize(String dir,int unit){
        File dirFile=new File(dir);
        long dirSize=0;
        try {
            if(dirFile.isDirectory()) {
                dirSize = getDirectorySize(dirFile);
            } else {
                // A path that is neither a directory nor an existing file goes here and is created
                // as an empty file.
                dirSize = getFileLength(dirFile);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        return convertSize(dirSize,unit);
    }

    /**
     * 获取格式化的文件大小
     * @param dir
     * @return
     */
    public static String getFormattedFileSize(String dir){
        File dirFile=new File(dir);
        long dirSize=0;
        try {
            if(dirFile.isDirectory()) {
                dirSize = getDirectorySize(dirFile);
            } else {
                dirSize = getFileLength(dirFile);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("获取文件大小","获取失败!");
        }
        return formatSize(dirSize);

    }

    /**
     * 获取文件大小，文件不存在时创建该文件
     * @param f
     * @return
     * @throws IOException
     */
    private static long getFileLength(File f) throws IOException {
        long size=0;
        if(f.exists()){
            FileInputStream fis=new FileInputStream(f);
            try {
                // available() on a freshly opened stream is used as the length; it returns an int.
                size=fis.available();
            } finally {
                fis.close();
            }
        }else {
            // A missing file is created empty as a side effect and counted as 0.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }

        return size;
    }

    /**
     * 获取目录大小
     * @param f
     * @return
     * @throws IOException
     */
    private static long getDirectorySize(File f) throws IOException{
        long size=0;
        // If listing fails, the exception reaches the public caller's catch, and the whole result
        // becomes 0.
        File[] fileList=f.listFiles();
        for (int i=0;i<fileList.length;i++){
            if(fileList[i].isDirectory()){
                size+=getDirectorySize(fileList[i]);
            }else {
                size+=getFileLength(fileList[i]);
            }
        }

        return size;
    }

    /**
     * 格式化文件大小
     * @param size
     * @return
     */
    private static String formatSize(long size){
        String formattedFileSize="";
        DecimalFormat decimalFormat=new DecimalFormat("#.00");

        // Thresholds step by 1024, and each branch divides by its own threshold, so the shown
        // number is at least 1. "#.00" always gives two decimals: 512 gives "512.00B" and 1536
        // gives "1.50KB". The decimal separator follows the default locale.
        if(size==0){
            return "0B";
        }else if(size<1024){
            formattedFileSize=decimalFormat.format((double)size)+"B";
        }else if(size<1048576){//1048576=1024*1024
            formattedFileSize=decimalFormat.format(size/1024.0)+"KB";
        }else if(size<1073741824){//1073741824=1024*1024*1024
            formattedFileSize=decimalFormat.format(size/1048576.0)+"MB";
        }else {
            formattedFileSize=decimalFormat.format(size/1073741824.0)+"GB";
        }

        return formattedFileSize;
    }

    /**
     * 转换长度
     * @param size
     * @param unit
     * @return
     */
    private static double convertSize(long size,int unit){
        double formattedFileSize=0.0;
        // US symbols keep the decimal point as ".", which Double.valueOf needs. The value is
        // rounded to two decimals: 1536 bytes in UNIT_KB gives "1.50", which becomes 1.5.
        DecimalFormat decimalFormat=new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

        switch (unit){
            case UNIT_B:
                formattedFileSize=Double.valueOf(decimalFormat.format((double)size));
                break;
            case UNIT_KB:
                formattedFileSize=Double.valueOf(decimalFormat.format(size/1024.0));
                break;
            case UNIT_MB:
                formattedFileSize=Double.valueOf(decimalFormat.format(size/1048576.0));
                break;
            case UNIT_GB:
                formattedFileSize=Double.valueOf(decimalFormat.format(size/1073741824.0));
                break;
            default:
                break;
        }

        return formattedFileSize;
    }
}
