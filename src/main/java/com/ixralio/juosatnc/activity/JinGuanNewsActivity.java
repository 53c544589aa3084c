/*
 * Article page fetched as gb2312 and cut by ParseNewsHtmlUtil.parseJinGuanNewsContent; going back
 * reopens the main screen with flag "true".
 */
package com.ixralio.juosatnc.activity;

import com.ixralio.juosatnc.utils.ParseNewsHtmlUtil;

/**
 * 点击经管系新闻条目后触发的Activity事件
 */
public class JinGuanNewsActivity extends WebArticleActivity {

	@Override
	protected String flag() {
		return "true";
	}

	@Override
	protected String encoding() {
		return "gb2312";
	}

	@Override
	protected String trim(String page) {
		return ParseNewsHtmlUtil.parseJinGuanNewsContent(page);
	}
}
