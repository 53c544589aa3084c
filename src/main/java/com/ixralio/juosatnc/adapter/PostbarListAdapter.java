/*
 * Same row layout and binding as NewsPointListAdapter; only the class name differs, so all
 * behavior comes from the parent.
 */
package com.ixralio.juosatnc.adapter;

import android.content.Context;

import com.ixralio.juosatnc.entity.News;

import java.util.List;

/**
 * 贴吧帖子列表：与新闻列表同一行布局，阅读数一栏显示回复数，tv_id 存放帖子地址
 */
public class PostbarListAdapter extends NewsPointListAdapter {

	public PostbarListAdapter(Context context, List<News> list) {
		super(context, list);
	}
}
