/*
 * Checks MainActivity's navigation: the first page and a closed menu on start, each menu entry
 * swapping the fragment in frame_main and closing the menu, and the intent flag choosing a
 * returning screen's page. It also covers the login icon with and without a stored login, and the
 * exit dialog on back.
 */
package com.ixralio.juosatnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixralio.juosatnc.activity.LoginActivity;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.fragment.course.CourseFragment;
import com.ixralio.juosatnc.fragment.forum.PostBarFragment;
import com.ixralio.juosatnc.fragment.grade.GradeFragment;
import com.ixralio.juosatnc.fragment.info.InfoFragment;
import com.ixralio.juosatnc.fragment.news.NewsFragment;
import com.ixralio.juosatnc.fragment.technique.TechFragment;
import com.ixralio.juosatnc.fragment.version.VersionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so one entry stands
     * for the whole side menu.
     */
    private static boolean menuShown(MainActivity main) {
        return main.findViewById(R.id.selectGrade).isShown();
    }

    @Test
    public void startShowsGradePageWithClosedMenuAndNoLogin() {
        MainActivity main = startMain(null);
        assertTrue(page(main) instanceof GradeFragment);
        assertFalse(menuShown(main));
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void eachMenuEntryOpensItsPageAndClosesTheMenu() {
        MainActivity main = startMain(null);
        // entries and pages are parallel arrays: index i pairs a menu entry with the fragment it
        // must show, ending with grades so the loop finishes on the start page.
        int[] entries = {R.id.selectCourse, R.id.selectNews, R.id.select_posrbar, R.id.tech, R.id.info,
                R.id.version, R.id.selectGrade};
        Class<?>[] pages = {CourseFragment.class, NewsFragment.class, PostBarFragment.class, TechFragment.class,
                InfoFragment.class, VersionFragment.class, GradeFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // the page's own menu button opens the menu
            page(main).getView().findViewById(R.id.img_slid_menu).performClick();
            assertTrue(menuShown(main));
            main.findViewById(entries[i]).performClick();
            idle();
            // The fragment's simple name is the failure message, naming which entry went wrong.
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page(main)));
            assertFalse(pages[i].getSimpleName(), menuShown(main));
        }
        // Two taps on the menu button open and then close the menu again.
        page(main).getView().findViewById(R.id.img_slid_menu).performClick();
        page(main).getView().findViewById(R.id.img_slid_menu).performClick();
        assertFalse(menuShown(main));
    }

    @Test
    public void flagOfAReturningScreenPicksThePage() {
        // Each flag value selects one page; null, the default, gives grades as the first test
        // shows.
        assertTrue(page(startMain("true")) instanceof NewsFragment);
        assertTrue(page(startMain("false")) instanceof PostBarFragment);
        assertTrue(page(startMain("上")) instanceof InfoFragment);
        assertTrue(page(startMain("中")) instanceof TechFragment);
    }

    @Test
    public void loginIconOpensLoginUntilLoggedIn() {
        MainActivity main = startMain(null);
        main.findViewById(R.id.iv_login).performClick();
        // Without a stored login the icon finishes MainActivity and starts LoginActivity.
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);

        main = startMain(null);
        // Setting l true in config is enough for the icon to treat the user as logged in.
        main.getSharedPreferences("config", 0).edit().putBoolean("l", true).commit();
        main.findViewById(R.id.iv_login).performClick();
        assertEquals("已登录，不能重复登录！", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        MainActivity main = startMain(null);
        // Calls onKeyDown directly to reach the back handling without key dispatch.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出程序?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog and keeps the activity; the positive one below
        // finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
