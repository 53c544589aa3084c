/*
 * Extracts a thread list and a trimmed thread page from Baidu Tieba HTML. The list parser gathers
 * links, creation times and reply counts in three separate passes, then pairs them by position.
 * The content parser cuts the page at raw-text markers and rewrites relative links to absolute
 * Tieba URLs.
 */
package com.ixralio.juosatnc.utils;

import com.ixralio.juosatnc.entity.News;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParsePostbarHtmlUtil {

	/**
	 * 解析百度贴吧帖子列表
	 */
	public static List<News> parsePostbar(String result) {
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		
		Elements newslinesA = doc.getElementsByTag("a");
		Elements newslinesSpan = doc.getElementsByTag("span");
		List<String> ids = new ArrayList<String>();
		List<String> titles = new ArrayList<String>();
		List<String> times = new ArrayList<String>();
		List<String> replys = new ArrayList<String>();
		int j = 0;
		// A link counts as a thread when its href starts with /p/ and has at least one more
		// character. j counts these links and bounds the pairing loop.
		for (int i = 0; i < newslinesA.size(); i++) {
			Element newsline = newslinesA.get(i);
			if(newsline.attr("href") != null)
			{
				String href = newsline.attr("href");
				if (href.length() >= 4 
						&& href.substring(0, 3).indexOf("/p/") != -1)
				{
					ids.add(href);
					titles.add(newsline.text());
					j++;
				}
			}
		}
		
		for (int i = 0; i < newslinesSpan.size(); i++) {
			// Spans are matched on the exact full class attribute. A span with extra or reordered
			// classes is not collected.
			if("pull-right is_show_create_time".equals(newslinesSpan.get(i).attr("class")))
			{
				times.add(newslinesSpan.get(i).text());
			}
			if("threadlist_rep_num center_text".equals(newslinesSpan.get(i).attr("class")))
			{
				replys.add(newslinesSpan.get(i).text());
			}
		}
		
		// The i-th thread link is paired with the i-th time and the i-th reply count. So times and
		// replys must each hold at least j entries.
		for (int i = 0; i < j; i++) {
			
			String id = DataUtil.BASIC_BAR + ids.get(i);
			String title = titles.get(i);
			String time = times.get(i);
			String reply = replys.get(i);

			News news = new News(id, title, time, reply);
			newsList.add(news);
		}
		return newsList;
	}
	
	/**
	 * 修改百度贴吧详情
	 */
	public static String parsePostbarContent(String result)
	{
		// Keeps the page through the body tag, then from the loading-tip div through the whole
		// notice opening tag (45 is its length). Two divs, body and html are then closed.
		String part1 = result.substring(0, result.indexOf(">", result.indexOf("<body")) + 1);
		int index2 = result.indexOf("<div class=\"loading-tip\" style=\"display:none;\">");
		int index3 = result.indexOf("<div class=\"region_bright\" id=\"tieba-notice\">");
		String part2 = result.substring(index2, index3 + 45) + "</div></div></body></html>";
		String part3 = part1 + part2;
		// Removes three fixed label strings everywhere in the page. Forum and user-home links then
		// get the Tieba host prefixed.
		return part3.replace("只看楼主", "").replace("收藏", "").replace("回复", "").replace("href=\"/f?", "href=\"http://tieba.baidu.com/f?").replace("href=\"/home/main?", "href=\"http://tieba.baidu.com/home/main?");
	}
}
