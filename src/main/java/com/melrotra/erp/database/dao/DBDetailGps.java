/*
 * Stores GPS points for a business record in a SQLite table, keyed by business id and business
 * type, and reads them back as SellDetailGPSBean lists or single points. Points arrive in two
 * ways: one at a time from the detail page, saved with isupload 0, or as a route list from the
 * server, saved with isupload 1. Both paths skip points that are already stored.
 * getAllUploadGPSBean returns the isupload 0 points, and updateUploadGPSState flips them to 1 by
 * local _id inside one transaction. Every query uses the static db handle, which only open() sets,
 * so open() must run before any other call; close() clears it again.
 */
package com.melrotra.erp.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrotra.erp.bean.SellDetailGPSBean;
import com.melrotra.erp.bean.sell.SellGspInfo;
import com.melrotra.erp.database.MySqliteHelper;
import com.melrotra.erp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance is handed out through getInstance; the constructor is private.
 */
public class DBDetailGps extends MySqliteHelper {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BUSINESSID = "businessId";
    public static final String COLUMN_BUSINESSTYPE = "businessType";
    public static final String COLUMN_LATITUDE ="latitude";
    public static final String COLUMN_LONGITUDE ="longitude";
    public static final String COLUMN_ADDRESS ="address";
    public static final String COLUMN_TOTALTIME ="totaltime";
    public static final String COLUMN_TOTALDISTANCE ="totaldistance";
    /**
     * 0 means the point still has to be sent; 1 means it has been sent or came from the server.
     * getAllUploadGPSBean selects on 0.
     */
    public static final String COLUMN_ISUPLOAD ="isupload";
    /**
     * Declared FLOAT but read back with getLong. Together with business id and type, it is the
     * duplicate key for single detail-page points.
     */
    public static final String COLUMN_COLLECTIONTIME ="collectTime";
    public static final String  COLUMN_ISCUSTOMER_POINT ="isCustomerPoint";
    /**
     * Stored as 0 or 1; getAllGpsPoint2 keeps only rows where it is 0.
     */
    public static  final String COLUMN_ISACCIDENTSTOP="isAccidentStop";
    public static final String COLUMN_REMARK1 = "remark1";
    public static final String COLUMN_REMARK2 = "remark2";

    public static String DATABASE_TABLE = "DB_GpsList";
    /**
     * Latitude and longitude are text columns, so duplicate checks compare them as text; totaltime
     * is also text but is read back with getLong.
     */
    public static final String CreateTableSql = "CREATE TABLE  IF NOT EXISTS " + DATABASE_TABLE + "( " +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  , " +
            COLUMN_BUSINESSID + " INTEGER , "+
            COLUMN_BUSINESSTYPE+" INTEGER , "+
            COLUMN_LATITUDE+" NVARCHAR(100),"+ COLUMN_LONGITUDE+" NVARCHAR(100),"
            + COLUMN_TOTALDISTANCE + " FLOAT ," + COLUMN_TOTALTIME + " NVARCHAR(100) ,"
            +COLUMN_ISACCIDENTSTOP+" INTEGER ,"+COLUMN_ADDRESS+" NVARCHAR(100) ,"+COLUMN_ISUPLOAD+" INTEGER ,"
            +COLUMN_ISCUSTOMER_POINT+" INTEGER ,"+COLUMN_COLLECTIONTIME+" FLOAT ,"+COLUMN_REMARK1+" NVARCHAR(100) ,"+COLUMN_REMARK2+" NVARCHAR(100) );";
    static {
        System.out.println(CreateTableSql);
    }

    /**
     * Created on the first getInstance call and reused afterwards, so the context passed to later
     * calls is ignored.
     */
    private static DBDetailGps dbApp = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DBDetailGps getInstance(Context context) {
        if (dbApp == null) {
            dbApp = new DBDetailGps(context);
        }
        return dbApp;
    }

    /**
     * Columns read by the list queries. It leaves out remark1 and remark2, which no method here
     * writes.
     */
    public static final String[] dispColumns = new String[]{COLUMN_ID,COLUMN_BUSINESSID,
            COLUMN_BUSINESSTYPE,COLUMN_LATITUDE,COLUMN_LONGITUDE,COLUMN_TOTALTIME,COLUMN_TOTALDISTANCE,
            COLUMN_ISACCIDENTSTOP,COLUMN_ADDRESS,COLUMN_ISUPLOAD,
            COLUMN_COLLECTIONTIME,COLUMN_ISCUSTOMER_POINT};

    private DBDetailGps(Context context) {
        super(context);
    }

    /**
     * Static, so every instance shares one connection; it is null until open() runs and again
     * after close().
     */
    private static SQLiteDatabase db;

    /**
     * These wrappers let callers group several writes. SQLite commits the group only if
     * setTransactionSuccessful runs before endTransaction; otherwise endTransaction rolls it back.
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


    /**
     * Closes the shared connection and nulls it so that open() can reopen it; the null check makes
     * a second call harmless.
     */
    @Override
    public synchronized void close() {
        if (null != db) {
            db.close();
            db = null;
        }
    }

    /**
     * Keeps the existing connection if one is open, so repeated calls don't open a second handle.
     */
    @Override
    public synchronized void open() {
        if (null == db)
            db = getWritableDatabase();
    }


    /**
     * 新增详情页面的gps定位。先判断table里是否存在gps数据，存在直接返回，不存在就插入
     * @param info
     * @return
     */
    public boolean insert(SellDetailGPSBean info) {
        // Returns false without writing when the bean is null or a row with the same business id,
        // type and collect time exists, so saving the same reading twice does nothing.
        if(info == null || isExistsGpsInfo(info)){
            return false;
        }
        LogUtil.info("smarhit","插入数据库gpsBean="+info.toString());
        ContentValues insertvalues = new ContentValues();
        // Assign values for each row.
        insertvalues.put(COLUMN_BUSINESSID,info.getBusiness_id());
        insertvalues.put(COLUMN_BUSINESSTYPE, info.getBusiness_type());
        insertvalues.put(COLUMN_LATITUDE, info.getLatitude());
        insertvalues.put(COLUMN_LONGITUDE, info.getLongitude());
        insertvalues.put(COLUMN_TOTALDISTANCE, info.getTotal_distance());
        insertvalues.put(COLUMN_TOTALTIME, info.getTotal_time());
        insertvalues.put(COLUMN_ADDRESS,info.getAddress());
        insertvalues.put(COLUMN_ISACCIDENTSTOP,info.getIsaccident_stop());
        insertvalues.put(COLUMN_COLLECTIONTIME,info.getCollect_time());
        // New detail-page points start as not uploaded and not a customer point, which puts them
        // in getAllUploadGPSBean's result until they are marked.
        insertvalues.put(COLUMN_ISUPLOAD,0);
        insertvalues.put(COLUMN_ISCUSTOMER_POINT,0);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; any positive id counts
        // as success.
        boolean flag = db.insert(DATABASE_TABLE, null, insertvalues) > 0;
        return flag;
    }

    /**
     * 从服务器获取到gps的定位路线后插入到表中
     * @param listGspInfo
     * @param bussinessId
     * @param businessType
     * @return
     */
    public boolean insert(List<SellGspInfo> listGspInfo,int bussinessId,int businessType){
        boolean Sqlflag = false;
        long count = 0;
        // All points go into one transaction. An exception anywhere skips
        // setTransactionSuccessful, so endTransaction rolls back the whole batch.
        beginTransaction();
        try {
            for (int i=0;i<listGspInfo.size();i++){
                SellGspInfo info = listGspInfo.get(i);
                // A point is skipped when a row with the same business id, type, latitude and
                // longitude exists, so loading the same route twice adds nothing.
                if(isExistsGpsInfo(info,bussinessId,businessType)){
                    continue;
                }
                ContentValues insertvalues=new ContentValues();
                insertvalues.put(COLUMN_BUSINESSID,bussinessId);
                insertvalues.put(COLUMN_BUSINESSTYPE, businessType);
                insertvalues.put(COLUMN_LATITUDE, info.getLatitude());
                insertvalues.put(COLUMN_LONGITUDE, info.getLongitude());
                insertvalues.put(COLUMN_TOTALDISTANCE, info.getTotal_distance());
                insertvalues.put(COLUMN_TOTALTIME, info.getTotal_time());
                // Server points carry no address, accident flag or collect time. They are stored
                // as uploaded (isupload 1), so they never appear among points waiting to be sent.
                // They are also stored with isAccidentStop 0, so getAllGpsPoint2 includes them.
                insertvalues.put(COLUMN_ADDRESS,"");
                insertvalues.put(COLUMN_ISACCIDENTSTOP,false);
                insertvalues.put(COLUMN_ISUPLOAD,1);
                insertvalues.put(COLUMN_COLLECTIONTIME,0);
                insertvalues.put(COLUMN_ISCUSTOMER_POINT,0);
                // count adds up row ids rather than rows and only serves as a greater-than-zero
                // test. For example, three new points given ids 5, 6 and 7 make count 18, and the
                // method returns true.
                count += db.insert(DATABASE_TABLE, null, insertvalues);
                LogUtil.info("smarhit","插入gps信息count="+count);
            }

            setTransactionSuccessful();
        } catch (Exception e) {
            // Resetting to 0 makes a failed batch report false, even if some rows were inserted
            // before the rollback.
            count = 0;
            e.printStackTrace();
        } finally {
            endTransaction();
        }
        // Also false when every point was a duplicate, because nothing was inserted and count
        // stayed 0.
        if (count > 0)
            Sqlflag = true;
        return Sqlflag;

    }

    /**
     * 判断定单是否存在了Gps路线
     * @param info
     * @return
     */
    public boolean isExistsGpsInfo(SellGspInfo info,int orderId,int businessType) {
        // The numbers are turned into strings for the selection arguments. Latitude and longitude
        // match only when their text equals the stored text exactly, so 30.5 does not match 30.50.
        Cursor cursor = db.query(DATABASE_TABLE, new String[] {COLUMN_ID,
                        COLUMN_BUSINESSID, COLUMN_BUSINESSTYPE }, COLUMN_BUSINESSID+"=? and "+COLUMN_BUSINESSTYPE+"=?"
                +" and " + COLUMN_LATITUDE + "=?" + " AND  " +COLUMN_LONGITUDE + "=? "
                ,		new String[] {  orderId+"",businessType+"",info.getLatitude()+"",info.getLongitude()+"" }, null,
                null, null);
        if (cursor == null) {
            return false;
        } else {
            // Only the number of matching rows matters; the cursor is closed before returning.
            int count = cursor.getCount();
            cursor.close();
            return count > 0;

        }
    }

    /**
     * 判断详情页面的gps定位是否已经存储
     * @param info
     * @return
     */
    public boolean isExistsGpsInfo(SellDetailGPSBean info) {
        // For detail-page points the duplicate key is business id, type and collect time; latitude
        // and longitude are not compared.
        Cursor cursor = db.query(DATABASE_TABLE, new String[] {COLUMN_ID,
                        COLUMN_BUSINESSID, COLUMN_BUSINESSTYPE }, COLUMN_BUSINESSID+"=? and "+COLUMN_BUSINESSTYPE+"=?"
                +" and " + COLUMN_COLLECTIONTIME + "=? "
                ,		new String[] {  info.getBusiness_id()+"",info.getBusiness_type()+"",info.getCollect_time()+"" }, null,
                null, null);
        if (cursor == null) {
            return false;
        } else {
            int count = cursor.getCount();
            cursor.close();
            return count > 0;

        }
    }


    /**
     * 更新gps信息状态为已经上传
     * @param bussinessId
     * @param businessType
     * @return
     */
    public boolean updateUploadStatus(int bussinessId,int businessType){
        ContentValues updatevalues = new ContentValues();

        // Assign values for each row.
        updatevalues.put(COLUMN_ISUPLOAD, 1);

        // Marks every point of the business as uploaded, whatever its current state. Returns true
        // if at least one row matched.
        int flag = db.update(DATABASE_TABLE, updatevalues, COLUMN_BUSINESSID
                + "=? AND " + COLUMN_BUSINESSTYPE + "=? ", new String[] {bussinessId+"",businessType+""});

        return flag > 0;
    }
    /**
     * Marks one row, chosen by its local _id, as uploaded; updateUploadGPSState calls this for
     * each bean.
     */
    public boolean updateUploadStatusById(int id){
        ContentValues updatevalues = new ContentValues();

        // Assign values for each row.
        updatevalues.put(COLUMN_ISUPLOAD, 1);

        int flag = db.update(DATABASE_TABLE, updatevalues, COLUMN_ID
                + " = ? ", new String[] {id+""});

        return flag > 0;
    }

    /**
     * 更新当前点为客户点
     * @param id
     * @return
     */
    public boolean updateCustomerPoint(int id){
        ContentValues updatevalues = new ContentValues();

        // Assign values for each row.
        updatevalues.put(COLUMN_ISCUSTOMER_POINT, 1);
        // Returns false when no row has that _id.
        int flag = db.update(DATABASE_TABLE, updatevalues, COLUMN_ID
                + "=? ", new String[] {id+""});

        return flag > 0;
    }


    /**
     * 根据businessId 及 businessType 查询所有的点
     * @param businessId
     * @param businessType
     * @return
     */
    public List<SellDetailGPSBean> getAllDetailGpsPoint(int businessId,int businessType){
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them; the beans
        // carry no _id or address.
        Cursor cursor = db.query(DATABASE_TABLE, dispColumns, COLUMN_BUSINESSID + "=? AND "
                        + COLUMN_BUSINESSTYPE + "=? ",
                new String[] { businessId+"", businessType+"" }, null, null, null);
        if (cursor == null)
            return null;
        else {
            int count = cursor.getCount();
            List<SellDetailGPSBean> mListResult = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // moveToPosition returns false when it cannot reach the row, and that index is
                // then skipped.
                if (cursor.moveToPosition(i)) {
                    SellDetailGPSBean gpsBean = new SellDetailGPSBean();
                    gpsBean.setBusiness_id(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_BUSINESSID)));
                    gpsBean.setBusiness_type(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_BUSINESSTYPE)));

                    gpsBean.setLatitude(cursor.getString(cursor
                            .getColumnIndex(COLUMN_LATITUDE)));
                    gpsBean.setLongitude(cursor.getString(cursor
                            .getColumnIndex(COLUMN_LONGITUDE)));
                    // totaltime is stored as text; getLong converts it to a number.
                    gpsBean.setTotal_time(cursor.getLong(cursor
                            .getColumnIndex(COLUMN_TOTALTIME)));
                    gpsBean.setTotal_distance(cursor.getFloat(cursor
                            .getColumnIndex(COLUMN_TOTALDISTANCE)));
                    gpsBean.setCollect_time(cursor.getLong(cursor
                            .getColumnIndex(COLUMN_COLLECTIONTIME)));

                    mListResult.add(gpsBean);
                }
            }
            cursor.close();
            return mListResult;
        }
    }



    /**
     * 获取定单最后一次记录时间的gps信息
     * @param businessId
     * @param businessType
     * @return
     */
    public SellDetailGPSBean getLastGpsInfo(int businessId,int businessType) {

        SellDetailGPSBean gpsBean = null;

        // Sorted by _id descending, so the first row is the most recently inserted point, which
        // need not be the one with the latest collect time.
        Cursor cursor = db.query(DATABASE_TABLE,
                new String[] { COLUMN_ID,COLUMN_BUSINESSID,COLUMN_BUSINESSTYPE, COLUMN_LATITUDE,
                        COLUMN_LONGITUDE, COLUMN_TOTALDISTANCE,
                        COLUMN_TOTALTIME,COLUMN_ADDRESS, COLUMN_COLLECTIONTIME },
                COLUMN_BUSINESSID + "=? AND " + COLUMN_BUSINESSTYPE
                        + "=? ",
                new String[] {businessId+"",businessType+"" }, null, null,
                COLUMN_ID + "  DESC");

        if (cursor == null)
            return gpsBean;
        else {
            // Returns null when the business has no points.
            if (cursor.moveToPosition(0)) {
                gpsBean = new SellDetailGPSBean();
                gpsBean.setId(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ID)));
                gpsBean.setBusiness_id(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_BUSINESSID)));
                gpsBean.setBusiness_type(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_BUSINESSTYPE)));
                gpsBean.setLatitude(cursor.getString(cursor
                        .getColumnIndex(COLUMN_LATITUDE)));
                gpsBean.setLongitude(cursor.getString(cursor
                        .getColumnIndex(COLUMN_LONGITUDE)));
                gpsBean.setAddress(cursor.getString(cursor.getColumnIndex(COLUMN_ADDRESS)));
                gpsBean.setTotal_time(cursor.getLong(cursor
                        .getColumnIndex(COLUMN_TOTALTIME)));
                gpsBean.setTotal_distance(cursor.getFloat(cursor
                        .getColumnIndex(COLUMN_TOTALDISTANCE)));
                gpsBean.setCollect_time(cursor.getLong(cursor
                        .getColumnIndex(COLUMN_COLLECTIONTIME)));
            }
        }
        cursor.close();
        return gpsBean;
    }


    /**
     * 根据定单id及类型 获取最起始的gps定位
     * @param businessId
     * @param businessType
     * @return
     */
    public SellDetailGPSBean getFirstGpsInfo(int businessId, int businessType) {
        SellDetailGPSBean gpsBean = null;

        // Sorted by _id ascending, so this is the earliest inserted point. _id and total time are
        // not queried, so the bean leaves them unset.
        Cursor cursor = db.query(DATABASE_TABLE, new String[] { COLUMN_BUSINESSID,COLUMN_BUSINESSTYPE, COLUMN_LATITUDE,
                        COLUMN_LONGITUDE, COLUMN_TOTALDISTANCE,COLUMN_ADDRESS,COLUMN_COLLECTIONTIME },
                COLUMN_BUSINESSID + "=? AND " + COLUMN_BUSINESSTYPE + "=? ",
                new String[] {businessId+"",businessType+""}, null, null, COLUMN_ID + "  ASC");

        if (cursor == null)
            return gpsBean;
        else {
            if (cursor.moveToPosition(0)) {
                gpsBean = new SellDetailGPSBean();
                gpsBean.setBusiness_id(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_BUSINESSID)));
                gpsBean.setBusiness_type(cursor.getInt(cursor
                        .getColumnIndex(COLUMN_BUSINESSTYPE)));
                gpsBean.setLatitude(cursor.getString(cursor
                        .getColumnIndex(COLUMN_LATITUDE)));
                gpsBean.setLongitude(cursor.getString(cursor
                        .getColumnIndex(COLUMN_LONGITUDE)));
                gpsBean.setTotal_distance(cursor.getFloat(cursor
                        .getColumnIndex(COLUMN_TOTALDISTANCE)));
                gpsBean.setAddress(cursor.getString(cursor.getColumnIndex(COLUMN_ADDRESS)));
                gpsBean.setCollect_time(cursor.getLong(cursor.getColumnIndex(COLUMN_COLLECTIONTIME)));
            }
        }
        cursor.close();
        return gpsBean;
    }

    /**
     * 查询所有未上传的数据
     * @return
     */
    public List<SellDetailGPSBean> getAllUploadGPSBean(int businessId,int type){
        // Returns only points with isupload 0, earliest collect time first. _id is filled in so
        // that updateUploadGPSState can later mark exactly these rows.
        Cursor cursor = db.query(DATABASE_TABLE, dispColumns, COLUMN_BUSINESSID + "=? AND "
                        + COLUMN_BUSINESSTYPE + "=? AND "+COLUMN_ISUPLOAD+" = 0 ",
                new String[] { businessId+"",type+"" }, null, null, COLUMN_COLLECTIONTIME+" asc");
        if (cursor == null)
            return null;
        else {
            int count = cursor.getCount();
            List<SellDetailGPSBean> mListResult = new ArrayList<SellDetailGPSBean>();
            for (int i = 0; i < count; i++) {
                if (cursor.moveToPosition(i)) {
                    SellDetailGPSBean gpsBean = new SellDetailGPSBean();
                    gpsBean.setId(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_ID)));
                    gpsBean.setBusiness_id(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_BUSINESSID)));
                    gpsBean.setBusiness_type(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_BUSINESSTYPE)));
                    gpsBean.setLatitude(cursor.getString(cursor
                            .getColumnIndex(COLUMN_LATITUDE)));
                    gpsBean.setLongitude(cursor.getString(cursor
                            .getColumnIndex(COLUMN_LONGITUDE)));
                    gpsBean.setTotal_time(cursor.getLong(cursor
                            .getColumnIndex(COLUMN_TOTALTIME)));
                    gpsBean.setTotal_distance(cursor.getFloat(cursor
                            .getColumnIndex(COLUMN_TOTALDISTANCE)));
                    gpsBean.setIsaccident_stop(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_ISACCIDENTSTOP)));
                    gpsBean.setCollect_time(cursor.getLong(cursor
                            .getColumnIndex(COLUMN_COLLECTIONTIME)));

                    mListResult.add(gpsBean);
                    LogUtil.info("gps","----"+gpsBean.toString());
                }
            }
            cursor.close();
            return mListResult;
        }
    }

    /**
     * 更新已经上传的gps数据
     * @param listGSPInfos
     * @return
     */
    public boolean updateUploadGPSState(List<SellDetailGPSBean> listGSPInfos){
        boolean sqlFlag = false;
        // All updates run in one transaction. The per-row results are not checked, so true means
        // only that no exception was thrown.
        beginTransaction();
        try {
            for (SellDetailGPSBean gspBean:listGSPInfos){
                updateUploadStatusById(gspBean.getId());
            }
            setTransactionSuccessful();
            sqlFlag = true;

        } catch (Exception e) {
            // The finally block still runs after this return; endTransaction without
            // setTransactionSuccessful rolls back every update in the batch.
            return sqlFlag;
        } finally {
            endTransaction();
        }
        return sqlFlag;
    }

    /**
     * 跟据订单id 和类型 获取所有的非事故点
     * @param orderId
     * @param businessType
     * @return
     */
    public List<SellDetailGPSBean> getAllGpsPoint2(int orderId,int businessType){
        // Leaves out points flagged as accident stops and sorts by collect time. Server route
        // points all share collect time 0, so their order among themselves is left to SQLite.
        Cursor cursor = db.query(DATABASE_TABLE, dispColumns, COLUMN_BUSINESSID + "=? and  "+COLUMN_ISACCIDENTSTOP
                        + "=0 AND "+COLUMN_BUSINESSTYPE + "=? ",
                new String[] { orderId+"",businessType+"" }, null, null, COLUMN_COLLECTIONTIME+" asc");
        if (cursor == null)
            return null;
        else {
            int count = cursor.getCount();
            List<SellDetailGPSBean> mListResult = new ArrayList<SellDetailGPSBean>();
            for (int i = 0; i < count; i++) {
                if (cursor.moveToPosition(i)) {
                    SellDetailGPSBean gpsBean = new SellDetailGPSBean();
                    gpsBean.setId(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_ID)));
                    gpsBean.setBusiness_id(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_BUSINESSID)));
                    gpsBean.setBusiness_type(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_BUSINESSTYPE)));
                    gpsBean.setLatitude(cursor.getString(cursor
                            .getColumnIndex(COLUMN_LATITUDE)));
                    gpsBean.setLongitude(cursor.getString(cursor
                            .getColumnIndex(COLUMN_LONGITUDE)));
                    gpsBean.setTotal_time(cursor.getLong(cursor
                            .getColumnIndex(COLUMN_TOTALTIME)));
                    gpsBean.setTotal_distance(cursor.getFloat(cursor
                            .getColumnIndex(COLUMN_TOTALDISTANCE)));
                    gpsBean.setIsaccident_stop(cursor.getInt(cursor
                            .getColumnIndex(COLUMN_ISACCIDENTSTOP)));
                    gpsBean.setCollect_time(cursor.getLong(cursor
                            .getColumnIndex(COLUMN_COLLECTIONTIME)));
                    mListResult.add(gpsBean);
                    LogUtil.info("gps","----"+gpsBean.toString());
                }
            }
            cursor.close();
            return mListResult;
        }
    }

    /**
     * True when the business has at least one stored point of any kind.
     */
    public boolean isExistGPSLine(int businessId,int businessType){
        Cursor cursor = db.query(DATABASE_TABLE, new String[] {COLUMN_LATITUDE,
                       COLUMN_LONGITUDE }, COLUMN_BUSINESSID+"=? AND "+COLUMN_BUSINESSTYPE+"=? "
                , new String[] {  businessId+"",businessType+"" }, null, null, null);
        if (cursor == null) {
            return false;
        } else {
            int count = cursor.getCount();
            cursor.close();
            return count > 0;
        }
    }
}
