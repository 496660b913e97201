/*
 * Accordion container in which six title rows each toggle a matching content section, expanding or
 * collapsing it with a 500 ms height animation. onFinishInflate first measures each section's
 * natural height, then collapses every section to 1 px. After that, a section's layout height
 * serves as its state: isRuning treats anything above 1 as expanded. onClick copies the tapped
 * section's saved height into the shared height field, which the animations read on every frame.
 */
package com.melrotra.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrotra.erp.ui.R;

public class MyRelativeLayout extends RelativeLayout implements
		View.OnClickListener {

	LinearLayout line_title1;
	LinearLayout line_title2;
	LinearLayout line_title3;
	LinearLayout line_title4;
	LinearLayout line_title5;
	LinearLayout line_title6;
	private LinearLayout line1, line2, line3, line4, line5, line6;
	/**
	 * The natural content heights, measured once at inflation; they are the targets that open
	 * expands to.
	 */
	private int height1, height2, height3, height4, height5, height6;
	/**
	 * Set in onClick just before open or close, and read by the running animation on every frame.
	 */
	private int height;

	public MyRelativeLayout(Context context) {
		super(context);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		line1 = (LinearLayout) this.findViewById(R.id.line1);
		line2 = (LinearLayout) this.findViewById(R.id.line2);
		line3 = (LinearLayout) this.findViewById(com.melrotra.R.id.line3);
		line4 = (LinearLayout) this.findViewById(R.id.line4);
		line5 = (LinearLayout) this.findViewById(R.id.line5);
		line6 = (LinearLayout) this.findViewById(R.id.line6);
		// Size-0 UNSPECIFIED specs let each section report its full content height before it is
		// collapsed.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);

		line1.measure(w, h);
		height1 = line1.getMeasuredHeight();
		line2.measure(w, h);
		height2 = line2.getMeasuredHeight();
		line3.measure(w, h);
		height3 = line3.getMeasuredHeight();
		line4.measure(w, h);
		height4 = line4.getMeasuredHeight();
		line5.measure(w, h);
		height5 = line5.getMeasuredHeight();
		line6.measure(w, h);
		height6 = line6.getMeasuredHeight();

		// The casts require each section's parent to be a LinearLayout.
		LinearLayout.LayoutParams lplin1 = (LinearLayout.LayoutParams) line1
				.getLayoutParams();
		LinearLayout.LayoutParams lplin2 = (LinearLayout.LayoutParams) line2
				.getLayoutParams();
		LinearLayout.LayoutParams lplin3 = (LinearLayout.LayoutParams) line3
				.getLayoutParams();
		LinearLayout.LayoutParams lplin4 = (LinearLayout.LayoutParams) line4
				.getLayoutParams();
		LinearLayout.LayoutParams lplin5 = (LinearLayout.LayoutParams) line5
				.getLayoutParams();
		LinearLayout.LayoutParams lplin6 = (LinearLayout.LayoutParams) line6
				.getLayoutParams();
		// 先隐藏
		lplin1.height = 1;
		// A height of 1 rather than 0 is the collapsed marker that isRuning tests for.
		lplin2.height = 1;
		lplin3.height = 1;
		lplin4.height = 1;
		lplin5.height = 1;
		lplin6.height = 1;

		line1.setLayoutParams(lplin1);
		line2.setLayoutParams(lplin2);
		line3.setLayoutParams(lplin3);
		line4.setLayoutParams(lplin4);
		line5.setLayoutParams(lplin5);
		line6.setLayoutParams(lplin6);

		line_title1 = (LinearLayout) this.findViewById(R.id.line_title1);
		line_title2 = (LinearLayout) this.findViewById(R.id.line_title2);
		line_title3 = (LinearLayout) this.findViewById(R.id.line_title3);
		line_title4 = (LinearLayout) this.findViewById(R.id.line_title4);
		line_title5 = (LinearLayout) this.findViewById(R.id.line_title5);
		line_title6 = (LinearLayout) this.findViewById(R.id.line_title6);

		line_title1.setOnClickListener(this);
		line_title2.setOnClickListener(this);
		line_title3.setOnClickListener(this);
		line_title4.setOnClickListener(this);
		line_title5.setOnClickListener(this);
		line_title6.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// A tapped title toggles its section: an expanded one (height above 1) closes, and a
		// collapsed one opens.
		switch (v.getId()) {
		case R.id.line_title1:
			height = height1;
			if (isRuning(line1)) {
				close(line1);
			} else {
				open(line1);
			}
			break;
		case R.id.line_title2:
			height = height2;
			if (isRuning(line2)) {
				close(line2);
			} else {
				open(line2);
			}
			break;
		case R.id.line_title3:
			height = height3;
			if (isRuning(line3)) {
				close(line3);
			} else {
				open(line3);
			}
			break;
		case R.id.line_title4:
			height = height4;
			if (isRuning(line4)) {
				close(line4);
			} else {
				open(line4);
			}
			break;
		case R.id.line_title5:
			height = height5;
			if (isRuning(line5)) {
				close(line5);
			} else {
				open(line5);
			}
			break;
		case R.id.line_title6:
			height = height6;
			if (isRuning(line6)) {
				close(line6);
			} else {
				open(line6);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Grows the section from 0 to height. Example: with a height of 120 and interpolatedTime 0.25,
	 * the section is 30 px tall.
	 */
	public void open(final LinearLayout line) {
		Animation anim = new Animation() {
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				// The last frame sets the exact height, so the final size does not depend on
				// float-to-int truncation.
				if (interpolatedTime == 1) {
					// 动画使用的LayoutParams用来判断运行中还是隐藏
					line.getLayoutParams().height = height;
				} else {
					line.getLayoutParams().height = (int) (height * interpolatedTime);
				}
				line.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// 给动画设置标准的时间
		anim.setDuration(500);
		line.startAnimation(anim);
	}

	public void close(final LinearLayout line) {
		Animation anim = new Animation() {
			// interpolatedTime [0,1]
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {

				// The collapse ends at 1, not 0, so isRuning reports the section as closed.
				// Example: with a height of 120 and interpolatedTime 0.25, the section is 120 - 30
				// = 90 px.
				if (interpolatedTime == 1) {
					// 动画使用的LayoutParams用来判断运行中还是隐藏
					line.getLayoutParams().height = 1;
				} else {
					line.getLayoutParams().height = height
							- (int) (height * interpolatedTime);
				}
				// 使用动画的过程中,实际node已经变化了

				line.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}

		};
		// 给动画设置标准的时间
		anim.setDuration(500);
		line.startAnimation(anim);
	}

	// 高度大于1表示已展开
	public boolean isRuning(LinearLayout line) {
		// A section still partway through opening, and so already taller than 1, counts as
		// expanded, so a second tap during the animation closes it.
		return line.getLayoutParams().height > 1;
	}

}
