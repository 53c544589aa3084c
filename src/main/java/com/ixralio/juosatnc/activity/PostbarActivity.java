/*
 * Shows one forum post in a WebView, reusing the news screen's layout. Here the "tv_id" extra is a
 * full URL, which is fetched unchanged in the background. ParsePostbarHtmlUtil cuts the page down
 * to HTML, which is then loaded into the page. The back key and the back icon both start
 * MainActivity with flag "false", which reopens PostBarFragment, and finish this screen.
 */
package com.ixralio.juosatnc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixralio.juosatnc.R;
import com.ixralio.juosatnc.net.utils.HttpUtil;
import com.ixralio.juosatnc.utils.ParsePostbarHtmlUtil;

/**
 * 点击贴吧帖子条目后触发的Activity事件
 * 
 */
public class PostbarActivity extends Activity implements View.OnClickListener {

	/** 上下文环境 */
	private Context mContext;
	/** 返回按钮 */
	private ImageView iv_back;
	/** 分享按钮 */
	private ImageView iv_share;
	/** 帖子内容 */
	private WebView wv_news;
	/** 帖子url */
	private String tv_id;
	/** 帖子内容字符串 */
	private String news;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses activity_news, so this layout must keep the ids wv_news, iv_back and iv_share.
		setContentView(R.layout.activity_news);
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		// 根据id寻找控件
		wv_news = (WebView) findViewById(R.id.wv_news);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_share = (ImageView) findViewById(R.id.iv_share);
	}

	private void initData() {
		mContext = this;
		// 获取帖子的url
		tv_id = this.getIntent().getExtras().getString("tv_id");
		// Must start after tv_id is assigned, since doInBackground reads it.
		new ArticleAsyncTask().execute();
	}

	private void initEvent() {
		/** 注册两个控件点击事件 */
		// 返回
		iv_back.setOnClickListener(this);
		// 分享
		iv_share.setOnClickListener(this);
	}

	/**
	 * 重写系统自带的onKeyDown()方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean b = false;
		// Only the first back press is handled, and it returns to the forum list.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// 跳转到主页
			turn2MainActivity();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	/**
	 * 注册点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回指定Activity界面
		case R.id.iv_back:
			turn2MainActivity();
			break;

		default:
			break;
		}
	}

	/**
	 * 跳转到主Activity界面
	 */
	private void turn2MainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		Bundle bundle = new Bundle();
		// Flag "false" makes MainActivity.initData choose PostBarFragment.
		bundle.putString("flag", "false");
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * 异步加载，设置帖子内容
	 */
	class ArticleAsyncTask extends AsyncTask<Void, Void, String> {
		/**
		 * 加载字符串内容
		 * 
		 * @param result
		 */
		@Override
		@SuppressLint("SetJavaScriptEnabled")
		protected void onPostExecute(String result) {
			// 刷新界面
			if (result.equals("网络连接错误")) {
				// The exact error string is shown as a toast and the WebView is left empty.
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else {
				// 解析帖子内容,传给WebView
				news=ParsePostbarHtmlUtil.parsePostbarContent(result);
				// 设置相关webview属性
				WebSettings ws = wv_news.getSettings();
				// 启用支持JavaScript
				ws.setJavaScriptEnabled(true);
				// 设置WebView属性,不允许访问文件数据
				ws.setAllowFileAccess(false);
				// 支持缩放,打开网页控制
				ws.setBuiltInZoomControls(true);
				// 支持缩放
				ws.setSupportZoom(true);
				// 默认编码
				ws.setDefaultTextEncodingName("utf-8");
				// The WebView setup matches the news screen; only the parser differs.
				ws.setAppCacheEnabled(true);
				ws.setCacheMode(WebSettings.LOAD_DEFAULT);
				// 给WevView加载数据
				wv_news.loadDataWithBaseURL(null, news, "text/html", "utf-8",
						null);
			}
		}

		/**
		 * 异步加载内容
		 */
		@Override
		protected String doInBackground(Void... params) {
			// 耗时加载的代码放在该方法中，该方法不能更新UI
			String result = HttpUtil.sendNewsGetMethod(tv_id,
					"UTF-8");
			// The response for tv_id used directly as the request URL, decoded as UTF-8.
			return result;
		}
	}
}
