/*
 * Robolectric tests of CustomDialogActivity at xhdpi, where the density is 2, so dp sizes show as
 * doubled pixels. start builds the activity with title, message and button extras and drives it to
 * resumed. The tests check the three texts, the message's height cap in each orientation, and that
 * either the button or the finish broadcast closes the activity.
 */
package com.cloud.hisavana.sdk.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.api.config.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CustomDialogActivityTest {

    @Before
    public void startSdk() {
        // Runs before each test so the SDK is set up before any activity is built.
        AdManager.init(RuntimeEnvironment.getApplication());
    }

    private static CustomDialogActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomDialogActivity.class)
                .putExtra("title", "Notice").putExtra("message", "Terms changed").putExtra("button", "OK");
        // setup drives create, start and resume, so the views exist when the tests read them.
        return Robolectric.buildActivity(CustomDialogActivity.class, intent).setup().get();
    }

    private static String text(CustomDialogActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTextsAndTheButtonClosesIt() {
        CustomDialogActivity activity = start();
        assertEquals("Notice", text(activity, R.id.dialog_title));
        assertEquals("Terms changed", text(activity, R.id.dialog_message));
        assertEquals("OK", text(activity, R.id.dialog_button));
        // 600 px at xhdpi's density of 2 is a 300 dp cap in portrait.
        assertEquals(600, ((TextView) activity.findViewById(R.id.dialog_message)).getMaxHeight());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.dialog_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFinishBroadcastClosesIt() {
        CustomDialogActivity activity = start();
        // The action string must match the one the activity's receiver listens for. setPackage
        // keeps the broadcast inside this app.
        activity.sendBroadcast(new Intent("com.tornetra.ACTION_FINISH_CUSTOM_DIALOG_ACTIVITY").setPackage(activity.getPackageName()));
        // Robolectric delivers the broadcast only when the main looper is idled, so the check for
        // finishing comes after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land-xhdpi")
    public void landscapeCapsTheMessageAt90dp() {
        // The landscape cap of 90 dp times density 2 gives 180 px.
        assertEquals(180, ((TextView) start().findViewById(R.id.dialog_message)).getMaxHeight());
    }
}
