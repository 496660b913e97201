/*
 * Runs the field-trip application screen, which fills a form of target customers, trip details,
 * vehicle and participants, and acts as editor, approver or read-only viewer depending on the
 * bundle's C_FLAG. initData picks the mode, and for an existing record (id > 0) requestData
 * fetches it, after which onResponse parses it and updateUI fills the form. Each network call sets
 * the shared REQUEST_CODE just before it is sent, and onResponse switches on that value, so the
 * code must match the request still pending. save and submit run checkForm, which validates the
 * inputs and builds apply. The customer list grows from ChooseCustomerActivity results and shrinks
 * through a delete dialog, and participants come from a server list shown in a right-hand drawer.
 */
package com.melrotra.erp.ui.prospect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.IAdapterListener;
import com.melrotra.erp.adapter.ParticipantChooseAdapter;
import com.melrotra.erp.adapter.ParticipantShowAdapter;
import com.melrotra.erp.adapter.prospect.CustomerDeleteAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.CustomerId;
import com.melrotra.erp.bean.PartBean;
import com.melrotra.erp.bean.ParticipantBean;
import com.melrotra.erp.bean.prospect.ProspectApply;
import com.melrotra.erp.bean.prospect.ProspectCustomer;
import com.melrotra.erp.bean.prospect.ProspectDetail;
import com.melrotra.erp.bean.survey.SurveyBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.BigRejectDialog;
import com.melrotra.erp.ui.MySpnninerDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.DateUtil;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.utils.ToolUtils;
import com.melrotra.erp.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 外勤申请
 */
public class ApplyActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, IAdapterListener {
	private TextView editMember, txtStartDate, txtEndDate, txtCarType;
	private EditText editDestination, editCost, editDistance, editCarNumber,editDesc;
	private MyListView lvData;
	private ImageView imgAddCustomer;
	private TextView txtFlag1, txtFlag2, txtFlag3, txtFlag4, txtDelete;

	/**
	 * Parsed server record for an existing application; stays null for a new one, and until the
	 * detail response arrives.
	 */
	private ProspectDetail detail;
	/**
	 * datas backs the customer list and is what checkForm sends; it stays null until customers
	 * arrive from the bundle, the detail or the chooser. chooseCustomer holds the detail's
	 * customers so they can be merged back when more are chosen.
	 */
	private List<ProspectCustomer> datas,chooseCustomer = new ArrayList<>();
	private CustomerDeleteAdapter adapter;
	// 0:申请页,1:审批页,2:详情页
	private int flag, id, carType;
	private SurveyBean surveyBean;
	/**
	 * Created lazily by checkForm and reused by later saves and submits, so participants it
	 * already holds carry over between them.
	 */
	private ProspectApply apply;

	/**
	 * These codes are stored in REQUEST_CODE before each request, and onResponse uses them to pick
	 * how to handle the reply.
	 */
	private static final int REQUESTCODE_SAVE = 1;
	private static final int REQUESTCODE_SUBMIT = 2;
	private static final int REQUESTCODE_DETAIL = 3;
	private static final int REQUESTCODE_AGREE = 4;
	private static final int REQUESTCODE_REJECT = 5;
	public static final int GET_PART = 512;

	/**
	 * Row with the licence-plate field, shown only for vehicle types that need a plate.
	 */
	private LinearLayout llyCarNumber;

	//侧滑菜单
	private ParticipantShowAdapter mPSAdapter;
	/**
	 * Created on the first participant response. Whether it is non-null decides where checkForm
	 * takes participants from.
	 */
	private ParticipantChooseAdapter mPCAdapter;
	private DrawerLayout dl_drawerlayout;
	private LinearLayout ll_right; //选择参与人布局
	private LinearLayout ll_right2; //展示参与人布局
	private ExpandableListView elv_participant;
	private ListView lv_participant;
	private View tv_join_back;
	private View tv_join_back2;
	private TextView tv_join_confirm;
	/**
	 * Cached participant tree; while it is non-empty, getParticipants opens the drawer without
	 * calling the server again.
	 */
	private ArrayList<PartBean> mPartBeanList;
	/**
	 * Kept in a field so the reject callback can dismiss the dialog once a reason is entered.
	 */
	BigRejectDialog rejectDlg;
	@Override
	@LayoutRes
	public int initLayoutId() {
		return R.layout.act_prospect_apply;
	}

	/**
	 * Binds the form views and both drawers. The participant display list starts empty when no
	 * detail is loaded yet, and updateUI later refreshes it with the detail's participants.
	 */
	@Override
	public void initView() {
		imgAddCustomer = (ImageView) getViewAndClick(R.id.prospect_apply_imgAddCustomer);
		txtFlag1 = (TextView) getView(R.id.prospect_customer_delete_i_txtFlag1);
		txtFlag2 = (TextView) getView(R.id.prospect_customer_delete_i_txtFlag2);
		txtFlag3 = (TextView) getView(R.id.prospect_customer_delete_i_txtFlag3);
		txtFlag4 = (TextView) getView(R.id.prospect_customer_delete_i_txtFlag4);
		txtDelete = (TextView) getView(R.id.prospect_customer_delete_i_txtDelete);

		txtStartDate = (TextView) getViewAndClick(R.id.prospect_apply_txtStartDate);
		txtEndDate = (TextView) getViewAndClick(R.id.prospect_apply_txtEndDate);
		txtCarType = (TextView) getViewAndClick(R.id.prospect_apply_txtCarType);
		editDestination = (EditText) getView(R.id.prospect_apply_editDestination);
		editMember = (TextView) getView(R.id.prospect_apply_editMember);
		editDistance = (EditText) getView(R.id.prospect_apply_editDistance);
		editCost = (EditText) getView(R.id.prospect_apply_editCost);

		editCarNumber = (EditText) getView(R.id.prospect_apply_editCarNumber);
		editDesc = (EditText) getView(R.id.prospect_apply_editDesc);

		llyCarNumber = (LinearLayout) getView(R.id.prospect_apply_llyCarNumber);
		lvData = (MyListView) getView(R.id.prospect_apply_lvData);
		lvData.setOnItemClickListener(this);
		editMember.setOnClickListener(this);

		/****************右侧滑页面**********************/
		dl_drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		// Locking the drawer closed stops swipes from opening it, so only openRightLayout and
		// openRightLayout2 can reveal the drawers.
		dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		ll_right = (LinearLayout) findViewById(R.id.right);
		elv_participant = (ExpandableListView) ll_right.findViewById(R.id.elv_participant);
		tv_join_confirm = (TextView)ll_right.findViewById(R.id.join_confirm);
		tv_join_confirm.setOnClickListener(this);
		tv_join_back = ll_right.findViewById(R.id.join_back);
		tv_join_back.setOnClickListener(this);
		// 右侧 , 查看参与人
		ll_right2 = (LinearLayout) findViewById(R.id.right2);
		lv_participant = (ListView) ll_right2.findViewById(R.id.lv_participant);
		tv_join_back2 = ll_right2.findViewById(R.id.join_back2);
		tv_join_back2.setOnClickListener(this);
		if(detail != null)
			mPSAdapter = new ParticipantShowAdapter(this, detail.getParticipant());
		else
			mPSAdapter = new ParticipantShowAdapter(this, new ArrayList<ParticipantBean>());
		lv_participant.setAdapter(mPSAdapter);
	}

	/**
	 * Reads the launch bundle and picks the mode. With C_FLAG_ID present, any CUSTOMERS entry is
	 * ignored. C_FLAG 0, or no flag, means an editable record; 1 means approval, and anything
	 * higher means detail view.
	 */
	@Override
	public void initData() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			if (bundle.containsKey("C_FLAG_ID"))
				id = bundle.getInt("C_FLAG_ID", 0);// 从列表过来的申请信息
			else if (bundle.containsKey("CUSTOMERS")) {
				datas = (List<ProspectCustomer>) bundle.getSerializable("CUSTOMERS");
				// Runs before C_FLAG is read, so the adapter is built with flag still 0, which
				// means deletable rows.
				updateCustomerUI();
			}
			if (bundle.containsKey("C_FLAG")) {// 1来自审批，2来自详情
				flag = bundle.getInt("C_FLAG", 0);
			}
		}
		loadingBottonView();
		if (id > 0) {
			if (flag == 0) {// 修改
				setTitle(getString(R.string.outSurvey_apply));
				setBottonIcon(R.drawable.icon_agree, R.drawable.icon_submit);
				setBottonContext(R.string.save, R.string.submit);
			} else if (flag == 1) {// 审批
				setTitle(getString(R.string.outSurvey_approval));
				setBottonContext(R.string.agree, R.string.disagree);
				closeEdit();
			} else {// 详情
				setTitle(getString(R.string.outSurvey_apply));
				hideBottomBtn(false, true, true);
				closeEdit();
			}
			// In approve and detail modes the delete header is removed entirely; in edit mode it
			// only becomes invisible and still takes up space.
			txtDelete.setVisibility(flag > 0 ? View.GONE : View.INVISIBLE);
			requestData();
		} else {// 新申请
			setTitle(getString(R.string.outSurvey_apply));
			setBottonIcon(R.drawable.icon_agree, R.drawable.icon_submit);
			setBottonContext(R.string.save, R.string.submit);
		}
	}

	/**
	 * The reply is handled by the REQUESTCODE_DETAIL branch of onResponse, which calls updateUI.
	 */
	@Override
	public void requestData() {
		PromptManager.showProgressDialog(this, "加载中……");
		REQUEST_CODE = REQUESTCODE_DETAIL;
		HttpUtils.getInstance(this).getProspectDetail(id,
				ConfigManager.getStringValue(this, "userId"), this, this);
	}

	/**
	 * Disables the inputs for approval and detail views. editMember is left clickable so an
	 * approver can still open the participant list.
	 */
	private void closeEdit() {
		imgAddCustomer.setEnabled(false);
		imgAddCustomer.setVisibility(View.GONE);
		editDestination.setEnabled(false);
		txtStartDate.setEnabled(false);
		txtEndDate.setEnabled(false);
		editDistance.setEnabled(false);
		editCost.setEnabled(false);
		txtCarType.setEnabled(false);
		editCarNumber.setEnabled(false);
		editDesc.setEnabled(false);
	}

	/**
	 * Copies the loaded detail into the form. datas and chooseCustomer hold the same customer
	 * objects, so the identity-based de-duplication in onActivityResult can match them.
	 */
	@Override
	public void updateUI() {
		if (detail != null) {
			if (HyUtil.isNoEmpty(detail.getItem_customer())) {
				datas = detail.getItem_customer();
				chooseCustomer.addAll(detail.getItem_customer());
				updateCustomerUI();
			}
			editDestination.setText(detail.getDestination());
			editMember.setText(detail.getJoiner());
			txtStartDate.setText(detail.getPlan_set_off_time());
			txtEndDate.setText(detail.getPlan_return_back_time());
			editDistance.setText(detail.getPlan_mileage());
			editCost.setText(detail.getPlan_cost());
			carType = detail.getUse_car();
			txtCarType.setText(detail.getCarType());
			// use_car codes 1 and 2 need a plate, and any other code hides the row. This matches
			// the checkForm mapping of 1 for 公有, 3 for 无 and 2 for the rest.
			if (carType == 1 || carType == 2) {
				llyCarNumber.setVisibility(View.VISIBLE);
				editCarNumber.setText(detail.getLicense_plate());
			}else{
				llyCarNumber.setVisibility(View.GONE);
			}
			editDesc.setText(detail.getApply_remark());
			mPSAdapter.refresh(detail.getParticipant());//参与人信息
		}
	}

	/**
	 * Builds the adapter only once, so its deletable flag is fixed at creation. Later calls only
	 * hand it the current datas.
	 */
	public void updateCustomerUI() {
		if (adapter == null) {
			adapter = new CustomerDeleteAdapter(context, datas, (flag > 0));
			adapter.setListener(this);
			lvData.setAdapter(adapter);
		} else
			adapter.refresh(datas);
	}

	private void getDetail() {

	}

	/**
	 * The second bottom button means submit in edit mode and reject in approval mode. In detail
	 * mode both buttons are hidden and nothing happens.
	 */
	@Override
	protected void onFnTwoClick() {
		if (flag == 0) {// 提交
			submit();
		} else if (flag == 1) {// 驳回
			reject();
		}
	}

	/**
	 * The first bottom button means save in edit mode and agree in approval mode.
	 */
	@Override
	protected void onFnOneClick() {
		if (flag == 0) {// 保存
			save();
		} else if (flag == 1) {// 同意
			agree();
		}
	}

	/**
	 * Dispatches taps for the form fields and the drawer controls.
	 */
	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.prospect_apply_imgAddCustomer:
			// Request code 999 is matched in onActivityResult, which merges the chosen customers.
			startAct(ChooseCustomerActivity.class, 999);
			break;
		case R.id.prospect_apply_editMember:
			// Edit mode loads the participant chooser and approval mode shows the read-only list.
			// Detail mode does nothing here.
			if(flag==0){//添加
				getParticipants();
			}else if(flag==1){//查看(展示参与人)
				openRightLayout2();
			}
			break;
		case R.id.prospect_apply_txtStartDate:
			ToolUtils.createDialogDate(this, txtStartDate);
			break;
		case R.id.prospect_apply_txtEndDate:
			ToolUtils.createDialogDate(this, txtEndDate);
			break;
		case R.id.prospect_apply_txtCarType:
			ToolUtils.createStrDialog(this, txtCarType,
					getResources().getStringArray(R.array.spinnername),
					new MySpnninerDialog.ImpData() {
						@Override
						public void getString(int position) {
							// position indexes the spinnername array, and index 0 hides the plate
							// row. checkForm later maps the type from the displayed text, not from
							// this index.
							carType = position;
							llyCarNumber.setVisibility(carType==0?View.GONE:View.VISIBLE);
						}
					});
			break;
			case R.id.join_back:
				dl_drawerlayout.closeDrawer(ll_right);
				break;
			case R.id.join_confirm://确定参与人
				// Joins the selected names with commas, so selecting A and B gives "A,B". With
				// nothing selected the field keeps its old text.
				if(mPCAdapter != null && mPCAdapter.getmSelectList().size() > 0){
					StringBuilder sb = new StringBuilder();
					for(int i=0; i<mPCAdapter.getmSelectList().size(); i++){
						ParticipantBean pb = mPCAdapter.getmSelectList().get(i);
						if(i > 0){
							sb.append(",");
						}
						sb.append(pb.getName());
					}
					//将参与人显示给TextView
					editMember.setText(sb.toString());

				}
				dl_drawerlayout.closeDrawer(ll_right);
				break;
			case R.id.join_back2:
				dl_drawerlayout.closeDrawer(ll_right2);
				break;
		default:
			break;
		}
	}

	/**
	 * Sends apply with type 0; the reply sets result code 2 and closes the screen.
	 */
	private void save() {
		if (checkForm()) {
			apply.setType(0);// 保存标志
			PromptManager.showProgressDialog(this, "加载中……");
			REQUEST_CODE = REQUESTCODE_SAVE;
			HttpUtils.getInstance(this).editProspectApply(apply, this, this);
		}
	}

	/**
	 * Same request as save but with type 1; the reply closes the screen without setting a result.
	 */
	private void submit() {
		if (checkForm()) {
			apply.setType(1);// 提交标志
			PromptManager.showProgressDialog(this, "加载中……");
			REQUEST_CODE = REQUESTCODE_SUBMIT;
			HttpUtils.getInstance(this).editProspectApply(apply, this, this);
		}
	}

	/**
	 * An empty reason only shows a toast and leaves the dialog open. Otherwise the dialog closes
	 * and approval status 0 is sent with the reason.
	 */
	private void reject() {

		rejectDlg = new BigRejectDialog(this);
		rejectDlg.setReject(new BigRejectDialog.IGetReject() {
			@Override
			public void getString(String reject) {
				if (HyUtil.isEmpty(reject)) {
					PromptManager.showToast(getApplicationContext(), "请输入驳回原因");
				} else {
					rejectDlg.dismiss();
					PromptManager.showProgressDialog(context, "加载中……");
					REQUEST_CODE = REQUESTCODE_REJECT;
					HttpUtils.getInstance(context).putProspectApproval(id, ConfigManager.getStringValue(getApplicationContext(), "userId"), 0, reject, ApplyActivity.this, ApplyActivity.this);
				}
			}
		});
		rejectDlg.show();
	}

	/**
	 * Sends approval status 1 with an empty reason; the reply sets result code 4.
	 */
	private void agree() {
		PromptManager.showProgressDialog(this, "加载中……");
		REQUEST_CODE = REQUESTCODE_AGREE;
		HttpUtils.getInstance(this).putProspectApproval(id,
				ConfigManager.getStringValue(getApplicationContext(), "userId"), 1,//1 通过
				"", this, this);
	}

	/**
	 * Checks the fields in form order, and the first failure shows its toast and returns false.
	 * Only when every check passes is apply filled from the form, so a failed check leaves apply
	 * as it was.
	 */
	private boolean checkForm() {
		if (HyUtil.isEmpty(datas)) {
			PromptManager.showToast(this, "请选择目标客户");
			return false;
		}
		String destination = editDestination.getText().toString();
		if (HyUtil.isEmpty(destination)) {
			PromptManager.showToast(this, "请输入目的地");
			return false;
		} else {
			destination = destination.trim();
		}
		String member = editMember.getText().toString();
		member = member.trim();
		String start = txtStartDate.getText().toString();
		if (HyUtil.isEmpty(start)) {
			PromptManager.showToast(this, "请选择预计出发时间");
			return false;
		}
		String end = txtEndDate.getText().toString();
		if (HyUtil.isEmpty(end)) {
			PromptManager.showToast(this, "请选择预计返回时间");
			return false;
		}
		String distance = editDistance.getText().toString();
		if (HyUtil.isEmpty(distance)) {
			PromptManager.showToast(this, "请输入预计里程");
			return false;
		}
		String cost = editCost.getText().toString();
		if (HyUtil.isEmpty(cost)) {
			PromptManager.showToast(this, "请输入预计费用");
			return false;
		}
		String type = txtCarType.getText().toString();
		if (HyUtil.isEmpty(type)) {
			PromptManager.showToast(this, "请选择使用车辆类型");
			return false;
		}
		String carNumber = editCarNumber.getText().toString();
		// The plate is checked only for a non-zero carType whose text is not 无, first for presence
		// and then with StringUtil.isCarLicense.
		if(carType > 0){
			if (HyUtil.isEmpty(carNumber)&&!type.equals("无")) {
				PromptManager.showToast(this, "亲,请输入车牌号!");
				return false;
			}else if (!StringUtil.isCarLicense(carNumber)&&!type.equals("无")) {
				PromptManager.showToast(this, "亲,请输入正确的车牌号!");
				return false;
			}
		}

		// These three date checks compare start and end with now and with each other, and a false
		// result rejects the form with the toast that names the broken rule.
		if(!DateUtil.compareDate(System.currentTimeMillis(),start)){
			PromptManager.showToast(getApplicationContext(),"亲,出发时间必须要大于当前时间!");
			return false;
		}
		if(!DateUtil.compareDate(System.currentTimeMillis(),end)){
			PromptManager.showToast(getApplicationContext(),"亲,返回时间必须要大于当前时间!");
			return false;
		}
		if(!DateUtil.compareDate(start,end)){
			PromptManager.showToast(getApplicationContext(),"亲,返回时间必须大于出发时间!");
			return false;
		}
		String desc = editDesc.getText().toString();

		if (apply == null) {
			apply = new ProspectApply();
		}
		// The config values are read as strings and parsed, so a non-numeric value throws
		// NumberFormatException out of save or submit.
		apply.setUser_id(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "userId")));
		// This uses the field id, which is 0 for a new application. Inside the loop below, the
		// name id refers to the local CustomerId instead.
		apply.setId(id);
		apply.setCompany_id(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "companyId")));
		apply.setCompany_code(Integer.parseInt(ConfigManager.getStringValue(getApplicationContext(), "companycode")));
		List<CustomerId> ids = new ArrayList<CustomerId>();
		StringBuffer sbNames = new StringBuffer();
		for (ProspectCustomer item : datas) {
			CustomerId id = new CustomerId();
			id.setWait_id(item.getWait_id());//老客户转记录
			id.setOrder_id(item.getOrder_id());//体验车转记
			id.setCustomer_id(item.getCustomer_id());//新客户转记录
			id.setOrder_source(item.getOrder_source());
			id.setExploration_customer_id(item.getExploration_customer_id());//试探客户转记录
			ids.add(id);
			// Customer names are comma-joined in list order, so customers A and B give "A,B".
			if (sbNames.length() > 0) {
				sbNames.append(',');
			}
			sbNames.append(item.getCustomer_name());
		}
		apply.setCustomer_names(sbNames.toString());
		// This local string shadows the int carType field. use_car is derived from the text: 无
		// gives 3, 公有 gives 1, and any other text gives 2.
		String carType = txtCarType.getText().toString().trim();
		apply.setCustomer_ids(ids);
		apply.setDestination(destination);
		apply.setJoiner(member);
		apply.setPlan_set_off_time(start);
		apply.setPlan_return_back_time(end);
		apply.setPlan_mileage(distance);
		apply.setPlan_cost(cost);
		if(carType.equals("无")){
			apply.setUse_car(3);
		}else if(carType.equals("公有")){
			apply.setUse_car(1);
		}else{
			apply.setUse_car(2);
		}
		// The plate text is sent even when its row is hidden.
		apply.setLicense_plate(carNumber);
		apply.setApply_remark(desc);

		// Participants are replaced only after the participant drawer has been loaded; otherwise
		// apply keeps the ones it already held, or takes those loaded with the detail.
		if(mPCAdapter != null){
			apply.getParticipant().clear();
			apply.getParticipant().addAll(mPCAdapter.getmSelectList());//重新载入参与人
		}else if(detail != null && apply.getParticipant().isEmpty()){
			apply.getParticipant().addAll(detail.getParticipant());
		}
		return true;
	}

	/**
	 * Callback from CustomerDeleteAdapter; it asks for confirmation before the customer at
	 * position is deleted.
	 */
	@Override
	public void onViewClick(int id, Object obj, int position) {
		final ProspectCustomer item = (ProspectCustomer) obj;
		// 创建AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The customer is also dropped from chooseCustomer, so a later chooser
						// result cannot merge it back in.
						if(chooseCustomer.contains(item)){
							chooseCustomer.remove(item);
						}
						datas.remove(position);
						adapter.refresh(datas);
					}
				}).setNegativeButton(R.string.cancle,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * 点击listview跳详情
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Opens the customer's detail screen. wait_id is used when positive, otherwise
		// exploration_customer_id; when neither is positive, only C_FLAG (the order source) is
		// passed.
		ProspectCustomer item = (ProspectCustomer) parent.getItemAtPosition(position);
		LogUtil.info(Constants.LOG_TAG,"id="+item.getId()+"wait_id="+item.getWait_id() + " order_id=" + item.getOrder_id() + " order_sour="+item.getOrder_source());
		Bundle bundle = new Bundle();
		if(item.getWait_id()>0){
			bundle.putInt("C_FLAG_ID", item.getWait_id());
			bundle.putLong("Exploration_customer_id", item.getWait_id());
		}else if(item.getExploration_customer_id() > 0){
			bundle.putInt("C_FLAG_ID", item.getExploration_customer_id());
			bundle.putLong("Exploration_customer_id", item.getExploration_customer_id());
		}
		bundle.putInt("C_FLAG", item.getOrder_source());
		startAct(bundle, CustomerDetailActivity.class);
		
	}

	/**
	 * Handles a reply according to the REQUEST_CODE set by the request that was sent last.
	 */
	@Override
	protected void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		switch (REQUEST_CODE) {
		case REQUESTCODE_SAVE:
			PromptManager.showToast(this, "保存成功!");
			setResult(2);
			finish();
			break;
		case REQUESTCODE_SUBMIT:
			PromptManager.showToast(this, "提交成功!");
			finish();
			break;
		case REQUESTCODE_DETAIL:
			detail = JSON.parseObject(baseBean.getData(), ProspectDetail.class);
			updateUI();
			break;
		case REQUESTCODE_AGREE:
			PromptManager.showToast(this, "批准成功!");
			// Agree and reject both return result code 4 to the caller.
			setResult(REQUESTCODE_AGREE);
			finish();
			break;
		case REQUESTCODE_REJECT:
			PromptManager.showToast(this, "驳回成功!");
			setResult(REQUESTCODE_AGREE);
			finish();
			break;
		case GET_PART:
			// Only a 200 status with non-empty data is used. A parse failure is printed and the
			// drawer stays closed.
			if(baseBean.getResponse_status() == 200 && !TextUtils.isEmpty(baseBean.getData())){
				try {
					if(mPartBeanList == null){
						mPartBeanList = new ArrayList<>();
					}
					mPartBeanList.clear();
					mPartBeanList.addAll(JSON.parseArray(baseBean.getData(), PartBean.class));

					if(mPCAdapter == null){
						mPCAdapter = new ParticipantChooseAdapter(this, mPartBeanList);
						// On first creation the participants already saved in the detail are
						// pre-selected. Later replies only refresh the tree.
						if(detail != null)
							mPCAdapter.getmSelectList().addAll(detail.getParticipant());
						elv_participant.setAdapter(mPCAdapter);
					}else{
						mPCAdapter.refresh(mPartBeanList);
					}
					openRightLayout();
				} catch (Exception e){
					e.printStackTrace();
				}

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Merges customers returned from ChooseCustomerActivity (request 999) into datas. For example,
	 * with datas [A(1)], chooseCustomer [A(1)] and items [A(1), B(2)]: adding chooseCustomer gives
	 * [A, A], remove gives [A], the id set is {1}, and only B is appended, giving [A, B].
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		if (requestCode == 999 && responseCode == RESULT_OK) {
			Bundle bundle = data.getBundleExtra("C_BUNDLE");
			if (bundle != null && bundle.containsKey("CUSTOMERS")) {
				List<ProspectCustomer> items = 
						(List<ProspectCustomer>) bundle.getSerializable("CUSTOMERS");
				if (HyUtil.isNoEmpty(items)) {
					// With no current customers, the returned list replaces datas directly and no
					// merging is done.
					if (HyUtil.isEmpty(datas)) {
						datas = items;
					} else {
						datas.addAll(chooseCustomer);//将选中的加入进来
						datas = remove(datas);//遍历排除重复项
						Set<Integer> set = new HashSet<>();
						for (ProspectCustomer customer : datas) {
							set.add(customer.getCustomer_id());
						}
						//将去重后的对象加入list
						for (ProspectCustomer item : items) {
							if (!set.contains(item.getCustomer_id()))
								datas.add(item);
						}
					}
					updateCustomerUI();
				}
			}
		}
	}

	//用于移除重复项
	private List<ProspectCustomer> remove(List<ProspectCustomer> data){
		// Keeps the first occurrence of each element by equals and preserves order, returning a
		// new list.
		List<ProspectCustomer> newChoose = new ArrayList<>();
		Iterator<ProspectCustomer> it = data.listIterator();
		while (it.hasNext()){
			ProspectCustomer item = it.next();
			if(!newChoose.contains(item)){
				newChoose.add(item);
			}
		}
		return newChoose;
	}


	/**
	 * 获取参与人
	 */
	private void getParticipants(){
		// Uses the cached tree when it has entries. Otherwise it requests the tree, and the
		// GET_PART branch of onResponse opens the drawer. The user id is read here as an int,
		// unlike the string reads elsewhere.
		if(mPartBeanList != null && mPartBeanList.size() != 0){ //有数据并且不为空
			openRightLayout();
		}else{
			Map<String, Object> map = new HashMap<>();
			map.put("userId", ConfigManager.getIntValue(getApplicationContext(), "userId"));
			PromptManager.showProgressDialog(this, "正在获取参与人信息，请稍后...");
			REQUEST_CODE = GET_PART;
			HttpUtils.getInstance(this).getParticipants(JSON.toJSONString(map), this, this);
		}
	}

	/**
	 * 展开右侧滑参与人菜单
	 */
	public void openRightLayout(){
		// Toggles the chooser drawer. Opening unlocks the layout so the drawer can also be swiped
		// shut, and closing through this method locks it closed again.
		if (dl_drawerlayout.isDrawerOpen(ll_right))
		{
			dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			dl_drawerlayout.closeDrawer(ll_right);
		} else {
			dl_drawerlayout
					.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			dl_drawerlayout.openDrawer(ll_right);
		}
	}

	/**
	 * Same toggle for the read-only participant drawer used in approval mode.
	 */
	public void openRightLayout2(){
		if (dl_drawerlayout.isDrawerOpen(ll_right2))
		{
			dl_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			dl_drawerlayout.closeDrawer(ll_right2);
		} else {
			dl_drawerlayout
					.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			dl_drawerlayout.openDrawer(ll_right2);
		}
	}
}
