/*
 * Checks under Robolectric that the launch activity's entries stay behind a login prompt until a
 * token is saved, and that only a successful device login saves one. The helpers open an intent's
 * activity, capture the activity a click starts, and answer the latest prompt before pumping the
 * main looper until no dialog shows.
 */
package com.mirodex.dr.sjhfznb;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.*;
import android.content.Intent;
import android.widget.TextView;
import com.mirodex.dr.sjhfznb.server.LoginServer;
import com.mirodex.dr.sjhfznb.utils.SaveUtil;
import com.ut.device.UTDevice;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    int[] entries = {R.id.home1_top, R.id.home_bt5, R.id.home_bt6, R.id.home_bt7, R.id.home_bt8};

    Activity open(Intent intent) throws Exception {
        // Creates, starts and resumes the activity named by the intent, which shows the screen it
        // targets.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    Activity start() throws Exception {
        return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mirodex.dr.sjhfznb"));
    }

    Intent click(Activity home, int id) {
        home.findViewById(id).performClick();
        // Null when the click started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    void answer(int button) throws Exception {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("提示 没有登录，是否登录？ 取消 确定", shadowOf(prompt).getTitle() + " " + shadowOf(prompt).getMessage()
                + " " + prompt.getButton(BUTTON_NEGATIVE).getText() + " " + prompt.getButton(BUTTON_POSITIVE).getText());
        prompt.getButton(button).performClick();
        // Any dialog counts, including a loading one. Idling runs the callbacks the HTTP client
        // posted to the main looper, and the loop gives up after 500 rounds of 20 ms.
        for (int i = 0; i < 500 && getLatestDialog().isShowing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(getLatestDialog().isShowing());
    }

    @Test
    public void entriesPromptUntilTokenSaved() throws Exception {
        Activity home = start();
        // Each round cancels a prompt, starting with the one shown at launch. The click must then
        // start nothing and raise the next prompt, which the following round or line answers.
        for (int id : entries) {
            answer(BUTTON_NEGATIVE);
            assertNull(click(home, id));
        }
        answer(BUTTON_NEGATIVE);
        Fragment fragment = home.getFragmentManager().findFragmentById(android.R.id.content);
        // Making the hosted fragment visible again also prompts while no token is saved.
        fragment.setUserVisibleHint(true);
        answer(BUTTON_NEGATIVE);
        SaveUtil.INSTANCE.setToken("t");
        fragment.setUserVisibleHint(true);
        home = start();
        // With a token saved, neither the visibility call nor a fresh start may raise a new
        // prompt.
        assertFalse(getLatestDialog().isShowing());
        String opened = "";
        for (int id : entries) {
            Intent intent = click(home, id);
            opened += ((TextView) home.findViewById(id)).getText() + " " + open(intent).getClass().getSimpleName() + " " + intent.getStringExtra("file") + ",";
        }
        // The first entry opens EngineerListActivity with no file extra; the other four open
        // VideoActivity, each with its own file extra.
        assertEquals("工程师 EngineerListActivity null,微信视频 VideoActivity wxVideo,QQ视频 VideoActivity qqVideo,钉钉视频 VideoActivity ddVideo,"
                + "其他视频 VideoActivity video,", opened);
    }

    @Test
    public void deviceLoginSavesServersToken() throws Exception {
        System.setProperty("api.base", "http://127.0.0.1:" + LoginServer.INSTANCE.start(0).getAddress().getPort() + "/");
        Activity home = start();
        answer(BUTTON_POSITIVE);
        // The saved token must be the one the server issued for this device id.
        assertEquals(LoginServer.INSTANCE.getTokens().get(UTDevice.INSTANCE.getUtdid(home)), SaveUtil.INSTANCE.getToken());
        assertNotNull(click(home, R.id.home1_top));
    }

    @Test
    public void failedLoginsSaveNothing() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies arrive in this order: code 500 with a msg, a success with status 0, then a
        // success without data. The fourth attempt meets a stopped server.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"busy\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"status\":0,\"accessToken\":\"t\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        System.setProperty("api.base", server.url("/").toString());
        Activity home = start();
        answer(BUTTON_POSITIVE);
        assertEquals("{\"appId\":25,\"deviceId\":\"" + UTDevice.INSTANCE.getUtdid(home) + "\",\"client\":\"android\",\"channel\":\"main\"}",
                server.takeRequest().getBody().readUtf8());
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        click(home, R.id.home1_top);
        answer(BUTTON_POSITIVE);
        click(home, R.id.home1_top);
        answer(BUTTON_POSITIVE);
        server.shutdown();
        click(home, R.id.home1_top);
        answer(BUTTON_POSITIVE);
        // Only the code 500 reply raised a toast, and none of the four attempts saved a token.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", SaveUtil.INSTANCE.getToken());
    }
}
