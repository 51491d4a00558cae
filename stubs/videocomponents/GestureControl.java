package videocomponents;

import android.content.Context;

import xyz.doikki.videocontroller.component.GestureView;

/** dkplayer-ui 3.3.7's {@link GestureView} (seek, brightness and volume slides) under the name the code uses. */
public class GestureControl extends GestureView {
    public GestureControl(Context context) {
        super(context);
    }
}
