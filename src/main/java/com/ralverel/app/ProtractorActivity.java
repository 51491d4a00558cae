package com.ralverel.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import cn.zyl.lyzyl.R;

import com.gyf.immersionbar.BarHide;

import java.io.IOException;

import statusbar.StatusBarConfigurator;

import camera.CameraController;
import camera.TorchHelper;

public class ProtractorActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    public boolean cameraStarted;
    public SurfaceView surfaceView;

    public final void startCamera() {
        SurfaceView view = findViewById(R.id.surface);
        surfaceView = view;
        SurfaceHolder holder = view.getHolder();
        if (cameraStarted) {
            try {
                CameraController controller = CameraController.instance;
                controller.startPreview(holder);
            } catch (IOException | RuntimeException ignored) {
            }
        } else {
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    public final void stopCamera() {
        CameraController.instance.stopPreview();
        CameraController controller = CameraController.instance;
        // Turn the torch off and release the camera if it is still open.
        if (controller.camera != null) {
            TorchHelper.setTorchEnabled(false);
            controller.camera.release();
            controller.camera = null;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.params.fullScreen = true;
        statusBar.apply();
        Application application = getApplication();
        if (CameraController.instance == null) {
            CameraController.instance = new CameraController(application);
        }
        cameraStarted = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ToggleButton switcher = findViewById(R.id.camera_swicth);
        switcher.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        CameraController.instance.stopPreview();
        super.onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (!cameraStarted) {
            cameraStarted = true;
            try {
                CameraController controller = CameraController.instance;
                controller.startPreview(surfaceHolder);
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    @Override public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        cameraStarted = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SurfaceView view = surfaceView;
        if (b) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            startCamera();
        } else {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            stopCamera();
        }
    }
}
