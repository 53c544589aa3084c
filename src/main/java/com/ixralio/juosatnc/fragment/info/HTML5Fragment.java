/*
 * Lists articles of one category: the first time, a background task downloads a page, parses it
 * into the static DataUtil.html5InfoList and binds it to the ListView; later views reuse that
 * stored list with no network call. Tapping a row opens InfoActivity with the row's id and
 * finishes the host activity.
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

public class HTML5Fragment extends Fragment {
	private Activity mContext;
	private TechListAdapter techListAdapter;
	private ListView lv;

	/**
	 * 注入上下文对象
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
	}

	/**
	 * Fragment的    onCreateView等同于   activity的   setContentView()
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info_android, null);
		// 初始化所有的组件
		initView(view);
		// 事件(监听器)进行设定
		initEvent();
		// The static list outlives this fragment, so after one successful load each new view is
		// filled straight away; lv must already be found by initView.
		if(DataUtil.html5InfoList!=null){
			initData();
		}else{
			// 异步访问网络获取新闻数据
			new ListAsyncTask().execute();
		}
		return view;
	}


	/**
	 * 找控件
	 */
	private void initView(View view) {
		this.lv = (ListView) view.findViewById(R.id.lv_info_android);
		
	}

	private void initData() {
		techListAdapter = new TechListAdapter(
				mContext.getApplicationContext(), DataUtil.html5InfoList);
		lv.setAdapter(techListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The id comes from the clicked row's tv_id text rather than the data list, so it
				// relies on the adapter's row layout filling that field.
				TextView tv_id = (TextView) arg1.findViewById(R.id.tv_id);
				String id=tv_id.getText().toString().trim();
				Intent intent=new Intent(mContext,InfoActivity.class);
				Bundle bundle=new Bundle();
				bundle.putString("tv_id", id);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				mContext.finish();
				
			}
		});
	}

	/**
	 * 活动的事件注册区域
	 */
	private void initEvent() {
		
	}
	
	/**
	 * 异步任务的定义成内部类,
	 */
	class ListAsyncTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			String result = HttpUtil.sendNewsGetMethod(DataUtil.INFO_HTML5, "UTF-8");
				return result;
		}

		// 这个类似与ajax请求中的文档加载完的时候
		@Override
		protected void onPostExecute(String result) {
			// Only an exact match with this message counts as failure; the shared list stays null
			// and the next onCreateView tries the download again.
			if (result.equals("网络连接错误")) {
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else {
				DataUtil.html5InfoList = ParseInfoHtmlUtil.parseInfoAndroid(result);
				initData();
			}

		}
	}
}
