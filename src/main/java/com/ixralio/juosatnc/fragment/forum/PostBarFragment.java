/*
 * Shows the forum post list, fetching it once and then reusing a shared copy. onCreateView wires
 * the views and the menu button. It then binds the list directly from DataUtil.postbarNewsList if
 * that is already set, or otherwise starts ListAsyncTask, which downloads the page, parses it into
 * that shared list and binds it. Tapping a row reads the id text from the row view, opens
 * PostbarActivity with it under "tv_id", and finishes the host activity. mContext comes from
 * onAttach, which runs before onCreateView.
 */
package com.ixralio.juosatnc.fragment.forum;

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
import com.ixralio.juosatnc.activity.PostbarActivity;
import com.ixralio.juosatnc.adapter.PostbarListAdapter;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParsePostbarHtmlUtil;

public class PostBarFragment  extends Fragment{
	/**
	 * The host activity, used for toasts, intents, the adapter's application context and finishing
	 * on row tap.
	 */
	private Activity mContext;
	private ListView lv;
	private ImageView img_slid_menu;
	private PostbarListAdapter postbarListAdapter;
	@SuppressWarnings( "deprecation" )
	@Override
	public void onAttach( Activity activity ) {
		super.onAttach(activity);
		this.mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_postbar, null);

		initView(view);//初始化视图
		initEvent();//初始化事件
		// Because the list is a static cache, later creations of this fragment skip the network,
		// and nothing here refreshes it.
		if(DataUtil.postbarNewsList!=null){
			initData();
		}else{
			new ListAsyncTask().execute(new Void[0]);//执行异步请求
		}
		return view;
	}
	
	

	/**
	 *  初始化视图
	 */
	private void initView(View view) {
		img_slid_menu = (ImageView) view.findViewById(R.id.img_slid_menu);//打开滑动菜单
		lv = (ListView) view.findViewById(R.id.lv_postbar);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		postbarListAdapter = new PostbarListAdapter(mContext.getApplicationContext(),DataUtil.postbarNewsList);
		lv.setAdapter(postbarListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The id comes from the row's tv_id TextView, so the adapter must fill that view
				// for navigation to carry the right id.
				String tv_id = ((TextView)arg1.findViewById(R.id.tv_id)).getText().toString().trim();
				Intent intent = new Intent(mContext, PostbarActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tv_id", tv_id);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				// The host activity is finished right after the post screen is started.
				mContext.finish();
			}
		});
	}

	/**
	 *  初始化事件
	 */
	private void initEvent() {
		img_slid_menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//打开滑动菜单
				MainActivity.turn2SlidMenu();
			}
		});
	}
	class ListAsyncTask extends AsyncTask<Void, Void, String>{

		@Override
		protected void onPostExecute(String result) {
			// HttpUtil reports failure by returning this exact text. In that case only a toast is
			// shown and the cache stays null, so the next onCreateView fetches again.
			if(result.equals("网络连接错误")){
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			}else{
				// Storing the parsed list in the shared field before binding lets later fragment
				// instances reuse it without another request.
				DataUtil.postbarNewsList=ParsePostbarHtmlUtil.parsePostbar(result);
				initData();
			}
		
		}

		@Override
		protected String doInBackground(Void... params) {
			// Runs off the main thread and passes "UTF-8" as the charset argument when fetching
			// DataUtil.POST_BAR.
			String result = HttpUtil.sendNewsGetMethod(DataUtil.POST_BAR,"UTF-8");
			return result;
		}

	}
}
