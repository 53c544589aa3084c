/*
 * Shows the JianZi news list in a ListView, and fetches the page only while the shared list in
 * DataUtil is still null. onCreateView either binds the stored DataUtil.jianziNewsList at once or
 * starts ListAsyncTask. That task downloads the page in the background, then parses it into that
 * static field on the UI thread and binds it. Any later view of this fragment reuses the stored
 * list without a new request. Tapping a row opens JianZiNewsActivity with the row's id.
 */
package com.ixralio.juosatnc.fragment.news;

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
import com.ixralio.juosatnc.activity.JianZiNewsActivity;
import com.ixralio.juosatnc.adapter.NewsXinxiListAdapter;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseNewsHtmlUtil;

public class JianZiFragment extends Fragment {
	private ListView lv;
	private NewsXinxiListAdapter newsXinxiListAdapter;
	/**
	 * Host activity, kept from onAttach so it is set before onCreateView runs; used for the
	 * adapter context, toasts and starting the detail screen.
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
		View view = inflater.inflate(R.layout.fragment_news_jianzi, null);
		initView(view);
		// Within this class only onPostExecute writes this static field, so non-null means an
		// earlier fetch already parsed the page.
		if (DataUtil.jianziNewsList != null) {
			initData();
		} else {
			new ListAsyncTask().execute();
		}
		return view;

	}

	private void initView(View view) {
		lv = (ListView) view.findViewById(R.id.lv_news_jianzi);
	}

	// 用已解析的新闻列表填充ListView，并设置点击事件
	private void initData() {
		newsXinxiListAdapter = new NewsXinxiListAdapter(mContext
				.getApplicationContext(), DataUtil.jianziNewsList);
		lv.setAdapter(newsXinxiListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The id passed on is the trimmed text of the tapped row's tv_id view, not the
				// position or id arguments.
				String tv_id = ((TextView) view.findViewById(R.id.tv_id))
						.getText().toString().trim();
				Intent intent = new Intent(mContext, JianZiNewsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tv_id", tv_id);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				// The host activity is finished right after the detail activity starts, so it is
				// not left beneath it.
				mContext.finish();
			}
			
		});
	}

	/**
	 * 异步，后台获取html
	 */
	class ListAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			// The fixed error text is checked before parsing; on a match it becomes a toast and
			// the list stays null, so the next onCreateView fetches again.
			if (result.equals("网络连接错误")) {
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else {
				// Stored before initData because initData reads the list from DataUtil, not from a
				// parameter.
				DataUtil.jianziNewsList = ParseNewsHtmlUtil.parseJianZiNews(result);
				initData();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the UI thread; the second argument names the page's charset, UTF-8 here.
			String result = HttpUtil.sendNewsGetMethod(
					DataUtil.JIANZI_NEWS, "UTF-8");
			return result;
		}
	}

}
