package com.ixralio.juosatnc.adapter;

import android.view.View;

/**
 * ScrollTabView 的标签适配器：第 n 个标签对应 ViewPager 的第 n 页
 */
public interface TabAdapter {
	void add(String title);

	int getCount();

	View getView(int position);
}
