/*
 * Stores customer rows in the curtomerinfo table of ERP.db through a singleton. Each public method
 * calls open(), performs one operation and calls close(), so the static handle is null between
 * calls. insert() writes only the server id and name, and either updates the row given by the
 * local id or inserts a new row and reports the new local id. queryAllCustomers() maps back only
 * the local id and server id.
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

public class DBCustomer extends MySqliteHelper {

	/**
	 * This static handle is shared by all calls and is closed and set to null at the end of each
	 * public method.
	 */
	private static SQLiteDatabase db;
	/**
	 * CreateTableSql is built from this value when the class loads, so reassigning it later would
	 * not change the create statement. It would, however, change the table that the queries and
	 * MySqliteHelper's drop use.
	 */
	public static String DATABASE_TABLE = "curtomerinfo";// 客户信息表
	public static final String COLUMN_ID = "_id";// id
	public static final String COLUMN_CUSTOMERID = "id";// id
	public static final String COLUMN_CUSTOMER_NAME = "customerName";// 客户名称
	public static final String COLUMN_COLLETPERSONID = "messageColletPersonId";// 信息采集人id
	public static final String COLUMN_PHONENUMBER = "customerPhone";// 客户电话
	public static final String COLUMN_ISCARHOST = "isOwer";// 客户是否是车主
	public static final String COLUMN_DISTANCE = "distance";// 距离
	public static final String COLUMN_COLLECTADDRESS = "collectAddress";// 签到地址
	public static final String COLUMN_LINEDISTANCE = "lineDistance";// 公里数
	public static final String COLUMN_LATITUDE= "latitude";// 纬度
	public static final String COLUMN_LONGITUDE= "longitude";// 经度
	public static final String COLUMN_COLLECTTIME= "collectTime";// 签到时间
	public static final String COLUMN_SELLID= "sellId";// 销售Id
	public static final String COLUMN_TYPEID= "typeId";// 销售类型id
	public static final String COLUMN_URL = "requestUrl"; // 签到图片地址url
	public static final String COLUMN_REMARK = "remark"; // 备注
	public static final String COLUMN_REMARK1 = "remark1"; // 备注1
	public static final String COLUMN_REMARK2 = "remark2"; // 备注2

	/**
	 * The shown queries pass a null projection, so they fetch every column regardless of this
	 * array.
	 */
	public static final String[] dispColumns = { COLUMN_ID, COLUMN_CUSTOMERID,
			COLUMN_CUSTOMER_NAME, COLUMN_COLLETPERSONID, COLUMN_PHONENUMBER,
			COLUMN_ISCARHOST, COLUMN_DISTANCE, COLUMN_COLLECTADDRESS,COLUMN_LINEDISTANCE,
			COLUMN_LATITUDE,COLUMN_LONGITUDE,COLUMN_COLLECTTIME,COLUMN_SELLID,COLUMN_TYPEID,
			COLUMN_URL,COLUMN_REMARK,COLUMN_REMARK1,COLUMN_REMARK2 };

	/**
	 * _id is the local key and is separate from the server id column "id". SQLite treats
	 * NVARCHAR(100) as TEXT and decimal as NUMERIC and does not enforce the lengths.
	 */
	public static final String CreateTableSql = "CREATE TABLE  IF NOT EXISTS "
			+ DATABASE_TABLE
			+ "( "
			+ COLUMN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT  , "
			+ COLUMN_CUSTOMERID
			+ " INTEGER , "
			+ COLUMN_CUSTOMER_NAME
			+ " NVARCHAR(100) ,"
			+ COLUMN_COLLETPERSONID
			+ " INTEGER ,"
			+ COLUMN_PHONENUMBER
			+ " NVARCHAR(100) ,"
			+ COLUMN_ISCARHOST
			+ " INTEGER ,"
			+ COLUMN_DISTANCE
			+ " decimal(9,2) ,"
			+ COLUMN_COLLECTADDRESS
			+ " NVARCHAR(100) ,"
			+ COLUMN_LINEDISTANCE
			+ " decimal(9,2) , "
			+ COLUMN_LATITUDE
			+ " decimal(9,6) ,"
			+ COLUMN_LONGITUDE
			+ " decimal(10,6) , "
			+ COLUMN_COLLECTTIME
			+ " NVARCHAR(100) , "
			+ COLUMN_SELLID
			+ " INTEGER , "
			+ COLUMN_TYPEID
			+ " INTEGER , "
			+ COLUMN_URL
			+ " NVARCHAR(100) , "
			+ COLUMN_REMARK
			+ " NVARCHAR(100) ,"
			+ COLUMN_REMARK1
			+ " NVARCHAR(100) ,"
			+ COLUMN_REMARK2
			+ " NVARCHAR(100)  ) ;";

	private static DBCustomer dbApp = null;

	public synchronized static DBCustomer getInstance(Context context) {
		if (dbApp == null) {
			dbApp = new DBCustomer(context);
		}
		return dbApp;
	}

	private DBCustomer(Context context) {
		super(context);
	}

	/****************************** SQL语句 *****************************************************/


	/**
	 * 插入客户信息
	 * @param customer
	 * @return -1 缓存失败   之前插入的返回 1-N    更新缓存返回本地id
	 */
	public int insert(CustomerBean customer) {
		// Stays -1 only when a new insert fails.
		int re = -1;

		ContentValues initialValues = new ContentValues();
		// Only the server id and name are written. On insert the other columns stay null, and on
		// update they are left as they were.
		initialValues.put(COLUMN_CUSTOMERID, customer.getId());
		initialValues.put(COLUMN_CUSTOMER_NAME, customer.getCustomer_name());
		open();

		// A positive local id means an existing row, which gets updated. The id is returned even
		// if no row matched; e.g. loc_id 7 returns 7.
		if(customer.getLoc_id() > 0){
			db.update(DATABASE_TABLE, initialValues, COLUMN_ID + " = ? ",
					new String[] { String.valueOf(customer.getLoc_id()) });
			re = customer.getLoc_id();
		}else{
			// SQLiteDatabase.insert returns the new row id, or -1 on failure.
			if (db.insert(DATABASE_TABLE, null, initialValues) >= 0) {
				// This reads the highest _id. getLastCacheID closes the handle itself, so the
				// close() below finds null and does nothing.
				re = getLastCacheID();
			}
		}

		close();
		return re;

	}

	/**
	 * 获得最近插入的sqlite
	 * @return -1 缓存失败   之前插入的返回 1-N
	 */
	private int getLastCacheID() {
		int cacheID = -1;
		open();
		// With AUTOINCREMENT, sorting _id descending puts the newest row first.
		Cursor cursor = db.query(DATABASE_TABLE, null, null, null, null, null,
				COLUMN_ID + " DESC");
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				cacheID = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
			}
			cursor.close();
		}
		close();
		return cacheID;
	}

	/**
	 * 通过数据库本地id删除
	 * @param id
	 * @return 删除的行数
	 */
	public int deleteByid(int id) {
		// Returns 0 when no row has that local id.
		int res = 0;
		open();
		res = db.delete(DATABASE_TABLE, COLUMN_ID + "=? ",
				new String[] { String.valueOf(id) });
		close();

		return res;
	}

	/**
	 * 查询全部客户信息
	 * 
	 * @return 查询全部客户信息
	 */
	public List<CustomerBean> queryAllCustomers() {
		// Null only if the cursor is null. An empty table gives an empty list.
		List<CustomerBean> mListResult = null;

		open();
		Cursor cur = db.query(DATABASE_TABLE, null, null, null, null, null,
				null);

		if (cur != null) {
			mListResult = new ArrayList<CustomerBean>();
			while (cur.moveToNext()) {
				CustomerBean obj = new CustomerBean();
				// Only the local id and server id are mapped back; the name is not read.
				obj.setLoc_id(cur.getInt(cur.getColumnIndex(COLUMN_ID)));
				obj.setId(cur.getInt(cur.getColumnIndex(COLUMN_CUSTOMERID)));

				mListResult.add(obj);

			}
			cur.close();
		}

		close();

		return mListResult;
	}

	/*************************************** 逻辑操作 *******************************************/

	private void beginTransaction() {
		// These three helpers use db without calling open(), so db must already be open.
		db.beginTransaction();
	}

	private void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	private void endTransaction() {
		db.endTransaction();
	}

	@Override
	public synchronized void close() {
		if (db != null) {
			db.close();
			db = null;
		}
	}

	@Override
	public synchronized void open() {
		if (db == null) {
			// The first getWritableDatabase on a new ERP.db runs MySqliteHelper.onCreate, which
			// creates all three tables.
			db = this.getWritableDatabase();
		}
	}

}
