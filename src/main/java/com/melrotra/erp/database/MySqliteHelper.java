/*
 * Shared base for helpers of the ERP.db file at version 1. Creating the file drops and recreates
 * the sell customer, customer and image cache tables, and subclasses provide their own open and
 * close. Subclasses that open a database file by path skip this creation step.
 */
package com.melrotra.erp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrotra.erp.database.dao.DBCustomer;
import com.melrotra.erp.database.dao.DBImageCache;
import com.melrotra.erp.database.dao.DBSellCustomer;

public abstract class MySqliteHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASENAME = "ERP.db";
	public Context mContext;

	public MySqliteHelper(Context context) {
		// Every subclass built through this constructor uses the same file and version, so all of
		// them see the same tables.
		super(context, DATABASENAME, null, DATABASE_VERSION);
		mContext = context;
	}

	/**
	 * Because this does nothing, raising DATABASE_VERSION would leave existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls onCreate only when the file has no schema yet. Each table is
		// dropped before it is created, so the create statements always start from an empty table.
		db.execSQL("DROP TABLE IF EXISTS " + DBSellCustomer.DATABASE_TABLE);
		db.execSQL(DBSellCustomer.CreateTableSql);

		db.execSQL("DROP TABLE IF EXISTS " + DBCustomer.DATABASE_TABLE);
		db.execSQL(DBCustomer.CreateTableSql);

        db.execSQL("DROP TABLE IF EXISTS " + DBImageCache.DATABASE_TABLE);
        db.execSQL(DBImageCache.CreateTableSql);
	}

	public abstract void open();

	@Override
	public abstract void close();
}
