/*
 * Checks the start chain: the test application is an AnyApplication, GameStart's launch follows
 * the launcher activity to the cocos2d-x game activity, DPSAPI holds that same activity instance,
 * and the channel id it loaded is not empty.
 */
package soltetec.anysdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameStart;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheGameWithTheSdkStarted() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AnyApplication);

        Activity game = GameStart.launch();

        assertEquals("org.cocos2dx.lua.AppActivity", game.getClass().getName());
        assertSame(game, DPSAPI.getInstance().getActivity());
        // AnyApplication handed the start to DPSAPI, which loaded the channel that the config names
        assertFalse(DPSAPI.getInstance().getChannelID().isEmpty());
    }
}
