/*
 * Lists contracts, each row showing its contract type and a nested grid of its contract images.
 * The image URLs are wrapped into PictureInfo objects and shown by TakePhotoAdapter at a width
 * computed for three columns. Tapping an image forwards the tapped position and a freshly built
 * PictureInfo list to the OnGvClickLentener passed at construction.
 */
package com.melrotra.erp.adapter.loan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrotra.erp.adapter.MyBaseAdapter;
import com.melrotra.erp.adapter.prospect.TakePhotoAdapter;
import com.melrotra.erp.bean.meeting.PictureInfo;
import com.melrotra.erp.bean.shortlend.ContractInfo;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class HeTongAdapter extends MyBaseAdapter<ContractInfo> {

	/**
	 * May be null, in which case image taps do nothing.
	 */
	private OnGvClickLentener lentener;

	public HeTongAdapter(Context context, List<ContractInfo> datas,
			OnGvClickLentener lentener) {
		super(context, datas);
		this.lentener = lentener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.item_hetong, null);
		}
		final ContractInfo item = getItem(position);
		TextView tvtitle = viewCache(convertView, R.id.item_tvTitle);
		MyGridView gvBorrowImg = viewCache(convertView, R.id.gvBorrowImg);
		tvtitle.setText(item.getContract_type());
		final List<String> imgs = item.getContract_img_names_url();
		// The grid gets an adapter and click listener only when the contract has image urls. With
		// none, the grid's adapter and listener are cleared.
		if (HyUtil.isNoEmpty(imgs)) {
			// A new nested adapter is built on every bind because the recycled row may have shown
			// another contract's images.
			TakePhotoAdapter adapter = new TakePhotoAdapter(getContext(),
					getDatas(imgs), getWidth());
			gvBorrowImg.setAdapter(adapter);
			gvBorrowImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					if (lentener != null) {
						// The list is rebuilt from imgs at click time, so the listener receives
						// new PictureInfo objects, not the ones the grid displays.
						lentener.toBackshow(position, getDatas(imgs));
					}
				}
			});
		} else {
			gvBorrowImg.setAdapter(null);
			gvBorrowImg.setOnItemClickListener(null);
		}
		return convertView;
	}

	/**
	 * Wraps each URL in a new PictureInfo with only its URL set, keeping input order; an empty
	 * list gives an empty result.
	 */
	private List<PictureInfo> getDatas(List<String> datas) {
		List<PictureInfo> driveImgDatas = new ArrayList<PictureInfo>();
		for (String url : datas) {
			PictureInfo info = new PictureInfo();
			info.setUrl(url);
			driveImgDatas.add(info);
		}
		return driveImgDatas;
	}

	private int getWidth() {
		int itemWidth;
		int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		// 间距
		int padding = 3 * 4 + getContext().getResources().getDimensionPixelSize(
				R.dimen.padding_default)
				* 4
				+ getContext().getResources().getDimensionPixelSize(
						R.dimen.margin_normal) * 2;
		// Screen width minus the fixed 12 px, four default paddings and two normal margins, split
		// into three columns with integer division; for example 1080 px wide with padding 10 and
		// margin 15 gives (1080 - 82) / 3 = 332.
		itemWidth = (displayWidth - padding) / 3;
		return itemWidth;
	}

	/**
	 * Callback for image taps in a contract's grid; position indexes into datas.
	 */
	public interface OnGvClickLentener {
		public void toBackshow(int position, List<PictureInfo> datas);
	}

}
