/*
 * Stand-in for cocos2d-x's Cocos2dxHelper (the engine is a host and not served): only runOnGLThread,
 * which queues the work on the stand-in GL thread.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    public static void runOnGLThread(final Runnable r) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(r);
    }
}
