/*
 * Keeps a horizontally scrolling strip of tabs in step with a ViewPager both ways: tapping a tab
 * moves the pager, and each page change marks the matching tab selected and scrolls it toward the
 * middle. Click listeners read viewPager when clicked, so setAdapter and setViewPager work in
 * either order.
 */
package com.ixralio.juosatnc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixralio.juosatnc.adapter.TabAdapter;

/**
 * 可横向滚动的标签栏：点击标签切换 ViewPager 的页面，页面切换时选中对应标签
 */
public class ScrollTabView extends HorizontalScrollView {
	private LinearLayout tabsContainer;
	private ViewPager viewPager;

	public ScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer);
	}

	public void setAdapter(TabAdapter adapter) {
		// Rebuilding drops the old tabs, so a second call replaces them instead of appending.
		tabsContainer.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View tab = adapter.getView(i);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (viewPager != null) {
						viewPager.setCurrentItem(position);
					}
				}
			});
			tabsContainer.addView(tab);
		}
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		selectTab(pager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == position);
		}
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Centers the tab: left 300, tab width 100 and strip width 400 give 300 - 150 = 150.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}
}
