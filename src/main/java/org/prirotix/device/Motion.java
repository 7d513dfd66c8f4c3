/*
 * Motion listens to five Android motion sensors and forwards their readings to native code through
 * Device.handleNativeOnMotion. Each sensor event updates a cached array for its type.
 * Accelerometer and magnetometer events also recompute Euler angles, with yaw made relative to a
 * stored reference heading. Gravity and linear acceleration are scaled to units of g. The same
 * four arrays are passed on at most once per interval, so callers construct the object, optionally
 * call setInterval, then start and later stop.
 */
package org.prirotix.device;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Motion implements SensorEventListener {

    // 纳秒转为秒
    private static final float NS2S = 1.0f / 1000000000.0f;
    private static final float EARCH_G = 9.81f; // 地球重力加速度
    /**
     * Float.MAX_VALUE marks that no reference yaw has been captured yet.
     */
    private static float mInitYaw = Float.MAX_VALUE;

    private Activity mActivity = null;

    // 回调间隔时间（单位：秒）
    private double mInterval = 0.1f;

    /**
     * Holds the System.nanoTime() value taken after the last forward, and stays 0 until the first
     * forward.
     */
    private long mLastCallBackTime = 0;

    private final float[] accelerometerValues = new float[3];
    private final float[] compassFieldValues = new float[3];
    private final float[] gyroscopeValues   = new float[3];
    private final float[] gravityValues = new float[3];
    // 加速度减去重力加速度
    private final float[] lineAccelerValues = new float[3];
    // 绕 X, Y, Z 轴的夹角（欧拉角）
    private final float[] eulorValues = new float[3];

    /**
     * This is set once, when this instance captures the reference yaw, and is never cleared.
     */
    private boolean isFirstEulor = false;

    private final Sensor mAccelerometer;
    private final Sensor mCompass;
    private final Sensor mGyroscope;
    private final Sensor mGravity;
    private final Sensor mLineAccelerometer;
    private final SensorManager mSensorManager;

    /**
     * Sensors are looked up once here, and getDefaultSensor returns null for any type the device
     * lacks.
     */
    public Motion(final Activity activity) {
        mActivity = activity;
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        mCompass = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        mGravity = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        mLineAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    public double getInterval() {
        return mInterval;
    }

    /**
     * This returns true only when all five sensor types exist, and any exception during the
     * lookups yields false.
     */
    public boolean isAvailable() {
        boolean available = false;
        try {
            if (mSensorManager != null) {
                boolean hasAccelerometer =
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
                boolean hasCompass = 
                        mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
                boolean hasGyroscope = 
                        mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
                boolean hasGravity = 
                        mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null;
                boolean hasLineAccelerometer = 
                        mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null;

                available = hasAccelerometer && hasCompass && hasGyroscope && hasGravity
                        && hasLineAccelerometer;
            }
        } catch (Exception ignored) {
        }
        return available;
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {

        // This is true only for accelerometer or magnetometer events, the two inputs that
        // orientation needs.
        boolean flag = false;

        //加速度传感器值数据
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues[0] = event.values[0];
            accelerometerValues[1] = event.values[1];
            accelerometerValues[2] = event.values[2];
            flag = true;
        }

        //地磁场传感器数据
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            compassFieldValues[0] = event.values[0];
            compassFieldValues[1] = event.values[1];
            compassFieldValues[2] = event.values[2];
            flag = true;
        }

        // Orientation is recomputed only on accelerometer or magnetometer events. Until both have
        // arrived, the unused array stays zero and getRotationMatrix fails, so the angles read 0.
        if (flag == true) {
            //构造旋转矩阵
            final float R[] = new float[9];
            //关联信息结果放到旋转矩阵矩阵中
            SensorManager.getRotationMatrix(R, null, accelerometerValues, compassFieldValues);
            //结果放到方向矩阵
            SensorManager.getOrientation(R, eulorValues);
            // Holds the azimuth in degrees.
            final float eulorRad = (float) Math.toDegrees(eulorValues[0]);

            // Only the first yaw that is not exactly zero becomes the reference heading, and that
            // sample reports 0, as the zero samples before it do. mInitYaw is static, so the
            // reference is shared across instances and survives stop/start.
            if (mInitYaw == Float.MAX_VALUE && !isFirstEulor && eulorValues[0] != 0) {
                mInitYaw = eulorRad;
                eulorValues[0] = 0.0f;
                isFirstEulor = true;
            } else if (mInitYaw != Float.MAX_VALUE) {
                // For example, a reference of 170° and a current azimuth of -170° give -340, which
                // wraps to 20 and is stored as about -0.349 rad.
                float newEulorRad = ((float) Math.toDegrees(eulorValues[0])) - mInitYaw;
                // Both azimuths lie within [-180, 180], so their difference lies within [-360,
                // 360] and one correction brings it back into range, while exactly ±180 is left
                // unchanged.
                if (newEulorRad < -180) {
                    newEulorRad += 360;
                } else if (newEulorRad > 180) {
                    newEulorRad -= 360;
                }
                // The relative yaw is stored negated, in radians, overwriting the raw azimuth.
                eulorValues[0] = (float) Math.toRadians(newEulorRad) * -1.0f;
            }
        }

        //陀螺仪数据
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            gyroscopeValues[0] = event.values[0]; // 单位时间绕 X 轴旋转的弧度
            gyroscopeValues[1] = event.values[1]; // 单位时间绕 Y 轴旋转的弧度
            gyroscopeValues[2] = event.values[2]; // 单位时间绕 Z 轴旋转的弧度
        }

        // 重力数据：取反并除以地球重力加速度
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // For example, a device lying flat reports about 9.81 on Z, which is stored as -1.0.
            gravityValues[0] = (float)(-1.0 * (double)event.values[0] / EARCH_G);
            gravityValues[1] = (float)(-1.0 * (double)event.values[1] / EARCH_G);
            gravityValues[2] = (float)(-1.0 * (double)event.values[2] / EARCH_G);
        }

        // 线性加速度（加速度减去重力加速度），除以地球重力加速度
        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // For example, 4.905 m/s² becomes 0.5.
            lineAccelerValues[0] = event.values[0] / EARCH_G;
            lineAccelerValues[1] = event.values[1] / EARCH_G;
            lineAccelerValues[2] = event.values[2] / EARCH_G;
        }

        final long currentTime = System.nanoTime();

        // Any sensor's event can trigger a forward, so arrays not updated by this event carry
        // their last values. For example, 120,000,000 ns elapsed gives 0.12 s, which is at least
        // the default 0.1 s, so the data is forwarded.
        if ((currentTime - mLastCallBackTime) * NS2S >= mInterval) {
            Device.handleNativeOnMotion(eulorValues, gyroscopeValues, gravityValues, lineAccelerValues);
            // The time is read after the handler returns, so the next interval is measured from
            // the end of this callback.
            mLastCallBackTime = System.nanoTime();
        }
    }

    /**
     * No range check is made, so an interval of zero or below forwards on every event.
     */
    public void setInterval(final double interval) {
        try {
            mInterval = interval;
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        try {
            // All five sensors share this listener, and onSensorChanged tells them apart by sensor
            // type.
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mCompass, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mGyroscope, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mGravity, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mLineAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            // This removes the listener from every sensor, but the cached arrays and isFirstEulor
            // keep their values, so a later start resumes from the old readings.
            mSensorManager.unregisterListener(this);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
