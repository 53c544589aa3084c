/*
 * Drives log in, grade lookup and timetable through LoginActivity and MainActivity against the
 * local HTTP servers set up by AppTestBase. The checks cover toasts, the config preferences,
 * DataUtil statics and what GradeDao and CourseDao have stored. Failure cases point one DataUtil
 * URL at a closed port with down() and restore it in finally, because the field is static and a
 * dead address would leak into later tests. Each UI action is followed by idle() so AsyncTask
 * results reach the screen before asserting.
 */
package com.ixralio.juosatnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixralio.juosatnc.activity.LoginActivity;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.db.dao.CourseDao;
import com.ixralio.juosatnc.db.dao.GradeDao;
import com.ixralio.juosatnc.entity.Course;
import com.ixralio.juosatnc.entity.Grade;
import com.ixralio.juosatnc.utils.DataUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Log in, grades and timetable against the stand-in academic system. */
public class AcademicTest extends AppTestBase {

    /**
     * Logs in with the valid account and builds the MainActivity that LoginActivity started; next
     * fails if another class was started.
     */
    private static MainActivity loggedInMain() {
        LoginActivity login = logIn("20120101", "zs123456");
        return next(login, MainActivity.class);
    }

    private static void search(MainActivity main, int year, int term) {
        ((Spinner) main.findViewById(R.id.spin_year)).setSelection(year);
        ((Spinner) main.findViewById(R.id.spin_term)).setSelection(term);
        // Idles between the spinner changes and the click so any posted selection callbacks have
        // run when the search reads them.
        idle();
        main.findViewById(R.id.img_search).performClick();
        idle();
    }

    @Test
    public void logInStoresTheStudentAndTheMenuShowsTheName() {
        LoginActivity login = logIn("20120101", "zs123456");
        assertEquals("登录成功", toast());
        SharedPreferences sp = login.getSharedPreferences("config", 0);
        assertTrue(sp.getBoolean("l", false));
        assertEquals("20120101", sp.getString("xh", null));
        // The name is stored twice, once as the encoded value under xm and once readable under
        // utf8xm.
        assertEquals("%D5%C5%C8%FD", sp.getString("xm", null));
        assertEquals("张三", sp.getString("utf8xm", null));
        assertEquals("20120101", DataUtil.NAME_ID);
        // A successful login finishes the login screen after starting MainActivity.
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void wrongPasswordThenRightOne() {
        LoginActivity login = logIn("20120101", "wrong");
        assertEquals("用户名或者密码错误", toast());
        assertFalse(loggedIn());
        // A failed login leaves the screen open and the l flag false, so the second attempt runs
        // on the same activity.
        assertFalse(login.isFinishing());
        logIn("20120101", "zs123456");
        assertEquals("登录成功", toast());
    }

    @Test
    public void logInWithTheServerDown() throws Exception {
        String saved = DataUtil.CONNECT_URL;
        // Only the connect URL is dead, so the failure comes from the login request itself.
        DataUtil.CONNECT_URL = down(saved);
        try {
            logIn("20120101", "zs123456");
            assertEquals("网络连接错误", toast());
            assertFalse(loggedIn());
        } finally {
            DataUtil.CONNECT_URL = saved;
        }
    }

    @Test
    public void gradesAreFetchedOnceThenListedByTerm() {
        MainActivity main = loggedInMain();
        // Empty year and term select every stored grade; all seven were fetched when MainActivity
        // opened after login.
        List<Grade> all = GradeDao.selectGradeList("", "", main);
        assertEquals(7, all.size());
        assertEquals("高等数学", all.get(0).getProject());
        assertEquals("5.0", all.get(0).getScore());
        assertEquals("86", all.get(0).getGrade());

        search(main, 2, 1); // 2013-2014, term 1
        ListView list = main.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("数据结构", ((Grade) list.getAdapter().getItem(0)).getProject());
        assertEquals("音乐欣赏", ((Grade) list.getAdapter().getItem(1)).getProject());

        // a second visit reads the stored grades and fetches nothing
        startMain(null);
        // The second MainActivity start leaves the count at seven, so stored grades are neither
        // duplicated nor cleared.
        assertEquals(7, GradeDao.selectGradeList("", "", main).size());
    }

    @Test
    public void searchRules() {
        MainActivity main = startMain(null);
        main.findViewById(R.id.img_search).performClick();
        // Before login the search button is refused with a prompt.
        assertEquals("您还未登入！", toast());

        main = loggedInMain();
        // Index 0 in either spinner is rejected with a format message before any lookup.
        search(main, 0, 1);
        assertEquals("选择的格式不对！", toast());
        search(main, 1, 0);
        assertEquals("选择的格式不对！", toast());
        search(main, 4, 1); // 2015-2016 has no grades
        assertEquals("暂时无成绩可查询！", toast());
    }

    @Test
    public void gradeFetchWithTheServerDownCachesNothing() throws Exception {
        String saved = DataUtil.SELECT_GRADE;
        // Only the grade URL is dead, so login still succeeds and opens MainActivity, and only the
        // grade fetch fails.
        DataUtil.SELECT_GRADE = down(saved);
        MainActivity main;
        try {
            main = loggedInMain();
            assertEquals("网络连接错误", toast());
            assertEquals(0, GradeDao.selectGradeList("", "", main).size());
            search(main, 2, 1);
            // With nothing cached, a search asks the user to wait instead of reporting no grades.
            assertEquals("稍等片刻,正在初始化数据...", toast());
        } finally {
            DataUtil.SELECT_GRADE = saved;
        }
        startMain(null);
        // With the URL restored, a new MainActivity fetches again because the failed attempt
        // stored nothing.
        assertEquals(7, GradeDao.selectGradeList("", "", main).size());
    }

    @Test
    public void gradesCachedOverThreeMonthsAgoAreFetchedAgain() {
        MainActivity main = loggedInMain();
        // An extra grade the server does not return shows whether the store was replaced: eight
        // rows mean the cache was kept, seven that it was fetched again.
        Grade dropped = new Grade();
        dropped.setYear("2011-2012");
        dropped.setTerm("1");
        dropped.setProject("已撤销课程");
        dropped.setType("选修课");
        dropped.setScore("1.0");
        dropped.setGrade("60");
        GradeDao.addGrade(Collections.singletonList(dropped), main);
        Calendar cached = Calendar.getInstance();

        cached.add(Calendar.MONTH, -1);
        startMainWithGradesCachedOn(cached);
        assertEquals(8, GradeDao.selectGradeList("", "", main).size());

        // Moving three more months back makes the stamp four months old, past the three-month
        // limit, so the grades are fetched again.
        cached.add(Calendar.MONTH, -3);
        startMainWithGradesCachedOn(cached);
        assertEquals(7, GradeDao.selectGradeList("", "", main).size());

        GradeDao.addGrade(Collections.singletonList(dropped), main);
        cached = Calendar.getInstance();
        cached.add(Calendar.MONTH, -13); // always in an earlier year
        startMainWithGradesCachedOn(cached);
        assertEquals(7, GradeDao.selectGradeList("", "", main).size());
    }

    /**
     * Stores the cache stamp under year and mouth; Calendar.MONTH counts from 0, so January is
     * saved as 1.
     */
    private static void startMainWithGradesCachedOn(Calendar cached) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putInt("year", cached.get(Calendar.YEAR)).putInt("mouth", cached.get(Calendar.MONTH) + 1).commit();
        startMain(null);
    }

    @Test
    public void aGradeReplyWithoutTheTableCachesNothingAndTheNextFetchWorks() {
        String saved = DataUtil.SELECT_GRADE;
        // Points the grade request at a page without the grade table while the server stays
        // reachable.
        DataUtil.SELECT_GRADE = saved.replace("xscj_gc.aspx", "missing.aspx");
        MainActivity main;
        try {
            main = loggedInMain();
            // A reply without the table reads as no grades, not as a network error, and nothing is
            // stored.
            assertEquals("暂时无成绩可查询！", toast());
            assertEquals(0, GradeDao.selectGradeList("", "", main).size());
        } finally {
            DataUtil.SELECT_GRADE = saved;
        }
        // The timetable fetch afterwards still stores all five rows.
        main.findViewById(R.id.selectCourse).performClick();
        idle();
        assertEquals(5, CourseDao.selectCourseList(main).size());
    }

    @Test
    public void timetableIsFetchedStoredAndShownAsAWeekGrid() {
        MainActivity main = loggedInMain();
        main.findViewById(R.id.selectCourse).performClick();
        idle();
        // The timetable comes back as five lists of cells, with null where no course sits, as at
        // get(0).get(1).
        List<List<Course>> week = CourseDao.selectCourseList(main);
        assertEquals(5, week.size());
        assertEquals("计算机网络", week.get(0).get(0).getName());
        assertEquals("周一第1,2节{第1-16周}", week.get(0).get(0).getTime());
        assertEquals("王老师", week.get(0).get(0).getUsername());
        assertEquals("A101", week.get(0).get(0).getAddress());
        assertNull(week.get(0).get(1));
        assertEquals("软件工程", week.get(1).get(2).getName());
        assertEquals("形势与政策", week.get(3).get(6).getName());
        assertEquals("大学体育", week.get(4).get(4).getName());
        assertEquals("2014-2015", DataUtil.COURSE_YEAR);

        RelativeLayout grid = main.findViewById(R.id.test_course_rl);
        StringBuilder cells = new StringBuilder();
        // Joins each cell's text with '|' so a name@room pair is matched as one whole cell.
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.append(((TextView) grid.getChildAt(i)).getText()).append('|');
        }
        assertTrue(cells.toString(), cells.toString().contains("计算机网络@A101|"));
        assertTrue(cells.toString(), cells.toString().contains("大学体育@操场|"));
        assertEquals(5 + 5, grid.getChildCount()); // five slot labels, five courses
        assertEquals("周一", ((TextView) main.findViewById(R.id.test_monday_course)).getText().toString());
    }

    @Test
    public void timetableNeedsLoginAndTheServer() throws Exception {
        MainActivity main = startMain(null);
        main.findViewById(R.id.selectCourse).performClick();
        idle();
        // Without login the timetable entry refuses with a prompt.
        assertEquals("您还未登入！", toast());

        String saved = DataUtil.SELECT_COURSE;
        DataUtil.SELECT_COURSE = down(saved);
        try {
            main = loggedInMain();
            main.findViewById(R.id.selectCourse).performClick();
            idle();
            assertEquals("网络连接错误", toast());
            // A failed fetch leaves the course store empty.
            assertEquals(0, CourseDao.selectCourseList(RuntimeEnvironment.getApplication()).size());
        } finally {
            DataUtil.SELECT_COURSE = saved;
        }
    }
}
