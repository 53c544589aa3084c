package com.ixralio.juosatnc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixralio.juosatnc.activity.LoginActivity;
import com.ixralio.juosatnc.activity.MainActivity;
import com.ixralio.juosatnc.utils.DataUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServers;

/**
 * Runs the app under Robolectric against the stand-in servers. DataUtil's caches are static and
 * outlive a test, so each test starts with them empty. AsyncTask work runs at once, and its
 * results reach the screen when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startStubsAndClearCaches() throws IllegalAccessException {
        StubServers.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Field field : DataUtil.class.getFields()) {
            if (field.getType() == List.class) {
                field.set(null, null);
            }
        }
        DataUtil.YEAR = DataUtil.TERM = DataUtil.NAME = DataUtil.UTF8_NAME = DataUtil.NAME_ID = null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MainActivity startMain(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (flag != null) {
            intent.putExtra("flag", flag);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Builds the activity that {@code from} started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Logs in through LoginActivity as its user does and returns the activity. */
    protected static LoginActivity logIn(String id, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_account)).setText(id);
        ((EditText) login.findViewById(R.id.login_edit_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return login;
    }

    protected static boolean loggedIn() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getBoolean("l", false);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and clicks its row at position, as a tap does. */
    protected static void clickRow(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The same address on a port of 127.0.0.1 where nothing listens. */
    protected static String down(String url) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return url.replaceFirst("^http://127\\.0\\.0\\.1:\\d+", "http://127.0.0.1:" + port);
    }
}
