/*
 * Base activity for a paged pull-to-refresh list. init builds the list with the adapter from
 * setAdapter() and starts a refresh. A pull down resets pageNo to 1 and a pull up requests the
 * next page, both through the subclass's getListData. onResponse(BaseBean) adds each reply to
 * list_data, reads the total from the first item and advances pageNo; refreshComplete then updates
 * the empty image, the adapter and the refresh indicator. The stored index of the last clicked row
 * lets a result from a detail screen replace or remove that row in place.
 */
package com.melrotra.erp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.car.CarListBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements
		 AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>{
	protected PullToRefreshListView lv_refresh;
	protected EditText  et_search;
	protected LinearLayout line_search;
	protected ImageButton ib_search;
	protected BaseAdapter adapter;
	protected  int menu_type=0;
	/**
	 * onActivityResult acts only on this request code, so detail screens must be started with it.
	 */
	protected int REQUEST_CODE=16;
	/**
	 * Index into list_data of the last clicked row. RESULTCODE_SET and RESULTCODE_REMOVE use it to
	 * find the row.
	 */
	protected int currentSelectedIndex;
	// 当前页数
	protected int pageNo=1;
	// 每页数量
	protected int  pageSize=10;
	// 总数
	protected int totalNum=0;
	
	public static final String TCLASSKEY = "TCLASSKEY";
	public static final int RESULTCODE_CANCEL = 1;
	public static final int RESULTCODE_REFRESH = 2;
	public static final int RESULTCODE_SET = 3;
	public static final int RESULTCODE_REMOVE = 4;
	
	protected List<T> list_data=new ArrayList<T>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_refresh);
		init();
	}
	/**
	 * 加载控件
	 */
	private void init(){
		line_search=(LinearLayout) getView(R.id.line_search);
		et_search=(EditText)getView(R.id.et_search);
		ib_search=(ImageButton) getView(R.id.ib_search);
		setView();
		loadingBottonView();
		hideBottomBtn(false, true, true);
		lv_refresh=(PullToRefreshListView) findViewById(R.id.ptrlv);
		lv_refresh.getRefreshableView().setBackgroundResource(R.drawable.icon_list_bg);
		lv_refresh.setAdapter(setAdapter());
		lv_refresh.setOnItemClickListener(this);
		// BOTH enables a pull down to reload and a pull up to load more.
		lv_refresh.setMode(PullToRefreshBase.Mode.BOTH);
		lv_refresh.setOnRefreshListener(this);
		setEmpTyView();
		pageNo=1;
		lv_refresh.setRefreshing();
	}

	/**
	 * 没有数据时显示
	 */

	private ImageView emptyView;
	protected void setEmpTyView() {
		emptyView = new ImageView(this);
		emptyView.setScaleType(ImageView.ScaleType.CENTER);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setImageResource(R.drawable.icon_nodataloading);
		((ViewGroup) lv_refresh.getParent()).addView(emptyView);
		lv_refresh.setEmptyView(emptyView);
		emptyView.setVisibility(View.GONE);

	}
	/**
	 * 设置view
	 */
	protected abstract void setView();

	/**
	 * 设置adapter
	 */
	protected abstract BaseAdapter setAdapter() ;
	/**
	 * 获取数据
	 */
	protected abstract void getListData();
	
	/**
	 * 请求失败时结束刷新
	 * @see com.melrotra.erp.ui.BaseActivity#onErrorResponse(com.android.volley.VolleyError)
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		// A failed request still ends the refresh animation and updates the empty view.
		refreshComplete();
	}
	protected void refreshComplete() {
		if (list_data.size() > 0) {
			emptyView.setVisibility(View.GONE);
		}else{
			// When there are no rows, the empty image fades in over one second.
			Animation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
			alphaAnimation.setDuration(1000L);
			emptyView.startAnimation(alphaAnimation);
			emptyView.setVisibility(View.VISIBLE);
		}
		if (list_data.size()>=0) {
			adapter.notifyDataSetChanged();
		} 
		lv_refresh.onRefreshCompleteDelayMillis();
	}
	/**
	 *点击返回
	 */
	@Override
	public void onBackPressed() {
		Intent intent_data=new Intent();
		// Back always returns result code 200 with an empty intent before finishing.
		setResult(200, intent_data);
		finish();
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);
		// A pull down always reloads from page 1, and onResponse clears the old rows when pageNo
		// is 1.
		pageNo=1;
		getListData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		
		// Example with pageSize 10: totalNum 25 gives (25+9)/10 = 3, so pages 1 to 3 load. totalNum
		// 30 gives 3 as well. Before any reply totalNum is 0, which allows page 1.
		if(pageNo<=Math.max(1,(totalNum+pageSize-1)/pageSize)){
			getListData();
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);
		}else{
			// The indicator is ended in a Runnable posted to the list, which runs after the
			// current refresh callback.
			lv_refresh.post(new Runnable() {
				@Override
				public void run() {
					lv_refresh.onRefreshComplete();
				}
			});
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("亲，没有更多的数据了!");
			PromptManager.showToast(getApplicationContext(),true, "亲，没有更多的数据了!");
		}
	}

	// 处理详情页返回的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			switch (resultCode) {
			case RESULTCODE_REFRESH:// 刷新数据
				// The detail screen asked for a full reload, so paging restarts from the first
				// page.
				pageNo = 1;
				lv_refresh.setRefreshing();
				break;
			case RESULTCODE_SET:// 刷新本条数据
				// The detail screen must put the updated item under TCLASSKEY, for example through
				// returnToActivity.
				T bean = (T) data.getSerializableExtra(TCLASSKEY);
				list_data.set(currentSelectedIndex, bean);
				adapter.notifyDataSetChanged();
				break;
			case RESULTCODE_REMOVE:// 删除本条数据
				list_data.remove(currentSelectedIndex);
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// One is subtracted to turn the list position into an index in list_data.
		// getItemAtPosition below still takes the raw position.
		currentSelectedIndex=position-1;
		//根据item返回点击的pojo
		T bean=(T) lv_refresh.getRefreshableView().getItemAtPosition(
				position);
	    onItemClick(parent, view, position,bean);
	}

	/**
	 * 返回数据顺序从0开始
	 * @param viewid
	 * @param postion
	 * @param t
	 */
	public void  onItemClick(int viewid,int postion,T t){
		// This overload takes an index already counted from 0 and stores it unchanged.
		currentSelectedIndex=postion;
    }





	/**
	 * 子类重写改接口即可
	 * @param parent
	 * @param view
	 * @param position
	 */
	protected void onItemClick(AdapterView<?> parent, View view, int position,
			T bean) {

	}
	/**
	* @param activity
	* @param code
	* @param bean
	*/
	public static void returnToActivity(
			Activity activity,
			int code,
			Serializable bean,boolean isFinish
	) {

		Intent intent_data = new Intent();
		// A null bean leaves out the TCLASSKEY extra. That works for RESULTCODE_REFRESH and
		// RESULTCODE_REMOVE, but RESULTCODE_SET reads the extra.
		if (bean != null) {
			intent_data.putExtra(TCLASSKEY, bean);
		}
		activity.setResult(code, intent_data);
		if (isFinish) {
			activity.finish();
		}
	}
	/**
	 * 刷新界面
	 */
	@Override
	protected    void onResponse(BaseBean baseBean) {
		super.onResponse(baseBean);
		// Page 1 replaces the list, and later pages append to it.
		if (pageNo==1) {
			list_data.clear();
		}

		// A reply that is an empty JSON array leaves pageNo unchanged. Otherwise each item is
		// parsed as a CarListBean.
		if (!baseBean.getData().equals("[]")){
			LogUtil.info(Constants.LOG_TAG, baseBean.getData());
			list_data.addAll((List) JSONArray.parseArray(baseBean.getData(),CarListBean.class));
			if (list_data.size() > 0) {
				// Example: a first page of 10 items with total 25 sets totalNum to 25 and pageNo
				// to 2. A pull up then loads pages 2 and 3. After page 3, pageNo is 4, so the next
				// pull up reports that there is no more data.
				totalNum = ((CarListBean)list_data.get(0)).getTotal();
			}
			pageNo++;
		}
		refreshComplete();
	}

}
