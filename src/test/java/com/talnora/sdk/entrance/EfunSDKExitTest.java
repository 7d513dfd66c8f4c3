/*
 * Opens the exit dialog twice on a plain Robolectric activity, pressing its negative button the
 * first time and its positive button the second. The game's EfunGameExitListener must hear CANCEL
 * and then EXIT, once each and in that order. Each efunExit call is followed by idling the main
 * looper, so the dialog is showing before ShadowDialog.getLatestDialog() reads it.
 */
package com.talnora.sdk.entrance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.talnora.gameexit.callback.EfunGameExitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EfunSDKExitTest {

    @Test
    public void exitDialogHandsThePlayersChoiceToTheGame() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects every type the listener is given, so the test can check both how many answers
        // came and their order.
        final List<EfunGameExitListener.EfunGameExitType> chosen = new ArrayList<>();
        EfunGameExitListener listener = new EfunGameExitListener() {
            @Override
            public void onSelect(EfunGameExitType type) {
                chosen.add(type);
            }
        };

        EfunSDK.getInstance().efunExit(game, listener);
        // Idling here shows the first dialog; without it getLatestDialog could return nothing to
        // click.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EfunSDK.getInstance().efunExit(game, listener);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work that the positive click queued on the main looper run before the answers
        // are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(2, chosen.size());
        assertEquals(EfunGameExitListener.EfunGameExitType.CANCEL, chosen.get(0));
        assertEquals(EfunGameExitListener.EfunGameExitType.EXIT, chosen.get(1));
    }
}
