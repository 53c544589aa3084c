/*
 * Base screen for an article page. onCreate binds the views, reads the page address and starts a
 * background download that uses the subclass's encoding(). When the download finishes, trim() cuts
 * the page and the result is loaded into the WebView. The back key and the back icon both start
 * MainActivity carrying flag() and finish this screen.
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

/**
 * 点击文章条目后打开的详情页：按 tv_id 的地址获取网页，截取正文后放进 WebView；
 * 返回时带着 flag 回到主界面的对应页面。子类给出 flag、网页编码和截取方法。
 */
public abstract class WebArticleActivity extends Activity implements View.OnClickListener {

	/** 上下文环境 */
	private Context mContext;
	/** 返回按钮 */
	private ImageView iv_back;
	/** 分享按钮 */
	private ImageView iv_share;
	/** 文章内容 */
	private WebView wv_news;
	/** 文章url */
	private String tv_id;
	/** 文章内容字符串 */
	private String news;

	/** 回到主界面时的 flag，决定显示哪个页面 */
	protected abstract String flag();

	/** 网页的编码 */
	protected abstract String encoding();

	/** 从整个网页截取要显示的正文 */
	protected abstract String trim(String page);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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

	/**
	 * The page address comes from the tv_id extra; getExtras() is null when the starting Intent
	 * has no extras, so the screen must be opened with a tv_id string.
	 */
	private void initData() {
		mContext = this;
		// 获取文章的url
		tv_id = this.getIntent().getExtras().getString("tv_id");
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
		// Only the first back event is handled here; repeated events and other keys go to the
		// default handling.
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
		bundle.putString("flag", flag());
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishing keeps this page off the back stack, so pressing back on the main screen does
		// not return here.
		finish();
	}

	/**
	 * 异步加载，设置文章内容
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
				// A reply equal to 网络连接错误 is only toasted, and the WebView stays empty.
				Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
			} else {
				// 解析文章内容,传给WebView
				news = trim(result);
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
				ws.setAppCacheEnabled(true);
				// LOAD_DEFAULT uses cached copies when their headers allow it; the page is then
				// loaded with a null base URL, so relative links in the trimmed HTML do not
				// resolve against the site.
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
			String result = HttpUtil.sendNewsGetMethod(tv_id, encoding());
			// Runs off the UI thread and reads only tv_id and encoding(), leaving every view
			// change to onPostExecute.
			return result;
		}
	}
}
