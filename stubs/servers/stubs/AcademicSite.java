package stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in of the school's academic system (gb2312 pages): the login form default2.aspx, the
 * student's main page xs_main.aspx, the grade query xscj_gc.aspx and the timetable xskbcx.aspx,
 * all built from stubs/data/academic.txt.
 */
final class AcademicSite extends Site {

    private final List<String[]> rows;

    AcademicSite(List<String[]> rows) {
        super("GB2312");
        this.rows = rows;
    }

    @Override
    Reply serve(Request q) {
        switch (q.path) {
            case "/default2.aspx":
                return login(q);
            case "/xs_main.aspx":
                String[] student = student(q.query.get("xh"));
                return student == null ? Reply.notFound() : Reply.page("<html><body><div class=\"info\">"
                        + "<span id=\"xhxm\">" + html(student[1] + " " + student[3]) + "同学</span></div></body></html>");
            case "/xscj_gc.aspx":
                return grades(q);
            case "/xskbcx.aspx":
                return timetable(q.query.get("xh"));
            default:
                return Reply.notFound();
        }
    }

    private String[] student(String id) {
        for (String[] row : rows) {
            if (row[0].equals("student") && row[1].equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** Right password and the student role: 302 to the main page; otherwise the form again. */
    private Reply login(Request q) {
        String[] student = student(q.form.get("TextBox1"));
        if ("POST".equals(q.method) && q.form.containsKey("__VIEWSTATE") && student != null
                && student[2].equals(q.form.get("TextBox2")) && "学生".equals(q.form.get("RadioButtonList1"))) {
            return Reply.redirect("/xs_main.aspx?xh=" + student[1]);
        }
        return Reply.page("<html><body><form name=\"form1\" method=\"post\" action=\"default2.aspx\">"
                + "<input name=\"TextBox1\"><input name=\"TextBox2\" type=\"password\">"
                + "<input name=\"Button1\" type=\"submit\" value=\"登录\"></form></body></html>");
    }

    /**
     * Table Datagrid1: a header row, then one row per grade of the student in xh for the year
     * ddlXN and term ddlXQ (every grade when ddlXN is empty). The __VIEWSTATE must record the same
     * year.
     */
    private Reply grades(Request q) {
        String year = q.form.getOrDefault("ddlXN", "");
        String term = q.form.getOrDefault("ddlXQ", "");
        String state = new String(Base64.getDecoder().decode(q.form.getOrDefault("__VIEWSTATE", "")),
                StandardCharsets.UTF_8);
        if (!state.startsWith("t<;l<" + year + ";")) {
            return new Reply(500, null, "<html><body>Invalid viewstate</body></html>");
        }
        StringBuilder page = new StringBuilder("<html><body><span id=\"Label5\">姓名："
                + html(q.query.getOrDefault("xm", "")) + "</span><table id=\"Datagrid1\">"
                + "<tr><td>学年</td><td>学期</td><td>课程代码</td><td>课程名称</td><td>课程性质</td>"
                + "<td>课程归属</td><td>学分</td><td>绩点</td><td>成绩</td></tr>");
        for (String[] row : rows) {
            if (row[0].equals("grade") && row[1].equals(q.query.get("xh"))
                    && (year.isEmpty() || row[2].equals(year) && row[3].equals(term))) {
                page.append("<tr><td>").append(row[2]).append("</td><td>").append(row[3])
                        .append("</td><td>").append(row[4]).append("</td><td>").append(html(row[5]))
                        .append("</td><td>").append(html(row[6])).append("</td><td>&nbsp;</td><td>")
                        .append(row[7]).append("</td><td>").append(row[8]).append("</td><td>")
                        .append(row[9]).append("</td></tr>");
            }
        }
        return Reply.page(page.append("</table></body></html>").toString());
    }

    /**
     * Table Table1: a header row and a morning row, then for each two-period slot a row with its
     * label cells and seven day cells (a course as "name time teacher room" in an anchor), each
     * followed by the row of the slot's second period.
     */
    private Reply timetable(String id) {
        String[] current = null;
        for (String[] row : rows) {
            if (row[0].equals("term")) {
                current = row;
            }
        }
        StringBuilder page = new StringBuilder("<html><body><select name=\"xnd\" id=\"xnd\"><option selected>")
                .append(current[1]).append("</option></select><select name=\"xqd\" id=\"xqd\"><option selected>")
                .append(current[2]).append("</option></select><table id=\"Table1\"><tr><td>时间</td>");
        for (String day : new String[] {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"}) {
            page.append("<td>").append(day).append("</td>");
        }
        page.append("</tr><tr><td colspan=\"2\">早晨</td></tr>");
        String[] parts = {"上午", null, "下午", null, "晚上"};
        for (int slot = 1; slot <= 5; slot++) {
            page.append("<tr>");
            if (parts[slot - 1] != null) {
                page.append("<td rowspan=\"").append(slot == 5 ? 2 : 4).append("\">").append(parts[slot - 1]).append("</td>");
            }
            page.append("<td>第").append(2 * slot - 1).append("节</td>");
            for (int day = 1; day <= 7; day++) {
                String[] course = course(id, day, slot);
                page.append(course == null ? "<td>&nbsp;</td>" : "<td rowspan=\"2\"><a>" + html(course[4]) + " "
                        + html(course[5]) + " " + html(course[6]) + " " + html(course[7]) + "</a></td>");
            }
            page.append("</tr><tr><td>第").append(2 * slot).append("节</td></tr>");
        }
        return Reply.page(page.append("</table></body></html>").toString());
    }

    private String[] course(String id, int day, int slot) {
        for (String[] row : rows) {
            if (row[0].equals("course") && row[1].equals(id) && row[2].equals(String.valueOf(day))
                    && row[3].equals(String.valueOf(slot))) {
                return row;
            }
        }
        return null;
    }
}
