/*
 * Static jsoup helpers for academic-system pages: one extracts the logged-in name into DataUtil,
 * and the other reads the year and term selectors and the timetable table into rows of Course
 * cells.
 */
package com.ixralio.juosatnc.utils;

import com.ixralio.juosatnc.entity.Course;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseHtmlUtil {

	public static void getLoginName(String result) {
		// 解析网页然后获取登录用户的姓名
		Document doc = Jsoup.parse(result);
		Element span = doc.getElementById("xhxm");
		String s = span.text();
		// Drops the first nine and last two characters of the span text; text shorter than eleven
		// characters throws.
		String name = s.substring(9, s.length() - 2);
		DataUtil.UTF8_NAME = name;
		try {
			DataUtil.NAME = URLEncoder.encode(name, "gb2312");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	// 需注意html位置有可能发生变化
	public static List<List<Course>> getCourse(String result) {
		Document doc = Jsoup.parse(result);
		DataUtil.COURSE_YEAR = doc.getElementById("xnd").getElementsByTag(
				"option").first().text();
		DataUtil.COURSE_TERM = doc.getElementById("xqd").getElementsByTag(
				"option").first().text();
		Elements trs = doc.getElementById("Table1").getElementsByTag("tr");
		List<List<Course>> llg = new ArrayList<List<Course>>();

		// Only even rows from index 2 are read; rows 2, 6 and 10 start at cell 2, while rows 4 and
		// 8 start at cell 1.
		for (int i = 2; i < trs.size(); i += 2) {
			List<Course> lg = new ArrayList<Course>();
			Elements tds = trs.get(i).getElementsByTag("td");
			for (int j = ((i % 2 == 0) && (i % 4 != 0)) ? 2 : 1; j < tds.size(); j++) {
				Course course = new Course();
				Element td = tds.get(j);
				if (td.getElementsByTag("a").size() != 0) {
					// A linked cell must split into at least four space-separated parts, or the
					// indexing below throws; cells without a link become null entries.
					String[] split = td.getElementsByTag("a").get(0).text()
							.split(" ");
					course.setName(split[0]);
					course.setTime(split[1]);
					course.setUsername(split[2]);
					course.setAddress(split[3]);
					lg.add(course);
				} else {
					lg.add(null);
				}
			}
			llg.add(lg);
		}
		return llg;
	}

}
