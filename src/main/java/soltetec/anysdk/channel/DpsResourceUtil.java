/*
 * Resolves resource ids of the app's own package by name. Most methods pass the name and a fixed
 * resource type to Resources.getIdentifier, which returns 0 when nothing matches. The two array
 * lookups instead read static fields of the generated R classes by reflection, because styleable
 * entries are int arrays rather than single ids.
 */
package soltetec.anysdk.channel;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public class DpsResourceUtil {
    /**
     * A result of 0 means no anim resource of that name exists, so check it before use; the same
     * holds for every getIdentifier-based method here.
     */
    public static int getAnimId(Context context, String anim) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(anim, "anim", context.getPackageName());
        return id;
    }

    public static int getAttrId(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "attr", context.getPackageName());
        return id;
    }

    public static int getColorId(Context context, String color) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(color, "color", context.getPackageName());
        return id;
    }

    public static int getDimenId(Context context, String dimen) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(dimen, "dimen", context.getPackageName());
        return id;
    }

    public static int getDrawableId(Context context, String drawable) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(drawable, "drawable", context.getPackageName());
        return id;
    }

    public static int getId(Context context, String s) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(s, "id", context.getPackageName());
        return id;
    }

    public static int getLayoutId(Context context, String layout) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(layout, "layout", context.getPackageName());
        return id;
    }

    /**
     * The lookup type is "mipmap", so an icon kept only under drawable yields 0.
     */
    public static int getMipmapId(Context context, String s) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(s, "mipmap", context.getPackageName());
        return id;
    }

    public static int getRawId(Context context, String s) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(s, "raw", context.getPackageName());
        return id;
    }

    /**
     * Expects a dotted name of three parts, such as "R.styleable.MyView": split[1] "styleable"
     * selects the nested R class and split[2] "MyView" the field. The limit of 3 keeps further
     * dots in the last part, so "R.styleable.a.b" looks for field "a.b". Too few parts, or no
     * match, gives an empty array rather than null.
     */
    public static int[] getResouceArray(Context context, String name) {
        String[] split = name.split("\\.", 3);
        if (split.length == 3) {
            Object id = getResourceId(context, split[2], split[1]);
            return id == null ? new int[0] : (int[]) id;
        } else {
            return new int[0];
        }
    }

    /**
     * Scans only <package>.R$styleable for an exact field name; unlike getResouceArray it returns
     * null on no match, and any Throwable from reflection is caught and printed.
     */
    public static final int[] getResourceDeclareStyleableIntArray(Context cxt, String name) {
        try {
            Field[] field = Class.forName(cxt.getPackageName()+".R$styleable").getFields();
            for (int i = 0; i < field.length; i++) {
                Field r = field[i];
                if (r.getName().equals(name))
                    return (int[]) r.get(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取资源
     */
    private static Object getResourceId(final Context context, final String name, final String type) {
        // The class name is built from the application package name, so the lookup only finds an R
        // class at <packageName>.R.
        final String packageName = context.getPackageName();
        final String className = packageName + ".R";
        try {
            // Walks the public nested classes of R, picks the one whose simple name equals type,
            // and returns the static value of its field called name; the result is boxed as Object
            // so both int ids and int[] arrays fit, and it is null when nothing matches or loading
            // fails.
            Class<?>[] classes = Class.forName(className).getClasses();
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().equals(type)) {
                    for (Field field : clazz.getFields()) {
                        if (field.getName().equals(name))
                            return field.get(null);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getStringId(Context context, String string) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(string, "string", context.getPackageName());
        return id;
    }

    public static int getStyleId(Context context, String style) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(style, "style", context.getPackageName());
        return id;
    }

    /**
     * Passes "styleable" as the resource type; like the other lookups it yields 0 when no entry of
     * that type and name exists.
     */
    public static int getStyleableId(Context context, String styleable) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(styleable, "styleable", context.getPackageName());
        return id;
    }
}
