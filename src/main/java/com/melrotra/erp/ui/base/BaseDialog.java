/*
 * Builds a centered dialog from a shared layout that has a title bar, a content area filled in by
 * the subclass, and a two-button bar. The constructor sets the base layout, and init() then finds
 * its views, asks getContent() for the body, wires both buttons to onClick and sizes the window. A
 * button click runs the caller's listener, if one was set, and then dismisses the dialog. The
 * three visibility flags are shared between setters, so setBtnVisiable can see whether the title
 * bar was already hidden.
 */
package com.melrotra.erp.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.DensityUtil;

/**ClassName:BaseDialog 自定义对话框基类（含有title）
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener{

	private LayoutInflater mInflater;
	private View mContentView;
	private ImageView iv_icon;
	private TextView tv_title;
	private LinearLayout layout_content;
	private Button btn_sure;
	private Button btn_cancel;
	
	private View view_horizontaldevide;
	private View view_btnDevide;
	private LinearLayout layout_title;
	private View.OnClickListener mSureListener;
	private View.OnClickListener mCancelListener;
	
	/**
	 * Each flag starts true and records what the last setter asked for; setBtnVisiable reads
	 * titleBarVisiable.
	 */
	private boolean btnSureVisiable=true;
	private boolean btnCancelVisiable=true;
	private boolean titleBarVisiable=true;
	
	
	
	public BaseDialog(Context context) {
		this(context, R.style.MyDialog);
	}
	
	public BaseDialog(Context context, int themeResId) {
		super(context,themeResId);
		// The base layout must be set before init(), because init() looks up every view by id
		// inside it.
		setContentView(R.layout.dialog_base);
		init();
	}

	private void init(){
		mInflater=LayoutInflater.from(getContext());
		layout_title=(LinearLayout) findViewById(R.id.layout_title);
		iv_icon=(ImageView) findViewById(R.id.iv_icon);
		tv_title=(TextView) findViewById(R.id.tv_title);
		layout_content=(LinearLayout) findViewById(R.id.layout_content);
		btn_sure=(Button) findViewById(R.id.btn_sure);
		btn_cancel=(Button) findViewById(R.id.btn_cancel);
		
		view_btnDevide=findViewById(R.id.view_btndevide);
		view_horizontaldevide=findViewById(R.id.view_horizontaldevide);
		
		// getContent runs during the superclass constructor, so a subclass's own field
		// initializers have not run yet; the body must be built from the inflater alone.
		mContentView = getContent(mInflater);
		layout_content.addView(mContentView);
		
		btn_sure.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		int width=DensityUtil.getWidth(getContext());
		// 对话框宽度为屏幕宽度的5/7
		lp.width =width* 5 / 7;
		
		// Multiplying before dividing keeps integer precision: a 1080-pixel width gives 5400 / 7 =
		// 771.
		dialogWindow.setAttributes(lp);
		// A touch outside the window does not close the dialog.
		setCanceledOnTouchOutside(false);
	}
	
	
	/**
	 * 设置title文字
	 * @param title
	 */
	public void setTitleText(String title){
		if(tv_title!=null){
			tv_title.setText(title);
		}
	}
	
	public void setTitleText(int title){
		if(tv_title!=null){
			tv_title.setText(title);
		}
	}
	
	public void setIcon(Bitmap icon){
		if(iv_icon!=null){
			iv_icon.setImageBitmap(icon);
		}
	}
	
	/**
	 * GONE also removes the icon's space, so the title text moves left.
	 */
	public void setIconVisiable(boolean visiable){
		if(visiable){
			iv_icon.setVisibility(View.VISIBLE);
		}else{
			iv_icon.setVisibility(View.GONE);
		}
	}
	
	/**
	 * This can only hide the bar; passing true leaves an already hidden bar hidden. Call it before
	 * setBtnVisiable(false, false) so that call sees the bar as hidden.
	 */
	public void setTitleBarVisiable(boolean visiable){
		this.titleBarVisiable=visiable;
		if(!visiable){
			layout_title.setVisibility(View.GONE);
		}
		if(!btnSureVisiable&&!btnCancelVisiable){
		}
	}
	
	/**
	 * 设置按钮的可见性
	 * @param cancelVisiable 取消按钮是否可见
	 * @param sureVisiable 确定按钮是否可见
	 */
	public void setBtnVisiable(boolean cancelVisiable,boolean sureVisiable){
		// If only one button stays, it gets the single-button background and the divider between
		// the buttons is hidden. If both go, the horizontal divider goes too, and with no title
		// bar the content area takes the shape_borderrandus_bg background. Like the other setters,
		// this never shows a view again.
		this.btnSureVisiable=sureVisiable;
		this.btnCancelVisiable=cancelVisiable;
		if(!sureVisiable){
			btn_sure.setVisibility(View.GONE);
			
			if(cancelVisiable){
				btn_cancel.setBackgroundResource(R.drawable.btn_dialog_single_selector);
				view_btnDevide.setVisibility(View.GONE);
			}
		}
		if(!cancelVisiable){
			btn_cancel.setVisibility(View.GONE);
			
			if (sureVisiable) {
				btn_sure.setBackgroundResource(R.drawable.btn_dialog_single_selector);
				view_btnDevide.setVisibility(View.GONE);
			}
		}
		if(!cancelVisiable&&!sureVisiable){
			view_horizontaldevide.setVisibility(View.GONE);
			view_btnDevide.setVisibility(View.GONE);
			if(!titleBarVisiable){
				layout_content.setBackgroundResource(R.drawable.shape_borderrandus_bg);
			}
		}
	}
	
	/**
	 * 设置按钮的显示文字
	 * @param cancelTest
	 * @param sureText
	 */
	public void setBtnText(String cancelTest,String sureText){
		// The cancel argument comes first here, the same order as in setBtnClickListener.
		btn_sure.setText(sureText);
		btn_cancel.setText(cancelTest);
	}
	
	public void setBtnText(int cancelTest,int sureText){
		btn_sure.setText(sureText);
		btn_cancel.setText(cancelTest);
	}
	
	
	/**
	 * Either listener may be null; onClick then just dismisses.
	 */
	public void setBtnClickListener(View.OnClickListener onCancelClickListener,View.OnClickListener onSureClickListener){
		this.mSureListener=onSureClickListener;
		this.mCancelListener=onCancelClickListener;
	}
	
	 protected LayoutInflater getInflater() {
	        return mInflater;
	    }
	
	 protected View getContentView() {
	        return mContentView;
	    }

	 
	/**
	 * Called exactly once, from init() during construction; the returned view is added to
	 * layout_content.
	 */
	public abstract View getContent(LayoutInflater inflater);

	@Override
	public void onClick(View v) {
		// The caller's listener runs before dismiss(), so it can still read the dialog's views.
		switch (v.getId()) {
		case R.id.btn_cancel:
			if(mCancelListener!=null){
				mCancelListener.onClick(v);
			}
			dismiss();
			break;
		case R.id.btn_sure:
			if(mSureListener!=null){
				mSureListener.onClick(v);
			}
			dismiss();
			break;
		default:
			break;
		}
	}

}
