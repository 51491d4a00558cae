package com.yalantis.ucrop;

/**
 * uCrop's result extras under their obfuscated names (com.yalantis:ucrop, not served):
 * OooO0OO is the output Uri, OooO0Oo the error.
 */
public final class OooO00o_2 {
    public static final String OooO0OO = UCrop.EXTRA_OUTPUT_URI;
    public static final String OooO0Oo = UCrop.EXTRA_ERROR;
}
