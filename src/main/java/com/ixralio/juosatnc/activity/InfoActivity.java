/*
 * Article page whose HTML is fetched as UTF-8 and cut by
 * ParseInfoHtmlUtil.parseInfoAndroidContent; going back reopens the main screen with flag 上.
 */
package com.ixralio.juosatnc.activity;

import com.ixralio.juosatnc.utils.ParseInfoHtmlUtil;

/**
 * 点击上水资讯文章条目后触发的Activity事件
 */
public class InfoActivity extends WebArticleActivity {

	@Override
	protected String flag() {
		return "上";
	}

	@Override
	protected String encoding() {
		return "UTF-8";
	}

	@Override
	protected String trim(String page) {
		return ParseInfoHtmlUtil.parseInfoAndroidContent(page);
	}
}
