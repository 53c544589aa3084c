/*
 * Covers the forum, tech and info sections. Each is opened from the main menu, its first list rows
 * are checked against what the local servers serve, the first row is opened in its detail
 * activity, and back must return to a new MainActivity showing the same section. The tech case
 * also checks that a dead site leaves DataUtil.techList null, so the next visit fetches again.
 */
package com.ixralio.juosatnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixralio.juosatnc.activity.InfoActivity;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.activity.PostbarActivity;
import com.ixralio.juosatnc.activity.TechActivity;
import com.ixralio.juosatnc.fragment.forum.PostBarFragment;
import com.ixralio.juosatnc.fragment.info.InfoFragment;
import com.ixralio.juosatnc.fragment.technique.TechFragment;
import com.ixralio.juosatnc.utils.DataUtil;

import org.junit.Test;

/** 校园贴吧, 技术之窗 and 上水资讯 over their stand-ins. */
public class ForumTechInfoTest extends AppTestBase {

    /**
     * Starts a fresh MainActivity, taps a menu entry and idles so the page's fetch has filled its
     * list.
     */
    private static MainActivity open(int menuEntry) {
        MainActivity main = startMain(null);
        main.findViewById(menuEntry).performClick();
        idle();
        return main;
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /** Taps row 0, checks the detail page shows body, goes back and returns the new main screen. */
    private static MainActivity openFirstAndBack(MainActivity main, ListView list, Class<? extends Activity> type,
            String body, String removed) {
        clickRow(list, 0);
        // Opening a row finishes the main screen, so coming back must build a new one.
        assertTrue(main.isFinishing());
        Activity detail = next(main, type);
        String page = NewsTest.webPage(detail);
        assertTrue(page, page.contains(body));
        // removed proves the detail page was trimmed: parsePostbarContent strips the forum labels,
        // and parseTechContent cuts the page before the news_otherinfo div.
        assertFalse(page, page.contains(removed));
        detail.findViewById(R.id.iv_back).performClick();
        // The detail's back button starts MainActivity again; next builds it and checks its class.
        return next(detail, MainActivity.class);
    }

    @Test
    public void forumListOpensAThreadAndBackReturnsToTheForum() {
        MainActivity main = open(R.id.select_posrbar);
        ListView list = main.findViewById(R.id.lv_postbar);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("新生报到需要带哪些材料？", NewsTest.row(list, 0, R.id.tv_title));
        assertEquals("09-01", NewsTest.row(list, 0, R.id.tv_time));
        assertEquals("3", NewsTest.row(list, 0, R.id.tv_read_count));
        MainActivity back = openFirstAndBack(main, list, PostbarActivity.class, "录取通知书、身份证和照片", "只看楼主");
        assertTrue(page(back) instanceof PostBarFragment);
    }

    @Test
    public void techListOpensAnArticleAndBackReturnsToTech() {
        MainActivity main = open(R.id.tech);
        ListView list = main.findViewById(R.id.lv_tech);
        assertEquals("新版移动操作系统发布", NewsTest.row(list, 0, R.id.tv_title));
        assertEquals("评论(12)", NewsTest.row(list, 0, R.id.tv_talk));
        assertEquals("860 人浏览", NewsTest.row(list, 0, R.id.tv_read_count));
        // parseTech prefixes the footer time with 发布于, so the row reads 发布于 followed by 2015-09-30
        // 09:12.
        assertEquals("发布于2015-09-30 09:12", NewsTest.row(list, 0, R.id.tv_time));
        MainActivity back = openFirstAndBack(main, list, TechActivity.class, "续航明显提升", "news_otherinfo");
        assertTrue(page(back) instanceof TechFragment);
    }

    @Test
    public void categoryListOpensItsPostAndBackReturnsToInfo() {
        MainActivity main = open(R.id.info);
        ListView list = NewsTest.openTab(main, 2, R.id.lv_info_android);
        assertEquals("Java：集合框架详解", NewsTest.row(list, 0, R.id.tv_title));
        // trim drops whitespace around the row's author and time text.
        assertEquals("javablogger1 发布于 2015-09-10 10:30", NewsTest.row(list, 0, R.id.tv_time).trim());
        MainActivity back = openFirstAndBack(main, list, InfoActivity.class, "Java的集合框架是日常开发中常见的主题",
                "post_item");
        assertTrue(page(back) instanceof InfoFragment);
    }

    @Test
    public void androidAndJQueryTabsShowTheirOwnCategoriesAndSwiftKeepsItsOwnList() {
        MainActivity main = open(R.id.info);
        assertEquals("Android：Fragment 生命周期详解",
                NewsTest.row(NewsTest.openTab(main, 0, R.id.lv_info_android), 0, R.id.tv_title));
        assertEquals("jQuery：事件委托详解", NewsTest.row(NewsTest.openTab(main, 6, R.id.lv_info_android), 0, R.id.tv_title));
        // Swift (tab 15) lists the iOS category, not the Android tab's cached list, and leaves that list alone
        assertEquals("iOS：Auto Layout详解", NewsTest.row(NewsTest.openTab(main, 15, R.id.lv_info_android), 0, R.id.tv_title));
        // Opening Swift must not overwrite the cached Android list in DataUtil.androidInfoList.
        assertEquals("Android：Fragment 生命周期详解", DataUtil.androidInfoList.get(0).getTv_title());
    }

    @Test
    public void techSiteDownCachesNothing() throws Exception {
        String saved = DataUtil.TECH;
        DataUtil.TECH = down(saved);
        try {
            open(R.id.tech);
            assertEquals("网络连接错误", toast());
            // A failed fetch leaves techList null rather than empty, so the later open fetches the
            // three rows again.
            assertNull(DataUtil.techList);
        } finally {
            DataUtil.TECH = saved;
        }
        assertEquals(3, open(R.id.tech).<ListView>findViewById(R.id.lv_tech).getAdapter().getCount());
    }
}
