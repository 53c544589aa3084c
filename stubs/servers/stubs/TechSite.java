/*
 * Serves an HTML front page listing every row, an article page for /n/{id}/ built from the first
 * row with that id, and notFound for any other path.
 */
package stubs;

import java.util.List;

/**
 * Stand-in of the tech news site: the front page lists the articles of stubs/data/tech.txt, each
 * at /n/{id}/ with its comment count, views and time.
 */
final class TechSite extends Site {

    private final List<String[]> rows;

    TechSite(List<String[]> rows) {
        super("UTF-8");
        this.rows = rows;
    }

    @Override
    Reply serve(Request q) {
        if (q.path.equals("/")) {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>新闻</title></head><body><div id=\"news_list\">");
            for (String[] a : rows) {
                page.append("<div class=\"news_block\"><div class=\"content\"><h2 class=\"news_entry\"><a href=\"/n/").append(a[0])
                        .append("/\">").append(html(a[1])).append("</a></h2><div class=\"entry_summary\">").append(html(a[2]))
                        .append("</div><div class=\"entry_footer\"><span class=\"comment\"><a href=\"/n/").append(a[0])
                        .append("/#comment\">评论(").append(a[3]).append(")</a></span><span class=\"view\">").append(a[4])
                        .append(" 人浏览</span><span class=\"gray\">").append(a[5]).append("</span></div></div></div>");
            }
            return Reply.page(page.append("</div></body></html>").toString());
        }
        for (String[] a : rows) {
            if (q.path.equals("/n/" + a[0] + "/")) {
                return Reply.page("<html><head><meta charset=\"utf-8\"><title>" + html(a[1]) + "</title></head><body>"
                        + "<div id=\"news_title\">" + html(a[1]) + "</div><div id=\"news_body\"><p>" + html(a[6]) + "</p></div>"
                        + "<div id=\"news_otherinfo\">评论(" + a[3] + ")</div></body></html>");
            }
        }
        return Reply.notFound();
    }
}
