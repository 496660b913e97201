/*
 * Shows one borrowed-car record per row and titles each row with its one-based position in Chinese
 * numerals. getView fills the brand, model, VIN, driver and storeroom person from the BorrowCar at
 * that position, and getTitleByPostion builds the numeral title.
 */
package com.melrotra.erp.adapter.borrowcar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.car.BorrowCar;
import com.melrotra.erp.ui.R;

import java.util.List;

public class BorrowCarAdapter extends MyBaseAdapter<BorrowCar> {

    private Context mContext;

    public BorrowCarAdapter(Context context, List mList) {
        super(context, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(),
                    R.layout.item_borrow_car, null);
        }
        TextView tv_brand = viewCache(convertView,
                R.id.tv_brand);
        TextView tv_car_modle = viewCache(
                convertView, R.id.tv_car_modle);
        TextView tv_vin = viewCache(convertView,
                R.id.tv_vin);
        TextView tv_driver = viewCache(convertView,
                R.id.tv_driver);
        TextView tv_kuguan = viewCache(convertView,
                R.id.tv_kuguan);
        TextView tv_title = viewCache(
                convertView, R.id.tv_title);
        BorrowCar item = getItem(position);
        tv_title.setText("借车信息(" + getTitleByPostion(position) + ")");
        tv_brand.setText(item.getBrand_name());
        tv_car_modle.setText(item.getType_name());
        tv_vin.setText(item.getVin());
        tv_driver.setText(item.getPilot_name());
        tv_kuguan.setText(item.getStoreroom_person_name());
        return convertView;
    }

    /**
     * Maps each digit of position+1 to a numeral, then walks the digits from the right and inserts
     * a unit character after each non-zero digit. It then collapses runs of zero and drops a
     * trailing zero. For example, position 104 gives "105", then 一零五, then 一百零五; position 9 gives
     * 一零, then 一十零, then 一十.
     */
    private String getTitleByPostion(int position) {
        String[] str = {"零", "一", "二", "三", "四", "五", "六", "七", "八",
                "九"};
        String[] ss = {"", "十", "百", "千", "万", "拾", "佰", "仟", "亿"};
        String s, sss = null;
        int i = 0, j;
        s = String.valueOf(position + 1);
        StringBuffer sb = new StringBuffer();
        for (i = 0; i < s.length(); i++) {
            String index = String.valueOf(s.charAt(i));
            sb = sb.append(str[Integer.parseInt(index)]);
        }
        sss = String.valueOf(sb);
        i = 0;
        j = sss.length();
        // Inserting from right to left keeps the indices of the digits not yet visited unchanged.
        // i counts places from the units, so ss[i] is that place's unit, and ss has units for up
        // to nine digits.
        while (j > 0) {
            if (sb.charAt(j - 1) != '零') {
                sb = sb.insert(j, ss[i]);
            }
            i = i + 1;
            j = j - 1;
        }
        return sb.toString().replaceAll("零+", "零").replaceAll("零$", "");
    }
}
