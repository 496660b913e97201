/*
 * Collects the result of a recovery visit: four amount fields whose sum is shown live, four
 * repayment-type checkboxes that switch the money and deduction sections, free-text and deduction
 * fields, and a photo grid that offers a capture tile while it holds fewer than six entries.
 * Existing data comes from the constructor or from a server reply parsed in onResponse, and
 * updataUi copies it into the views and rebuilds the photo list. savePic validates the form,
 * builds the ClearHasResult that getClearHasResult returns, and uploads new photos; onResult then
 * stores their keys and notifies the OnResultListener. The check status decides whether photos may
 * be taken, and status decides whether fields are editable.
 */
package com.melrotra.erp.ui.pleasetake;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.meeting.TakePhotoAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.UploadFileBean;
import com.melrotra.erp.bean.UploadFileResultBean;
import com.melrotra.erp.bean.liquidate.ClearCustomer;
import com.melrotra.erp.bean.liquidate.ClearHasResult;
import com.melrotra.erp.bean.liquidate.ClearTypeInfo;
import com.melrotra.erp.bean.liquidate.ClearTypes;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.ui.BaseFragment;
import com.melrotra.erp.ui.ImageActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.dialog.PictureDialog;
import com.melrotra.erp.ui.dialog.PictureMenuDialog;
import com.melrotra.erp.utils.CameraUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.MultiFileManager;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the upload, camera, dialog and grid-click callbacks itself, so each of those events
 * arrives as a method of this class.
 */
@SuppressLint("ValidFragment")
public class RecoveryResultFragment extends BaseFragment implements
		MultiFileManager.IFileUploadListener, CameraUtil.CameraDealListener,
		PictureDialog.PictureDlgListener,
		PictureMenuDialog.PictureMenuDlgListener,
		AdapterView.OnItemClickListener {

	/**
	 * Static, so one value is shared by all instances; onResponse parses the reply as a
	 * ClearHasResult only while it equals 1.
	 */
	public static int HTTPCODE = 0;
	/**
	 * 0 makes the fields and checkboxes editable (see isEXE); 1 adds a placeholder image to
	 * mlist_image in initView.
	 */
	private int status;
	private ClearCustomer item;
	/**
	 * The result that savePic builds and getClearHasResult returns; separate from clearHasResult,
	 * which only supplies values to display. Created in onCreateView when still null.
	 */
	private ClearHasResult has;
	private View mView;
	// 执行金
	private EditText et_execution_fee;
	// 滞纳金
	private EditText et_late_money;
	// 利息
	private EditText et_interest;
	// 本金
	private EditText et_principal;
	// 合计金额
	private TextView et_account;
	// 照片
	private MyGridView gv_photo;
	// 约定情况
	private EditText et_note;
	// 抵扣物
	private EditText edtDeductions;
	// 抵扣物证件号
	private EditText edtDeductionsNumber;
	// 抵扣物估值
	private EditText edtDeductionsPrice;
	/**
	 * Each tag mirrors its checkbox as 1 when checked and 0 when not, and savePic copies the four
	 * tags into ClearTypes.
	 */
	private int tagIou;// 欠条
	private CheckBox cb_iou;
	// 现金
	private CheckBox cb_money;
	/**
	 * Starts at 1, so cash is reported as chosen until the cash checkbox fires a change.
	 */
	private int tagMoney = 1;
	// 汇款
	private CheckBox cb_transfer;
	private int tagTransfer;
	// 抵扣物
	private CheckBox cb_deduction;
	private int tagDeduction;

	private View layout_deduction;
	private View layout_money;
	/** 修改 */
	private int id;
	/**
	 * initView compares this against four codes to set isEdit and isTake; any other value leaves
	 * both false.
	 */
	private String check_status;
	/** 当前是否是修改状态 */
	private boolean isEdit;
	/** 是否可以拍照 */
	private boolean isTake;
	/**
	 * Entries shown in the grid: flag -1 marks the capture placeholder, -2 a freshly cropped local
	 * file, and onResult keeps entries with flag 0 as they are.
	 */
	private List<PictureInfo> datas;
	/**
	 * Last parsed value of each amount field, kept so a change to one field can recompute total
	 * from all four.
	 */
	private BigDecimal exeFee = BigDecimal.ZERO;
	private BigDecimal lateFee = BigDecimal.ZERO;
	private BigDecimal interestFee = BigDecimal.ZERO;
	private BigDecimal total = BigDecimal.ZERO;
	private BigDecimal ben = BigDecimal.ZERO;

	/**
	 * Attached to each of the four amount fields; the id of the wrapped field picks which running
	 * value to replace.
	 */
	class OnTextChangeListener implements TextWatcher {

		private EditText mEditText;

		private OnTextChangeListener(EditText editText) {
			this.mEditText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Cleared text counts as 0, so the total still updates. Non-numeric text makes
			// new BigDecimal throw NumberFormatException.
			String str;
			if (TextUtils.isEmpty(s)) {
				str = "0";
			} else {
				str = String.valueOf(s);
			}

			try {
			switch (mEditText.getId()) {
			case R.id.et_execution_fee:
				exeFee = new BigDecimal(str);
				// Example: execution 100, late 5.50, interest and principal empty gives 105.50,
				// shown as "105.5" after stripTrailingZeros.
				total = exeFee.add(lateFee).add(interestFee).add(ben);
				et_account.setText("" + total.stripTrailingZeros().toPlainString());
				break;
			case R.id.et_late_money:
				lateFee = new BigDecimal(str);
				total = exeFee.add(lateFee).add(interestFee).add(ben);
				et_account.setText("" + total.stripTrailingZeros().toPlainString());
				break;
			case R.id.et_interest:
				interestFee = new BigDecimal(str);
				total = exeFee.add(lateFee).add(interestFee).add(ben);
				et_account.setText("" + total.stripTrailingZeros().toPlainString());
				break;
			case R.id.et_principal:
				ben = new BigDecimal(str);
				total = exeFee.add(lateFee).add(interestFee).add(ben);
				et_account.setText("" + total.stripTrailingZeros().toPlainString());
				break;
			}
			} catch (NumberFormatException e) {
				// Partial input such as "." or "-" is not a number yet.
				return;
			}

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * linstener receives ResultFragment on each refresh and ResultOk after saving; clearHasResult,
	 * when not null, is shown by updataUi during initView.
	 */
	public RecoveryResultFragment(int status, ClearCustomer item, int id,
			String check_status, OnResultListener linstener,
			ClearHasResult clearHasResult) {
		super();
		this.status = status;
		this.item = item;
		this.id = id;
		this.check_status = check_status;
		this.linstener = linstener;
		this.clearHasResult = clearHasResult;
	}

	/** 拍照操作类 */
	private CameraUtil camera;
	/** 图片list */
	private List<ImageBean> mlist_image;
	/** 对话框 */
	private com.melrotra.erp.ui.dialog.PictureDialog pictureDlg;
	private com.melrotra.erp.ui.dialog.PictureMenuDialog pictureMenuDlg;
	/**
	 * Created once in updataUi with the computed tile width; later calls only refresh it with
	 * datas.
	 */
	private TakePhotoAdapter mAdapter;
	/** 提交的LISTENER */
	private OnResultListener linstener;
	/** 上次的DATA */
	private ClearHasResult clearHasResult;
	/** The result whose values were last copied into the fields. */
	private ClearHasResult shownResult;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activity_recovery_frame_result,
				container, false);
		initView();
		// An existing has is kept, so re-creating the view does not drop a result already built.
		if (has == null) {
			has = new ClearHasResult();
		}
		return mView;
	}

	private void clearFocus(EditText id) {
		id.clearFocus();
		id.setFocusable(false);
	}

	/**
	 * Settles section visibility after any checkbox change. If deduction is the only checked box,
	 * the deduction section shows and the money section hides; if IOU, cash or transfer is
	 * checked, money shows and deduction follows its box. With nothing checked, visibility stays
	 * as the calling listener left it.
	 */
	private void isCheck() {
		if (!cb_iou.isChecked() && !cb_money.isChecked()
				&& !cb_transfer.isChecked()) {
			if (cb_deduction.isChecked()) {
				layout_deduction.setVisibility(View.VISIBLE);
				layout_money.setVisibility(View.GONE);
			}
		} else {
			if (cb_deduction.isChecked()) {
				layout_deduction.setVisibility(View.VISIBLE);
				layout_money.setVisibility(View.VISIBLE);
			} else {
				layout_deduction.setVisibility(View.GONE);
				layout_money.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void initView() {
		et_execution_fee = (EditText) mView.findViewById(R.id.et_execution_fee);
		et_late_money = (EditText) mView.findViewById(R.id.et_late_money);
		et_interest = (EditText) mView.findViewById(R.id.et_interest);
		et_principal = (EditText) mView.findViewById(R.id.et_principal);
		et_account = (TextView) mView.findViewById(R.id.et_account);
		gv_photo = (MyGridView) mView.findViewById(R.id.gv_photo);
		edtDeductions = (EditText) mView.findViewById(R.id.iou_edtDeductions);
		edtDeductionsNumber = (EditText) mView
				.findViewById(R.id.iou_edtDeductionsNumber);
		edtDeductionsPrice = (EditText) mView
				.findViewById(R.id.iou_edtDeductionsPrice);

		// Watchers are attached before updataUi runs, so filling the fields from loaded data also
		// updates the running values.
		et_execution_fee.addTextChangedListener(new OnTextChangeListener(
				et_execution_fee));
		et_late_money.addTextChangedListener(new OnTextChangeListener(
				et_late_money));
		et_interest.addTextChangedListener(new OnTextChangeListener(
				et_interest));
		et_principal.addTextChangedListener(new OnTextChangeListener(
				et_principal));

		et_note = (EditText) mView.findViewById(R.id.et_note);
		layout_deduction = mView.findViewById(R.id.layout_deduction);
		layout_money = mView.findViewById(R.id.layout_money);
		cb_money = (CheckBox) mView.findViewById(R.id.cb_money);
		cb_transfer = (CheckBox) mView.findViewById(R.id.cb_transfer);
		cb_deduction = (CheckBox) mView.findViewById(R.id.cb_deduction);
		cb_iou = (CheckBox) mView.findViewById(R.id.cb_iou);
		gv_photo.setOnItemClickListener(this);
		mlist_image = new ArrayList<ImageBean>();

		// Only status 1 gets this placeholder image.
		if (status == 1) {
			ImageBean imageBean = new ImageBean(
					R.drawable.icon_pleasetake_image01);
			mlist_image.add(imageBean);
		}
		isEdit = false;
		isTake = false;
		// "DZX" leaves both flags false; "ZXZ" and "YBH" allow editing and photos; "YZX" allows
		// editing only.
		if (TextUtils.equals(check_status, "DZX")) {

		} else if (TextUtils.equals(check_status, "ZXZ")) {
			isEdit = true;
			isTake = true;
		} else if (TextUtils.equals(check_status, "YZX")) {
			isEdit = true;
		} else if (TextUtils.equals(check_status, "YBH")) {
			isEdit = true;
			isTake = true;
		}
		if (isTake) {

			// camera exists only when photos are allowed; every camera callback here checks it for
			// null, so without it the capture dialog opens but taking a photo does nothing.
			camera = new CameraUtil(this, this);

		}

		// Each listener applies its own visibility change and records its tag, then isCheck
		// decides from all four boxes; e.g. checking transfer hides deduction, but isCheck shows
		// it again if deduction is still checked.
		cb_money.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (cb_money.isChecked()) {
					layout_money.setVisibility(View.VISIBLE);
					tagMoney = 1;
				} else {
					tagMoney = 0;
				}
				isCheck();

			}
		});
		cb_transfer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (cb_transfer.isChecked()) {
					tagTransfer = 1;
					layout_money.setVisibility(View.VISIBLE);
					layout_deduction.setVisibility(View.GONE);
				} else {
					tagTransfer = 0;
				}
				isCheck();

			}
		});
		cb_deduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (cb_deduction.isChecked()) {

					layout_deduction.setVisibility(View.VISIBLE);
					layout_money.setVisibility(View.GONE);
					tagDeduction = 1;
				} else {
					tagDeduction = 0;
				}
				isCheck();

			}
		});
		cb_iou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (cb_iou.isChecked()) {
					tagIou = 1;
					layout_money.setVisibility(View.VISIBLE);
					layout_deduction.setVisibility(View.GONE);
				} else {
					tagIou = 0;
				}
				isCheck();

			}
		});
		// Runs after the listeners are set, so they react when doSomeThing checks the boxes from
		// loaded data.
		updataUi();

	}

	@Override
	protected void status500() {
		super.status500();
		updataUi();
	}

	private boolean isEXE() {
		// Only status 0 counts as editable.
		return status == 0;
	}

	/** 更新UI */
	@SuppressWarnings("deprecation")
	private void updataUi() {
		if (clearHasResult != null) {
			// Fields and photos are filled once per loaded result, so later refreshes keep edits.
			boolean isNewResult = clearHasResult != shownResult;
			shownResult = clearHasResult;
			if (isNewResult) {
				datas = clearHasResult.getPromise_img_names();
			}
			ClearTypeInfo typeInfo = clearHasResult.getType_info();
			if (typeInfo != null && isNewResult) {
				// "#.00" always gives two decimals, e.g. 12.5 becomes "12.50". Zero becomes ".00",
				// which new BigDecimal and Double.valueOf still read as 0.
				DecimalFormat df = new DecimalFormat("#.00",
						DecimalFormatSymbols.getInstance(Locale.US));
				et_execution_fee.setText(""
						+ df.format(typeInfo.getExecution_cost()));
				et_late_money.setText("" + df.format(typeInfo.getLate_fee()));
				et_interest.setText("" + df.format(typeInfo.getInterest()));
				et_principal.setText("" + df.format(typeInfo.getPrincipal()));
				// Set after the four amounts, whose watchers each overwrite et_account with their
				// running sum, so the stored total is what stays visible.
				et_account.setText("" + df.format(typeInfo.getTotal_money()));
				et_note.setText(typeInfo.getAppointments());
				edtDeductions.setText(typeInfo.getDeductions_name());
				edtDeductionsNumber.setText(typeInfo.getDeductions_num());
				edtDeductionsPrice.setText(typeInfo.getValuations());
			}
			// The loaded values above are copied in either way; status only decides whether they
			// can be changed.
			et_execution_fee.setEnabled(isEXE());
			et_late_money.setEnabled(isEXE());
			et_interest.setEnabled(isEXE());
			et_principal.setEnabled(isEXE());
			et_account.setEnabled(isEXE());
			et_note.setEnabled(isEXE());
			edtDeductions.setEnabled(isEXE());
			edtDeductionsNumber.setEnabled(isEXE());
			edtDeductionsPrice.setEnabled(isEXE());

			// Checking a box through doSomeThing fires its listener, so the tags and section
			// visibility follow the loaded types.
			ClearTypes types = clearHasResult.getTypes();
			if (types != null) {
				doSomeThing(types.getCash(), cb_money);
				doSomeThing(types.getDeductible(), cb_deduction);
				doSomeThing(types.getIou(), cb_iou);
				doSomeThing(types.getTransfers(), cb_transfer);
			}

		}
		// Without loaded data the list starts empty, giving a grid with just the capture tile when
		// photos are allowed.
		if (datas == null) {
			datas = new ArrayList<PictureInfo>();
		}
		if (isTake) {
			// Example: three photos without a trailing placeholder become four entries; six
			// entries get none, so the capture tile disappears.
			if (datas.size() < 6) {
				// 末尾保留一个拍照占位项（flag == -1）
				if (datas.size() == 0) {
					datas.add(new PictureInfo(-1, null, null));
				} else if (datas.size() > 0) {
					if (datas.get(datas.size() - 1).getFlag() != -1) {
						datas.add(new PictureInfo(-1, null, null));
					}
				}
			}
		}
		if (mAdapter == null) {
			// Tile width for three columns: screen width minus four paddings, 12 px and two
			// margins, divided by 3. With width 1080, padding 16 and margin 24: split is 64 + 12 +
			// 48 = 124, tile is (1080 - 124) / 3 = 318.
			int itemWidth = getResources().getDisplayMetrics().widthPixels;
			int split = 4 * getResources().getDimensionPixelSize(
					R.dimen.padding_default) + 12 + 2 * getResources()
					.getDimensionPixelSize(R.dimen.margin_normal);
			itemWidth = (itemWidth - split) / 3;
			mAdapter = new TakePhotoAdapter(getActivity(), datas, itemWidth);
			gv_photo.setAdapter(mAdapter);
		} else {
			mAdapter.refresh(datas);
		}
		// Called on every refresh, including each one after a photo change.
		if (linstener != null) {
			linstener.ResultFragment(this);
		}
	}

	@Override
	public void onCameraTakeSuccess(String uri) {
		if (camera != null) {
			// The cropped image arrives later in onCameraCutSuccess.
			camera.cropImageUri2(uri, 100, 100, 1);
		}
	}

	@Override
	public void onCameraPickSuccess(String uri) {

	}

	@Override
	public void onCameraCutSuccess(String uri) {
		// The position is the tag showPictureDlg set when the placeholder was tapped, so the
		// placeholder entry itself becomes the new photo; updataUi then appends a fresh
		// placeholder if there is room.
		int position = (Integer) pictureDlg.getTag();
		PictureInfo item = datas.get(position);
		item.setUrl("file://" + uri);
		item.setFlag(-2);
		datas.set(position, item);
		updataUi();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (camera != null) {
			camera.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** 显示照片获取对话框 */
	private void showPictureDlg(int position) {
		if (pictureDlg == null) {
			pictureDlg = new PictureDialog(getActivity(), this);
		}
		// The tag tells onCameraCutSuccess which grid entry to fill.
		pictureDlg.setTag(position);
		pictureDlg.show();
	}

	private void showPictureMenuDlg(int position) {
		if (pictureMenuDlg == null) {
			// Built once, so the menu keeps the isTake value from its first creation.
			pictureMenuDlg = new PictureMenuDialog(getActivity(), this, isTake);
		}
		pictureMenuDlg.setTag(position);
		pictureMenuDlg.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PictureInfo item = (PictureInfo) parent.getItemAtPosition(position);
		// The placeholder opens the capture dialog; any other entry opens the view and delete
		// menu.
		if (item.getFlag() == -1) {
			showPictureDlg(position);
		} else {
			showPictureMenuDlg(position);
		}

	}

	@Override
	public void onDlgWatchClick(PictureMenuDialog dlg) {
		int position = (Integer) dlg.getTag();
		Bundle bundle = new Bundle();
		// Passes the whole list, including a trailing placeholder if present, together with the
		// tapped index.
		bundle.putSerializable("C_FLAG", (Serializable) datas);
		bundle.putInt("C_FLAG2", position);
		startAct(bundle, ImageActivity.class);
	}

	@Override
	public void onDlgDeleteClick(PictureMenuDialog dlg) {
		int position = (Integer) dlg.getTag();
		// updataUi afterwards puts a placeholder back at the end when the removal leaves room.
		datas.remove(position);
		updataUi();
	}

	@Override
	public void onDlgCameraClick(PictureDialog dlg) {
		if (camera != null) {
			camera.onDlgCameraClick();
		}
	}

	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);

		if (HTTPCODE != 0) {
			switch (HTTPCODE) {
			case 1:
				try {
					// If parsing fails, clearHasResult keeps its previous value and the form is
					// still redrawn from it.
					clearHasResult = JSON.parseObject(baseBean.getData(),
							ClearHasResult.class);
				} catch (Exception e) {
					PromptManager.showErrorToast(getActivity(), "服务器数据错误！");
					e.printStackTrace();
				}
				updataUi();
				break;
			}
		}
	}

	/**
	 * Disables the box unless status is 0. 00 and 01 are octal literals equal to 0 and 1; any
	 * other type leaves the box as it was.
	 */
	private void doSomeThing(int type, CheckBox view) {
		if (!isEXE()) {
			view.setEnabled(isEXE());
		}
		switch (type) {
		case 00:
			view.setChecked(false);
			break;
		case 01:
			view.setChecked(true);
			break;
		}
	}

	/**
	 * Checks the fields in order and stops at the first empty one with a single toast. Deduction
	 * details are required only while the deduction box is checked. Values go into has; photos are
	 * uploaded only when MultiFileManager reports files to upload, otherwise the listener is told
	 * at once.
	 */
	public void savePic() {

		String executionFee = et_execution_fee.getText().toString();
		String lateMoney = et_late_money.getText().toString();
		String interestStr = et_interest.getText().toString();
		String principal = et_principal.getText().toString();
		String account = et_account.getText().toString();
		String note = et_note.getText().toString();
		String deductions = edtDeductions.getText().toString();
		String number = edtDeductionsNumber.getText().toString();
		String price = edtDeductionsPrice.getText().toString();

		if (HyUtil.isEmpty(executionFee)) {
			PromptManager.showErrorToast(getActivity(), "请输入执行金");
		} else if (HyUtil.isEmpty(lateMoney)) {
			PromptManager.showErrorToast(getActivity(), "请输入滞纳金");
		} else if (HyUtil.isEmpty(interestStr)) {
			PromptManager.showErrorToast(getActivity(), "请输入利息");
		} else if (HyUtil.isEmpty(principal)) {
			PromptManager.showErrorToast(getActivity(), "请输入本金");
		} else if (HyUtil.isEmpty(account)) {
			PromptManager.showErrorToast(getActivity(), "请输入合计金额");
		} else if (HyUtil.isEmpty(note)) {
			PromptManager.showErrorToast(getActivity(), "请输入约定情况");
		} else {
			if (tagDeduction == 1) {
				if (HyUtil.isEmpty(deductions)) {
					PromptManager.showErrorToast(getActivity(), "请输入抵扣物");
					return;
				}
				if (HyUtil.isEmpty(number)) {
					PromptManager.showErrorToast(getActivity(), "请输入抵扣物证件号");
					return;
				}
				if (HyUtil.isEmpty(price)) {
					PromptManager.showErrorToast(getActivity(), "请输入估值");
					return;
				}

			}

			// 还款方式
			ClearTypes types = new ClearTypes();
			types.setCash(tagMoney);
			types.setDeductible(tagDeduction);
			types.setIou(tagIou);
			types.setTransfers(tagTransfer);
			has.setTypes(types);

			// 金额
			ClearTypeInfo typeInfo = new ClearTypeInfo();
			// Double.valueOf reads the ".00" form produced for zero as 0; text that is not a
			// number throws NumberFormatException.
			typeInfo.setLate_fee(Double.valueOf(lateMoney));
			typeInfo.setExecution_cost(Double.valueOf(executionFee));
			typeInfo.setInterest(Double.valueOf(interestStr));
			typeInfo.setPrincipal(Double.valueOf(principal));
			typeInfo.setTotal_money(Double.valueOf(account));
			typeInfo.setAppointments(note);
			typeInfo.setDeductions_name(deductions);
			typeInfo.setDeductions_num(number);
			typeInfo.setValuations(price);
			has.setType_info(typeInfo);
			has.setExecute_result(1);

			// The placeholder always sits last, so a placeholder at index 0 means the list holds
			// no photo.
			if (HyUtil.isEmpty(datas)
					|| datas.get(0).getFlag() == -1) {
				PromptManager.showToast(getActivity(), "请至少拍一张照片");
			} else {
				manager = new MultiFileManager(getActivity(), datas, this);
				if (manager.getNeedUploadSize() > 0) {
					PromptManager.showProgressDialog(getActivity(),
							"正在上传数据，请稍等...");
					manager.startUploadFiles();
				} else {
					if (linstener != null) {
						linstener.ResultOk(true);
					}
				}
			}
		}

	}

	/** 文件上传的helper */
	private MultiFileManager manager;

	@Override
	public void onResult(List<UploadFileResultBean> mUploadedFile,
			List<UploadFileBean> mFailUploadFile) {
		// Any failed file ends the save here: has gets no photos and the listener is not notified,
		// so the user retries through savePic.
		if (HyUtil.isNoEmpty(mFailUploadFile)) {
			PromptManager.closeProgressDialog();
			PromptManager.showToast(getActivity(), "部分照片上传失败，请重试");
			return;
		}
		// Keeps entries with flag 0 and puts each uploaded file at the front, so uploads come
		// first in reverse order: results A then B give B, A, then the flag-0 entries. Entries
		// with flag -1 or -2 are not copied.
		List<PictureInfo> items = new ArrayList<PictureInfo>();
		for (PictureInfo item : datas) {
			if (item.getFlag() == 0) {
				items.add(item);
			}
		}
		for (UploadFileResultBean item : mUploadedFile) {
			PictureInfo bean = new PictureInfo();
			bean.setBucket(item.getBucket());
			bean.setKey(item.getKey());
			bean.setHash(item.getHash());
			items.add(0, bean);
		}
		// 最终赋值
		has.setPhotos(items);
		if (linstener != null) {
			linstener.ResultOk(true);
		}
	}

	/**
	 * ResultOk comes after a completed save; ResultFragment comes on every UI refresh with this
	 * fragment.
	 */
	public interface OnResultListener {

		void ResultOk(boolean isOK);

		void ResultFragment(RecoveryResultFragment clearResultFragment);
	}

	/**
	 * Returns has, which savePic and onResult fill; before a save it is the empty result created
	 * in onCreateView.
	 */
	public ClearHasResult getClearHasResult() {
		return has;
	}
}
