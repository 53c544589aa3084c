/*
 * Parses list and article pages with jsoup and string offsets. One method builds a News item from
 * each post_item_body block; the other rebuilds a minimal page from the head through the post
 * body.
 */
package com.ixralio.juosatnc.utils;

import com.ixralio.juosatnc.entity.News;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseInfoHtmlUtil {

	public static List<News> parseInfoAndroid(String str) {
		// 创建Jsoup转换容器网页
		Document doc = Jsoup.parse(str);

		// 创建新闻列表对象
		List<News> newsList = new ArrayList<News>();
		Elements newsLines = doc.getElementsByClass("post_item_body");
		for (int i = 0; i < newsLines.size(); i++) {
			Element ele = newsLines.get(i);
			// Each block needs an h3 link plus article_comment and article_view links; if one is
			// missing, first() returns null and the chained call throws.
			String id = ele.getElementsByTag("h3").first().getElementsByTag("a")
					.first().attr("href");
			String tv_title = ele.getElementsByTag("h3").first()
					.getElementsByTag("a").first().text();
			String tv_content = ele.getElementsByClass("post_item_summary")
					.text();
			String tv_time = ele.getElementsByClass("post_item_foot").first()
					.text();
			String tv_talk = ele.getElementsByClass("article_comment").first()
					.getElementsByTag("a").first().text();
			String tv_read_count = ele.getElementsByClass("article_view")
					.first().getElementsByTag("a").first().text();
			// 去除tv_time中已包含的评论数量和浏览数量
			if (tv_time.indexOf(tv_talk) != -1)
				tv_time = tv_time.replace(tv_talk, "");
			if (tv_time.indexOf(tv_read_count) != -1)
				tv_time = tv_time.replace(tv_read_count, "");

			News news = new News(id, tv_title, tv_content, tv_talk,
					tv_read_count, tv_time);
			newsList.add(news);
		}
		return newsList;
	}

	public static String parseInfoAndroidContent(String str) {
		// Keeps the page start up to the end of the body's opening tag, whatever attributes it
		// carries.
		int indexOfHeadBody=str.indexOf(">", str.indexOf("<body"))+1;
		String headBody=str.substring(0,indexOfHeadBody);
		
		int post_detail=str.indexOf("<div id=\"post_detail\">");
		int signature=str.indexOf("<div id=\"MySignature\"></div>");
		System.out.println("--->"+post_detail+","+signature);
		// 28 is the length of the MySignature div marker, so the copy ends just after it; a
		// missing post_detail marker gives -1 and substring throws.
		String strContent=str.substring(post_detail, signature+28);
		// Appends closing tags for three divs, the body and the document.
		strContent+="</div></div></div></body></html>";
		
		String cut_str=headBody+strContent;
	
		return cut_str;
	}
	
}
