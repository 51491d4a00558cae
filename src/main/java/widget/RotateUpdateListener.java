package widget;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.ralverel.app.widget.RotatePan;

public class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotatePan pan;
    public RotateUpdateListener(RotatePan pan) {
        this.pan = pan;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //获取到不断变化的角度数字 赋值，然后开始重绘
        int angle = (int) animation.getAnimatedValue();
        pan.startAngle = (angle % 360 + 360) % 360;     // 规范化到 [0, 360)
        ViewCompat.postInvalidateOnAnimation(pan);
    }

}
