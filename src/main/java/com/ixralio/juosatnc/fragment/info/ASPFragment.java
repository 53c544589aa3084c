/*
 * Lists items from the DataUtil.INFO_ASP page and opens the tapped one in InfoActivity. The parsed
 * list is cached in the static DataUtil.aspInfoList, so once a load succeeds, later views of this
 * fragment bind the cache instead of fetching. On a cache miss, ListAsyncTask downloads the page
 * as UTF-8 and parses it with ParseInfoHtmlUtil.parseInfoAndroid. It then stores the result in the
 * cache and binds it.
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

public class ASPFragment extends Fragment {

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
		// A null cache means nothing has loaded yet. A failed fetch leaves it null, so the next
		// view creation tries again.
		if (DataUtil.aspInfoList != null) {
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
				mContext.getApplicationContext(), DataUtil.aspInfoList);
		lv.setAdapter(techListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The id comes from the row's tv_id text view and is passed to InfoActivity under
				// the same key. The host activity is finished right after starting it.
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
			// A result equal to the fixed error text is shown as a toast and not parsed, so the
			// list stays empty and the cache stays null.
			if (res.equals("网络连接错误")) {
				Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
			} else {
				DataUtil.aspInfoList = ParseInfoHtmlUtil
						.parseInfoAndroid(res);
				initData();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the main thread; the raw page is handed unchanged to onPostExecute.
			String res = HttpUtil.sendNewsGetMethod(DataUtil.INFO_ASP, "UTF-8");
			return res;
		}
	}

}
