/*
 * Looks up rows in a bundled city database file. The singleton's constructor copies that file into
 * app storage. Each query method opens the static handle by file path, runs one parameterized
 * query on common_address_new, maps matching rows to CityDBBean objects, and always closes the
 * cursor and the handle in finally. Errors are printed and swallowed, so callers get an empty list
 * or null instead of an exception. This class extends MySqliteHelper, but its open() never goes
 * through getWritableDatabase, so the ERP.db tables are never created from here.
 */
package com.melrotra.erp.database.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrotra.erp.bean.CityDBBean;
import com.melrotra.erp.database.MySqliteHelper;
import com.melrotra.erp.utils.DBCopyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：城市地址信息 datebase
 *
 */
public class AddressDB extends MySqliteHelper {
    /**
     * This handle is static and shared by all calls. It is null between queries, because every
     * query closes it at the end.
     */
    private static SQLiteDatabase db;
    /**
     * Created by the first getInstance call. Later calls reuse it and ignore the context they
     * pass.
     */
    private static AddressDB dbAddress = null;
    /**
     * This file differs from the base helper's ERP.db. open() reaches it by path from DBCopyUtils.
     */
    private String DATABASE_NAME = "china_city.db";
    private String TABLE_NAME = "common_address_new";
    /**
     * Rows are read by column name through getColumnIndex, so the order of this array does not
     * affect the mapping.
     */
    private String[] COLUMNS = {"id", "code", "p_code", "name", "level", "abbreviation"};


    /**
     * Copies the bundled china_city.db into app storage when the singleton is built. An
     * IOException is only printed; open() then finds no file, the queries return nothing, and the
     * next start copies again.
     */
    private AddressDB(Context context) {
        super(context);
        try {
            // 初始化数据库文件到系统中
            DBCopyUtils.copyDBToSystem(mContext, DATABASE_NAME);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static AddressDB getInstance(Context mContext) {
        if (dbAddress == null) {
            dbAddress = new AddressDB(mContext);

        }

        return dbAddress;
    }

    /********************************* SQL区域 **************************************************/


    /**
     * 通过父 code 查询 城市列表信息
     *
     * @param p_code 城市的 code
     **/
    public List<CityDBBean> getCityInfoByPcode(String p_code) {
        // The list starts empty, so a query with no matches, or one that throws, still returns an
        // empty list rather than null.
        List<CityDBBean> list = new ArrayList<CityDBBean>();
        Cursor cur = null;
        try {
            open();
            // The code is bound as text via "" + p_code, so a null p_code becomes the string
            // "null" and matches only rows whose p_code equals that text.
            cur = db.query(TABLE_NAME, COLUMNS, "p_code=? ",
                    new String[]{"" + p_code}, null, null, null);
            if (cur == null) {
                // Returning here still runs the finally block, which closes the handle.
                return null;
            } else {
                while (cur.moveToNext()) {
                    CityDBBean obj = new CityDBBean();
                    obj.setId(cur.getInt(cur.getColumnIndex("id")));
                    obj.setCode(cur.getInt(cur.getColumnIndex("code")));
                    obj.setpCode(cur.getInt(cur.getColumnIndex("p_code")));
                    obj.setName(cur.getString(cur.getColumnIndex("name")));
                    obj.setLevel(cur.getInt(cur.getColumnIndex("level")));
                    obj.setAbbreviation(cur.getString(cur.getColumnIndex("abbreviation")));
                    list.add(obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
            // Closing after every query means the next call reopens the file.
            this.close();
        }
        return list;
    }

    /**
     * 通过 city的  NAME 查询 城市信息
     *
     * @param cityName 城市 name
     *
     **/
    public CityDBBean getCityInfoByCityName(String cityName) {
        // Stays null when no row matches or when the query throws.
        CityDBBean obj = null;
        Cursor cur = null;
        try {
            open();
            cur = db.query(TABLE_NAME, COLUMNS, "name=? ",
                    new String[]{"" + cityName}, null, null, null);

            if (cur == null) {
                return null;
            } else {
                // Only the first matching row is mapped, and the query has no ORDER BY. If several
                // rows share a name, which one comes back depends on SQLite's row order.
                if (cur.moveToFirst()) {
                    obj = new CityDBBean();
                    obj.setId(cur.getInt(cur.getColumnIndex("id")));
                    obj.setCode(cur.getInt(cur.getColumnIndex("code")));
                    obj.setpCode(cur.getInt(cur.getColumnIndex("p_code")));
                    obj.setName(cur.getString(cur.getColumnIndex("name")));
                    obj.setLevel(cur.getInt(cur.getColumnIndex("level")));
                    obj.setAbbreviation(cur.getString(cur.getColumnIndex("abbreviation")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
            this.close();
        }
        return obj;
    }

    /**
     * 通过 city 的 LEVEL 查询某一级城市列表信息
     *
     * @param level 城市级别
     *
     **/
    public List<CityDBBean> getCityInfoByLevel(int level) {
        // As with the p_code lookup, the list is empty rather than null when nothing matches or an
        // error occurs.
        List<CityDBBean> list = new ArrayList<CityDBBean>();
        Cursor cur = null;
        try {
            open();
            // The level is bound as text, e.g. 2 becomes "2".
            cur = db.query(TABLE_NAME, COLUMNS, " level=? ",
                    new String[]{"" + level}, null, null, null);
            if (cur == null) {
                return null;
            } else {
                while (cur.moveToNext()) {
                    CityDBBean obj = new CityDBBean();
                    obj.setId(cur.getInt(cur.getColumnIndex("id")));
                    obj.setCode(cur.getInt(cur.getColumnIndex("code")));
                    obj.setpCode(cur.getInt(cur.getColumnIndex("p_code")));
                    obj.setName(cur.getString(cur.getColumnIndex("name")));
                    obj.setLevel(cur.getInt(cur.getColumnIndex("level")));
                    obj.setAbbreviation(cur.getString(cur.getColumnIndex("abbreviation")));

                    list.add(obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
            this.close();
        }
        return list;
    }


    /******************************* 逻辑区域 *************************************************/

    @Override
    public synchronized void close() {
        // Setting the handle to null lets the next open() reopen the file instead of using a
        // closed handle.
        if (db != null) {
            db.close();
            db = null;
        }
    }

    @Override
    public synchronized void open() {
        // Opens read-write even though every method here only queries.
        if (db == null) {
            db = SQLiteDatabase.openDatabase(
                    DBCopyUtils.getDBFilePath(mContext, DATABASE_NAME), null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
    }


}
