/*
 * Checks that EsdkProgressDialog shows as an AlertDialog with its own layout and that an empty
 * setText keeps the earlier label. After show, the test reads the label view from the shown
 * dialog, and after cancel it checks that the dialog is no longer showing.
 */
package com.dalvevo.util.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.widget.TextView;

import com.dalvevo.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EsdkProgressDialogTest {

    @Test
    public void showsPinnedLayoutAndKeepsLabelOnEmptyText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EsdkProgressDialog dialog = new EsdkProgressDialog(activity);
        dialog.setText("Loading");
        // The empty text must not replace "Loading", as the label check after show requires.
        dialog.setText("");
        dialog.show();

        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView text = shown.findViewById(R.id.e_progress_text);
        assertEquals("Loading", text.getText().toString());

        // Cancelling the wrapper must dismiss the underlying AlertDialog that was found after
        // show.
        dialog.cancel();
        assertTrue(!shown.isShowing());
    }
}
