/*
 * Persists HTTP requests as rows so they can be read back later as entities and deleted once
 * handled. Each data method opens the shared static handle, does its work and closes it again, so
 * callers need no separate open(). The handle is static and shared by every instance, and open()
 * and close() here are not synchronized. Each row can name another table and a row id in it.
 * deleteAllCache removes the cache row and that referenced row together in one transaction.
 */
package com.melrotra.erp.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrotra.erp.bean.entity.HttpRequestCacheEntity;
import com.melrotra.erp.database.MySqliteHelper;

import java.util.ArrayList;
import java.util.List;

/***
 * 缓存的HTTP请求记录
 */
public class HttpRequestCacheDao extends MySqliteHelper {

	
	public static String DATABASE_TABLE = "HttpRequestInfo";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_ACTIVITYNAME = "ACTIVITY_NAME";
	public static final String COLUMN_REQUESTTYPE = "REQUEST_TYPE";
	public static final String COLUMN_DATATABLE = "DATA_TABLE";
	public static final String COLUMN_DATAID = "DATAID";
	public static final String COLUMN_URL = "HTTP_URL";
	public static final String COLUMN_PARAMS = "HTTP_PARAMS";
	public static final String COLUMN_LOCPATH = "LOCAL_PATH";
	public static final String COLUMN_PARENTID = "PARENTID";
	public static final String COLUMN_TIME = "TIME";
	public static final String COLUMN_REMARK = "REMARK";
	public static final String COLUMN_REMARK2 = "REMARK2";
	public static final String COLUMN_REMARK1 = "REMARK1";
	/**
	 * REMARK1 and REMARK2 are neither written by addHttpCache nor read by getHttpCaches.
	 */
	public static final String[] dispColumns = new String[] { COLUMN_ID,
			COLUMN_ACTIVITYNAME, COLUMN_REQUESTTYPE, COLUMN_URL, COLUMN_PARAMS,
			COLUMN_LOCPATH,COLUMN_PARENTID,COLUMN_DATATABLE,COLUMN_DATAID,COLUMN_TIME,COLUMN_REMARK,COLUMN_REMARK1,COLUMN_REMARK2};
	public static final String CreateTableSql = "CREATE TABLE  IF NOT EXISTS "
			+ DATABASE_TABLE
			+ "( "
			+ COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT  , "
			+ COLUMN_ACTIVITYNAME
			+ " NVARCHAR(100) , "
			+ COLUMN_REQUESTTYPE
			+ " INTEGER ,"
			+ COLUMN_URL
			+ " NVARCHAR(100) ,"
			+ COLUMN_PARAMS
			+ " NVARCHAR(1024) ,"
			+ COLUMN_LOCPATH
			+ " NVARCHAR(256) ,"
			+ COLUMN_PARENTID
			+ " INTEGER ,"
			+ COLUMN_DATATABLE
			+ " NVARCHAR(50) ,"
			+ COLUMN_DATAID
			+ " INTEGER ,"
			+COLUMN_TIME
			+ " NVARCHAR(100) ,"
			+ COLUMN_REMARK
			+ " NVARCHAR(100) ,"
			+COLUMN_REMARK1
			+ " NVARCHAR(100) ,"
			+COLUMN_REMARK2
			+ " NVARCHAR(100)  ) ;";
	
	private static HttpRequestCacheDao mHttpRequestCacheDao = null;
	/**
	 * Shared by every instance, including ones made through the public constructor; null means
	 * closed.
	 */
	private static SQLiteDatabase db;
	
	/**
	 * Lazily creates one shared instance; because the constructor is public, other instances can
	 * exist, but they all use the same static handle.
	 */
	public static synchronized HttpRequestCacheDao getInstance(Context context) {

		if (mHttpRequestCacheDao == null) {
			mHttpRequestCacheDao = new HttpRequestCacheDao(context);
		}
		return mHttpRequestCacheDao;
	}
	

	/**
	 * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed.
	 */
	public long addHttpCache(HttpRequestCacheEntity httpRequestBean)
	{
		ContentValues cv=new ContentValues();
		cv.put(COLUMN_ACTIVITYNAME,httpRequestBean.getActivityName());
		cv.put(COLUMN_REQUESTTYPE,httpRequestBean.getRequestType());
		cv.put(COLUMN_URL,httpRequestBean.getRequestUrl());
		cv.put(COLUMN_PARAMS,httpRequestBean.getRequestParams());
		cv.put(COLUMN_LOCPATH,httpRequestBean.getLocPath());
		cv.put(COLUMN_PARENTID,httpRequestBean.getParentID());
		cv.put(COLUMN_DATATABLE,httpRequestBean.getDataTableName());
		cv.put(COLUMN_TIME,httpRequestBean.getTime());
		cv.put(COLUMN_DATAID,httpRequestBean.getDataID());
		cv.put(COLUMN_REMARK, httpRequestBean.getRemark());
		open();
		// The handle is closed right after the insert, so no open handle is left behind on
		// success.
		long errorcode=db.insert(DATABASE_TABLE,	null, cv);
		close();
	
		return errorcode;
	}
	/**
	 * Returns every cached request, or an empty list when the table has no rows.
	 */
	public List<HttpRequestCacheEntity> getHttpCaches()
	{
		
		List<HttpRequestCacheEntity> mListHttpcaches=null;
		HttpRequestCacheEntity tmpHttpCache=null;
		
		open();
	    // A null projection selects all columns, so the name lookups below find each column that
	    // is read.
	    Cursor cursor=db.query(DATABASE_TABLE,
				null, null, null,
				null, null, null);
		// If the cursor is null the method returns null instead of a list.
		if (cursor != null) {
			mListHttpcaches=new ArrayList<HttpRequestCacheEntity>();
			while (cursor.moveToNext()) {
				tmpHttpCache=new HttpRequestCacheEntity();
				tmpHttpCache.set_id(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
				tmpHttpCache.setActivityName(cursor.getString(cursor.getColumnIndex(COLUMN_ACTIVITYNAME)));
				tmpHttpCache.setRequestType(cursor.getInt(cursor.getColumnIndex(COLUMN_REQUESTTYPE)));
				tmpHttpCache.setRequestUrl(cursor.getString(cursor.getColumnIndex(COLUMN_URL)));
				tmpHttpCache.setRequestParams(cursor.getString(cursor.getColumnIndex(COLUMN_PARAMS)));
				tmpHttpCache.setLocPath(cursor.getString(cursor.getColumnIndex(COLUMN_LOCPATH)));
				tmpHttpCache.setParentID(cursor.getInt(cursor.getColumnIndex(COLUMN_PARENTID)));
				tmpHttpCache.setDataTableName(cursor.getString(cursor.getColumnIndex(COLUMN_DATATABLE)));
				tmpHttpCache.setDataID(cursor.getInt(cursor.getColumnIndex(COLUMN_DATAID)));
				tmpHttpCache.setTime(cursor.getString(cursor.getColumnIndex(COLUMN_TIME)));
				tmpHttpCache.setRemark(cursor.getString(cursor.getColumnIndex(COLUMN_REMARK)));
				mListHttpcaches.add(tmpHttpCache);
			}
			cursor.close();
			
		}
		
		close();
		return mListHttpcaches;
	}
	
	/**
	 * The entity must carry its own _id plus the name and _id of the referenced row's table; the
	 * referenced table must have an _id column.
	 */
	public boolean deleteAllCache(HttpRequestCacheEntity httpCache)
	{
		boolean errorcode=true;
		
		open();
		beginTransaction();
		try
		{
			db.delete(DATABASE_TABLE, COLUMN_ID+"=?", new String[]{httpCache.get_id()+""});
			// This delete runs in the same transaction as the cache-row delete, so both rows go or
			// neither does.
			db.delete(httpCache.getDataTableName(), "_id=?", new String[]{httpCache.getDataID()+""});
			// Marking success before endTransaction commits both deletes; if either delete throws,
			// this is skipped and endTransaction rolls the transaction back.
			setTransactionSuccessful();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// The finally block runs before this false is returned, so on both paths the
			// transaction is ended and the handle is closed.
			return false;
		}
		finally
		{
			endTransaction();
			close();

		}

	
		return errorcode;
	}
	
	/**
	 * Returns the number of rows removed, 0 when no row has that id; id 7 gives the argument "7".
	 */
	public int deleteByID(int id)
	{
		open();
		int errorcode=db.delete(DATABASE_TABLE, COLUMN_ID+"=?", new String[]{id+""});
		close();
		return errorcode;
	}

	public HttpRequestCacheDao(Context context) {
		super(context);

	}
	
	/**
	 * Uses the handle directly, so it is only valid between open() and close(); deleteAllCache
	 * calls it after opening.
	 */
	public void beginTransaction() {
		db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void endTransaction() {
		db.endTransaction();
	}

	@Override
	public void open() {
		if (db == null) {
			db = getWritableDatabase();
		}
	}

	@Override
	public void close() {
		if (db != null) {
			db.close();
			db = null;
		}

	}
}
