/*
 * Lets the user enter a cost item with an amount and a note, and attach up to three voucher photos
 * shown in a grid. While there is room for more, the photo list ends with a placeholder entry
 * whose URL is "添加"; a grid tap on it starts photo capture, and a tap on a real photo offers view
 * or delete. Entries before netSize are server photos, deleted through a request; later ones are
 * local files, deleted from disk. uplodImage sends local photos from index size onward and closes
 * the screen once the upload callbacks reach bitSize.
 */
package com.melrotra.erp.ui.mortgage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrotra.erp.adapter.GvImageAdapter;
import com.melrotra.erp.bean.BaseBean;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.net.HttpUtils;
import com.melrotra.erp.net.IOperationResult;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.utils.FileUtils;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;
import com.melrotra.erp.utils.StringUtil;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CostDetailActivity extends PhotoBaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * size is the index where uploading starts, netSize the count of server photos at the head of
	 * the list, count the upload callbacks seen so far, and bitSize the number of locally added
	 * photos.
	 */
	private int size, netSize, count, bitSize;
	private EditText tv_costname, tv_money, et_note;
	private MyGridView mygridview;
	private GvImageAdapter adapter;
	/**
	 * Holds real photos followed, while there is room, by the "添加" placeholder; the grid adapter
	 * is built over this list.
	 */
	private List<ImageBean> bitmaps = new ArrayList<>();
	private TextView tv_photosize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_costdetail);
		initView();
	}

	@Override
	public void initView() {
		setTitle("费用明细");
		loadingBottonView();
		hideBottomBtn(false, false, true);
		setBottonContext("保存", "");
		setBottonIcon(R.drawable.icon_save, R.drawable.icon_agree);

		tv_costname = (EditText) finId(R.id.tv_costname);
		tv_money = (EditText) finId(R.id.tv_money);

		mygridview = (MyGridView) finId(R.id.mgv_pics);
		adapter = new GvImageAdapter(CostDetailActivity.this, bitmaps);
		mygridview.setAdapter(adapter);
		mygridview.setOnItemClickListener(this);

		tv_photosize = (TextView) finId(R.id.tv_photosize);
		et_note = (EditText) finId(R.id.et_note);

		showData();
	}

	@Override
	public void getPhotoFileName(String tag) {
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmsss");
		// Stores the name in the inherited fileName field, which setImage later records as the new
		// photo's URL.
		fileName = tag + dateFormat.format(date) + ".jpg";
	}

	@Override
	public void setImage(final Bitmap bitmap) {

		ImageBean bean;

		bitSize++;

		bean = new ImageBean();
		bean.setImgUrl(fileName);
		// Inserts before the last entry so the placeholder stays at the end; the list must not be
		// empty here.
		bitmaps.add(bitmaps.size() - 1, bean);

		// Caps the list at three photos: from [A, B, 添加] a new photo C gives [A, B, C, 添加], size
		// 4, so the placeholder is dropped and the grid offers no add tile.
		if (bitmaps.size() > 3) {
			bitmaps.remove(bitmaps.size() - 1);
		}

		setPhotoSize();

		adapter.notifyDataSetChanged();
	}

	@Override
	public void photoCancel() {

	}

	public void uplodImage() {

		int sizes;

		if (bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")) {

			sizes = bitmaps.size() - 1;

		} else {

			sizes = bitmaps.size();
		}

		// When no photo lies at or beyond index size there is nothing to send, so the screen
		// closes at once.
		if (size == sizes) {

			PromptManager.closeProgressDialog();

			finish();

		} else {

			for (int i = size; i < sizes; i++) {

				String path = StringUtil.getRemoteFileName(bitmaps.get(i)
						.getImgUrl());

				HttpUtils httpUtils = HttpUtils
						.getInstance(CostDetailActivity.this);

				httpUtils.carChangedateFile(FileUtils.SDPATH + path,
						"id=id&imgType=3&fileName=" + path,
						new IOperationResult() {

							@Override
							public void operationResult(boolean isSuccess,
									String json, String errors) {

								// Each callback counts, failed or not: with size 0 and two local
								// photos (bitSize 2), the second callback makes count 2 and closes
								// the screen.
								count++;

								if (count == bitSize) {

									PromptManager.closeProgressDialog();

									finish();

								}

							}
						});

			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {

		// Only the last slot, while it holds the placeholder, starts a new capture; any other tap
		// opens the action sheet for that photo.
		if (bitmaps.size() - 1 == position
				&& bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")) {

			getPhotoFileName("costdetail");
			createPickPhotoDialog("凭证照片:", 0);

		} else {

			ActionSheet.showSheet(CostDetailActivity.this,
					new ActionSheet.OnActionSheetSelected() {

						@Override
						public void onClick(int whichButton) {

							switch (whichButton) {

							case 0:
								Bundle bundle = new Bundle();
								bundle.putSerializable("templist",
										(Serializable) bitmaps);
								bundle.putInt("postion", position);
								changeView(ViewPagerActivity.class, bundle);
								break;

							case 1:
								delete(position);
								break;

							default:
								break;
							}
						}
					}, null);

		}

	}

	public void delete(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				CostDetailActivity.this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Positions below netSize are server photos and need a server delete;
						// other photos are local only, so their files are removed from both SDPATH
						// and TEMPDIR.
						if (position < netSize) {

							deleteImage(position);

						} else {

							ImageBean bean = bitmaps.get(position);

							String path = bean.getImgUrl();

							FileUtils.delFile(FileUtils.SDPATH
									+ StringUtil.getRemoteFileName(path));

							FileUtils.delFile(FileUtils.TEMPDIR
									+ StringUtil.getRemoteFileName(path));

							bitmaps.remove(position);

							// Removing a photo frees a slot, so the placeholder is appended again
							// if the cap had dropped it.
							if (!bitmaps
									.get(bitmaps.size() - 1)
									.getImgUrl()
									.equals("添加")) {

								bean = new ImageBean();
								bean.setImgUrl("添加");
								bitmaps.add(bitmaps.size(), bean);
							}

							// Keeps bitSize equal to the local photos still listed, since
							// uplodImage waits for that many callbacks.
							bitSize--;

							adapter.notifyDataSetChanged();

							setPhotoSize();
						}
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * 删除图片
	 * 
	 * @param postion
	 */
	private void deleteImage(final int postion) {
		PromptManager.showProgressDialog(CostDetailActivity.this,
				"删除图片,请稍等...");
		HttpUtils httpUtils = HttpUtils.getInstance(CostDetailActivity.this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("imgType", "3");
		map.put("imgId", bitmaps.get(postion).getId() + "");
		JSONObject object = new JSONObject(map);

		httpUtils.deleteCarChange(object.toString(),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						LogUtil.info("fanbo", "删除:" + response);
						if (TextUtils.isEmpty(response)) {
							PromptManager
									.showErrorToast(getApplicationContext());
							PromptManager.closeProgressDialog();
						} else {
							BaseBean baseBean = JSON.parseObject(response,
									BaseBean.class);
							// Only status 200 removes the photo locally; any other status shows
							// the server's message and leaves the list unchanged.
							if (baseBean.getResponse_status() == 200) {
								PromptManager.showToast(
										getApplicationContext(),
										baseBean.getResult_info());

								ImageBean bean = bitmaps.get(postion);

								String path = bean.getImgUrl();

								FileUtils.delFile(FileUtils.TEMPDIR
										+ StringUtil.getRemoteFileName(path));

								FileUtils.delFile(FileUtils.SDPATH
										+ StringUtil.getRemoteFileName(path));

								bitmaps.remove(postion);

								if (!bitmaps
										.get(bitmaps.size() - 1)
										.getImgUrl()
										.equals("添加")) {
									bean = new ImageBean();
									bean.setImgUrl("添加");
									bitmaps.add(bitmaps.size(), bean);
								}

								adapter.notifyDataSetChanged();
								// One fewer server photo moves both the upload start index and the
								// server boundary down by one; the clamps below stop them going
								// negative.
								size = size - 1;
								netSize = netSize - 1;

								if (size < 0) {
									size = 0;
								}

								if (netSize < 0) {
									netSize = 0;
								}

								setPhotoSize();

								PromptManager.closeProgressDialog();

							} else {
								PromptManager.showToast(
										getApplicationContext(),
										baseBean.getResult_info());
								PromptManager.closeProgressDialog();
							}
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						PromptManager.showToast(getApplicationContext(),
								error.getMessage());
						PromptManager.closeProgressDialog();
					}

				});
	}

	public void showData() {

	}

	public void setPhotoSize() {

		int size;

		// For example, [A, B, 添加] counts 2, so the label shows 2 over Constants.IMAGESIZE.
		if (bitmaps.get(bitmaps.size() - 1).getImgUrl().equals("添加")) {

			size = bitmaps.size() - 1;
		} else {

			size = bitmaps.size();
		}

		String str = String.format("%s%s/%s%s", "凭证照片(", size + "",
				Constants.IMAGESIZE + "", ")");

		tv_photosize.setText(str);
	}
}
