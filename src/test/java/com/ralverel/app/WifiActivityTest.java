/*
 * Tests the Wi-Fi screen against Robolectric's shadow WifiManager. The scan results are put into
 * the shadow before the activity is built, so the screen's list shows them once it is created. The
 * test then lays the list out, clicks a row, and drives the password dialog. First it checks that
 * an empty password is refused, then that a typed one adds and enables a configured network and
 * marks the row as connected.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.zyl.lyzyl.R;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    /** Lays the list out so that its rows exist. */
    static View row(RecyclerView rv, int position) {
        // Without measure and layout the RecyclerView creates no child views, and getChildAt would
        // return null. 1080 by 1920 is room for both rows at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // A child index equals an adapter position only while every row fits on screen with no
        // scrolling, which holds for these two networks.
        return rv.getChildAt(position);
    }

    @Test
    public void aRowTakesThePasswordAndConnects() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Office has -40 dBm and Home has -70 dBm, so Office is the stronger signal. Each entry
        // has an SSID, BSSID, capabilities string, level and frequency.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -70, 2412),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:66", "[WPA2-PSK-CCMP]", -40, 5180)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiActivity.class);
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class, intent).setup().get();

        // -40 is greater than -70, so a list sorted by signal puts Office at position 0.
        View office = row(activity.rv, 0); // strongest first
        assertEquals("Office", ((TextView) office.findViewById(R.id.name)).getText().toString());
        assertEquals("Home", ((TextView) row(activity.rv, 1).findViewById(R.id.name)).getText().toString());

        office.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputEditText password = dialog.findViewById(R.id.textInputEditText);
        // button2 is the dialog's connect button. With an empty field the dialog must stay open
        // and show the hint as an error.
        dialog.findViewById(R.id.button2).performClick(); // no password typed
        assertEquals(activity.getString(R.string.请输入WiFi密码), String.valueOf(password.getError()));
        assertTrue(dialog.isShowing());

        password.setText("12345678");
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        // The row view taken before the click is checked, so the connected text must be written
        // into that bound row.
        assertEquals(activity.getString(R.string.已连接), ((TextView) office.findViewById(R.id.state)).getText().toString());
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration stores a plain SSID in double quotes, so Office becomes "Office" with
        // the quotes.
        assertEquals("\"Office\"", joined.SSID);
        // getLastEnabledNetwork returns a pair whose first value is the network id, and it must
        // match the network that was just added.
        assertEquals(joined.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    }
}
