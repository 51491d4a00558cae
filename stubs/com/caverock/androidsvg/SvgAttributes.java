package com.caverock.androidsvg;

import java.lang.reflect.Method;

/**
 * AndroidSVG's attribute lookup (com.caverock:androidsvg-aar 1.4): its attribute enum SVGParser.SVGAttr is
 * private, so this reaches it by reflection.
 */
public final class SvgAttributes {

    private static Method fromString;

    private SvgAttributes() {
    }

    /** = SVGParser.SVGAttr.fromString(name): the attribute of that name, or SVGAttr.UNSUPPORTED. */
    public static synchronized Enum<?> fromString(String name) {
        try {
            if (fromString == null) {
                fromString = Class.forName("com.caverock.androidsvg.SVGParser$SVGAttr")
                        .getDeclaredMethod("fromString", String.class);
                fromString.setAccessible(true);
            }
            return (Enum<?>) fromString.invoke(null, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
