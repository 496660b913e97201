/*
 * Builds the home grid of business entries from the permission ids stored under "menu_auth", and
 * opens the matching activity when an entry is tapped. initView refills three parallel
 * collections: list_menus (icon and label per cell for MenuAdapter), tags (one key per cell) and
 * map (key to activity class). onItemClick needs tags in the same order as list_menus, so that a
 * grid position resolves to the right class. After building the grid, initView also shows a notice
 * when GpsUtils reports a current setting with a positive keyId. addMethod is a fixed,
 * permission-free list marked @Deprecated and is not called from this class.
 */
package com.melrotra.erp.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.adapter.MenuAdapter;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.Permission;
import com.melrotra.erp.bean.SettingInfo;
import com.melrotra.erp.database.newdatas.GpsUtils;
import com.melrotra.erp.ui.anchored.AnchoredMenuActivity;
import com.melrotra.erp.ui.annually.AnnuallyMenuActivity;
import com.melrotra.erp.ui.bank.BankActivity;
import com.melrotra.erp.ui.budget.BudgetMenuActivity;
import com.melrotra.erp.ui.car.borrowcar.BorrowCarMenuActivity;
import com.melrotra.erp.ui.car.certificate.CertificateChangeMenuActivity;
import com.melrotra.erp.ui.car.dismounting.DismountMenuActivity;
import com.melrotra.erp.ui.car.factorydirect.FactoryMenuActivity;
import com.melrotra.erp.ui.car.purchase.PurchaseApproveMenuActivity;
import com.melrotra.erp.ui.car.refit.RefitMenuActivity;
import com.melrotra.erp.ui.car.sell.SellMenuActivity;
import com.melrotra.erp.ui.carchange.CarChangeActivity;
import com.melrotra.erp.ui.clearingreceiving.ClearingReceivingActivity;
import com.melrotra.erp.ui.fitting.AccessoriesInventory;
import com.melrotra.erp.ui.fitting.FittingDiaojia;
import com.melrotra.erp.ui.fitting.FittingPurchase;
import com.melrotra.erp.ui.fitting.FittingSuiYi;
import com.melrotra.erp.ui.fitting.FittingWaiCai;
import com.melrotra.erp.ui.generalfield.GeneralFieldMenuActivity;
import com.melrotra.erp.ui.insure.InsureMenuActivity;
import com.melrotra.erp.ui.licensemanage.RoadTransportCertificateActivity;
import com.melrotra.erp.ui.meeting.MettingModuleActivity;
import com.melrotra.erp.ui.mortgage.MortgageMenuActivity;
import com.melrotra.erp.ui.newcar.NewCarMenuActivity;
import com.melrotra.erp.ui.outsiderepairs.OutSideRepairMenuActivity;
import com.melrotra.erp.ui.paymentoflaims.PaymentFlaimsMenuActivity;
import com.melrotra.erp.ui.pleasetake.ReceivablesMenuActivity;
import com.melrotra.erp.ui.prospect.ProspectActivity;
import com.melrotra.erp.ui.reportform.ReportFormActivity;
import com.melrotra.erp.ui.returnvisit.ReturnVisitManageActivity;
import com.melrotra.erp.ui.roadshow.RoadshowMenuActivity;
import com.melrotra.erp.ui.sell.CarSellActivity;
import com.melrotra.erp.ui.shortlend.BorrowShortMenuActivity;
import com.melrotra.erp.ui.survey.SurveyMenuActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.merchantmanage.ui.performance.PerformanceMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndexFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Root view inflated in onCreateView. initView searches it for the grid, so inflation has to
	 * happen before initView runs.
	 */
	private View mView;
	private GridView gv_menus;
	/**
	 * Cell data for MenuAdapter; entry i must describe the same menu as tags entry i.
	 */
	private List<MenuBean> list_menus = new ArrayList<MenuBean>();
	private MenuAdapter mAdapter;
	/**
	 * Maps each tag to the activity opened for it; several keys may point to the same class.
	 */
	private Map<String, Class> map = new HashMap<String, Class>();
	/**
	 * Grid position to key. onItemClick reads it by position, so it must grow in step with
	 * list_menus.
	 */
	private List<String> tags = new ArrayList<String>();
	/**
	 * Extras for the tapped entry; onItemClick replaces it with a fresh Bundle on every
	 * certificate tap.
	 */
	private Bundle bundle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the returned view is attached to container by the fragment
		// machinery, not here.
		mView = inflater.inflate(R.layout.fragment_index, container, false);
		initView();
		return mView;
	}

	@Override
	protected void initView() {
		gv_menus = (GridView) mView.findViewById(R.id.home_gdvData);
		// The three collections are fields that outlive the view, so clearing them keeps a second
		// initView call from appending duplicate cells and stale keys.
		list_menus.clear();
		tags.clear();
		map.clear();
		// Fills list_menus, tags and map before the adapter is created, so the adapter sees the
		// finished list.
		addMethodNew();
		mAdapter = new MenuAdapter(getActivity(), list_menus);
		gv_menus.setAdapter(mAdapter);
		gv_menus.setOnItemClickListener(this);

		SettingInfo setting = GpsUtils.getInstance(getActivity())
				.getCurSell();
		// The notice appears only for a non-null setting with keyId above 0; a null setting or a
		// keyId of 0 or less shows nothing.
		if (setting != null && setting.getKeyId() > 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage("亲，有正在执行的" + setting.getName());
			builder.setTitle("提示");
			// The only button just dismisses the dialog; the grid stays usable either way.
			builder.setPositiveButton(R.string.sure,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();

		}
	}

	/**
	 * Permission ids the user holds. It stays null when no "menu_auth" string has been stored,
	 * which addMethodNew treats as having no rights at all.
	 */
	private Set<Integer> permissions;

	/**
	 * Parses the stored JSON array into Permission objects and collects their ids into a set, so
	 * duplicates collapse. For example, a stored array holding ids 64, 114 and 64 yields the set
	 * {64, 114}.
	 */
	private void initPermission() {
		String json = ConfigManager.getStringValue(getContext(),
				"menu_auth");
		// An empty stored string skips parsing, so the set is not created here.
		if (HyUtil.isNoEmpty(json)) {
			List<Permission> permissionsDatas = JSON.parseArray(json,
					Permission.class);
			permissions = new HashSet<Integer>();
			// A null or empty parsed list still leaves an empty set rather than null, so the user
			// gets a grid with no cells but no toast.
			if (HyUtil.isNoEmpty(permissionsDatas)) {
				for (Permission i : permissionsDatas) {
					permissions.add(i.getId());
				}
			}
		}
	}

	/**
	 * Each permission id gates exactly one entry, and the checks run in code order, so cells
	 * appear in this order whatever order the ids were stored in. For example, the set {114, 64}
	 * shows the id-64 entry first and the id-114 entry second. An id that no check tests adds
	 * nothing.
	 */
	public void addMethodNew() {
		// 根据权限添加菜单
		initPermission();
		if (permissions == null) {
			// Only the null case warns; permissions are then left null, and every check below is
			// skipped.
			PromptManager.showToast(getContext(), "对不起你没有相关权限,请联系管理员");
		} else {
			// Every branch adds the icon and label, the map entry and the tag together; leaving
			// one of them out would shift positions so that later cells open the wrong activity.
			if (permissions.contains(64)) {
				list_menus.add(new MenuBean(R.drawable.icon_kachecaigou,
						getString(R.string.Truckpurchase)));
				map.put("zhengchecaigou", PurchaseApproveMenuActivity.class);
				tags.add("zhengchecaigou");
			}
			if (permissions.contains(114)) {
				list_menus.add(new MenuBean(R.drawable.icon_kachexiaoshou,
						getString(R.string.carsell)));
				map.put("zhengchesell", SellMenuActivity.class);
				tags.add("zhengchesell");
			}
			if (permissions.contains(108)) {
				list_menus.add(new MenuBean(R.drawable.iconkachechaizhuang,
						getString(R.string.dismount)));
				map.put("zhengchechaizhuang", DismountMenuActivity.class);
				tags.add("zhengchechaizhuang");
			}
			if (permissions.contains(92)) {
				list_menus.add(new MenuBean(R.drawable.icon_kachejieche,
						getString(R.string.carBorrow)));
				map.put("zhengcheJieche", BorrowCarMenuActivity.class);
				tags.add("zhengcheJieche");
			}
			if (permissions.contains(103)) {
				list_menus.add(new MenuBean(R.drawable.icon_hegezhengbiangeng,
						getString(R.string.change)));
				map.put("hegezheng", CertificateChangeMenuActivity.class);
				tags.add("hegezheng");
			}
			if (permissions.contains(121)) {
				list_menus.add(new MenuBean(R.drawable.icon_changjiashixiao,
						getString(R.string.manufacturerSales)));
				map.put("factory", FactoryMenuActivity.class);
				tags.add("factory");
			}
			if (permissions.contains(239)) {
				list_menus.add(new MenuBean(R.drawable.icon_peijiiancaigou,
						getString(R.string.modify_Purchase)));
				map.put("peijiancaigou", FittingPurchase.class);
				tags.add("peijiancaigou");
			}
			if (permissions.contains(247)) {
				list_menus.add(new MenuBean(R.drawable.icon_peijianwaicai,
						getString(R.string.modify_outPurchase)));
				map.put("peijianwaicai", FittingWaiCai.class);
				tags.add("peijianwaicai");
			}
			if (permissions.contains(280)) {
				list_menus.add(new MenuBean(R.drawable.icon_peijiansunyi,
						getString(R.string.modifyLoss)));
				map.put("peijiansunyi", FittingSuiYi.class);
				tags.add("peijiansunyi");
			}
			if (permissions.contains(285)) {
				list_menus.add(new MenuBean(R.drawable.icon_peijiandiaojia,
						getString(R.string.modifyPrice)));
				map.put("peijiantiaojia", FittingDiaojia.class);
				tags.add("peijiantiaojia");
			}
			// This icon, like the one for id 510, comes from mipmap resources rather than
			// drawables.
			if (permissions.contains(278)) {
				list_menus.add(new MenuBean(R.mipmap.icon_peijianpandian,
						getString(R.string.inventory)));
				map.put("peijianpandian", AccessoriesInventory.class);
				tags.add("peijianpandian");
			}
			if (permissions.contains(302)) {
				list_menus.add(new MenuBean(R.drawable.icon_xingcheshanghu,
						getString(R.string.carDoor)));
				map.put("shanghu", NewCarMenuActivity.class);
				tags.add("shanghu");
			}
			if (permissions.contains(309)) {
				list_menus.add(new MenuBean(R.drawable.icon_cheliangnianjian,
						getString(R.string.carYear_approval)));
				map.put("nianshen", AnnuallyMenuActivity.class);
				tags.add("nianshen");
			}
			if (permissions.contains(203)) {
				list_menus.add(new MenuBean(R.drawable.icon_yusuan,
						getString(R.string.budget)));
				map.put("yusuan", BudgetMenuActivity.class);
				tags.add("yusuan");
			}
			if (permissions.contains(228)) {
				list_menus.add(new MenuBean(R.drawable.icon_duanjie,
						getString(R.string.shortBorrow)));
				map.put("borrowShort", BorrowShortMenuActivity.class);
				tags.add("borrowShort");
			}
			if (permissions.contains(407)) {
				list_menus.add(new MenuBean(R.drawable.icon_anjie,
						getString(R.string.mortgage)));
				map.put("mortgage", MortgageMenuActivity.class);
				tags.add("mortgage");
			}
			if (permissions.contains(294)) {
				list_menus.add(new MenuBean(R.drawable.icon_yinghang,
						getString(R.string.bank)));
				map.put("bank", BankActivity.class);
				tags.add("bank");
			}
			if (permissions.contains(548)) {
				list_menus.add(new MenuBean(R.drawable.icon_qingshou,
						getString(R.string.clearing)));
				map.put("qingshou", ClearingReceivingActivity.class);
				tags.add("qingshou");
			}
			if (permissions.contains(192)) {
				list_menus.add(new MenuBean(R.drawable.icon_toubao,
						getString(R.string.insure)));
				map.put("insure", InsureMenuActivity.class);
				tags.add("insure");
			}
			if (permissions.contains(209)) {
				list_menus.add(new MenuBean(R.drawable.icon_lipei,
						getString(R.string.payMent)));
				map.put("lipei", PaymentFlaimsMenuActivity.class);
				tags.add("lipei");
			}
			if (permissions.contains(175)) {
				list_menus.add(new MenuBean(R.drawable.icon_guakao,
						getString(R.string.anchored)));
				map.put("guakao", AnchoredMenuActivity.class);
				tags.add("guakao");
			}
			// Key "xingxiao" opens CarSellActivity, which the other list files under a different
			// key.
			if (permissions.contains(36)) {
				list_menus.add(new MenuBean(R.drawable.icon_xingxiao,
						getString(R.string.carSell)));
				map.put("xingxiao", CarSellActivity.class);
				tags.add("xingxiao");
			}
			if (permissions.contains(126)) {
				list_menus.add(new MenuBean(R.drawable.icon_huiyi,
						getString(R.string.meeting)));
				map.put("metting", MettingModuleActivity.class);
				tags.add("metting");
			}
			if (permissions.contains(63)) {
				list_menus.add(new MenuBean(R.drawable.icon_xunzhan,
						getString(R.string.roadShow)));
				map.put("roadshow", RoadshowMenuActivity.class);
				tags.add("roadshow");
			}
			if (permissions.contains(461)) {
				list_menus.add(new MenuBean(R.drawable.icon_waichuqingshou,
						getString(R.string.outClear)));
				map.put("receivables", ReceivablesMenuActivity.class);
				tags.add("receivables");
			}
			if (permissions.contains(399)) {
				list_menus.add(new MenuBean(R.drawable.icon_diaocha,
						getString(R.string.survey)));
				map.put("survey", SurveyMenuActivity.class);
				tags.add("survey");
			}
			if (permissions.contains(581)) {
				list_menus.add(new MenuBean(R.drawable.icon_waichuweixiu,
						getString(R.string.outRepair)));
				map.put("waixiu", OutSideRepairMenuActivity.class);
				tags.add("waixiu");
			}
			if (permissions.contains(516)) {
				list_menus.add(new MenuBean(R.drawable.icon_waichukancha,
						getString(R.string.outSurvey)));
				map.put("surveycenter", ProspectActivity.class);
				tags.add("surveycenter");
			}
			if (permissions.contains(43)) {
				list_menus.add(new MenuBean(R.drawable.icon_huifang,
						getString(R.string.return_visit)));
				map.put("returnvisit", ReturnVisitManageActivity.class);
				tags.add("returnvisit");
			}
			// Last check, so when id 510 is held its cell is always the final one in the grid.
			if (permissions.contains(510)) {
				list_menus.add(new MenuBean(R.mipmap.icon_tongyongwaiqin,
						getString(R.string.generalField)));
				map.put("waiqing", GeneralFieldMenuActivity.class);
				tags.add("waiqing");
			}
		}
	}

	/**
	 * Builds a fixed menu with no permission checks. It is the only list that adds the four
	 * certificate keys that onItemClick gives a "type" extra, and the only one that adds the
	 * "jixiao" and "form" entries.
	 */
	@Deprecated
	public void addMethod() {
		list_menus.add(new MenuBean(R.drawable.icon_main_zhengchexingxiao,
				"外勤中心"));
		map.put("waiqinzhongxin", CarSellActivity.class);
		tags.add("waiqinzhongxin");

		list_menus.add(new MenuBean(R.drawable.icon_main_zhengchexingxiao,
				"卡车改装"));
		map.put("zhengchegaizhuang", RefitMenuActivity.class);
		tags.add("zhengchegaizhuang");

		list_menus.add(new MenuBean(R.drawable.icon_main_vehiclesales, "卡车销售"));
		map.put("zhengchesell", SellMenuActivity.class);
		tags.add("zhengchesell");

		list_menus.add(new MenuBean(R.drawable.icon_main_vehiclepurchase,
				"卡车采购"));
		map.put("zhengchecaigou", PurchaseApproveMenuActivity.class);
		tags.add("zhengchecaigou");

		list_menus.add(new MenuBean(R.drawable.icon_main_vehiclepurchase,
				"合格证变更"));
		map.put("hegezheng", CertificateChangeMenuActivity.class);
		tags.add("hegezheng");

		list_menus.add(new MenuBean(R.drawable.icon_main_vehicledisassembly,
				"卡车拆装"));
		map.put("zhengchechaizhuang", DismountMenuActivity.class);
		tags.add("zhengchechaizhuang");

		list_menus.add(new MenuBean(R.drawable.icon_main_vehicledisassembly,
				"卡车借车"));
		map.put("zhengcheJieche", BorrowCarMenuActivity.class);
		tags.add("zhengcheJieche");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "厂家实销"));
		map.put("factory", FactoryMenuActivity.class);
		tags.add("factory");

		// "zhengCheBianGeng" opens CarChangeActivity, which is a different class from the
		// CertificateChangeMenuActivity behind "hegezheng".
		list_menus.add(new MenuBean(R.drawable.icon_main_carchange, "卡车变更"));
		map.put("zhengCheBianGeng", CarChangeActivity.class);
		tags.add("zhengCheBianGeng");

		// These four entries share RoadTransportCertificateActivity; only the "type" value set in
		// onItemClick tells the screen which certificate to show.
		list_menus.add(new MenuBean(R.drawable.icon_main_twomaintenancecertificate,
				"二级维护证"));
		map.put("erJiWeiHuZheng", RoadTransportCertificateActivity.class);
		tags.add("erJiWeiHuZheng");

		list_menus.add(new MenuBean(R.drawable.icon_main_hazardouscertificate,
				"危化证"));
		map.put("weiHuaZheng", RoadTransportCertificateActivity.class);
		tags.add("weiHuaZheng");

		list_menus.add(new MenuBean(R.drawable.icon_main_drivinglicense, "行驶证"));
		map.put("xingShiZheng", RoadTransportCertificateActivity.class);
		tags.add("xingShiZheng");

		list_menus.add(new MenuBean(R.drawable.icon_main_roadtransportpermits,
				"道路运输证"));
		map.put("daoLuYunShuZheng", RoadTransportCertificateActivity.class);
		tags.add("daoLuYunShuZheng");

		list_menus.add(new MenuBean(R.drawable.icon_main_borrowshort, "短借业务"));
		map.put("borrowShort", BorrowShortMenuActivity.class);
		tags.add("borrowShort");

		list_menus.add(new MenuBean(R.drawable.icon_main_insure, "投保业务"));
		map.put("insure", InsureMenuActivity.class);
		tags.add("insure");

		list_menus.add(new MenuBean(R.drawable.icon_main_qingshou, "清收业务"));
		map.put("receivables", ReceivablesMenuActivity.class);
		tags.add("receivables");

		list_menus.add(new MenuBean(R.drawable.icon_main_mortgage, "按揭业务"));
		map.put("mortgage", MortgageMenuActivity.class);
		tags.add("mortgage");

		list_menus.add(new MenuBean(R.drawable.icon_main_bank, "银行业务"));
		map.put("bank", BankActivity.class);
		tags.add("bank");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "报表"));
		map.put("form", ReportFormActivity.class);
		tags.add("form");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "巡展中心"));
		map.put("roadshow", RoadshowMenuActivity.class);
		tags.add("roadshow");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "会议中心"));
		map.put("metting", MettingModuleActivity.class);
		tags.add("metting");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "回访管理"));
		map.put("returnvisit", ReturnVisitManageActivity.class);
		tags.add("returnvisit");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "调查管理"));
		map.put("survey", SurveyMenuActivity.class);
		tags.add("survey");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "勘察中心"));
		map.put("surveycenter", ProspectActivity.class);
		tags.add("surveycenter");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "外修中心"));
		map.put("waixiu", OutSideRepairMenuActivity.class);
		tags.add("waixiu");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "车辆年审"));
		map.put("nianshen", AnnuallyMenuActivity.class);
		tags.add("nianshen");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "挂靠"));
		map.put("guakao", AnchoredMenuActivity.class);
		tags.add("guakao");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "理赔"));
		map.put("lipei", PaymentFlaimsMenuActivity.class);
		tags.add("lipei");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "新车上户"));
		map.put("shanghu", NewCarMenuActivity.class);
		tags.add("shanghu");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "预算"));
		map.put("yusuan", BudgetMenuActivity.class);
		tags.add("yusuan");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "通用外勤"));
		map.put("waiqing", GeneralFieldMenuActivity.class);
		tags.add("waiqing");

		list_menus.add(new MenuBean(R.drawable.icon_main_report, "绩效管理"));
		map.put("jixiao", PerformanceMainActivity.class);
		tags.add("jixiao");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position comes straight from the grid, so tags.get(position) is valid only while tags
		// has the same length and order as list_menus.
		String key = tags.get(position);
		Class c = map.get(key);
		// Certificate keys get a "type" extra: xingShiZheng is 1, daoLuYunShuZheng 2, weiHuaZheng
		// 3 and erJiWeiHuZheng 4. addMethodNew never adds these keys, so these branches are
		// reached only with the addMethod list.
		if (key.equals("xingShiZheng")) {
			bundle = new Bundle();
			bundle.putInt("type", 1);
			changeView(c, bundle);
		} else if (key.equals("daoLuYunShuZheng")) {
			bundle = new Bundle();
			bundle.putInt("type", 2);
			changeView(c, bundle);
		} else if (key.equals("weiHuaZheng")) {
			bundle = new Bundle();
			bundle.putInt("type", 3);
			changeView(c, bundle);
		} else if (key.equals("erJiWeiHuZheng")) {
			bundle = new Bundle();
			bundle.putInt("type", 4);
			changeView(c, bundle);
		} else {
			// Every other key opens its mapped class with no extras.
			changeView(c, null);
		}
	}
}
