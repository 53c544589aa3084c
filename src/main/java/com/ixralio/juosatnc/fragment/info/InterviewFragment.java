/*
 * Shows the interview article list, fetched once over HTTP and then kept in the static
 * DataUtil.interviewInfoList. onCreateView binds the list at once when that static list is set;
 * otherwise ListAsyncTask downloads the page off the main thread, parses it, stores it and calls
 * initData. Tapping a row opens InfoActivity with the row's tv_id text and finishes the host
 * activity.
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

public class InterviewFragment extends Fragment {

	private ListView lv;

	private TechListAdapter techListAdapter;

	/**
	 * Set in onAttach and used for the adapter context, toasts and launching InfoActivity, so the
	 * fragment must be attached before initData or onPostExecute runs.
	 */
	private Activity mContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info_android, null);

		this.initView(view);
		this.initEvent();
		// The cache is static, so only the first view creation in the process makes the network
		// call; later ones reuse the parsed list without refreshing it.
		if (DataUtil.interviewInfoList != null) {
			this.initData();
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
				mContext.getApplicationContext(), DataUtil.interviewInfoList);
		lv.setAdapter(techListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The id is read from the clicked row's tv_id TextView, not from the position or
				// row id, so the adapter's row layout must fill that view; surrounding whitespace
				// is trimmed.
				String tv_id = ((TextView) arg1.findViewById(R.id.tv_id))
						.getText().toString().trim();

				Intent intent = new Intent(mContext, InfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tv_id", tv_id);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				// The host activity is finished right after InfoActivity starts, so it leaves the
				// back stack.
				mContext.finish();
			}
		});
	}

	private void initEvent() {

	}

	class ListAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			// A result equal to the fixed error text is toasted as-is and nothing is cached, so
			// the next onCreateView tries the download again.
			if (result.equals("网络连接错误")) {
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else {
				DataUtil.interviewInfoList = ParseInfoHtmlUtil
						.parseInfoAndroid(result);
				initData();
			}
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// Runs on a background thread; fetches DataUtil.INFO_INTERVIEW and decodes the
			// response as UTF-8.
			String result = HttpUtil.sendNewsGetMethod(DataUtil.INFO_INTERVIEW,
					"UTF-8");
			return result;
		}

	}
}
