package statusbar;

import android.view.View;

/**
 * Stands for ImmersionBar's com.gyf.immersionbar.BarParams (com.geyifeng.immersionbar:immersionbar), under the
 * field names the screens set: titleView/titleViewEnabled (= ImmersionBar.titleBar(view, enabled)), fullScreen,
 * softInputMode (= BarParams.keyboardMode). StatusBarConfigurator hands them on when it applies.
 */
public class BarParams {
    public View titleView;
    public boolean titleViewEnabled;
    public boolean fullScreen;
    public int softInputMode = -1;
}
