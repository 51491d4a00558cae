package com.ralverel.app.yellow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

/**
 * 这是一个ViewBinding类，用于绑定YellowActivity中的视图元素。
 */
public class YellowActivity_ViewBinding implements Unbinder {

  
  
  /**
   * 构造函数，用于绑定目标对象和视图元素。
   * @param target 目标对象
   * @param view 视图元素
   */
  @UiThread
  public YellowActivity_ViewBinding(YellowActivity target, View view) {

    
    // 找到R.id.root视图元素并将其绑定到target的root字段上
    target.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.RC4decode(""), ViewGroup.class);

  
    // 找到R.id.rv2视图元素并将其绑定到target的rv2字段上
    target.rv2 = Utils.findRequiredViewAsType(view, R.id.rv2, StringDecryptor.RC4decode(""), RecyclerView.class);

  }

  /**
   * Unbinder接口方法。
   */
  @Override
  public void unbind() {

  }
}
