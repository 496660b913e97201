/*
 * Builds the app's photo and temp directories under external storage and offers small helpers to
 * create, test, delete and read files. ROOT, SDPATH and TEMPDIR are computed once when the class
 * loads. createSDDir and isFileExist take names relative to SDPATH, while delFile, isEmptyFile and
 * readTextFile take full paths.
 */
package com.melrotra.erp.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * 文件工具：照片目录(SDPATH)、临时目录(TEMPDIR)及常用文件操作
 */
public class FileUtils {
	/** 应用在存储卡上的根目录 */
	private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/erp/";
	/** 照片存放目录，以"/"结尾 */
	public static String SDPATH = ROOT + "photo/";
	/** 临时文件(下载的图片、更新包)目录，以"/"结尾 */
	public static String TEMPDIR = ROOT + "temp/";

	/**
	 * 在照片目录下建子目录("" 即照片目录本身)
	 */
	public static File createSDDir(String dirName) throws IOException {
		File dir = new File(SDPATH + dirName);
		// An existing directory is returned as is; only a failed creation throws, so callers get
		// either a directory or an IOException.
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("mkdirs failed: " + dir);
		}
		return dir;
	}

	/**
	 * 照片目录下的文件("" 即照片目录本身)是否存在
	 */
	public static boolean isFileExist(String fileName) {
		return new File(SDPATH + fileName).exists();
	}

	/**
	 * 按完整路径删除文件，可带"file://"前缀
	 */
	public static void delFile(String path) {
		if (path == null) {
			return;
		}
		if (path.startsWith("file://")) {
			path = path.substring("file://".length());
		}
		File file = new File(path);
		if (file.isFile()) {
			file.delete();
		}
	}

	public static void deleteFile(File file) {
		if (file != null && file.isFile()) {
			file.delete();
		}
	}

	/**
	 * 相机默认的照片目录(DCIM/Camera)
	 */
	public static String getMainPath() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		dir.mkdirs();
		return dir.getPath();
	}

	/**
	 * 临时目录，不存在时创建
	 */
	public static String getTempPath() {
		File dir = new File(TEMPDIR);
		// File drops the trailing "/", so the returned path has none even though TEMPDIR ends with
		// one.
		dir.mkdirs();
		return dir.getPath();
	}

	/**
	 * 文件不存在或长度为0时为true
	 */
	public static boolean isEmptyFile(String path) {
		File file = new File(path);
		return !file.isFile() || file.length() == 0;
	}

	/**
	 * 以UTF-8读出整个文本文件，读不到返回null
	 */
	public static String readTextFile(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Reads in 4 KB chunks until read returns -1 at end of file, holding the whole file in
			// memory.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
