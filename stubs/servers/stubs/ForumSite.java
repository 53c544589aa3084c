package stubs;

import java.net.URLDecoder;
import java.util.List;

/**
 * Stand-in of the campus forum: the board at /f?kw=… (kw in GBK) lists its threads, each at
 * /p/{id}, built from stubs/data/forum.txt.
 */
final class ForumSite extends Site {

    private final List<String[]> rows;

    ForumSite(List<String[]> rows) {
        super("UTF-8");
        this.rows = rows;
    }

    @Override
    Reply serve(Request q) {
        if (q.path.equals("/f")) {
            return board(q.rawQuery == null ? "" : q.rawQuery.replaceAll("^(?:.*&)?kw=([^&]*).*$", "$1"));
        }
        for (String[] row : rows) {
            if (row[0].equals("thread") && q.path.equals("/p/" + row[1])) {
                return thread(row);
            }
        }
        return Reply.notFound();
    }

    /** The board address carries kw percent-encoded in GBK. */
    private Reply board(String rawKw) {
        String kw;
        try {
            kw = URLDecoder.decode(rawKw, "GBK");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + html(kw) + "吧</title></head><body>"
                + "<div class=\"card_title\"><a href=\"/f?kw=" + html(kw) + "\">" + html(kw) + "吧</a></div><ul id=\"thread_list\">");
        for (String[] row : rows) {
            if (row[0].equals("thread")) {
                page.append("<li class=\"j_thread_list\"><span class=\"threadlist_rep_num center_text\">").append(replies(row[1]))
                        .append("</span><a href=\"/p/").append(row[1]).append("\" class=\"j_th_tit\">").append(html(row[2]))
                        .append("</a><span class=\"tb_icon_author\">").append(html(row[4]))
                        .append("</span><span class=\"pull-right is_show_create_time\">").append(row[3]).append("</span></li>");
            }
        }
        return Reply.page(page.append("</ul></body></html>").toString());
    }

    private int replies(String thread) {
        int count = 0;
        for (String[] row : rows) {
            if (row[0].equals("reply") && row[1].equals(thread)) {
                count++;
            }
        }
        return count;
    }

    private Reply thread(String[] t) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + html(t[2]) + "</title></head><body>"
                + "<div class=\"loading-tip\" style=\"display:none;\">加载中</div><div class=\"p_postlist\"><h1>" + html(t[2])
                + "</h1><a href=\"/f?kw=\">返回本吧</a> <a>只看楼主</a> <a>收藏</a><div class=\"l_post\"><a href=\"/home/main?un="
                + html(t[4]) + "\">" + html(t[4]) + "</a><div class=\"d_post_content\">" + html(t[5]) + "</div></div>");
        for (String[] row : rows) {
            if (row[0].equals("reply") && row[1].equals(t[1])) {
                page.append("<div class=\"l_post\"><a href=\"/home/main?un=").append(html(row[2])).append("\">").append(html(row[2]))
                        .append("</a><div class=\"d_post_content\">").append(html(row[3])).append("</div><a>回复</a></div>");
            }
        }
        return Reply.page(page.append("</div><div class=\"region_bright\" id=\"tieba-notice\"><p>吧规</p></div></body></html>").toString());
    }
}
