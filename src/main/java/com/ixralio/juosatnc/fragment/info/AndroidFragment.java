/*
 * Lists items from the DataUtil.INFO_ANDROID page and opens the tapped one in InfoActivity. The
 * parsed list lives in the static DataUtil.androidInfoList, so once a load succeeds, recreating
 * this fragment's view binds that cache without a network call. When the cache is null,
 * ListAsyncTask fetches the page as UTF-8 and parses it with ParseInfoHtmlUtil.parseInfoAndroid.
 * It then fills the cache and binds the list.
 */
package com.ixralio.juosatnc.fragment.info;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.activity.InfoActivity;
import com.ixralio.juosatnc.adapter.TechListAdapter;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseInfoHtmlUtil;

public class AndroidFragment extends Fragment {

	private Activity mContext;
	private ListView lv;
	private TechListAdapter techListAdapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info_android, null);
		initView(view);
		initEvent();
		// The cache stays null until a fetch succeeds, so after a network error the next view
		// creation fetches again.
		if (DataUtil.androidInfoList != null) {
			initData();
		} else {
			new ListAsyncTask().execute();
		}
		return view;
	}

	private void initView(View view) {
		lv = (ListView) view.findViewById(R.id.lv_info_android);
	}

	private void initData() {
		techListAdapter = new TechListAdapter(
				mContext.getApplicationContext(), DataUtil.androidInfoList);
		lv.setAdapter(techListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The tapped row's tv_id text, trimmed, is the only data passed to InfoActivity.
				// This activity is finished once the new one is started.
				String tv_id = ((TextView) arg1.findViewById(R.id.tv_id))
						.getText().toString().trim();
				Intent intent = new Intent(mContext, InfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tv_id", tv_id);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				mContext.finish();
			}
		});
	}

	private void initEvent() {

	}

	class ListAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String res) {
			// The fixed error text is only toasted. Parsing is skipped, so the list view gets no
			// adapter and the cache stays null.
			if (res.equals("网络连接错误")) {
				Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
			} else {
				DataUtil.androidInfoList = ParseInfoHtmlUtil
						.parseInfoAndroid(res);
				initData();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			// Executes off the main thread and returns the page text as-is for onPostExecute to
			// parse.
			String res = HttpUtil.sendNewsGetMethod(DataUtil.INFO_ANDROID, "UTF-8");
			return res;
		}
	}

}
