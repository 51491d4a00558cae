/*
 * Reacts to a finished media scan of a saved image by broadcasting an intent that carries the
 * scanned uri, dismissing the shared loading dialog and showing a success message built with
 * MessageBuilder. Each of the seven constructors records which kind of owner started the save as
 * mode 0 to 6, along with the view and the saved path. onScanCompleted switches on that mode to
 * cast target back to its real type. The de-watermark branch reads the activity straight from its
 * holder, five branches reach it through the holder's adapter, and the QR branch hands everything
 * to QRCodeActivity.onSaveSucceeded.
 */
package app.listeners;

import android.view.View;

import cn.zyl.lyzyl.R;

import com.ralverel.app.AvatarItemHolder;
import com.ralverel.app.DeWatermarkHolder;
import com.ralverel.app.GifmakerItemHolder;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.SgameItemHolder;
import com.ralverel.app.WallpaperItemHolder;
import com.ralverel.app.WebItemHolder;

import message.MessageBuilder;
import app.color.UiUtils;

// Finishes saving an image once the media scanner has indexed the file: broadcasts the uri and shows a success message.
public final class MediaScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener{

    /**
     * Owner of the save, typed as Object so that one field can serve every constructor; only the
     * matching case in onScanCompleted may cast it back.
     */
    public final Object target;
    /**
     * Its context is cast to Activity in every holder branch, so the view must belong to an
     * Activity or the cast throws ClassCastException.
     */
    public final View view;
    /**
     * Path given by the caller when the save started; the success message shows this, not the
     * scannedPath the scanner reports.
     */
    public final String path;
    // Selects which kind of owner the target is; set by the constructor used.
    public final int mode;

    /**
     * Mode is final and the constructors only assign 0 to 6, so exactly one branch runs per
     * callback, and each branch returns at once.
     */
    @Override
    public final void  onScanCompleted(java.lang.String scannedPath, android.net.Uri uri) {switch(mode){
        case 0:
        
        {
                AvatarItemHolder holder = ((AvatarItemHolder)target);
            android.view.View view = this.view;
            java.lang.String savedPath = this.path;
            {
        // The action string is decrypted at run time through StringDecryptor and is identical in
        // every holder branch.
        android.content.Intent intent = new android.content.Intent(StringDecryptor.decrypt("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRywrPSUoPj06LScvKyszOiIvNzMvKCI8"));
        // The uri comes from the scanner callback, so the broadcast names the indexed media entry
        // rather than the raw file path.
        intent.setData(uri);
        ((android.app.Activity)view.getContext()).sendBroadcast(intent);
        // The loading dialog is a static field shared through UiUtils, so it must be non-null when
        // the scan completes or this call throws.
        UiUtils.loadingDialog.dismiss();
        MessageBuilder msg = MessageBuilder.create(((android.app.Activity)view.getContext()));
                msg.setTitle(R.string.保存成功);
        // Appends the saved path directly to the localized prefix; for example, a path ending in
        // a.png yields the prefix followed by that path.
        msg.setMessage(holder.adapter.activity.getString(R.string.已保存到)+savedPath);
        // The success color is read through the owning activity's resources, while the message
        // itself is created on the view's activity.
        msg.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.success));
        msg.show();
        }}
        return;
        
        // Same steps as case 0, except that DeWatermarkHolder exposes its activity directly rather
        // than through an adapter.
        case 1:
        
        {
                DeWatermarkHolder holder = ((DeWatermarkHolder)target);
            android.view.View view = this.view;
            java.lang.String savedPath = this.path;
            {
        android.content.Intent intent = new android.content.Intent(StringDecryptor.decrypt("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRywrPSUoPj06LScvKyszOiIvNzMvKCI8"));
        intent.setData(uri);
        ((android.app.Activity)view.getContext()).sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder msg = MessageBuilder.create(((android.app.Activity)view.getContext()));
                msg.setTitle(R.string.保存成功);
        msg.setMessage(holder.activity.getString(R.string.已保存到)+savedPath);
        msg.setBackgroundColor(holder.activity.getResources().getColor(R.color.success));
        msg.show();
        }}
        return;
        
        case 2:
        
        {
                GifmakerItemHolder holder = ((GifmakerItemHolder)target);
            android.view.View view = this.view;
            java.lang.String savedPath = this.path;
            {
        android.content.Intent intent = new android.content.Intent(StringDecryptor.decrypt("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRywrPSUoPj06LScvKyszOiIvNzMvKCI8"));
        intent.setData(uri);
        ((android.app.Activity)view.getContext()).sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder msg = MessageBuilder.create(((android.app.Activity)view.getContext()));
                msg.setTitle(R.string.保存成功);
        msg.setMessage(holder.adapter.activity.getString(R.string.已保存到)+savedPath);
        msg.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.success));
        msg.show();
        }}
        return;
        
        // The QR activity handles completion itself and also receives scannedPath, which the other
        // branches ignore.
        case 3:
        
        {com.ralverel.app.QRCodeActivity.onSaveSucceeded((QRCodeActivity)target,view, path, scannedPath, uri);
        }
        return;
        
        case 4:
        
        {
                SgameItemHolder holder = ((SgameItemHolder)target);
            android.view.View view = this.view;
            java.lang.String savedPath = this.path;
            {
        android.content.Intent intent = new android.content.Intent(StringDecryptor.decrypt("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRywrPSUoPj06LScvKyszOiIvNzMvKCI8"));
        intent.setData(uri);
        ((android.app.Activity)view.getContext()).sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder msg = MessageBuilder.create(((android.app.Activity)view.getContext()));
                msg.setTitle(R.string.保存成功);
        msg.setMessage(holder.adapter.activity.getString(R.string.已保存到)+savedPath);
        msg.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.success));
        msg.show();
        }}
        return;
        
        case 5:
        
        {
                WallpaperItemHolder holder = ((WallpaperItemHolder)target);
            android.view.View view = this.view;
            java.lang.String savedPath = this.path;
            {
        android.content.Intent intent = new android.content.Intent(StringDecryptor.decrypt("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRywrPSUoPj06LScvKyszOiIvNzMvKCI8"));
        intent.setData(uri);
        ((android.app.Activity)view.getContext()).sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder msg = MessageBuilder.create(((android.app.Activity)view.getContext()));
                msg.setTitle(R.string.保存成功);
        msg.setMessage(holder.adapter.activity.getString(R.string.已保存到)+savedPath);
        msg.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.success));
        msg.show();
        }}
        return;
        
        
        // Reached only when mode is 6, set by the WebItemHolder constructor, because no
        // constructor assigns any other value outside the cases above.
        default:
        
        {
                WebItemHolder holder = ((WebItemHolder)target);
            android.view.View view = this.view;
            java.lang.String savedPath = this.path;
            {
        android.content.Intent intent = new android.content.Intent(StringDecryptor.decrypt("DQcFHBYFDU8HFxgMDxpXDQoVBxYCRywrPSUoPj06LScvKyszOiIvNzMvKCI8"));
        intent.setData(uri);
        ((android.app.Activity)view.getContext()).sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder msg = MessageBuilder.create(((android.app.Activity)view.getContext()));
                msg.setTitle(R.string.保存成功);
        msg.setMessage(holder.adapter.activity.getString(R.string.已保存到)+savedPath);
        msg.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.success));
        msg.show();
        }}
        return;
        
        
    }}
        
    
    /**
     * Overloads differ only in the owner type, which fixes mode; picking the overload therefore
     * picks the branch that will run later.
     */
    public MediaScanListener(AvatarItemHolder holder,android.view.View view,java.lang.String savedPath) {mode = 0;target = holder;this.view = view;this.path = savedPath;}
    public MediaScanListener(DeWatermarkHolder holder,android.view.View view,java.lang.String savedPath) {mode = 1;target = holder;this.view = view;this.path = savedPath;}
    public MediaScanListener(GifmakerItemHolder holder,android.view.View view,java.lang.String savedPath) {mode = 2;target = holder;this.view = view;this.path = savedPath;}
    public MediaScanListener(com.ralverel.app.QRCodeActivity qRCodeActivity,android.view.View view,java.lang.String savedPath) {mode = 3;target = qRCodeActivity;this.view = view;this.path = savedPath;}
    public MediaScanListener(SgameItemHolder holder,android.view.View view,java.lang.String savedPath) {mode = 4;target = holder;this.view = view;this.path = savedPath;}
    public MediaScanListener(WallpaperItemHolder holder,android.view.View view,java.lang.String savedPath) {mode = 5;target = holder;this.view = view;this.path = savedPath;}
    public MediaScanListener(WebItemHolder holder,android.view.View view,java.lang.String savedPath) {mode = 6;target = holder;this.view = view;this.path = savedPath;}}
