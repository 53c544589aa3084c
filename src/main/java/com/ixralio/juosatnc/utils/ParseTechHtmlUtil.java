/*
 * Parses a technical-article listing into News entries and cuts an article page down to its body.
 * Both methods are static and independent, and the list parser reads fixed positions inside each
 * entry's footer.
 */
package com.ixralio.juosatnc.utils;

import com.ixralio.juosatnc.entity.News;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseTechHtmlUtil {

	/**
	 * 解析技术文章列表
	 */
	public static List<News> parseTech(String result) {
		// Each element with class content is one entry. Its first h2 link gives the title and the
		// id (href appended to TECH_BASIC), and entry_summary gives the summary text.
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		Elements newsLines = doc.getElementsByClass("content");
		for (int i = 0; i < newsLines.size(); i++) {
			Element ele = newsLines.get(i);
			String id = DataUtil.TECH_BASIC
					+ ele.getElementsByTag("h2").first().getElementsByTag("a")
							.first().attr("href");
			String tv_title = ele.getElementsByTag("h2").first()
					.getElementsByTag("a").first().text();
			String tv_content = ele.getElementsByClass("entry_summary").text();
			// The first footer's spans are read by position, so each entry needs at least three
			// spans. The first span's link text is the comment count, the second span the read
			// count, and the third span, after a label, the time.
			String tv_talk = ele.getElementsByClass("entry_footer").first()
					.getElementsByTag("span").first().getElementsByTag("a")
					.text();
			String tv_read_count = ele.getElementsByClass("entry_footer")
					.first().getElementsByTag("span").get(1).text();
			String tv_time = "发布于"
					+ ele.getElementsByClass("entry_footer").first()
							.getElementsByTag("span").get(2).text();
			News news = new News(id, tv_title, tv_content, tv_talk,
					tv_read_count, tv_time);
			newsList.add(news);
		}
		return newsList;
	}
	
	/**
	 * 解析文章
	 */
	public static String parseTechContent(String result)
	{
		// Keeps the page through the body opening tag, then the news_body div up to but not
		// including the news_otherinfo div. Body and html are closed, but that div is not.
		String part1 = result.substring(0, result.indexOf(">", result.indexOf("<body")) + 1);
		int index2 = result.indexOf("<div id=\"news_body\">");
		int index3 = result.indexOf("<div id=\"news_otherinfo\">");
		String part2 = result.substring(index2, index3) + "</body></html>";
		String part3 = part1 + part2;
		return part3;
	}
}
