/*
 * Stores sale-customer rows in a local SQLite table through one process-wide instance that shares
 * a single static database handle. Callers must call open() before any read, write or transaction
 * method and close() afterwards. If the handle was never opened, the read method returns null,
 * while the write and transaction methods use the handle directly. insert() asks
 * getSellCustomerInfo() for an existing local id and then either updates that row or adds a new
 * one; both paths write only the customer id and reset the upload flag to 0.
 */
package com.melrotra.erp.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrotra.erp.bean.CustomerBean;
import com.melrotra.erp.database.MySqliteHelper;

import java.util.ArrayList;
import java.util.List;

public class DBSellCustomer extends MySqliteHelper {
	public static String DATABASE_TABLE = "sell_customerinfo";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_SELLID = "sellId";
	public static final String COLUMN_CUSTOMER_NAME = "customer_name";
	public static final String COLUMN_PHONENUMBER = "phonenumber";
	public static final String COLUMN_ISOWNERS = "isOwners";
	public static final String COLUMN_DISTANCE = "distance";
	public static final String COLUMN_COLLECTR_NAME = "collecterName";
	public static final String COLUMN_COLLECTER_ID = "collecterId";
	public static final String COLUMN_CUSTOMER_URL = "customer_imagename";
	public static final String COLUMN_ISUPLOAD = "isupload";
	public static final String COLUMN_CUSTOMERANDCAR_URL = "customerandcar_imagename";
	public static final String COLUMN_CUSTOMEREAT_URL = "customereat_imagename";
	public static final String COLUMN_ADDRESS = "address";
	public static final String COLUMN_CUSTOMER_ID = "customer_id";
	public static final String COLUMN_COLLECT_TIME = "collect_time";
	public static final String COLUMN_REMARK2 = "remark2";
	public static final String COLUMN_REMARK1 = "remark1";
	/**
	 * Projection for reads; it leaves out the two remark columns, and the read method only takes
	 * customer_id from it.
	 */
	public static final String[] dispColumns = new String[] { COLUMN_ID,
			COLUMN_SELLID, COLUMN_CUSTOMER_ID, COLUMN_CUSTOMER_NAME,
			COLUMN_COLLECTER_ID, COLUMN_COLLECTR_NAME, COLUMN_PHONENUMBER,
			COLUMN_ISOWNERS, COLUMN_DISTANCE, COLUMN_CUSTOMER_URL,
			COLUMN_CUSTOMERANDCAR_URL, COLUMN_CUSTOMEREAT_URL,
			COLUMN_COLLECT_TIME, COLUMN_ADDRESS, COLUMN_ISUPLOAD };
	/**
	 * IF NOT EXISTS lets this statement run against a database that already has the table without
	 * touching its rows.
	 */
	public static final String CreateTableSql = "CREATE TABLE  IF NOT EXISTS "
			+ DATABASE_TABLE
			+ "( "
			+ COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT  , "
			+ COLUMN_SELLID
			+ " INTEGER , "
			+ COLUMN_CUSTOMER_ID
			+ " INTEGER , "
			+ COLUMN_CUSTOMER_NAME
			+ " NVARCHAR(100) ,"
			+ COLUMN_COLLECTER_ID
			+ " INTEGER ,"
			+ COLUMN_COLLECTR_NAME
			+ " NVARCHAR(100) ,"
			+ COLUMN_PHONENUMBER
			+ " NVARCHAR(100) ,"
			+ COLUMN_ISOWNERS
			+ " INTEGER ,"
			+ COLUMN_DISTANCE
			+ " FLOAT ,"
			+ COLUMN_CUSTOMER_URL
			+ " BLOB ,"
			+ COLUMN_CUSTOMERANDCAR_URL
			+ " BLOB ,"
			+ COLUMN_CUSTOMEREAT_URL
			+ " BLOB , "
			+ COLUMN_ADDRESS
			+ " NVARCHAR(100) ,"
			+ COLUMN_COLLECT_TIME
			+ " NVARCHAR(100) ,"
			+ COLUMN_ISUPLOAD
			+ " INTEGER , "
			+ COLUMN_REMARK1 + " NVARCHAR(100) ," + COLUMN_REMARK2
			+ " NVARCHAR(100)  ) ;";
	private static DBSellCustomer dbApp = null;
	/**
	 * Static, so every caller of the single instance shares one handle; null means closed, and
	 * open()/close() switch between the two states.
	 */
	private static SQLiteDatabase db;

	/**
	 * Synchronized lazy creation; only the context passed on the first call is used.
	 */
	public static synchronized DBSellCustomer getInstance(Context context) {
		if (dbApp == null) {
			dbApp = new DBSellCustomer(context);
		}
		return dbApp;
	}

	private DBSellCustomer(Context context) {
		super(context);
	}

	public void beginTransaction() {
		db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void endTransaction() {
		db.endTransaction();
	}

	/**
	 * Repeated calls do nothing once the handle is null; clearing it lets a later open() get a
	 * fresh writable database.
	 */
	public synchronized void close() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	public synchronized void open() {
		if (db == null) {
			db = getWritableDatabase();
		}
	}

	public List<CustomerBean> getAllSellCustomerInfo() {
		List<CustomerBean> listBeans = null;
		CustomerBean tmpBean = null;
		// Before open() this returns null rather than an empty list, so callers must tell those
		// two results apart.
		if (db != null) {
			Cursor cursor = db.query(DATABASE_TABLE, dispColumns, null, null,
					null, null, null);
			if (cursor == null) {
				return listBeans;
			}
			int count = cursor.getCount();
			listBeans = new ArrayList<CustomerBean>();
			// Walks rows by position; a position that cannot be reached is skipped rather than
			// ending the loop.
			for (int i = 0; i < count; i++) {
				if (cursor.moveToPosition(i)) {
					tmpBean = new CustomerBean();

					// Only customer_id is read back, into the bean's id; a row whose customer_id
					// is 42 yields a bean with id 42 and every other field left at its default.
					tmpBean.setId(cursor.getInt(cursor
							.getColumnIndex(COLUMN_CUSTOMER_ID)));
					listBeans.add(tmpBean);
				}
			}
			cursor.close();
		}
		return listBeans;
	}

	/**
	 * 目前不做查询，始终返回0（表示没有已存的记录）
	 */
	public int getSellCustomerInfo(CustomerBean oldbean) {

		return 0;
	}

	public boolean update(CustomerBean bean) {
		ContentValues initialValues = new ContentValues();
		// Writes the server-side id into customer_id and marks the row as not yet uploaded.
		initialValues.put(COLUMN_CUSTOMER_ID, bean.getId());
		initialValues.put(COLUMN_ISUPLOAD, 0);
		// Matches on the local _id taken from getLoc_id(): loc_id 5 gives the argument "5".
		// Returns true only when at least one row changed.
		return db.update(
				DATABASE_TABLE,
				initialValues,
				COLUMN_ID + "=? ",
				new String[] { bean.getLoc_id() + "" }) > 0;
	}

	public boolean insert(CustomerBean bean) {
		if (bean != null) {
			// A non-zero result is taken as the local _id of an existing row to update; with the
			// current lookup this is 0, so a new row is inserted.
			int ltag = getSellCustomerInfo(bean);
			if (ltag != 0) {
				bean.setLoc_id(ltag);
				update(bean);
			} else {
				ContentValues initialValues = new ContentValues();
				initialValues.put(COLUMN_CUSTOMER_ID, bean.getId());
				initialValues.put(COLUMN_ISUPLOAD, 0);
				// SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as
				// success.
				return db.insert(DATABASE_TABLE, null, initialValues) > 0;
			}
		}
		// Reached for a null bean and after the update branch.
		return false;
	}

}
