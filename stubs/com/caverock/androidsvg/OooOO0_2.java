package com.caverock.androidsvg;

import java.lang.reflect.Method;

/**
 * Stands for AndroidSVG's SVGParser (com.caverock:androidsvg-aar 1.4) under its obfuscated name.
 * Its attribute enum SVGParser.SVGAttr is private, so OooOO0O_2 reaches it by reflection.
 */
public final class OooOO0_2 {

    /** = SVGParser.SVGAttr. */
    public static final class OooOO0O_2 {
        private static Method fromString;

        /** = SVGParser.SVGAttr.fromString(name): the attribute of that name, or SVGAttr.UNSUPPORTED. */
        public static synchronized Enum<?> OooO00o(String name) {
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
}
