/*
 * Tests the news screen of MainActivity. For each site tab, the first list row shows the expected
 * title and date. Tapping that row finishes MainActivity and opens the site's article activity,
 * whose WebView holds the article without the site footer, and going back rebuilds MainActivity on
 * NewsFragment. Other tests check that tab and pager selection follow each other, that the back
 * key leaves an article, that a failed fetch leaves the static point list null, and how
 * parseWenLiNews splits dates off titles. DataUtil's static lists and addresses outlive each
 * activity, so tests that change them must restore them.
 */
package com.ixralio.juosatnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixralio.juosatnc.activity.JianZiNewsActivity;
import com.ixralio.juosatnc.activity.JinGuanNewsActivity;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.activity.PointNewsActivity;
import com.ixralio.juosatnc.activity.WenLiNewsActivity;
import com.ixralio.juosatnc.activity.XinxiNewsActivity;
import com.ixralio.juosatnc.adapter.PagerAdapter;
import com.ixralio.juosatnc.entity.News;
import com.ixralio.juosatnc.fragment.news.NewsFragment;
import com.ixralio.juosatnc.utils.DataUtil;
import com.ixralio.juosatnc.utils.ParseNewsHtmlUtil;

import java.util.List;

import org.junit.Test;

/** 教务新闻: six tabs over the stand-ins of the school's news sites. */
public class NewsTest extends AppTestBase {

    /**
     * The tab views are the children of the first child of R.id.tabs, and a tab's index matches
     * its pager page index.
     */
    static ViewGroup tabs(Activity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
    }

    /** Opens tab i with a tap and returns the ListView with id listId on its page. */
    static ListView openTab(MainActivity main, int i, int listId) {
        tabs(main).getChildAt(i).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The page is taken from the adapter's getItem(i), not from the pager's children, and
        // getView() must already be non-null here or the lookup throws.
        Fragment page = ((PagerAdapter) pager.getAdapter()).getItem(i);
        return page.getView().findViewById(listId);
    }

    static String row(ListView list, int position, int field) {
        // Passing null as convertView makes the adapter build the row afresh, so this works even
        // for rows that were never laid out on screen.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(field)).getText().toString();
    }

    static String webPage(Activity detail) {
        // Only HTML passed to loadDataWithBaseURL is seen here; if the activity never called it,
        // the shadow returns null and this throws NullPointerException.
        return shadowOf((WebView) detail.findViewById(R.id.wv_news)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachTabListsItsSiteAndOpensTheArticle() {
        // Each row is the tab index, list view id, article activity class, expected first-row
        // title, expected date, and a phrase from the article body. Tab 4 has no list and is
        // checked in jiDianTabShowsItsPage. The wenli date, such as "11月23", carries no year.
        Object[][] sources = {
            {0, R.id.lv_news_point, PointNewsActivity.class, "南昌校区2015级新生开学典礼隆重举行", "2015-09-01", "全体新生参加"},
            {1, R.id.lv_news_xinxi, XinxiNewsActivity.class, "信息工程系召开新学期教学工作会议", "2015-09-12", "布置了本学期的重点任务"},
            {2, R.id.lv_news_jinguan, JinGuanNewsActivity.class, "经管系举办职业生涯规划讲座", "2015-09-15", "求职技巧"},
            {3, R.id.lv_news_jianzi, JianZiNewsActivity.class, "建资系开展工程测量实习", "2015-09-18", "两周的工程测量实习"},
            {5, R.id.lv_news_wenli, WenLiNewsActivity.class, "文理系举行英语演讲比赛", "11月23", "决出一二三等奖"},
        };
        for (Object[] s : sources) {
            // A fresh MainActivity is started for each site so each case starts from the same
            // first tab.
            MainActivity main = startMain("true");
            ListView list = openTab(main, (Integer) s[0], (Integer) s[1]);
            assertEquals(s[3], row(list, 0, R.id.tv_title));
            assertEquals(s[4], row(list, 0, R.id.tv_time));
            clickRow(list, 0);
            // Opening an article finishes MainActivity instead of stacking on it, so the back
            // button must start a new MainActivity.
            assertTrue(main.isFinishing());
            Activity article = next(main, (Class<? extends Activity>) s[2]);
            String page = webPage(article);
            assertTrue(page, page.contains((String) s[5]));
            assertTrue(page, page.contains((String) s[3]));
            assertFalse(page, page.contains("版权所有") || page.contains("<div id=\"footer\">"));

            article.findViewById(R.id.iv_back).performClick();
            MainActivity back = next(article, MainActivity.class);
            assertTrue(back.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof NewsFragment);
        }
        // These values are read from DataUtil's static lists, which stay filled after the
        // activities of the loop are gone.
        assertEquals("320", DataUtil.pointNewsList.get(0).getTv_read_count());
        assertEquals("45", DataUtil.jinguanNewsList.get(0).getTv_read_count());
        assertEquals("4", String.valueOf(DataUtil.wenliNewsList.size()));
    }

    @Test
    public void jiDianTabShowsItsPage() {
        MainActivity main = startMain("true");
        tabs(main).getChildAt(4).performClick();
        idle();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Only the label and pager position are checked for this tab.
        assertEquals("机电系", ((TextView) tabs(main).getChildAt(4)).getText().toString());
    }

    @Test
    public void tabTapMovesThePagerAndPageChangeMarksItsTab() {
        MainActivity main = startMain("true");
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertTrue(tabs(main).getChildAt(0).isSelected());
        tabs(main).getChildAt(3).performClick();
        // No idle() runs between the tap and this read, so the tap must move the pager at once.
        assertEquals(3, pager.getCurrentItem());
        // Moving the pager directly must select tab 5 and clear both the starting tab and the
        // tapped one.
        pager.setCurrentItem(5);
        assertTrue(tabs(main).getChildAt(5).isSelected());
        assertFalse(tabs(main).getChildAt(3).isSelected());
        assertFalse(tabs(main).getChildAt(0).isSelected());
    }

    @Test
    public void backKeyOnAnArticleReturnsToTheNewsPage() {
        MainActivity main = startMain("true");
        // Row 1 is the second point article, whose page mentions 教师节.
        clickRow(openTab(main, 0, R.id.lv_news_point), 1);
        Activity article = next(main, PointNewsActivity.class);
        assertTrue(webPage(article).contains("教师节"));
        // onKeyDown is called directly on the article, so only the activity's own key handling is
        // tested.
        article.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(article.isFinishing());
        MainActivity back = next(article, MainActivity.class);
        assertTrue(back.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof NewsFragment);
    }

    @Test
    public void siteDownCachesNothingAndTheNextVisitFetches() throws Exception {
        // POINT_NEWS is a static address, so it is swapped for the failing one and restored in
        // finally, keeping later tests on the working site even if an assert fails.
        String saved = DataUtil.POINT_NEWS;
        DataUtil.POINT_NEWS = down(saved);
        try {
            startMain("true");
            assertEquals("网络连接错误", toast());
            // A failed fetch must leave the list null, not empty, so the next start fetches again
            // and finds 3 rows.
            assertNull(DataUtil.pointNewsList);
        } finally {
            DataUtil.POINT_NEWS = saved;
        }
        MainActivity main = startMain("true");
        assertEquals(3, openTab(main, 0, R.id.lv_news_point).getAdapter().getCount());
    }

    @Test
    public void wenLiTitlesEndInDatesOfThreeLengths() {
        StringBuilder page = new StringBuilder("<html><body>");
        // Sixteen filler tables put the news table 17th, the shape of a real wenli list page.
        for (int i = 0; i < 16; i++) {
            page.append("<table><tr><td>x</td></tr></table>");
        }
        page.append("<table><tr><td><a href=\"a\">运动会 11月23日</a></td></tr><tr><td><a href=\"b\">讲座 9月26日</a></td></tr>"
                + "<tr><td><a href=\"c\">通知 12月5日</a></td></tr><tr><td><a href=\"d\">迎新 9月8日</a></td></tr></table></body></html>");
        List<News> news = ParseNewsHtmlUtil.parseWenLiNews(page.toString());
        // The dates are 5, 4, 4 and 3 characters long ("11月23", "9月26", "12月5", "9月8"). Each title
        // is expected without its date, and each date without the trailing 日.
        String[][] expected = {{"运动会", "11月23"}, {"讲座", "9月26"}, {"通知", "12月5"}, {"迎新", "9月8"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], news.get(i).getTv_title());
            assertEquals(expected[i][1], news.get(i).getTv_time());
        }
    }
}
