/*
 * Binds News entries to item_list_news_xinxi rows with id, title and time; unlike
 * NewsPointListAdapter it shows no read count.
 */
package com.ixralio.juosatnc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.entity.News;

import java.util.List;

/**
 * 系部新闻列表：标题、时间，tv_id 存放新闻地址
 */
public class NewsXinxiListAdapter extends BaseAdapter {
	private Context mContext;
	private List<News> list;

	public NewsXinxiListAdapter(Context context, List<News> list) {
		this.mContext = context;
		// Held by reference; refresh with notifyDataSetChanged after changing it.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is given; the three fields below are always
		// rewritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_list_news_xinxi, parent, false);
		}
		News news = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_id)).setText(news.getId());
		((TextView) convertView.findViewById(R.id.tv_title)).setText(news.getTv_title());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(news.getTv_time());
		return convertView;
	}
}
