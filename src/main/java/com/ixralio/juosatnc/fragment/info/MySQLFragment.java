/*
 * Shows a list of articles fetched from DataUtil.INFO_MYSQL and opens a tapped one in
 * InfoActivity. onCreateView either binds the list already held in the static
 * DataUtil.mysqlInfoList or starts ListAsyncTask. That task downloads the page in the background,
 * parses it into that static list and binds it. Since the list is static, later instances reuse it
 * with no new request.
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

/**
 * 信息技术资讯的Fragment
 *
 */
public class MySQLFragment extends Fragment
{
	// 资讯列表的listview
	private ListView lv;
	private TechListAdapter techListAdapter;
	/**
	 * Host activity, set in onAttach before onCreateView runs; it supplies the adapter context,
	 * the Toast context and the Intent source.
	 */
	private Activity mContext;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_info_android, null);
		initView(view);
		initEvent();
		// A non-null list means an earlier fetch succeeded, so it is bound straight away.
		if (DataUtil.mysqlInfoList != null)
		{
			initData();
		} else {
			new ListAsyncTask().execute();
		}
		return view;
	}

	private void initView(View view)
	{
		lv = (ListView) view.findViewById(R.id.lv_info_android);
	}

	/**
	 * Needs lv, so it may only run after initView.
	 */
	private void initData()
	{
		techListAdapter = new TechListAdapter(mContext.getApplicationContext(), DataUtil.mysqlInfoList);
		lv.setAdapter(techListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// 获得id
				String tv_id = ((TextView) view.findViewById(R.id.tv_id)).getText().toString().trim();
				Intent intent = new Intent(mContext, InfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tv_id", tv_id);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				// Closes the host activity, so it is not left beneath InfoActivity.
				mContext.finish();
			}
		});

	}

	private void initEvent()
	{
	}

	class ListAsyncTask extends AsyncTask<Void, Void, String>
	{

		@Override
		protected void onPostExecute(String result)
		{
			// Runs on the UI thread. On this fixed error text the list stays null, so the next
			// onCreateView retries the fetch.
			if (result.equals("网络连接错误"))
			{
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else
			{
				DataUtil.mysqlInfoList = ParseInfoHtmlUtil.parseInfoAndroid(result);
				initData();
			}
		}

		@Override
		protected String doInBackground(Void... params)
		{
			// Runs off the UI thread, passing "UTF-8" as the charset for the request.
			String result = HttpUtil.sendNewsGetMethod(DataUtil.INFO_MYSQL, "UTF-8");
			return result;
		}
	}

}
