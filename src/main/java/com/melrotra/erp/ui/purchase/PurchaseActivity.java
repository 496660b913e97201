/*
 * Builds the vehicle-purchase submenu from the current user's permissions and opens the screen
 * behind each tile. onCreate walks the car-purchase permission list from the application's
 * ModuleEntity. For each recognized method name, addMethod adds a grid tile, a name-to-activity
 * entry in mCacheCls and a key in mKeys. mListSecMenu and mKeys grow together, so a grid position
 * finds its key and then its activity.
 */
package com.melrotra.erp.ui.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.melrotra.erp.adapter.TwoMenuAdapter;
import com.melrotra.erp.bean.AuthBean;
import com.melrotra.erp.bean.MenuBean;
import com.melrotra.erp.bean.entity.ModuleEntity;
import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.MelrotraApplication;
import com.melrotra.erp.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private GridView gv_secMenu;
	private TextView tv_menuName;
	private List<MenuBean> mListSecMenu= new ArrayList<>();
	private TwoMenuAdapter mSecMenuAdapter;
	private ModuleEntity mModuleEntity;
	private Map<String,Class> mCacheCls = new HashMap<String,Class>();
	private List<String> mKeys = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prospect);
		mModuleEntity = ((MelrotraApplication) getApplication()).getModuleEntity();
		// The permissions are read before the grid is built, so the adapter receives a fully
		// filled list.
		for (int i = 0; i < mModuleEntity.getPurview().getCarPurchaseCenter().size(); i++) {
			AuthBean authBean = mModuleEntity.getPurview().getCarPurchaseCenter().get(i);
			addMethod(authBean);
		}
		tv_menuName = (TextView) findViewById(R.id.tv_menuname);
		tv_menuName.setText("整车采购");
		gv_secMenu = (GridView) findViewById(R.id.gv_menu);
		gv_secMenu.setNumColumns(3);
		mSecMenuAdapter = new TwoMenuAdapter(this, mListSecMenu);
		gv_secMenu.setAdapter(mSecMenuAdapter);
		gv_secMenu.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid position is used as an index into mKeys, which holds the method name of each
		// grid item in grid order.
		String mob = mKeys.get(position);
		// The key always has an entry, because addMethod stores it in mCacheCls in the same step
		// that adds it to mKeys.
		Class cls = mCacheCls.get(mob);
		changeView(cls, null);
	}

	private void addMethod(AuthBean authBean) {
		String mobileMethod = authBean.getMobileMethodName();
		String menuTittle = authBean.getMobileTitle();
		// Only three method names are recognized; any other permission adds no tile, no key and no
		// class. The name must be non-null for equals to be called.
		if(mobileMethod.equals("showCarPurchaseOrderCheckList")){
			mListSecMenu.add(new MenuBean(R.drawable.icon_menu_applysale, menuTittle));
			mCacheCls.put("showCarPurchaseOrderCheckList", PurchaseListActivity.class);
			mKeys.add(mobileMethod);
		}else if(mobileMethod.equals("showRefitOnlineList")){
			mListSecMenu.add(new MenuBean(R.drawable.icon_menu_gaizhuangshangxian, menuTittle));
			mCacheCls.put("showRefitOnlineList", RefitOnlineListActivity.class);
			mKeys.add(mobileMethod);
		}
		else if(mobileMethod.equals("showAcceptToStoreRoomList")){
			mListSecMenu.add(new MenuBean(R.drawable.icon_menu_yancheruku, menuTittle));
			mCacheCls.put("showAcceptToStoreRoomList", ValidateStortListActivity.class);
			mKeys.add(mobileMethod);
		}
	}
}
