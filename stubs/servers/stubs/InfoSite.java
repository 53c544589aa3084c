package stubs;

import java.util.List;

/**
 * Stand-in of the programming article site: /cate/{category}/ lists that category's posts of
 * stubs/data/info.txt, linked by their full address /{author}/p/{id}.html on this host.
 */
final class InfoSite extends Site {

    private final List<String[]> rows;

    InfoSite(List<String[]> rows) {
        super("UTF-8");
        this.rows = rows;
    }

    @Override
    Reply serve(Request q) {
        if (q.path.startsWith("/cate/")) {
            String category = q.path.substring(6).replace("/", "");
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + category
                    + "</title></head><body><div id=\"post_list\">");
            for (String[] p : rows) {
                if (p[0].equals(category)) {
                    String url = q.origin + "/" + p[2] + "/p/" + p[1] + ".html";
                    page.append("<div class=\"post_item\"><div class=\"post_item_body\"><h3><a class=\"titlelnk\" href=\"").append(url)
                            .append("\">").append(html(p[3])).append("</a></h3><p class=\"post_item_summary\">").append(html(p[4]))
                            .append("</p><div class=\"post_item_foot\"><a href=\"").append(q.origin).append("/").append(p[2])
                            .append("/\">").append(p[2]).append("</a> 发布于 ").append(p[7]).append(" <span class=\"article_comment\"><a href=\"")
                            .append(url).append("#commentform\">评论(").append(p[5]).append(")</a></span><span class=\"article_view\"><a href=\"")
                            .append(url).append("\">阅读(").append(p[6]).append(")</a></span></div></div></div>");
                }
            }
            return Reply.page(page.append("</div></body></html>").toString());
        }
        for (String[] p : rows) {
            if (q.path.equals("/" + p[2] + "/p/" + p[1] + ".html")) {
                return Reply.page("<html><head><meta charset=\"utf-8\"><title>" + html(p[3]) + "</title></head><body>"
                        + "<div id=\"header\">" + p[2] + "</div><div id=\"main\"><div id=\"post_detail\"><div class=\"post\"><h1>"
                        + html(p[3]) + "</h1><div class=\"postBody\"><div id=\"cnblogs_post_body\"><p>" + html(p[8])
                        + "</p></div><div id=\"MySignature\"></div><div class=\"clear\"></div></div></div></div></div></body></html>");
            }
        }
        return Reply.notFound();
    }
}
