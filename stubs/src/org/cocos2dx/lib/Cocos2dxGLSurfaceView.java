/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the engine is a host and not served): there is no
 * GL here, so the "GL thread" is one plain worker thread that runs the queued events in order.
 */
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView {

    private static Cocos2dxGLSurfaceView instance;

    private final ExecutorService glThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "GLThread");
        t.setDaemon(true);
        return t;
    });

    public static synchronized Cocos2dxGLSurfaceView getInstance() {
        if (instance == null) {
            instance = new Cocos2dxGLSurfaceView();
        }
        return instance;
    }

    public void queueEvent(final Runnable event) {
        // Exceptions from an event are caught and printed, so this worker keeps running. An
        // uncaught throw on GLSurfaceView's real render thread crashes the app.
        glThread.execute(() -> {
            try {
                event.run();
            } catch (Throwable t) {
                // the engine's native half (libcocos2dlua) is not here
                System.err.println("GLThread: " + t);
            }
        });
    }
}
