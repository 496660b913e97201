/*
 * Shows one row per MyPhotos group, each row holding a MyGridView backed by a new
 * CarhandGvImageAdapter over that group's ImageBean list. Tapping an image with an empty URL
 * reports the outer and inner positions through ImpList.onclick. Tapping a filled image opens an
 * action sheet that either previews the image in ViewPagerActivity or, after a confirm dialog,
 * reports the positions through ImpList.delete. ImpList is optional; with none set, taps on empty
 * cells and confirmed deletes do nothing.
 */
package com.melrotra.erp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.bean.MyPhotos;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.ViewPagerActivity;
import com.melrotra.erp.view.ActionSheet;
import com.melrotra.erp.view.MyGridView;

import java.util.List;

public class CarhandMyListGvImageAdapter extends ErpBaseAdapter<MyPhotos>
{
	/**
	 * Callback for adding and deleting images; it may be null, and every use checks for that.
	 */
	private ImpList impList;

	public CarhandMyListGvImageAdapter(Context mContext, List<MyPhotos> mList)
	{
		super(mContext, mList);
	}

	public ImpList getImpList()
	{
		return impList;
	}

	public void setImpList(ImpList impList)
	{
		this.impList = impList;
	}

	@Override
	protected View makeView(int mypostion, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(mContext, R.layout.carhandapplygvimage_item, null);
		}
		// The row position is copied into a final local so the click listener can report which
		// group was tapped.
		final int postion = mypostion;
		MyPhotos expListBean = mList.get(mypostion);
		final List<ImageBean> bitmaps = expListBean.getImgUrls();

		MyGridView mygridview = BaseViewHolder.get(convertView, R.id.mgv_pics);
		// A new inner adapter is built on every bind, so the grid always reflects the current
		// image list of this group.
		CarhandGvImageAdapter adapter = new CarhandGvImageAdapter(mContext, bitmaps);
		mygridview.setAdapter(adapter);
		mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// An empty URL marks a cell with no image yet, so the tap is handed to the
				// callback instead of opening the sheet.
				if (TextUtils.isEmpty(bitmaps.get(position).getImgUrl()))
				{
					if (impList != null)
					{
						impList.onclick(postion, position);
					}
				} else
				{
					createDialog(bitmaps, postion, position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Takes the group index and the image index within that group, and uses them both for the
	 * preview path and for the delete callback.
	 */
	private void createDialog(final List<ImageBean> bitmaps, final int mypostion, final int position)
	{
		ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected()
		{
			@Override
			public void onClick(int whichButton)
			{

				switch (whichButton)
				{
				// Button 0 opens the preview, passing the tapped image's URL as filePath and a
				// fixed postion of 0.
				case 0:
					Bundle bundle = new Bundle();
					bundle.putString("filePath", bitmaps.get(position).getImgUrl());
					bundle.putInt("postion", 0);
					changeView(ViewPagerActivity.class, bundle);
					break;
				// Button 1 asks for confirmation; only the positive button calls delete, and the
				// negative one just dismisses the dialog.
				case 1:
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setMessage("确认删除吗？");
					builder.setTitle("提示");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if (impList != null)
							{
								impList.delete(mypostion, position);
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
						}
					});
					builder.create().show();

					break;
				default:
					break;
				}
			}

		}, null);
	}

	/**
	 * Receives the group position first and the image position within that group second, in both
	 * methods.
	 */
	public interface ImpList
	{
		public void onclick(int parentPosition, int chidPositin);

		public void delete(int parentPosition, int chidPositin);
	}

}
