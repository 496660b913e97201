/*
 * Builds a centred dialog from dialog_base, with a title bar (icon and text), a content area and
 * sure/cancel buttons. The content comes from the subclass's getContent, which init calls while
 * the constructor is still running. The window is sized to 5/7 of the width from
 * DensityUtil.getWidth and is not cancelled by touching outside. setTitleBarVisiable and
 * setBtnVisiable hide parts of the chrome and swap backgrounds. Each of them checks the flag the
 * other stored, so the fully rounded content background is reached in either call order. Button
 * clicks go to listeners set with setBtnClickListener, and fall back to dismissing the dialog when
 * none is set.
 */
package com.melrotra.merchantmanage.base;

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

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.utils.DensityUtil;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    private LayoutInflater mInflater;

    private View mContentView;

    private LinearLayout layout_title, layout_content;

    private ImageView iv_icon;

    private TextView tv_title;

    private Button btn_sure, btn_cancel;

    private View view_btnDevide, view_horizontaldevide;

    private View.OnClickListener mSureListener, mCancelListener;

    /**
     * These three flags record the last requested visibility so the two visibility setters can
     * consult each other's state.
     */
    private boolean btnSureVisiable = true;

    private boolean btnCancelVisiable = true;

    private boolean titleBarVisiable = true;

    /**
     * Calls init, and therefore getContent, before the subclass constructor body or its field
     * initialisers run. getContent must not depend on subclass fields set in those places.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_base);
        init();
    }

    public BaseDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        layout_title = findViewById(R.id.layout_title);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        layout_content = findViewById(R.id.layout_content);
        btn_sure = findViewById(R.id.btn_sure);
        btn_cancel = findViewById(R.id.btn_cancel);
        view_btnDevide = findViewById(R.id.view_btndevide);
        view_horizontaldevide = findViewById(R.id.view_horizontaldevide);

        // The returned view is added under layout_content; it must not already have a parent, or
        // addView will throw.
        mContentView = getContent(mInflater);
        layout_content.addView(mContentView);

        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        int parentWidth = DensityUtil.getWidth(getContext());
        // Integer maths, e.g. a width of 1080 gives 1080*5/7 = 771.
        lp.width = parentWidth * 5 / 7;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    public abstract View getContent(LayoutInflater inflater);

    public void setTitleText(String title) {
        // The null check lets a missing title view in the layout be ignored instead of throwing.
        if (tv_title != null) tv_title.setText(title);
    }

    public void setIcon(Bitmap icon) {
        if (iv_icon != null) iv_icon.setImageBitmap(icon);
    }

    /**
     * Passing true only stores the flag; nothing here makes a hidden title bar visible again.
     */
    public void setTitleBarVisiable(boolean visiable) {
        this.titleBarVisiable = visiable;
        if (!visiable) {
            layout_title.setVisibility(View.GONE);
            // With the title gone, the content area takes the background that supplies the
            // dialog's top edge.
            layout_content.setBackgroundResource(R.drawable.shape_dialog_title_bg);
        }
        // Title bar and both buttons all hidden: the content takes the background rounded on every
        // side. This overrides the line above.
        if (!visiable && !btnSureVisiable && !btnCancelVisiable) {
            layout_content.setBackgroundResource(R.drawable.shape_borderrandus_bg);
        }
    }

    /**
     * Like the title setter, this only hides; passing true records the flag but does not re-show a
     * button already set to GONE.
     */
    public void setBtnVisiable(boolean btnSureVisiable, boolean btnCancelVisiable) {
        this.btnSureVisiable = btnSureVisiable;
        this.btnCancelVisiable = btnCancelVisiable;
        // When only cancel remains, it gets the single-button background and the divider between
        // buttons is hidden. The next block is the mirror case for sure.
        if (!btnSureVisiable) {
            btn_sure.setVisibility(View.GONE);
            if (btnCancelVisiable) {
                btn_cancel.setBackgroundResource(R.drawable.btn_dialog_single_selector);
                view_btnDevide.setVisibility(View.GONE);
            }
        }
        if (!btnCancelVisiable) {
            btn_cancel.setVisibility(View.GONE);
            if (btnSureVisiable) {
                btn_sure.setBackgroundResource(R.drawable.btn_dialog_single_selector);
                view_btnDevide.setVisibility(View.GONE);
            }
        }
        // No buttons at all: both dividers go, and if the title is already hidden the content
        // becomes fully rounded.
        if (!btnCancelVisiable && !btnSureVisiable) {
            view_horizontaldevide.setVisibility(View.GONE);
            view_btnDevide.setVisibility(View.GONE);
            if (!titleBarVisiable) {
                layout_content.setBackgroundResource(R.drawable.shape_borderrandus_bg);
            }
        }
    }

    public void setBtnText(String sureText, String cancelTest) {
        btn_sure.setText(sureText);
        btn_cancel.setText(cancelTest);
    }

    /**
     * Either listener may be null, in which case that button just dismisses. A non-null listener
     * replaces the dismiss, so it must close the dialog itself if needed.
     */
    public void setBtnClickListener(final View.OnClickListener onSureClickListener, final View.OnClickListener onCancelClickListener) {
        this.mSureListener = onSureClickListener;
        this.mCancelListener = onCancelClickListener;
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    protected View getContentView() {
        return mContentView;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so only the two buttons react; clicks from other views are
        // ignored.
        if (v.getId() == R.id.btn_sure) {
            if (mSureListener != null) {
                mSureListener.onClick(v);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.btn_cancel) {
            if (mCancelListener != null) {
                mCancelListener.onClick(v);
            } else {
                dismiss();
            }
        }
    }

}
