/*
 * Keeps a local record of images for each customer in a SQLite table: local path, remote URL,
 * upload flag, access token and type. Each method opens the shared connection, does its work and
 * closes it again. All of this happens inside a lock on the class object, so calls from different
 * threads don't close the connection under each other. insert either updates an existing row,
 * chosen by the bean's local id, or adds a new row and returns its _id. queryByCustomerId hands
 * that _id back as the bean's local id, which later inserts and deleteById use.
 */
package com.melrotra.erp.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.database.MySqliteHelper;
import com.melrotra.erp.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 图片本地缓存数据类
 */
public class DBImageCache extends MySqliteHelper {

    /**
     * Shared instance from getInstance. The constructor is public, so other instances can exist,
     * but they all use the same static db.
     */
    private static DBImageCache dbApp = null;
    public static String DATABASE_TABLE = "ImageCacheInfo";

    public static final String COLUMN_ID = "_id";
    /**
     * The image id taken from the bean, stored apart from the local _id key.
     */
    public static final String COLUMN_IMGID = "id";
    public static final String COLUMN_IMGURL = "imgUrl";
    /**
     * Declared BOOLEAN; SQLite stores it as 0 or 1, and queryByCustomerId reads it back with == 1.
     */
    public static final String COLUMN_ISUPLOAD ="isUpLoad";
    public static final String COLUMN_CUSTOMERID ="customerId";
    public static final String COLUMN_LOCPATH ="locPath";
    public static final String COLUMN_ACCESSTOKEN ="access_token";
    public static final String COLUMN_IMGTYPE="imgType";
    public static final String COLUMN_TIME="time";
    public static final String COLUMN_REMARK="remark";
    public static final String COLUMN_REMARK1="remark1";
    public static final String COLUMN_REMARK2="remark2";
    public static final String CreateTableSql="CREATE TABLE  IF NOT EXISTS " + DATABASE_TABLE + "( " +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  , " +
            COLUMN_IMGID + " INTEGER , " +
            COLUMN_IMGURL + " NVARCHAR(100) ," +
            COLUMN_ISUPLOAD+" BOOLEAN ,"+
            COLUMN_CUSTOMERID+" INTEGER ,"+
            COLUMN_LOCPATH+" NVARCHAR(100) ,"+
            COLUMN_ACCESSTOKEN+" NVARCHAR(100) ,"+
            COLUMN_IMGTYPE+" INTEGER ,"+
            COLUMN_TIME+" NVARCHAR(100) ,"+
            COLUMN_REMARK+" NVARCHAR(100) ,"+
            COLUMN_REMARK1+" NVARCHAR(100) ,"+
            COLUMN_REMARK2+" NVARCHAR(100) "+" ) ;";
    public static final String[] dispColumns = new String[]{COLUMN_ID,COLUMN_IMGID,COLUMN_IMGURL,COLUMN_ISUPLOAD,
            COLUMN_CUSTOMERID,COLUMN_LOCPATH,COLUMN_ACCESSTOKEN,COLUMN_IMGTYPE,COLUMN_TIME,COLUMN_REMARK,COLUMN_REMARK1,COLUMN_REMARK2};



    public static synchronized DBImageCache getInstance(Context context) {
        if (dbApp == null) {
            dbApp = new DBImageCache(context);
        }
        return dbApp;
    }

    public DBImageCache(Context context) {
        super(context);
    }

    /**
     * Static connection shared by all instances; each locked method opens it on entry and closes
     * it before returning.
     */
    private static SQLiteDatabase db;

    private void beginTransaction() {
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
        if (null != db) {
            db.close();
            db = null;
        }
    }

    @Override
    public synchronized void open() {
        if (null == db)
            db = getWritableDatabase();
    }


    /**
     * 根据客户id 插入图片bean 本地id 存在更新对应的记录
     * @param customerId
     * @param imageBean
     * @return
     */
    public int insert(int customerId,ImageBean imageBean) {
        // The lock is on the class, so it also excludes getLastId and the other methods. Java
        // monitors are reentrant, so the nested getLastId call here does not block.
        synchronized (DBImageCache.class) {
        int flag = 0;
        ContentValues insertvalues = new ContentValues();
        // Assign values for each row.
        insertvalues.put(COLUMN_IMGID, imageBean.getId());
        insertvalues.put(COLUMN_IMGURL, imageBean.getImgUrl());
        insertvalues.put(COLUMN_ISUPLOAD, imageBean.isUpLoad());
        insertvalues.put(COLUMN_CUSTOMERID,customerId);
        insertvalues.put(COLUMN_LOCPATH,imageBean.getLocPath());
        insertvalues.put(COLUMN_ACCESSTOKEN,imageBean.getAccess_token());
        insertvalues.put(COLUMN_IMGTYPE,imageBean.getImgType());
        // The time column gets the current time on both update and insert.
        insertvalues.put(COLUMN_TIME, DateUtil.DateToString(new Date(),"yyyy-MM-dd HH:mm:ss"));
        open();
        // A positive local id means the row already exists, so that row is updated and its id
        // returned, even if no row matched. Otherwise a new row is inserted.
        if (imageBean.getLocId() > 0){
            db.update(DATABASE_TABLE, insertvalues, " "+COLUMN_ID + "=? ",  new String[]{String.valueOf(imageBean.getLocId())});
            flag = imageBean.getLocId();
        } else {
            boolean f = db.insert(DATABASE_TABLE, null, insertvalues) > 0;
            if (f){
                // getLastId reads the highest _id, which is the row just inserted, because the
                // lock keeps out other inserts through this class. It also closes the connection,
                // so the close() below finds db null and does nothing. For example, on an empty
                // table the new row gets _id 1 and insert returns 1; a failed insert returns 0.
                flag =getLastId();
            }
        }
        close();
        return flag;
        }
    }

    /**
     * 获取数据表最后一次操作图片的本地id
     * @return
     */
    public int getLastId(){
        synchronized (DBImageCache.class) {
        int id = -1;
        open();
        // Sorted by _id descending, so the first row holds the largest id; id stays -1 when the
        // table is empty.
        Cursor cursor = db.query(DATABASE_TABLE,null,null,null,null,null," "+COLUMN_ID+" DESC");
        if (cursor != null&&cursor.moveToFirst()){
            id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
        }
        if (cursor != null){
            cursor.close();
        }
        close();
        return id;
        }
    }

    /**
     * 根据本地id删除一条数据
     * @param id
     * @return
     */
    public int deleteById(int id){
        synchronized (DBImageCache.class) {
        open();
        // Returns the number of rows deleted, or 0 if no row has that _id.
        int f = db.delete(DATABASE_TABLE," "+COLUMN_ID+"=?",new String[]{id+""});
        close();
        return f;
        }
    }

    /**
     * 根据客户id  删除该客户的全部数据
     * @param id
     * @return
     */
    public int deleteByCustomerId(int id){
        synchronized (DBImageCache.class) {
        open();
        int f = db.delete(DATABASE_TABLE," "+COLUMN_CUSTOMERID+"=?",new String[]{String.valueOf(id)});
        close();
        return f;
        }
    }

    /**
     * 根据客户id 查询 全部图片
     * @param customerId
     * @return
     */
    public List<ImageBean> queryByCustomerId(int customerId){
        synchronized (DBImageCache.class) {
        List<ImageBean> mListResult = null;
        ImageBean imgBean = null;
        open();
        // Returns null only if the query gives no cursor; otherwise it returns a list, which is
        // empty when the customer has no images. The time and remark columns are not copied into
        // the bean.
        Cursor cursor = db.query(DATABASE_TABLE,null," "+COLUMN_CUSTOMERID+"=? ",new String[]{String.valueOf(customerId)},null,null,null);
        if (cursor != null){
            mListResult = new ArrayList<ImageBean>();
            while (cursor.moveToNext()){
                imgBean = new ImageBean();
                imgBean.setLocId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                imgBean.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_IMGID)));
                imgBean.setImgUrl(cursor.getString(cursor.getColumnIndex(COLUMN_IMGURL)));
                imgBean.setUpLoad(cursor.getInt(cursor.getColumnIndex(COLUMN_ISUPLOAD))==1);
                imgBean.setLocPath(cursor.getString(cursor.getColumnIndex(COLUMN_LOCPATH)));
                imgBean.setAccess_token(cursor.getString(cursor.getColumnIndex(COLUMN_ACCESSTOKEN)));
                imgBean.setImgType(cursor.getInt(cursor.getColumnIndex(COLUMN_IMGTYPE)));
                mListResult.add(imgBean);
            }
            cursor.close();
        }
        close();
        return mListResult;
        }
    }
}
