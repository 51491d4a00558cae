/*
 * Starts the activity class given as destination from the given context, using a plain explicit
 * Intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {

    public static void launch(Context context, Class<?> destination) {
        context.startActivity(new Intent(context, destination));
    }
}
