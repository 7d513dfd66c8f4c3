/*
 * Drives Device as the native side would, through GameStart after a launch. One test copies a
 * non-ASCII string to the clipboard, pastes it back unchanged, and reads the battery level from
 * the launch's sticky broadcast. The other starts motion and checks the heading that each motion
 * callback carries: zero until a compass reading sets the reference, and relative to it after
 * that.
 */
package org.prirotix.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.GameStart;

/** The device layer as the game's C++ side calls it, on the GL thread, once the game's activity has started it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void clipboardKeepsTextAndBatteryIsRead() throws Exception {
        GameStart.launch();

        assertEquals(true, GameStart.device("copyStringToClipboard", "勇者の剣 ✓"));
        assertEquals("勇者の剣 ✓", GameStart.device("pasteStringFromClipboard"));
        // the start's sticky battery broadcast holds level 80
        assertEquals(80, GameStart.device("getBatteryLevel"));
    }

    @Test
    public void headingIsZeroUntilTheReferenceAndRelativeAfterIt() throws Exception {
        GameStart.launch();
        assertEquals(true, GameStart.device("getIsMotionAvailable"));
        GameStart.device("setMotionInterval", "0");
        GameStart.device("startMotion");

        ByteArrayOutputStream cpp = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // ShadowDevice prints each native callback to System.out, so output goes into cpp while
        // the sensors report; the finally puts the real stream back even if a report throws.
        System.setOut(new PrintStream(cpp, true));
        try {
            // lying flat, before the compass has reported
            GameStart.sensor("accelerometer", 0, 0, 9.81f);
            // the compass: 45 degrees west of north, the reference heading
            GameStart.sensor("magnetic_field", 30, 30, -40);
            // turned to north: 45 degrees past the reference, reported negative
            GameStart.sensor("magnetic_field", 0, 30, -40);
        } finally {
            System.setOut(out);
        }
        // each callback's heading, the first of its euler angles
        String[] headings = cpp.toString().split("nativeOnMotion <- \\[");
        // headings[0] holds what printed before the first callback; entries 1, 2 and 3 follow the
        // accelerometer alone, the first compass reading and the second, and each begins with its
        // heading in radians.
        assertEquals("0.0", headings[1].split(",")[0]);
        assertEquals("0.0", headings[2].split(",")[0]);
        assertEquals(-Math.PI / 4, Float.parseFloat(headings[3].split(",")[0]), 1e-4);
    }
}
