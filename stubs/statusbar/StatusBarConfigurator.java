/*
 * Wraps one ImmersionBar made for the activity; every static factory just builds a new wrapper,
 * and the many setter names fold onto a handful of ImmersionBar calls, each returning this for
 * chaining. Keyboard handling and the params fields are only recorded, and init() (or apply())
 * hands them on: the title view if set, full screen if flagged, the keyboard with
 * params.softInputMode when that is non-negative, then ImmersionBar.init() applies it all. options
 * is the same object as params, so settings made through either name land together.
 */
package statusbar;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Stands for ImmersionBar (com.geyifeng.immersionbar:immersionbar 3.2.2), which the screens reach under these
 * names: each setter hands on to the ImmersionBar method of the same place in the chain, and init()/apply()
 * hand the fields of {@link #params} on and apply everything to the activity's window.
 */
public class StatusBarConfigurator {

    private final ImmersionBar bar;
    private boolean keyboardEnable;
    public int fitMode;
    public final BarParams params = new BarParams();
    public final BarParams options = params;

    private StatusBarConfigurator(Activity activity) {
        bar = ImmersionBar.with(activity);
    }

    public static StatusBarConfigurator with(Activity activity) {
        return new StatusBarConfigurator(activity);
    }

    public static StatusBarConfigurator getInstance(Activity activity) {
        return with(activity);
    }

    public static StatusBarConfigurator of(Activity activity) {
        return with(activity);
    }

    public static StatusBarConfigurator from(Activity activity) {
        return with(activity);
    }

    public static StatusBarConfigurator create(Activity activity) {
        return with(activity);
    }

    // fitsSystemWindows

    public StatusBarConfigurator fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public StatusBarConfigurator setFitsSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarConfigurator fitSystemWindows(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarConfigurator setTransparent(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarConfigurator setTransparentStatus(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarConfigurator setTransparentStatusBar(boolean fits) {
        return fitsSystemWindows(fits);
    }

    public StatusBarConfigurator setTranslucent(boolean fits) {
        return fitsSystemWindows(fits);
    }

    // statusBarColor (a colour resource)

    public StatusBarConfigurator statusBarColor(int colorRes) {
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBarConfigurator setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public StatusBarConfigurator setStatusColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    // navigationBarColor (a colour resource)

    public StatusBarConfigurator navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public StatusBarConfigurator setNavigationBarColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public StatusBarConfigurator setBackgroundColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public StatusBarConfigurator backgroundColor(int colorRes) {
        return navigationBarColor(colorRes);
    }

    // statusBarDarkFont

    public StatusBarConfigurator statusBarDarkFont(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    public StatusBarConfigurator setStatusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setLightStatusBar(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator lightStatusBar(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setStatusLight(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setDarkStatusIcons(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setDarkStatusBarText(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setDarkFont(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setDarkIcons(boolean dark) {
        return statusBarDarkFont(dark);
    }

    public StatusBarConfigurator setLightMode(boolean dark) {
        return statusBarDarkFont(dark);
    }

    // navigationBarDarkIcon

    public StatusBarConfigurator navigationBarDarkIcon(boolean dark, float alpha) {
        bar.navigationBarDarkIcon(dark, alpha);
        return this;
    }

    public StatusBarConfigurator setToolbarAlpha(boolean dark, float alpha) {
        return navigationBarDarkIcon(dark, alpha);
    }

    public StatusBarConfigurator setLightNavigationBar(boolean dark) {
        bar.navigationBarDarkIcon(dark);
        return this;
    }

    public StatusBarConfigurator setDarkNavigationIcons(boolean dark) {
        return setLightNavigationBar(dark);
    }

    // autoDarkModeEnable

    public StatusBarConfigurator autoDarkModeEnable(boolean enable) {
        bar.autoDarkModeEnable(enable);
        return this;
    }

    public StatusBarConfigurator autoDarkMode(boolean enable) {
        return autoDarkModeEnable(enable);
    }

    public StatusBarConfigurator setAutoDarkMode(boolean enable) {
        return autoDarkModeEnable(enable);
    }

    // hideBar

    public StatusBarConfigurator hideBar(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public StatusBarConfigurator keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (params.titleView != null) {
            bar.titleBar(params.titleView, params.titleViewEnabled);
        }
        if (params.fullScreen) {
            bar.fullScreen(true);
        }
        if (keyboardEnable && params.softInputMode >= 0) {
            bar.keyboardEnable(true, params.softInputMode);
        } else if (keyboardEnable) {
            bar.keyboardEnable(true);
        }
        bar.init();
    }

    public void apply() {
        init();
    }
}
