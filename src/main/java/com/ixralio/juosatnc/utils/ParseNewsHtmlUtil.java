/*
 * Turns fetched HTML from several news sources into lists of News items and into trimmed pages for
 * display. Methods come in pairs per source. The list parser loads the page with jsoup, picks rows
 * by class, tag or position, and builds one News per row. The content parser works on the raw
 * string with indexOf: it cuts out a section between two fixed markers, appends closing tags, and
 * makes relative paths absolute with a DataUtil base. All methods are static and share no state.
 */
package com.ixralio.juosatnc.utils;

import com.ixralio.juosatnc.entity.News;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseNewsHtmlUtil {

	/**
	 * Each element with class newsline becomes one News. The id is the part of the first link's
	 * href after its first '=', or the whole href when it has no '=', because indexOf then returns
	 * -1.
	 */
	public static List<News> parseNews(String result) {
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		Elements newslines = doc.getElementsByClass("newsline");
		for (int i = 0; i < newslines.size(); i++) {
			Element newsline = newslines.get(i);
			String href = newsline.getElementsByTag("a").attr("href");
			int idIndex = href.indexOf("=");
			String id = href.substring(idIndex + 1, href.length());
			Element a = newsline.getElementsByTag("a").first();
			String timeTitle = a.text();
			// The link text must open with a ten-character time. Characters 0-9 become the time
			// and everything from index 12 on becomes the title, so a 30-character text gives an
			// 18-character title.
			String time = timeTitle.substring(0, 10);
			String title = timeTitle.substring(12, timeTitle.length());
			// jsoup's getElementsByTag includes the element it is called on. So when the row's
			// first div has no nested div, the read count is that div's own text.
			String read_count = newsline.getElementsByTag("div").first()
					.getElementsByTag("div").last().text();
			News news = new News(id, title, time, read_count);
			newsList.add(news);
		}
		return newsList;
	}

	/**
	 * The head is kept up to just past the located script line, then closing braces, script, head
	 * and an opening body are appended. After that comes the content div up to, but not including,
	 * the footer div.
	 */
	public static String parseNewsContent(String result) {
		int index1 = result
				.indexOf("alert(\"加入收藏失败，请使用Ctrl+D进行添加\");");
		String part1 = result.substring(0, index1 + 31) + "}}}</script></head><body>";

		int index2 = result.indexOf("<div id=\"content\">");
		int index3 = result.indexOf("<div id=\"footer\">");
		String part2 = result.substring(index2, index3) + "</body></html>";
		return part1 + part2;

	}

	/**
	 * Items are the li elements of the first xinwenzixun element. In each item the first link
	 * gives the title, its href appended to the base gives the id, and the first em gives the
	 * time.
	 */
	public static List<News> parseXinxiNews(String result) {
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		Elements newslines = doc.getElementsByClass("xinwenzixun").first()
				.getElementsByTag("li");
		for (int i = 0; i < newslines.size(); i++) {
			Element newsline = newslines.get(i);
			String id = DataUtil.XINXI_BASE_NEWS
					+ newsline.getElementsByTag("a").attr("href");
			String title = newsline.getElementsByTag("a").first().text();
			String time = newsline.getElementsByTag("em").first().text();
			News news = new News(id, title, time);
			newsList.add(news);
		}
		return newsList;
	}

	public static String parseXinxiNewsContent(String result) {

		// Keeps everything up to the end of the body's opening tag, whatever attributes it has.
		String part1 = result.substring(0, result.indexOf(">", result.indexOf("<body")) + 1);
		int index2 = result.indexOf("<div class=\"newsTex\">");
		int index3 = result.indexOf("<p>踩</p>");
		// The section runs from the newsTex div through the marker paragraph. The appended text
		// closes one div, then body and html.
		String part2 = result.substring(index2, index3 + 9) + "</div></body></html>";
		String part3 = part1 + part2;
		// Every occurrence of /XG in the rebuilt page gets the base prefixed. Two fixed label
		// strings are then removed everywhere.
		String res = "/XG";
		String des = DataUtil.XINXI_BASE_NEWS + res;
		String part4 = part3.replace(res, des).replace("浏览次数：", "").replace("附件：<br>", "");
		return part4;
	}

	public static List<News> parseJinGuanNews(String result) {
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		// Rows are the dlmnl elements inside the first lm2 within the first blm. jsoup matches tag
		// names case-insensitively, so "A" below finds the same links as "a".
		Elements newslines = doc.getElementsByClass("blm").first()
				.getElementsByClass("lm2").first().getElementsByClass("dlmnl");
		for (int i = 0; i < newslines.size(); i++) {
			Element newsline = newslines.get(i);
			String id = DataUtil.JINGUAN_BASE_NEWS
					+ newsline.getElementsByTag("A").attr("href");
			String title = newsline.getElementsByTag("a").first().text();
			// An eight-character slice of the row text, characters 2-9, is prefixed with "20",
			// giving a ten-character time.
			String time = "20" + newsline.text().substring(2, 10);
			String read_count = newsline.getElementsByTag("font").first().text();
			News news = new News(id, title, time, read_count);
			newsList.add(news);
		}
		return newsList;
	}

	public static String parseJinGuanNewsContent(String result) {
		// The section runs from the post div through the whole related-news opening tag, since 41
		// is that tag's length. The result is closed with one div, body and html, and every
		// /Templates path gets the base prefixed.
		String part1 = result.substring(0, result.indexOf(">", result.indexOf("<body")) + 1);
		int index2 = result
				.indexOf("<DIV id=post-728 class=post>");
		int index3 = result.indexOf("<div class=\"the_related the_relatednews\">");
		String part2 = result.substring(index2, index3 + 41)
				+ "</div></body></html>";
		String part3 = part1 + part2;
		String res = "/Templates";
		String des = DataUtil.JINGUAN_BASE_NEWS + "/Templates";
		return part3.replace(res, des);
	}

	/**
	 * 解析剑子新闻列表
	 */
	public static List<News> parseJianZiNews(String result) {
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		// Same structure as the Xinxi list parser, but ids are built on the JianZi base.
		Elements newslines = doc.getElementsByClass("xinwenzixun").first()
				.getElementsByTag("li");
		for (int i = 0; i < newslines.size(); i++) {
			Element newsline = newslines.get(i);
			String id = DataUtil.JIANZI_BASE_NEWS
					+ newsline.getElementsByTag("a").attr("href");
			String title = newsline.getElementsByTag("a").first().text();
			String time = newsline.getElementsByTag("em").first().text();
			News news = new News(id, title, time);
			newsList.add(news);
		}
		return newsList;
	}

	public static String parseJianZiNewsContent(String result) {

		String part1 = result.substring(0, result.indexOf(">", result.indexOf("<body")) + 1);
		int index2 = result.indexOf("<div class=\"newsTex\">");
		int index3 = result.indexOf("<p>踩</p>");
		String part2 = result.substring(index2, index3 + 9) + "</div></body></html>";
		String part3 = part1 + part2;
		// Same cut as the Xinxi content parser, but /JZ paths are rewritten against the JianZi
		// base.
		String res = "/JZ";
		String des = DataUtil.JIANZI_BASE_NEWS + res;
		String part4 = part3.replace(res, des).replace("浏览次数：", "").replace("附件：<br>", "");
		return part4;
	}

	/**
	 * 解析文理新闻
	 */
	public static List<News> parseWenLiNews(String result) {
		Document doc = Jsoup.parse(result);
		List<News> newsList = new ArrayList<News>();
		// Rows come from the seventeenth table on the page (index 16). Each tr yields one News,
		// read from its first td.
		Elements newslines = doc.getElementsByTag("table").get(16)
				.getElementsByTag("tr");
		for (int i = 0; i < newslines.size(); i++) {
			Element newsline = newslines.get(i).getElementsByTag("td").first();
			String id = DataUtil.WENLI_NEWS
					+ newsline.getElementsByTag("a").attr("href");
			String title = newsline.getElementsByTag("a").first().text();
			String time;
			int len = title.length();
			char[] cs = title.toCharArray();
			System.out.println("========>>" + title);
			// The time sits at the end of the link text, after one separator and before one
			// trailing character. For a 20-character title with '1' at index 14 and a digit 1-3 at
			// index 17, indexes 14-18 become the time and 0-12 the title. Otherwise, a '1' at
			// index 15 or that digit gives a four-character time; failing both, a three-character
			// time.
			if (cs[len - 6] == '1' && cs[len - 3] >= '1' && cs[len - 3] <= '3') {
				time = title.substring(len - 6, len - 1);
				title = title.substring(0, len - 7);
			} else if (cs[len - 5] == '1' || (cs[len - 3] >= '1' && cs[len - 3] <= '3')) {
				time = title.substring(len - 5, len - 1);
				title = title.substring(0, len - 6);
			} else {
				time = title.substring(len - 4, len - 1);
				title = title.substring(0, len - 5);
			}
			News news = new News(id, title, time);
			newsList.add(news);
			System.out.println("------------>>" + title);
			System.out.println("------------>" + newsList.size());
		}
		return newsList;
	}

	/**
	 * 解析文理学院内容
	 */
	public static String parseWenLiNewsContent(String result) {
		// Everything through the body's opening tag is kept. Then from table1 only the text up to
		// the first closing table tag after it is kept; 8 is the length of </table>.
		int index1 = result.indexOf(">", result.indexOf("<body"));
		String part1 = result.substring(0, index1 + 1);
		int index2 = result.indexOf("<table cellSpacing=\"5\" cellPadding=\"5\" width=\"700\" align=\"center\" border=\"0\" id=\"table1\">");
		String part2 = result.substring(index2, result.length());
		int index3 = part2.indexOf("</table>");
		String part3 = part2.substring(0, index3 + 8);
		String res = "/xibu/wlx/";
		String des = DataUtil.WENLI_NEWS;
		String part4 = part1 + part3 + "</body></html>";
		// Stripping runs before the /xibu/wlx/ rewrite. So it only touches text already in the
		// page, not the WENLI_NEWS values inserted next.
		if(part4.indexOf(DataUtil.WENLI_BASIC_NEWS) != -1)
		{
			part4 = part4.replace(DataUtil.WENLI_BASIC_NEWS, "");
		}
		return part4.replace(res, des);
	}
}
