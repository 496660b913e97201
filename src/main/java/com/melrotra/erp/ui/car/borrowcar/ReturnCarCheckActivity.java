/*
 * Shows one returned-car order for approval and sends the decision, with the same request flow as
 * BorrowCarCheckActivity but with order_status 5. The detail reply is parsed into borrowDetail.
 * updateUI then fills the fixed fields, adds one card per car, and adds a grid of return images
 * under returnCar_llyInfos. Tapping an image opens ImageActivity at that position. A submit reply
 * returns to the list and closes the screen.
 */
package com.melrotra.erp.ui.car.borrowcar;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.GvStrImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.BorrowCar;
import com.melrotra.erp.bean.car.BorrowTruckBean;
import com.melrotra.erp.bean.cardoor.CarDoorPay;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BaseListActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 还车审批
 */
public class ReturnCarCheckActivity extends BaseActivity {
	/**
	 * Request codes kept in REQUEST_CODE before each call; onResponse switches on them.
	 */
	public final static int SUBMIT = 22;
	public final static int DETAIL = 291;
	private LinearLayout llyMain;
	private CarDoorPay bean;
	private LinearLayout returnCar_llyInfos;
	private ScrollView sv_base;
	private BorrowTruckBean borrowDetail;
	private TextView tv_use, tv_loan_time, tv_return_time, tv_applicant, tv_applicant_time;
	private GvStrImageAdapter mAdapter;
	private MyGridView mgv_pics;
	/**
	 * Image ids for the current detail; the grid adapter built in updateUI reads this list.
	 */
	private List<String> bitmaps=new ArrayList<String>();
	/**
	 * Child count of returnCar_llyInfos before any cards are added. updateUI removes only the
	 * children past this index, so the static rows stay.
	 */
	private int baseInfoCount;

	@Override
	public int initLayoutId() {
		return R.layout.activity_return_car_check;
	}

	@Override
	public void initView() {
		setTitle(R.string.carBorrow_return_approval);
		loadingBottonView();
		hideBottomBtn(false, true, true);
		llyMain = (LinearLayout) getView(R.id.return_llyMain);
		sv_base = (ScrollView) getView(R.id.sv_base);
		tv_use = (TextView) findViewById(R.id.tv_use);
		tv_loan_time = (TextView) findViewById(R.id.tv_loan_time);
		tv_return_time = (TextView) findViewById(R.id.tv_return_time);
		tv_applicant = (TextView) findViewById(R.id.tv_applicant);
		tv_applicant_time = (TextView) findViewById(R.id.tv_applicant_time);
		returnCar_llyInfos = (LinearLayout) getView(R.id.returnCar_llyInfos);
		baseInfoCount = returnCar_llyInfos.getChildCount();

	}

	@Override
	public void initData() {
		Bundle mBundle = getIntent().getBundleExtra("bundle");
		// Without the bundle or its "C_FLAG" entry there is no order to load, so the screen
		// closes.
		if (mBundle == null || !mBundle.containsKey("C_FLAG")) {
			finish();
		} else {
			bean = (CarDoorPay) mBundle.getSerializable("C_FLAG");
			requestData();
		}
	}

	/**
	 * 将String集合转换为PictureInfo集合
	 */
	private List<PictureInfo> getDatas(List<String> datas) {
		// Wraps each image URL in its own PictureInfo in the same order, so a grid position
		// matches an index in the result.
		List<PictureInfo> driveImgDatas = new ArrayList<PictureInfo>();
		for (String url : datas) {
			PictureInfo info = new PictureInfo();
			info.setUrl(url);
			driveImgDatas.add(info);
		}
		return driveImgDatas;
	}

	@Override
	public void requestData() {
		// Set before sending so that onResponse treats the reply as a detail load; the retry in
		// onErrorResponse relies on this as well.
		REQUEST_CODE = DETAIL;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("order_status", 5);
		showLoading(sv_base, getString(R.string.dataLoading));
		HttpUtils.getInstance(this).getBorrowTruckDetail(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case SUBMIT:
			// A submit reply calls BaseListActivity.returnToActivity with code 4, then finishes
			// this screen.
			BaseListActivity.returnToActivity(this, 4, null, true);
			finish();
			break;
		case DETAIL:
			borrowDetail = JSON.parseObject(baseBean.getData(), BorrowTruckBean.class);
			restoreView(sv_base);
			updateUI();
			break;

		default:
			break;
		}
	}

	@Override
	public void updateUI() {
		if (borrowDetail == null) {
			finish();
		} else {
			hideBottomBtn(false, false, false);
			tv_use.setText(borrowDetail.getCar_use());
			tv_loan_time.setText(borrowDetail.getBorrow_car_time());
			// Unlike the borrow screen, the return time comes from true_return_time and the
			// applicant from the _4 operator fields.
			tv_return_time.setText(borrowDetail.getTrue_return_time());
			tv_applicant.setText(borrowDetail.getOperate_person_name_4());
			tv_applicant_time.setText(borrowDetail.getOperate_time_4());

			// Each call first removes the cards added earlier, then adds one inflated card per car
			// to returnCar_llyInfos. Cards are titled from index 0 as "一", "二", and so on.
			returnCar_llyInfos.removeViews(baseInfoCount, returnCar_llyInfos.getChildCount() - baseInfoCount);
			if (HyUtil.isNoEmpty(borrowDetail.getDetail())) {
				// 动态添加借车详情
				for (int i = 0; i < borrowDetail.getDetail().size(); i++) {
					BorrowCar item = borrowDetail.getDetail().get(i);

					LinearLayout itemCarView = (LinearLayout) View.inflate(this, R.layout.item_borrow_car, null);
					TextView tv_brand = (TextView) getView(itemCarView, R.id.tv_brand);
					TextView tv_car_modle = (TextView) getView(itemCarView, R.id.tv_car_modle);
					TextView tv_vin = (TextView) getView(itemCarView, R.id.tv_vin);
					TextView tv_driver = (TextView) getView(itemCarView, R.id.tv_driver);
					TextView tv_kuguan = (TextView) getView(itemCarView, R.id.tv_kuguan);
					TextView tv_title = (TextView) getView(itemCarView, R.id.tv_title);
					// i is 0-based and getTitleByPostion adds one, so the first card reads
					// 借车信息(一).
					tv_title.setText("借车信息(" + getTitleByPostion(i) + ")");
					tv_brand.setText(item.getBrand_name());
					tv_car_modle.setText(item.getType_name());
					tv_vin.setText(item.getVin());
					tv_kuguan.setText(item.getStoreroom_person_name());
					tv_driver.setText(item.getPilot_name());
					returnCar_llyInfos.addView(itemCarView);
				}

			}

			// bitmaps is a field, so it is cleared before images are added again.
			bitmaps.clear();
			bitmaps.addAll(borrowDetail.getCheck_return_img_ids());
			// The image grid is added only when there are ids. It sits after the car cards, so the
			// next removeViews call removes it too.
			if (HyUtil.isNoEmpty(bitmaps)) {
				LinearLayout picView = (LinearLayout) View.inflate(this, R.layout.item_return_car_pic, null);
				mgv_pics = (MyGridView) getView(picView, R.id.mgv_pics);
				mAdapter = new GvStrImageAdapter(this, bitmaps);
				mgv_pics.setAdapter(mAdapter);
				returnCar_llyInfos.addView(picView);
			}
			//点击图片到大图界面
			if (mgv_pics != null) {
				mgv_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Bundle bundle = new Bundle();
						// The PictureInfo list is rebuilt from borrowDetail at tap time, and the
						// tapped index is passed as "C_FLAG2".
						bundle.putSerializable("C_FLAG", (Serializable) getDatas(borrowDetail.getCheck_return_img_ids()));
						bundle.putInt("C_FLAG2", position);
						startAct(bundle, ImageActivity.class);
					}
				});
			}
		}
	}

	@Override
	protected void onFnOneClick() {
		// Approval sends type 1 with an empty reject reason.
		operRate(1, "");
	};

	@Override
	protected void onFnTwoClick() {
		// Rejection waits for the dialog callback, which passes the typed reason to operRate as
		// type 2.
		BigRejectDialog bigRejectDialog = new BigRejectDialog(ReturnCarCheckActivity.this);
		bigRejectDialog.show();
		bigRejectDialog.setReject(new BigRejectDialog.IGetReject() {

			@Override
			public void getString(String str) {
				operRate(2, str);
			}
		});
	};

	/**
	 * 根据索引值换成中文
	 */
	private String getTitleByPostion(int position) {
		// Turns position + 1 into a Chinese numeral. Each digit first becomes its character, then
		// place units are inserted from the rightmost digit leftwards, so earlier insert points
		// never shift; zero digits get no unit.
		String[] str = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		String[] ss = { "", "十", "百", "千", "万", "拾", "佰", "仟", "亿" };

		int postionTitle = position + 1;
		String s = String.valueOf(postionTitle);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			String index = String.valueOf(s.charAt(i));
			sb = sb.append(str[Integer.parseInt(index)]);
		}
		String sss = String.valueOf(sb);
		int j = sss.length();
		int i = 0;
		while (j > 0) {
			// Example: 101 becomes 一零一. At j=3 the unit is empty, j=2 is 零 and is skipped, and j=1
			// inserts 百, giving 一百零一. For 10, 一零 becomes 一十零, and the trailing 零 is removed,
			// giving 一十.
			if (sb.charAt(j - 1) != '零') {
				sb = sb.insert(j, ss[i]);
			}
			i++;
			j--;
		}
		// Runs of 零 collapse to one, and a 零 at the end is dropped.
		return sb.toString().replaceAll("零+", "零").replaceAll("零$", "");
	}

	/**
	 * Same request as in BorrowCarCheckActivity, but with order_status and now_status 5.
	 */
	private void operRate(int type, String reason) {
		REQUEST_CODE = SUBMIT;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", bean.getId());
		map.put("reject_reason", reason);
		map.put("order_status", 5);
		map.put("type", type);
		map.put("now_status", 5);
		PromptManager.showProgressDialog(this, getString(R.string.uploading));
		HttpUtils.getInstance(this).operateBorrowTruck(JSON.toJSONString(map), this, this);
	}

	@Override
	protected void onErrorResponse() {
		super.onErrorResponse();
		// Retry calls requestData, which resets REQUEST_CODE to DETAIL, so it reloads the detail
		// rather than resubmitting.
		showEmptyView(sv_base, getString(R.string.data_err), getString(R.string.onceAgin), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}
}
