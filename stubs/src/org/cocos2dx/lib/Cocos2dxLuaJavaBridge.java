/*
 * Stand-in for cocos2d-x's Cocos2dxLuaJavaBridge (the engine and its Lua VM are not here): a Lua
 * function is a handler number that stays callable while retained; each string that reaches one is
 * printed as "lua <handler> <- <string>".
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {

    private static final Map<Integer, Integer> retained = new HashMap<>();

    public static synchronized int retainLuaFunction(int luaFunctionId) {
        Integer count = retained.get(luaFunctionId);
        int now = count == null ? 1 : count + 1;
        retained.put(luaFunctionId, now);
        return now;
    }

    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        Integer count = retained.get(luaFunctionId);
        if (count == null) {
            return 0;
        }
        if (count <= 1) {
            retained.remove(luaFunctionId);
            return 0;
        }
        retained.put(luaFunctionId, count - 1);
        return count - 1;
    }

    /** Returns 0 when the function was called, -1 when no such Lua function is held. */
    public static synchronized int callLuaFunctionWithString(int luaFunctionId, String value) {
        if (!retained.containsKey(luaFunctionId)) {
            return -1;
        }
        // The string is only printed. The cocos2d-x bridge calls the Lua function with it through
        // native code.
        System.out.println("lua " + luaFunctionId + " <- " + value);
        return 0;
    }
}
