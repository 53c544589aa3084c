/*
 * Shows only the fragment_news_jidian layout, inflated without a parent, so layout attributes on
 * its root are not applied.
 */
package com.ixralio.juosatnc.fragment.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixralio.juosatnc.R;

/**
 * 机电系标签页：该系没有新闻地址，只显示提示页面
 */
public class JiDianFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_news_jidian, null);
	}
}
