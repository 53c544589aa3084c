/*
 * Fills in the three WebArticleActivity hooks: flag "true", encoding "UTF-8", and the page cut
 * down by ParseNewsHtmlUtil.parseXinxiNewsContent.
 */
package com.ixralio.juosatnc.activity;

import com.ixralio.juosatnc.utils.ParseNewsHtmlUtil;

/**
 * 点击信息工程系新闻条目后触发的Activity事件
 */
public class XinxiNewsActivity extends WebArticleActivity {

	@Override
	protected String flag() {
		return "true";
	}

	@Override
	protected String encoding() {
		return "UTF-8";
	}

	@Override
	protected String trim(String page) {
		return ParseNewsHtmlUtil.parseXinxiNewsContent(page);
	}
}
