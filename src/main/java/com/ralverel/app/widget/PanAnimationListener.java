package com.ralverel.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PanAnimationListener extends AnimatorListenerAdapter {
    public final RotatePan pan;

    public PanAnimationListener(RotatePan rotatePan) {
        this.pan = rotatePan;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (((LuckPanLayout) this.pan.getParent()).getAnimationEndListener() != null) {
            ((LuckPanLayout) this.pan.getParent()).setStartBtnEnable(true);
            ((LuckPanLayout) this.pan.getParent()).setDelayTime(500);
            ((LuckPanLayout) this.pan.getParent()).getAnimationEndListener().onAnimationEnd(this.pan.getSelectedIndex());
        }
    }
}
