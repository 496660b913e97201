/*
 * Fills an item_vin row for each VIN entry, writing brand, type, category and VIN into
 * KeyValueView values. A row is inflated only when no recycled view is passed in, and all values
 * are rewritten on every call.
 */
package com.melrotra.erp.adapter.roadshow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.bean.roadshow.VIN;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.KeyValueView;

import java.util.List;

/**
 * 车架号界面适配器
 *
 *
 */
public class VinAdapter extends MyBaseAdapter<VIN> {
    public VinAdapter(Context context, List<VIN> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.item_vin, null);
        }
        // The five KeyValueViews are looked up by id in the row through the inherited viewCache.
        KeyValueView kvBrand = (KeyValueView) viewCache(convertView, R.id.item_kvBrand);
        KeyValueView kvType = (KeyValueView) viewCache(convertView, R.id.item_kvType);
        KeyValueView kvCatgary = (KeyValueView) viewCache(convertView, R.id.item_kvCatgary);
        KeyValueView kvVin = (KeyValueView) viewCache(convertView, R.id.item_kvVin);
        KeyValueView kvCargary = (KeyValueView) viewCache(convertView, R.id.item_kvCargary);

        VIN item = getItem(position);
        kvBrand.setValue(item.getBrand_name());
        kvType.setValue(item.getType_name());
        kvCatgary.setValue(item.getCategory_name());
        kvVin.setValue(item.getVin());
        // kvCargary is given getCategory_name(), the same value as kvCatgary.
        kvCargary.setValue(item.getCategory_name());
        return convertView;
    }
}
