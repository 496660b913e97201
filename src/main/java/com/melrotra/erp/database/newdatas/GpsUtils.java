/*
 * Keeps tracking data for a field task in a local FinalDb database and looks up addresses for
 * coordinates. One shared instance, built on the first getInstance call, owns the database handle
 * that every method uses. GPS points are stored per sell_id and type. saveGpsAll skips points
 * whose collect_time is already stored for that pair, getUploadGpsList returns rows still flagged
 * needUpload, and updateGpsUploadState clears that flag after the caller has sent them. Other
 * methods load road show, sell, out-execute and out-repair records through restoreCurJson, and
 * getAddressByLocation reverse-geocodes a point asynchronously through the AMap search service.
 */
package com.melrotra.erp.database.newdatas;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.bean.generalfield.OutExecute;
import com.melrotra.erp.bean.outrepair.Outrepair;
import com.melrotra.erp.bean.roadshow.RoadShowApplyListBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.newly.bean.SellBean;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.utils.ComUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class GpsUtils {

    /**
     * Value of SettingInfo.flag that marks the row holding the current sell; setCurSell and
     * getCurSell both filter on it.
     */
    private static final int FLAG_SELL = 1;
    private static GpsUtils instance;
    private Context context;
    private FinalDb db;

    /**
     * Opens the database through ComUtil.getDb with the context passed to the first getInstance
     * call.
     */
    private GpsUtils(Context context) {
        db = ComUtil.getDb(context);
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; once the instance
     * exists, the context of later calls is ignored.
     */
    public static synchronized GpsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GpsUtils(context);
        }

        return instance;
    }

    /**
     * Callback for the listener form of saveGpsAll: false when the list was null or empty, true
     * after the save loop ran.
     */
    public interface OnSaveLintner {
        public void onResult(boolean ok);
    }

    /**
     * Upserts the current-sell setting. If any flag=1 row exists, the first one gets sellId and
     * type and is updated; otherwise a new row is inserted with the flag set. Any further flag=1
     * rows are left as they are.
     */
    public void setCurSell(int sellId, int type) {
        List<SettingInfo> list = db.findAllByWhere(SettingInfo.class, "flag="
                + FLAG_SELL);

        if (HyUtil.isNoEmpty(list)) {
            SettingInfo sellInfo = list.get(0);
            sellInfo.setKeyId(sellId);
            sellInfo.setType(type);
            db.update(sellInfo);
        } else {
            SettingInfo sellInfo = new SettingInfo();
            sellInfo.setKeyId(sellId);
            sellInfo.setType(type);
            sellInfo.setFlag(FLAG_SELL);
            db.save(sellInfo);
        }
    }

    /**
     * Returns the first flag=1 row, or null when setCurSell has never run.
     */
    public SettingInfo getCurSell() {
        List<SettingInfo> list = db.findAllByWhere(SettingInfo.class, "flag="
                + FLAG_SELL);

        if (HyUtil.isNoEmpty(list)) {
            SettingInfo sellInfo = list.get(0);
            return sellInfo;
        }
        return null;
    }

    public void save(Object obj) {
        db.save(obj);
    }

    /**
     * Deletes rows of obj's class that match where, then inserts obj, so where must select the
     * rows obj replaces; a where that matches nothing just adds obj.
     */
    public void saveOnlyOne(Object obj, String where) {
        delete(obj.getClass(), where);
        save(obj);
    }

    public void delete(Class calzz, String where) {
        db.deleteByWhere(calzz, where);
    }


    /**
     * Rows of this sell and type still marked needUpload=1, each logged, returned as
     * findAllByWhere gives them.
     */
    public List<GpsInfo> getUploadGpsList(int sell_id, int type) {
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id=" + sell_id
                + " AND type=" + type + " AND needUpload=" + 1);
        for (GpsInfo g : list) {
            LogUtil.info(Constants.LOG_TAG, "需要上传的 经纬度 " + "latlon=" + g.getLatitude() + "," + g.getLongitude() + " 执行的行销id=" + g.getSell_id());
        }
        return list;
    }

    /**
     * Same as the two-argument form but limited to collect_time <= time: for time=1000, a point
     * collected at 1001 is left out and stays pending.
     */
    public List<GpsInfo> getUploadGpsList(int sell_id, int type, long time) {
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id=" + sell_id
                + " AND type=" + type + " AND needUpload=" + 1 + " AND collect_time<=" + time);
        for (GpsInfo g : list) {
            LogUtil.info(Constants.LOG_TAG, "需要上传的 经纬度 " + "latlon=" + g.getLatitude() + "," + g.getLongitude() + " 执行的行销id=" + g.getSell_id());
        }
        return list;
    }



    /**
     * Newest point by total_time. The order clause carries DESC LIMIT 0,1, so at most one row is
     * read; returns null when the sell has no points.
     */
    public GpsInfo getLastGps(int sell_id, int type) {

        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id="
                + sell_id + " AND type=" + type, "total_time DESC LIMIT " + "0,1");

        if (HyUtil.isNoEmpty(list)) {
            return list.get(0);
        }
        return null;
    }


    /**
     * With no where or order, the result is whichever AMapLocation row the query returns first;
     * returns null for an empty table.
     */
    public AMapLocation getLastAMapLocation() {
        List<AMapLocation> list = db.findAllByWhere(AMapLocation.class, null, null);

        if (HyUtil.isNoEmpty(list)) {
            return list.get(0);
        }
        return null;
    }



    /**
     * All points, newest first by total_time. An empty result becomes null, so callers must check
     * for null rather than size.
     */
    public List<GpsInfo> getReverse(int sell_id, int type) {
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id="
                + sell_id + " AND type=" + type, "total_time DESC");

        if (!HyUtil.isNoEmpty(list)) {
            list = null;
        }
        return list;
    }

    /**
     * Earliest point by total_time, mirroring getLastGps with ASC.
     */
    public GpsInfo getFirstGps(int sell_id, int type) {
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id="
                + sell_id + " AND type=" + type, "total_time ASC LIMIT " + "0,1");
        if (HyUtil.isNoEmpty(list)) {
            return list.get(0);
        }

        return null;
    }

    /**
     * system_number is quoted as a string literal in the where clause; a found row is returned
     * through its restoreCurJson.
     */
    public RoadShowApplyListBean getRoadShowData(String system_number, boolean isCreateNew) {
        RoadShowApplyListBean roadShowData = null;
        List<RoadShowApplyListBean> list = db.findAllByWhere(RoadShowApplyListBean.class, "system_number='" + system_number + "'", null);
        if (HyUtil.isNoEmpty(list)) {
            roadShowData = list.get(0).restoreCurJson();
        } else if (!isCreateNew) {
            roadShowData = new RoadShowApplyListBean();
        }
        return roadShowData;
    }

    /**
     * Returns null, not an empty list, when no rows exist; otherwise each row is replaced by its
     * restoreCurJson result, in query order.
     */
    public List<RoadShowApplyListBean> getAllRoadShowData() {
        List<RoadShowApplyListBean> roadShowData = null;
        List<RoadShowApplyListBean> list = db.findAllByWhere(RoadShowApplyListBean.class, null, null);
        if (HyUtil.isNoEmpty(list)) {
            roadShowData = new ArrayList<>();
            for (RoadShowApplyListBean bean : list) {
                roadShowData.add(bean.restoreCurJson());
            }
        }
        return roadShowData;
    }


    public SellBean getSellData(String system_number, boolean isCreateNew) {
        SellBean roadShowData = null;
        List<SellBean> list = db.findAllByWhere(SellBean.class, "system_number='" + system_number + "'", null);
        if (HyUtil.isNoEmpty(list)) {
            roadShowData = list.get(0).restoreCurJson();
        } else if (!isCreateNew) {
            roadShowData = new SellBean();
        }
        return roadShowData;
    }


    /**
     * Same null-when-empty contract as getAllRoadShowData.
     */
    public List<SellBean> getAllSellBean() {
        List<SellBean> sellBeanList = null;
        List<SellBean> list = db.findAllByWhere(SellBean.class, null, null);
        if (HyUtil.isNoEmpty(list)) {
            sellBeanList = new ArrayList<>();
            for (SellBean bean : list) {
                sellBeanList.add(bean.restoreCurJson());
            }
        }
        return sellBeanList;
    }

    /**
     * Keyed by the numeric localID rather than a quoted system_number.
     */
    public OutExecute getOutExecuteData(int localID, boolean isCreateNew) {
        OutExecute outExecute = null;
        List<OutExecute> list = db.findAllByWhere(OutExecute.class, "localID=" + localID, null);
        if (HyUtil.isNoEmpty(list)) {
            outExecute = list.get(0).restoreCurJson();
        } else if (!isCreateNew) {
            outExecute = new OutExecute();
        }
        return outExecute;
    }

    public List<OutExecute> getAllOutExecuteData() {
        List<OutExecute> outExecuteList = null;
        List<OutExecute> list = db.findAllByWhere(OutExecute.class, null, null);
        if (HyUtil.isNoEmpty(list)) {
            outExecuteList = new ArrayList<>();
            for (OutExecute outExecute : list) {
                outExecuteList.add(outExecute.restoreCurJson());
            }
        }
        return outExecuteList;
    }

    /**
     * Returns null when the table is empty, like the other getAll methods.
     */
    public List<Outrepair> getAllOutRepairData() {
        List<Outrepair> repairList = null;
        List<Outrepair> list = db.findAllByWhere(Outrepair.class, null, null);
        if (HyUtil.isNoEmpty(list)) {
            repairList = new ArrayList<>();
            for (Outrepair outExecute : list) {
                repairList.add(outExecute.restoreCurJson());
            }
        }
        return repairList;
    }

    public Outrepair getOutRepairById(int outId, boolean isCreateNew) {
        Outrepair outrepair = null;
        List<Outrepair> list = db.findAllByWhere(Outrepair.class, "localID=" + outId, null);
        if (HyUtil.isNoEmpty(list)) {
            outrepair = list.get(0).restoreCurJson();
        } else if (!isCreateNew) {
            outrepair = new Outrepair();
        }
        return outrepair;
    }

    /**
     * A point counts as already stored when a row has the same sell_id, type and collect_time.
     * Coordinates are not compared, so two different points with equal collect_time collapse into
     * one.
     */
    public boolean isExistGps(GpsInfo item) {
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id="
                + item.getSell_id() + " AND type=" + item.getType()
                + " AND collect_time=" + item.getCollect_time());
        return HyUtil.isNoEmpty(list);
    }


    /**
     * Defaults to newest first.
     */
    public List<GpsInfo> getGpsAll(int sellId, int type) {
        return getGpsAll(sellId,type,false);
    }

    /**
     * isASC only flips the total_time sort direction; the sell_id and type filter stays the same.
     */
    public List<GpsInfo> getGpsAll(int sellId, int type,boolean isASC) {
        LogUtil.info(Constants.LOG_TAG, "拿出的id=" + sellId
                + "拿出的type=" + type);
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id="
                + sellId + " AND type=" + type, "total_time "+(isASC?"ASC":"DESC"));
        return list;
    }

    /**
     * Same filter as getGpsAll but with no order clause, so rows come back in the database's
     * default order.
     */
    public List<GpsInfo> getGpsAllPoint(int sellId, int type) {

        LogUtil.info(Constants.LOG_TAG, "拿出的id=" + sellId
                + "拿出的type=" + type);
        List<GpsInfo> list = db.findAllByWhere(GpsInfo.class, "sell_id="
                + sellId + " AND type=" + type, null);
        return list;
    }

    /**
     * Clears needUpload on each row and writes it back, one update per row; after that the rows no
     * longer appear in getUploadGpsList.
     */
    private void updateGpsUploadState(List<GpsInfo> list) {
        for (GpsInfo g : list) {
            g.setNeedUpload(false);
            db.update(g);
        }
    }

    /**
     * Re-queries the same set that getUploadGpsList(sellId, type, time) returns, so points
     * collected after time keep their flag for the next upload.
     */
    public void updateGpsUploadState(int sellId, int type, long time) {
        List<GpsInfo> uploadList = getUploadGpsList(sellId, type, time);
        if (HyUtil.isNoEmpty(uploadList)) {
            updateGpsUploadState(uploadList);
        }
    }

    public void updateGpsUploadState(int sellId, int type) {
        List<GpsInfo> uploadList = getUploadGpsList(sellId, type);
        if (HyUtil.isNoEmpty(uploadList)) {
            updateGpsUploadState(uploadList);
        }
    }

    /**
     * Stamps sellId and type onto every item before the duplicate check, changing the caller's
     * objects, so the check uses the new values. Each item costs one query and, if new, one
     * insert.
     */
    public void saveGpsAll(List<GpsInfo> gpsInfos, int sellId, int type) {
        LogUtil.info(Constants.LOG_TAG, "保存的id=" + sellId
                + "保存的type=" + type);
        if (!HyUtil.isEmpty(gpsInfos)) {
            for (GpsInfo item : gpsInfos) {
                item.setSell_id(sellId);
                item.setType(type);
                boolean isExist = isExistGps(item);
                if (!isExist) {
                    save(item);
                }
            }
        }
    }

    /**
     * The listener reports true whenever the list was non-empty, even when every item was a
     * duplicate and nothing was saved.
     */
    public void saveGpsAll(List<GpsInfo> gpsInfos, int sellId, int type,
                           OnSaveLintner lintner) {
        LogUtil.info(Constants.LOG_TAG, "保存的id=" + sellId
                + "保存的type=" + type);
        if (HyUtil.isEmpty(gpsInfos)) {
            if (lintner != null) {
                lintner.onResult(false);
            }
        } else {
            for (GpsInfo item : gpsInfos) {
                item.setSell_id(sellId);
                item.setType(type);
                LogUtil.info(Constants.YCM, "=" + item.getLatitude() + "," +
                        "" + item.getLongitude());
                boolean isExist = isExistGps(item);
                if (!isExist) {
                    save(item);
                }
            }
            if (lintner != null) {
                lintner.onResult(true);
            }
        }

    }


    /**
     * The result arrives later through the listener, not as a return value; a new search object is
     * created per call against the application context.
     */
    public void getAddressByLocation(final LatLonPoint latlonPoint,
                                     final OnAddressResultLinstener linstener) {
        GeocodeSearch search = new GeocodeSearch(
                MelrotraApplication.getInstance());
        search
                .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result,
                                                    int resultCode) {
                        LogUtil.info(Constants.LOG_TAG,
                                "检索外面result="
                                        + (result != null && result.getRegeocodeAddress() != null
                                        ? result.getRegeocodeAddress().getFormatAddress() : null)
                                        + "resultCode=" + resultCode
                        );
                        switch (resultCode) {
                            // success
                            case 1000:

                                LogUtil
                                        .info(
                                                Constants.LOG_TAG,
                                                "检索0result="
                                                        + result.getRegeocodeAddress()
                                                        .getFormatAddress());

                                break;
                            // network connection failure
                            case 27:
                                PromptManager.showToast(
                                        MelrotraApplication.getInstance(),
                                        "网络连接失败");
                                break;
                        }
                        // The listener is called for every result code, with a null address when
                        // the result or its address is missing, so callers see failures as null.
                        if (linstener != null) {
                            String address = null;
                            if (result != null
                                    && result.getRegeocodeAddress() != null) {
                                address = result.getRegeocodeAddress()
                                        .getFormatAddress();
                            }
                            linstener.onResult(address);
                        }
                    }

                    // Only reverse queries are issued here, so this forward-geocode callback just
                    // logs.
                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult,
                                                  int resultCode) {
                        LogUtil.info(Constants.LOG_TAG,
                                "检索外面result=resultCode=" + resultCode);

                    }

                });
        // Searches within a 600-meter radius of the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latlonPoint, 600,
                GeocodeSearch.AMAP);
        search.getFromLocationAsyn(query);
    }

    public interface OnAddressResultLinstener {
        public void onResult(String address);
    }

}
