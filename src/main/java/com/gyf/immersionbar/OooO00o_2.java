package com.gyf.immersionbar;

/**
 * The app's obfuscated handle on ImmersionBar's BarHide: OooO is the flag that hides both bars
 * (the full-screen screens pass it to hideBar).
 */
public final class OooO00o_2 {
    public static final BarHide OooO = BarHide.FLAG_HIDE_BAR;

    private OooO00o_2() {
    }
}
