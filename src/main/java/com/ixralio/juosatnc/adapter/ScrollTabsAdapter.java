/*
 * Keeps tab titles in the order they were added and builds a TextView tab for each from tabs_news,
 * colored by the tab_text_color state list.
 */
package com.ixralio.juosatnc.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ixralio.juosatnc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏适配器，每个标签由 tabs_news 布局生成
 */
public class ScrollTabsAdapter implements TabAdapter {
	private Context mContext;
	private Activity activity;
	private List<String> titles = new ArrayList<String>();

	public ScrollTabsAdapter(Context context, Activity activity) {
		this.mContext = context;
		this.activity = activity;
	}

	@Override
	public void add(String title) {
		titles.add(title);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public TextView getView(int position) {
		// Inflates a new view on every call with no parent, so layout_ attributes on the root of
		// tabs_news are ignored.
		TextView tab = (TextView) activity.getLayoutInflater().inflate(
				R.layout.tabs_news, null);
		tab.setText(titles.get(position));
		tab.setTextColor(mContext.getResources().getColorStateList(
				R.color.tab_text_color));
		return tab;
	}
}
