/*
 * Stand-in for the game's C++ side of org.prirotix.device.Device: a Robolectric shadow of Device's two
 * native callbacks that prints what they are given.
 */
package org.prirotix.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(Device.class)
public class ShadowDevice {

    @Implementation
    protected static void nativeOnMotion(float[] eulerAngles, float[] rotationRate, float[] gravity, float[] userAcceleration) {
        System.out.println("c++ nativeOnMotion <- " + Arrays.toString(eulerAngles) + " " + Arrays.toString(rotationRate)
                + " " + Arrays.toString(gravity) + " " + Arrays.toString(userAcceleration));
    }

    @Implementation
    protected static void nativeOnScreenShot(String imagePath) {
        System.out.println("c++ nativeOnScreenShot <- " + imagePath);
    }
}
