/*
 * ArrayAdapter over a fixed String array that uses the platform's simple spinner layouts for the
 * closed and dropped-down views.
 */
package com.ixralio.juosatnc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 学年、学期下拉框的适配器
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

	public SpinnerArrayAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
