/*
 * Routes clicks on the QQ voice screen to its start or stop handler, based on a mode fixed when
 * the listener is built.
 */
package app.listeners;

public final class VoiceClickListener implements android.view.View.OnClickListener{

    public final com.ralverel.app.QqVoiceActivity activity;
    /**
     * Zero means start; any other value falls to the stop handler.
     */
    public final int mode;
    @Override
    public final void  onClick(android.view.View v) {switch(mode){
        case 0:
        
        {com.ralverel.app.QqVoiceActivity.onStartClicked(activity, v);}
        return;
        
        
        default:
        
        {com.ralverel.app.QqVoiceActivity.onStopClicked(activity, v);}
        return;
        
        
    }}
        /**
         * The caller chooses the mode, so the same class can be used for both buttons.
         */
        public VoiceClickListener(com.ralverel.app.QqVoiceActivity activity,int mode) {this.mode = mode;this.activity = activity;}

 }
