/*
 * Static screen that inflates the version layout and wires only its menu button, which calls
 * MainActivity.turn2SlidMenu.
 */
package com.ixralio.juosatnc.fragment.version;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.MainActivity;

public class VersionFragment extends Fragment {
	private ImageView img_slid_menu;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.fragment_version, null);
		initView(view);
		initEvent();
		return view;
	}

	private void initView(View view) {
		img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);
	}

	/**
	 * Must run after initView, since it sets the listener on the ImageView that initView looks up.
	 */
	private void initEvent() {
		img_slid_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.turn2SlidMenu();
			}
		});
	}

}
