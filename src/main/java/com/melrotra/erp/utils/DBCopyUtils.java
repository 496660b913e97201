/*
 * Copies a database bundled in assets to the app's database path, unless a non-empty file is
 * already there.
 */
package com.melrotra.erp.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把assets中自带的数据库复制到应用的数据库目录
 */
public class DBCopyUtils {

	public static String getDBFilePath(Context context, String dbName) {
		return context.getDatabasePath(dbName).getPath();
	}

	/**
	 * 数据库文件已存在时不再复制；先写到临时文件，复制完整后才改名为数据库文件
	 */
	public static void copyDBToSystem(Context context, String dbName) throws IOException {
		File target = new File(getDBFilePath(context, dbName));
		// An empty file is treated as missing and is copied over.
		if (target.isFile() && target.length() > 0) {
			return;
		}
		target.getParentFile().mkdirs();
		// A missing asset throws IOException here, before the temporary file is created.
		InputStream in = context.getAssets().open(dbName);
		File part = new File(target.getPath() + ".part");
		OutputStream out = new FileOutputStream(part);
		try {
			byte[] buf = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns -1 at the end of the asset.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		// The file is renamed only after both streams are closed.
		part.renameTo(target);
	}
}
