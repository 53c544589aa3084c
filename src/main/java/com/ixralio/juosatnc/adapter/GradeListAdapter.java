/*
 * Binds a list of Grade objects to rows of item_list_grade, one row per entry, showing six text
 * fields.
 */
package com.ixralio.juosatnc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.entity.Grade;

import java.util.List;

/**
 * 成绩列表：学年、学期、课程名称、课程性质、学分、成绩
 */
public class GradeListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Grade> list;

	public GradeListAdapter(Context context, List<Grade> list) {
		this.mContext = context;
		// Keeps the caller's list rather than a copy; after the list changes, notifyDataSetChanged
		// must be called before the view refreshes.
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
		// The position doubles as the row id, so ids shift when entries are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; every field is overwritten below, so no text from
		// a previous entry survives.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_list_grade, parent, false);
		}
		Grade grade = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_year)).setText(grade.getYear());
		((TextView) convertView.findViewById(R.id.tv_term)).setText(grade.getTerm());
		((TextView) convertView.findViewById(R.id.tv_project)).setText(grade.getProject());
		((TextView) convertView.findViewById(R.id.tv_type)).setText(grade.getType());
		((TextView) convertView.findViewById(R.id.tv_score)).setText(grade.getScore());
		((TextView) convertView.findViewById(R.id.tv_grade)).setText(grade.getGrade());
		return convertView;
	}
}
