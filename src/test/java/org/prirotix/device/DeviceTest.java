package org.prirotix.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.GameStart;
import standin.StandInServer;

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
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager phone = shadowOf(sensors);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE,
                Sensor.TYPE_GRAVITY, Sensor.TYPE_LINEAR_ACCELERATION}) {
            phone.addSensor(ShadowSensor.newInstance(type));
        }
        GameStart.launch();
        assertEquals(true, GameStart.device("getIsMotionAvailable"));
        GameStart.device("setMotionInterval", "0");
        GameStart.device("startMotion");

        ByteArrayOutputStream cpp = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(cpp, true));
        try {
            // lying flat, before the compass has reported
            motion(phone, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f, cpp, 1);
            // the compass: 45 degrees west of north, the reference heading
            motion(phone, Sensor.TYPE_MAGNETIC_FIELD, 30, 30, -40, cpp, 2);
            // turned to north: 45 degrees past the reference, reported negative
            motion(phone, Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40, cpp, 3);
        } finally {
            System.setOut(out);
        }
        // each callback's heading, the first of its euler angles
        String[] headings = cpp.toString().split("nativeOnMotion <- \\[");
        assertEquals("0.0", headings[1].split(",")[0]);
        assertEquals("0.0", headings[2].split(",")[0]);
        assertEquals(-Math.PI / 4, Float.parseFloat(headings[3].split(",")[0]), 1e-4);
    }

    /** One sensor event, then waits until the game's C++ side has had that many motion callbacks. */
    private static void motion(ShadowSensorManager phone, int type, float x, float y, float z,
                               ByteArrayOutputStream seen, int calls) throws Exception {
        phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(new float[]{x, y, z}).build());
        assertTrue(StandInServer.await(() -> seen.toString().split("nativeOnMotion").length > calls));
    }
}
