package stubs;

import java.util.List;

/**
 * Stand-in of one of the school's five news sites, each in its own page shapes: "point" (the
 * campus site), "xinxi" and "jianzi" (department sites under /XG/ and /JZ/), "jinguan" (gb2312)
 * and "wenli" (gb2312, dates in the titles). Articles come from stubs/data/news.txt.
 */
final class CollegeNewsSite extends Site {

    private final String site;
    private final List<String[]> rows;

    CollegeNewsSite(String site, List<String[]> rows) {
        super(site.equals("jinguan") || site.equals("wenli") ? "GB2312" : "UTF-8");
        this.site = site;
        this.rows = rows;
    }

    private String[] article(String id) {
        for (String[] row : rows) {
            if (row[0].equals(site) && row[1].equals(id)) {
                return row;
            }
        }
        return null;
    }

    @Override
    Reply serve(Request q) {
        switch (site) {
            case "point":
                return q.path.equals("/") ? pointList() : q.path.equals("/browsedocu.do") ? pointArticle(q.query.get("id")) : Reply.notFound();
            case "xinxi":
                return departmentPage("/XG/", q);
            case "jianzi":
                return departmentPage("/JZ/", q);
            case "jinguan":
                return q.path.equals("/") ? jinguanList() : q.path.startsWith("/html/") ? jinguanArticle(q.path.substring(6).replace(".html", "")) : Reply.notFound();
            default:
                return q.path.equals("/xibu/wlx/") ? wenliList() : q.path.equals("/xibu/wlx/show.asp") ? wenliArticle(q.query.get("id")) : Reply.notFound();
        }
    }

    private Reply pointList() {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>校园新闻</title></head><body><div id=\"news\">");
        for (String[] row : rows) {
            if (row[0].equals(site)) {
                page.append("<div class=\"newsline\"><a href=\"browsedocu.do?id=").append(row[1]).append("\">")
                        .append(row[2]).append(" ·").append(html(row[4])).append("</a><div>").append(row[3]).append("</div></div>");
            }
        }
        return Reply.page(page.append("</div></body></html>").toString());
    }

    private Reply pointArticle(String id) {
        String[] a = article(id);
        if (a == null) {
            return Reply.notFound();
        }
        return Reply.page("<html><head><meta charset=\"utf-8\"><title>" + html(a[4]) + "</title>"
                + "<script type=\"text/javascript\">function addFavorite(){try{window.external.addFavorite(location.href,document.title);}"
                + "catch(e){try{window.sidebar.addPanel(document.title,location.href,\"\");}"
                + "catch(e){alert(\"加入收藏失败，请使用Ctrl+D进行添加\");\n}}}</script></head><body>"
                + "<div id=\"header\"><a href=\"javascript:addFavorite()\">加入收藏</a></div>"
                + "<div id=\"content\"><h2>" + html(a[4]) + "</h2><p>" + a[2] + " 阅读：" + a[3] + "</p><p>" + html(a[5]) + "</p></div>"
                + "<div id=\"footer\">南昌校区</div></body></html>");
    }

    /** The /XG/ and /JZ/ sites: list at the folder, articles at folder + Item.aspx?id=. */
    private Reply departmentPage(String folder, Request q) {
        if (q.path.equals(folder)) {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><div class=\"xinwenzixun\"><ul>");
            for (String[] row : rows) {
                if (row[0].equals(site)) {
                    page.append("<li><a href=\"").append(folder).append("Item.aspx?id=").append(row[1]).append("\">")
                            .append(html(row[4])).append("</a><em>").append(row[2]).append("</em></li>");
                }
            }
            return Reply.page(page.append("</ul></div></body></html>").toString());
        }
        String[] a = q.path.equals(folder + "Item.aspx") ? article(q.query.get("id")) : null;
        if (a == null) {
            return Reply.notFound();
        }
        return Reply.page("<html><head><meta charset=\"utf-8\"><link rel=\"stylesheet\" href=\"" + folder + "style.css\"></head><body>"
                + "<div class=\"top\"><a href=\"" + folder + "\">首页</a></div>"
                + "<div class=\"newsTex\"><h1>" + html(a[4]) + "</h1><p>" + a[2] + " 浏览次数：" + a[3] + "</p><p>" + html(a[5])
                + "</p>附件：<br><p>顶</p><p>踩</p>\n</div><div class=\"bottom\">版权所有</div></body></html>");
    }

    private Reply jinguanList() {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"gb2312\"></head><body><div class=\"blm\"><div class=\"lm1\">通知</div><div class=\"lm2\">");
        for (String[] row : rows) {
            if (row[0].equals(site)) {
                page.append("<div class=\"dlmnl\">·[").append(row[2].substring(2)).append("] <A href=\"/html/").append(row[1])
                        .append(".html\">").append(html(row[4])).append("</A> (<font>").append(row[3]).append("</font>)</div>");
            }
        }
        return Reply.page(page.append("</div></div></body></html>").toString());
    }

    private Reply jinguanArticle(String id) {
        String[] a = article(id);
        if (a == null) {
            return Reply.notFound();
        }
        return Reply.page("<html><head><meta charset=\"gb2312\"><link rel=\"stylesheet\" href=\"/Templates/style.css\"></head><body>"
                + "<DIV id=post-728 class=post><h2>" + html(a[4]) + "</h2><p>" + a[2] + "</p><p>" + html(a[5]) + "</p></DIV>"
                + "<div class=\"the_related the_relatednews\"><h3>相关新闻</h3></div></body></html>");
    }

    /** The list is the page's 17th table, after the header, navigation and side tables. */
    private Reply wenliList() {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"gb2312\"></head><body>");
        for (int i = 1; i <= 16; i++) {
            page.append("<table><tr><td>栏目").append(i).append("</td></tr></table>");
        }
        page.append("<table>");
        for (String[] row : rows) {
            if (row[0].equals(site)) {
                page.append("<tr><td><a href=\"show.asp?id=").append(row[1]).append("\">").append(html(row[4]))
                        .append(" ").append(row[2]).append("</a></td></tr>");
            }
        }
        return Reply.page(page.append("</table></body></html>").toString());
    }

    private Reply wenliArticle(String id) {
        String[] a = article(id);
        if (a == null) {
            return Reply.notFound();
        }
        return Reply.page("<html><head><meta charset=\"gb2312\"></head><body><table><tr><td>文理系</td></tr></table>"
                + "<table cellSpacing=\"5\" cellPadding=\"5\" width=\"700\" align=\"center\" border=\"0\" id=\"table1\">"
                + "<tr><td>" + html(a[4]) + "</td></tr><tr><td>" + a[2] + "</td></tr><tr><td>" + html(a[5])
                + " <a href=\"/xibu/wlx/\">返回</a></td></tr></table><table><tr><td>版权所有</td></tr></table></body></html>");
    }
}
