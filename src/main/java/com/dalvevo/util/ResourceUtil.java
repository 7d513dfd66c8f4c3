/*
 * Resolves Android resources by name at runtime. Each typed getter passes a name and one of the
 * RES_TYPE_ constants to getIdByName, which asks the context's Resources for an identifier in the
 * context's own package. An id of 0 means not found. getBoolByName and getStringByName use that 0
 * to skip the value lookup and return false or null. Misses are logged through LogUtil and
 * reported only by the return value, so callers must check for 0, false or null.
 */
package com.dalvevo.util;

import android.content.Context;
import android.text.TextUtils;

public class ResourceUtil {
    /**
     * These are the type names given to Resources.getIdentifier as its defType argument.
     */
    public final static String RES_TYPE_ANIM = "anim";
    public final static String RES_TYPE_ARRAY = "array";
    public final static String RES_TYPE_ATTR = "attr";
    public final static String RES_TYPE_BOOL = "bool";
    public final static String RES_TYPE_COLOR = "color";
    public final static String RES_TYPE_DIMEN = "dimen";
    public final static String RES_TYPE_DRAWABLE = "drawable";
    public final static String RES_TYPE_ID = "id";
    public final static String RES_TYPE_INTEGER = "integer";
    public final static String RES_TYPE_LAYOUT = "layout";
    public final static String RES_TYPE_MIPMAP = "mipmap";
    public final static String RES_TYPE_STRING = "string";
    public final static String RES_TYPE_STYLE = "style";
    public final static String RES_TYPE_STYLEABLE = "styleable";

    private static final String TAG = ResourceUtil.class.getSimpleName();

    public static int getArrayIdByName(Context context, String resName){
        return getIdByName(context,resName,RES_TYPE_ARRAY);
    }

    /**
     * Returns false both when the resource is missing and when its value is false, so a caller
     * cannot tell the two apart. An exception from getBoolean is logged and also yields false.
     */
    public static boolean getBoolByName(Context context, String resName){
        int id=getBoolIdByName(context,resName);
        if(id!=0) {
            try{
                return context.getResources().getBoolean(id);
            }catch (Exception e) {
                LogUtil.e(TAG, "getBoolByName: Exception", e);
            }
        }
        return false;
    }

    public static int getBoolIdByName(Context context, String resName){
        return getIdByName(context,resName,RES_TYPE_BOOL);
    }

    public static int getColorIdByName(Context context, String resName) {
        return getIdByName(context,resName,RES_TYPE_COLOR);
    }
    public static int getDimenIdByName(Context context, String resName) {
        return getIdByName(context,resName,RES_TYPE_DIMEN);
    }

    public static int getDrawableIdByName(Context context, String resName) {
        return getIdByName(context,resName,RES_TYPE_DRAWABLE);
    }

    /**
     * Returns 0 for a null context or an empty name without any lookup. Otherwise it returns the
     * result of getIdentifier, which is 0 when no resource of that name and type exists. For
     * example, getIdByName(ctx, "app_name", "string") gives the id of a string named app_name when
     * the package has one.
     */
    public static int getIdByName(Context context, String resName, String type) {
        if(context == null) {
            LogUtil.e(TAG, "getIdByName: context == null ,resName: " + resName);
            return 0;
        }
        if(TextUtils.isEmpty(resName)) {
            LogUtil.e(TAG, "getIdByName: resName is empty!");
            return 0;
        }
        // The package argument is the context's own package, so a bare name resolves against that
        // package's resources.
        int resId = context.getResources().getIdentifier(resName, type, context.getPackageName());
        // A miss is logged but still returned as 0, which getBoolByName and getStringByName check
        // before reading a value.
        if(resId == 0) {
            LogUtil.e(TAG, "getIdByName: no such resource was found,resName: " + resName);
        }
        return resId;
    }



    public static int getLayoutIdByName(Context context, String resName) {
        return getIdByName(context,resName,RES_TYPE_LAYOUT);
    }

    public static int getMipmapIdByName(Context context, String resName) {
        return getIdByName(context,resName,RES_TYPE_MIPMAP);
    }


    /**
     * Returns null when the name does not resolve or getString throws; the three-argument overload
     * builds on this.
     */
    public static String getStringByName(Context context, String resName){
        int id = getStringIdByName(context, resName);
        if (id != 0) {
            try {
                return context.getResources().getString(id);
            } catch (Exception e) {
                LogUtil.e(TAG, "getStringByName: Exception", e);

            }
        }
        return null;
    }
    /**
     * Falls back to defVal both for a missing resource and for an empty resource string, because
     * TextUtils.isEmpty treats null and "" alike.
     */
    public static String getStringByName(Context context, String resName,String defVal){
        String resString = getStringByName(context,resName);
        if(!TextUtils.isEmpty(resString)) {
            return resString;
        }
        return defVal;
    }

    public static int getStringIdByName(Context context, String resName) {
        return getIdByName(context,resName,RES_TYPE_STRING);
    }


}
