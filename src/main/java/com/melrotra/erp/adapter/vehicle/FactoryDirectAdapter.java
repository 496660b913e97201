/*
 * Shows each Direct record as a card of key/value rows, titled with its 1-based position in
 * Chinese numerals and followed by a grid of voucher photos when the record has image ids. Image
 * ids become PictureInfo objects for a TakePhotoAdapter whose cells are a third of the usable
 * screen width. A tapped cell's index and a freshly built copy of that list go to the
 * OnPhotoClickLintner from the constructor. Views are fetched through viewCache from MyBaseAdapter
 * on every bind, and the adapter field is replaced each time getView runs.
 */
package com.melrotra.erp.adapter.vehicle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.vehicle.Direct;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.KeyValueView;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出厂直销车 适配器
 */
public class FactoryDirectAdapter extends MyBaseAdapter<Direct> {

    private TakePhotoAdapter adapter;

    /**
     * Can be null; the grid's click handler checks for null before calling it.
     */
    private OnPhotoClickLintner lintner;

    public FactoryDirectAdapter(Context context, List mList, OnPhotoClickLintner lintner) {
        super(context, mList);
        this.lintner = lintner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_factorydirect, null);
        }
        KeyValueView kvVin = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvVin);
        MyGridView gvPhoto = (MyGridView) viewCache(convertView, R.id.gv_factory_photo);
        KeyValueView kvTime = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvTime);
        KeyValueView kvType = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvType);
        KeyValueView kvCustomer = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvCustomer);
        KeyValueView kvCustomerName = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvCustomerName);
        KeyValueView kvReason = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvReason);
        KeyValueView kvModle = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvModle);
        KeyValueView kvSeries = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvSeries);
        KeyValueView kvCarCatgray = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvCarCatgray);
        KeyValueView kvDriveRoomType = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvDriveRoomType);
        KeyValueView kvColor = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvColor);
        KeyValueView kvFa = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvFa);
        KeyValueView kvHousePower = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvHousePower);
        KeyValueView kvSpeed = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvSpeed);
        KeyValueView kvBridge = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvBridge);
        KeyValueView kvDrive = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvDrive);
        TextView tvTitle = (TextView) viewCache(convertView, R.id.item_tvTitle);
        KeyValueView kvWheoolBase = (KeyValueView) viewCache(convertView, R.id.factoryDirect_kvWheoolBase);

        Direct item = getItem(position);
        kvVin.setValue(item.getVin());
        kvTime.setValue(item.getTrue_sale_time());
        kvType.setValue(item.getTrue_sale_type());
        kvCustomer.setValue(item.getTrue_sale_real());
        kvCustomerName.setValue(item.getTrue_sale_customer());
        kvReason.setValue(item.getTrue_sale_reason());
        kvModle.setValue(item.getAnnouncement_model());
        kvSeries.setValue(item.getSeries_name());
        kvCarCatgray.setValue(item.getCategory_name());
        kvDriveRoomType.setValue(item.getCab_type());
        kvHousePower.setValue(item.getMax_horsepower());
        kvSpeed.setValue(item.getGear_box_model());
        kvColor.setValue(item.getColor());
        kvFa.setValue(item.getEngine_model());
        kvBridge.setValue(item.getAllow_model());
        kvDrive.setValue(item.getTruck_drive());
        kvWheoolBase.setValue(item.getWheel_dase());
        // The title number is position + 1, so the first row (position 0) gets the numeral for one
        // and position 11 gets the numeral for twelve.
        tvTitle.setText("实销车辆(" + getTitleByPostion(position) + ")");
        kvReason.setvalueLines(3);
        final List<String> imgs = item.getVoucher_img_ids();
        // The photo branch runs only when HyUtil.isNoEmpty accepts the image id list; otherwise
        // the grid is cleared below.
        if (HyUtil.isNoEmpty(imgs)) {
            adapter = new TakePhotoAdapter(getContext(), getDatas(imgs), getWidth());
            gvPhoto.setAdapter(adapter);
            gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the index of the tapped grid cell and hides the row
                    // position. The list handed over is rebuilt from the captured ids on each tap.
                    if (lintner != null)
                        lintner.showImgs(position, getDatas(imgs));
                }
            });
        } else {
            // The adapter and the click listener are cleared so that a recycled row does not keep
            // the photos or the click handler of the record it showed before.
            adapter = null;
            gvPhoto.setAdapter(null);
            gvPhoto.setOnItemClickListener(null);
        }

        return convertView;
    }

    /**
     * Turns position + 1 into Chinese numerals. Each digit is first mapped to its character, then
     * a unit is inserted after each nonzero digit, working from the rightmost digit. For 12 this
     * gives "一二" and then "一十二". For 10 the zero gets no unit, giving "一十零", and the trailing zero
     * is then removed, leaving "一十". A 10-digit number would index past the nine-entry unit array.
     */
    private String getTitleByPostion(int position) {
        String str[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] ss = {"", "十", "百", "千", "万", "拾", "佰", "仟", "亿"};

        String s = String.valueOf(position + 1);
        StringBuffer sb = new StringBuffer();
        // Integer.parseInt on each single character is safe because s comes from String.valueOf on
        // a positive int and so holds only digits.
        for (int i = 0; i < s.length(); i++) {
            String index = String.valueOf(s.charAt(i));
            sb = sb.append(str[Integer.parseInt(index)]);
        }

        String sss = String.valueOf(sb);
        int j = sss.length();
        for (int i = 0; j > 0; j--, i++) { //从后往前在第j位之后插入单位，sb中已包含转换后的数字字符，所以用其长度j计算插入位置
            if (sss.charAt(j - 1) != '零')
                sb = sb.insert(j, ss[i]);
        }
        // Runs of zeros collapse to one and a trailing zero is dropped. For 100 the text "一百零零"
        // becomes "一百". For 101 the text "一百零一" stays unchanged.
        return sb.toString().replaceAll("零+", "零").replaceAll("零$", "");
    }

    /**
     * Wraps each URL in its own PictureInfo and keeps the order; an empty list gives an empty
     * list.
     */
    private List<PictureInfo> getDatas(List<String> datas) {
        List<PictureInfo> driveImgDatas = new ArrayList<>();
        for (String url : datas) {
            PictureInfo info = new PictureInfo();
            info.setUrl(url);
            driveImgDatas.add(info);
        }
        return driveImgDatas;
    }

    /**
     * Column width is the screen width minus 4 × padding_default + 12 and both margin_normal
     * values, divided by 3 with integer division. With a width of 1080, padding 10 and margin 16:
     * 1080 − 52 − 32 = 996, so each column is 332 pixels.
     */
    private int getWidth() {
        int itemWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int hSpacing = 4 * getContext().getResources().getDimensionPixelSize(R.dimen.padding_default) + 12;
        int paddingLeft = getContext().getResources().getDimensionPixelSize(R.dimen.margin_normal);
        int paddingRight = getContext().getResources().getDimensionPixelSize(R.dimen.margin_normal);
        int width = itemWidth - hSpacing - paddingLeft - paddingRight;
        int columWidth = width / 3;
        return columWidth;
    }

    /**
     * Receives the tapped cell index and a newly built list of the record's pictures.
     */
    public interface OnPhotoClickLintner {
        public void showImgs(int postion, List<PictureInfo> imgs);
    }
}
