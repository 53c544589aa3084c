/*
 * Shows a list of tech entries taken from the DataUtil.TECH page, and reuses DataUtil.techList
 * when it is already filled so the page is fetched and parsed only while that list is null.
 * onCreateView sets up the views and the menu button, then either binds the cached list at once or
 * starts ListAsyncTask. That task's onPostExecute parses the HTML into DataUtil.techList and then
 * calls initData. A tap on a row passes the row's tv_id text to TechActivity and finishes the
 * hosting activity.
 */
package com.ixralio.juosatnc.fragment.technique;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.activity.TechActivity;
import com.ixralio.juosatnc.adapter.TechListAdapter;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseTechHtmlUtil;

public class TechFragment extends Fragment {
	private Activity mContext;
	private TechListAdapter techListAdapter;
	private ListView lv;
	private ImageView img_slid_menu;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so mContext is set before initData, the click handler
		// and the task use it for the adapter, intents, toasts and finish.
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		view = inflater.inflate(R.layout.fragment_tech, null);

		initView(view);
		initEvent();
		// initView has to run before this branch, because initData binds to lv.
		if (DataUtil.techList != null) {
			initData();
		} else {
			new ListAsyncTask().execute();
		}

		return view;
	}

	private void initView(View view) {
		img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);

		lv = (ListView) view.findViewById(R.id.lv_tech);

	}

	private void initData() {
		techListAdapter = new TechListAdapter(mContext
				.getApplicationContext(), DataUtil.techList);
		lv.setAdapter(techListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The id is read from the tapped row view, not from DataUtil.techList, so the
				// adapter's row layout must contain R.id.tv_id or this call fails.
				String tv_id = ((TextView) view.findViewById(R.id.tv_id))
						.getText().toString().trim();

				Intent intent = new Intent(mContext, TechActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tv_id", tv_id);
				intent.putExtras(bundle);
				// 启动其他Activity
				mContext.startActivity(intent);
				// Because the hosting activity is finished here, going back from TechActivity does
				// not return to this list.
				mContext.finish();// 结束本Activity
			}
		});
	}

	private void initEvent() {
		img_slid_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.turn2SlidMenu();
			}
		});
	}

	class ListAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			// Only the exact error text from HttpUtil raises the toast. An empty string from a
			// non-200 reply goes on to parseTech.
			if (result.equals("网络连接错误")) {
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else {
				DataUtil.techList = ParseTechHtmlUtil.parseTech(result);
				initData();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = HttpUtil.sendNewsGetMethod(DataUtil.TECH,
					"UTF-8");
			return result;
		}
	}
}
