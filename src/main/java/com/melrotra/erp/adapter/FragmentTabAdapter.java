/*
 * Keeps one fragment visible in a container, chosen through a RadioGroup. The constructor shows
 * index 0 before it registers itself as the group's listener, so the first display fires no extra
 * callback. On each change the button id is mapped to an index that counts RadioButton children
 * only. One transaction then adds the target if needed, shows it, and hides every other fragment
 * that has already been added.
 */
package com.melrotra.erp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用 RadioGroup 切换 Fragment：第 i 个 RadioButton 对应 fragments 的第 i 个。创建时显示第 0 个；
 * 选中某个按钮时显示对应的 Fragment（第一次显示时才添加到 fragmentContentId 容器里），其余隐藏，
 * 然后回调 OnRgsExtraCheckedChangedListener。
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
	private List<Fragment> fragments;
	private RadioGroup rgs;
	private FragmentActivity fragmentActivity;
	private int fragmentContentId;
	/** 已提交添加的 Fragment（提交后到真正执行前 isAdded 还是 false） */
	private Set<Fragment> added = new HashSet<Fragment>();
	private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

	public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments,
			int fragmentContentId, RadioGroup rgs) {
		this.fragments = fragments;
		this.rgs = rgs;
		this.fragmentActivity = fragmentActivity;
		this.fragmentContentId = fragmentContentId;
		// 默认显示第一页
		showTab(0);
		rgs.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		int index = 0;
		// Only RadioButton children advance the index: with children [button, divider, button],
		// the second button maps to index 1.
		for (int i = 0; i < rgs.getChildCount(); i++) {
			View child = rgs.getChildAt(i);
			if (!(child instanceof RadioButton)) {
				continue;
			}
			if (child.getId() == checkedId) {
				// A button whose index is at or past the end of the list shows nothing and fires
				// no callback.
				if (index < fragments.size()) {
					showTab(index);
					if (onRgsExtraCheckedChangedListener != null) {
						onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, index);
					}
				}
				return;
			}
			index++;
		}
	}

	/**
	 * 显示第 idx 个 Fragment，隐藏其余的
	 */
	public void showTab(int idx) {
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == idx) {
				// Checking the set as well as isAdded stops a fragment from being added twice when
				// showTab runs again before the earlier commit has executed.
				if (!fragment.isAdded() && !added.contains(fragment)) {
					ft.add(fragmentContentId, fragment);
					added.add(fragment);
				}
				ft.show(fragment);
			} else if (fragment.isAdded() || added.contains(fragment)) {
				ft.hide(fragment);
			}
		}
		// This commit is allowed even after the activity has saved its state; in that case the
		// change can be lost when the state is restored.
		ft.commitAllowingStateLoss();
	}

	public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
		this.onRgsExtraCheckedChangedListener = listener;
	}

	/**
	 * 切换页签后的额外回调：radioGroup、选中的按钮 id、页签下标
	 */
	public interface OnRgsExtraCheckedChangedListener {
		void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
	}
}
