/*
 * Lets the user drill down through up to four address levels stored locally in AddressDB and
 * returns the chosen area to the caller. requestData looks up the children of the code picked at
 * the current level and shows them; tapping a row copies its code and name into area and loads the
 * next level. The screen finishes with RESULT_OK and area under the cityBean key once a level-4
 * row is tapped or a lookup returns no rows. The back control steps up one level.
 */
package com.melrotra.erp.ui;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrotra.erp.adapter.CityZoneAdapter;
import com.melrotra.erp.bean.CityDBBean;
import com.melrotra.erp.database.dao.AddressDB;
import com.melrotra.erp.utils.HyUtil;

import java.util.List;

public class CityZoneActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextView txtLast;
	private TextView txtArea;
	private ListView lvData;
	private CityZoneAdapter adapter;
	private List<CityDBBean> datas;
	/**
	 * Collects the choice made at each level; its level field is the depth currently listed, 0 for
	 * the top list.
	 */
	private CityDBBean area;

	@Override
	@LayoutRes
	public int initLayoutId() {
		return R.layout.act_area;
	}

	@Override
	public void initView() {
		txtLast = (TextView) getViewAndClick(R.id.tv_back);
		txtArea = (TextView) getView(R.id.area_txtArea);
		lvData = (ListView) getView(R.id.area_lvData);
		lvData.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		setTitle("选择区域");
		txtLast.setText("上一级");
		txtLast.setVisibility(View.GONE);
		loadingBottonView();
		hideBottomBtn(false, true, true);
		area = new CityDBBean();
		requestData();
	}

	@Override
	public void updateUI() {
		if (adapter == null) {
			// The first load creates the adapter, and later loads only refresh it with the new
			// rows.
			adapter = new CityZoneAdapter(context, datas);
			lvData.setAdapter(adapter);
		} else {
			adapter.refresh(datas);
		}
	}

	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			// Back lowers the level by one and reloads that level's children; the names and codes
			// already stored in area are kept.
			if (area != null && area.getLevel() > 0) {
				// 更新地址等级
				area.setLevel(area.getLevel() - 1);
				requestData();
			} else {
				txtLast.setVisibility(View.GONE);
				txtArea.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityDBBean bean = datas.get(position);
		// The tapped row's level becomes the current level, so requestData next lists the children
		// of the code just stored. For example, a level-1 row stores its code as provinceCode, and
		// the next query uses that code as the parent.
		area.setLevel(bean.getLevel());
		if (bean.getLevel() == 1) {
			// 设置编码
			area.setpCode(bean.getpCode());
			area.setAbbreviation(bean.getAbbreviation());
			area.setProvinceCode(bean.getCode());
			area.setProvinceName(bean.getName());
			requestData();
		} else if (bean.getLevel() == 2) {
			// 设置城市编码
			area.setCityCode(bean.getCode());
			area.setCityName(bean.getName());
			requestData();
		} else if (bean.getLevel() == 3) {
			// 设置地区编码
			area.setZoneCode(bean.getCode());
			area.setZoneName(bean.getName());
			requestData();
		} else if (bean.getLevel() == 4) {
			area.setId(bean.getId());
			// 设置地址
			area.setStreetCode(bean.getCode());
			area.setStreetName(bean.getName());
			area.setAddress(area.getArea());
			Intent mIntent = new Intent();
			mIntent.putExtra("cityBean", area);
			setResult(RESULT_OK, mIntent);
			finish();
		}
	}

	/**
	 * 请求数据
	 */
	@Override
	public void requestData() {
		if (area != null && area.getLevel() > 0) {
			txtArea.setVisibility(View.VISIBLE);
			txtLast.setVisibility(View.VISIBLE);
			txtArea.setText(area.getArea());
		} else {
			txtArea.setVisibility(View.GONE);
			txtLast.setVisibility(View.GONE);
		}
		// At level 0 the code stays 0, so the top list is fetched with the parent code "0".
		int code = 0;
		switch (area.getLevel()) {
		case 1:
			code = area.getProvinceCode();
			break;
		case 2:
			code = area.getCityCode();
			break;
		case 3:
			code = area.getZoneCode();
			break;
		case 4:
			code = area.getStreetCode();
			break;
		default:
			break;
		}
		// The database is opened just for this one query and closed right after it.
		AddressDB db = AddressDB.getInstance(this);
		db.open();
		datas = db.getCityInfoByPcode(code + "");
		db.close();
		// A code with no children ends the picker and returns the current area, so a branch with
		// fewer than four levels still finishes.
		if (HyUtil.isNoEmpty(datas)) {
			updateUI();
		} else {
			area.setId(area.getId());
			area.setAddress(area.getArea());
			Intent mIntent = new Intent();
			mIntent.putExtra("cityBean", area);
			setResult(RESULT_OK, mIntent);
			finish();
		}
	}
}
