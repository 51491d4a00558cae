/*
 * Lists nearby Wi-Fi networks from WifiManager's last scan results, skipping entries without a
 * name and putting the strongest signal first. The list is built once in onCreate and not
 * refreshed afterwards. Tapping a row opens a password dialog through ItemClickListener. The
 * dialog's buttons give their clicks to WifiDialogClickListener, with 0 for the connect button and
 * 1 for cancel, and come back through onConnectClick or onCancelClick. connect adds and enables a
 * network for the name shown in the tapped row, using the typed password as the pre-shared key. On
 * success it closes the dialog and marks that row as connected; on failure a message appears and
 * the dialog stays open.
 */
package com.ralverel.app;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener2;
import app.listeners.ItemClickListener;
import app.listeners.TextInputUtils;
import app.listeners.WifiDialogClickListener;

import message.MessageBuilder;

/**
 * The Wi-Fi networks in reach, strongest first; a row opens a dialog that takes the network's
 * password and connects to it.
 */
public class WifiActivity extends AppCompatActivity {

	public ViewGroup root;
	public Toolbar toolbar;
	public RecyclerView rv;

	public WifiManager wifiManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifi);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		rv = findViewById(R.id.rv);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setBackgroundColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();

		toolbar.setTitle(getString(R.string.WiFi连接));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

		// The application context is used for the Wi-Fi service, so the manager does not hold on
		// to this activity.
		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		rv.setLayoutManager(new LinearLayoutManager(this));
		ArrayList<ScanResult> networks = new ArrayList<>();
		// getScanResults returns the last scan the system made, and no new scan is started here,
		// so the list can be empty or out of date.
		for (ScanResult result : wifiManager.getScanResults()) {
			// Hidden networks report no name; both null and empty SSIDs are left out.
			if (result.SSID != null && result.SSID.length() != 0) {
				networks.add(result);
			}
		}
		// Levels are in dBm, negative, and higher means stronger: comparing -40 with -75 gives
		// Integer.compare(-75, -40) < 0, so -40 comes first. The sort is stable, so equal levels
		// keep scan order.
		Collections.sort(networks, new Comparator<ScanResult>() {
			@Override
			public int compare(ScanResult a, ScanResult b) {
				return Integer.compare(b.level, a.level);
			}
		});
		rv.setAdapter(new Recyclerview1Adapter(networks));
	}

	public static void onNavigationClick(WifiActivity activity, View view) {
		activity.goBack(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		/**
		 * The list passed in, not a copy; the positions handed to the listeners index into it.
		 */
		public List<ScanResult> _data;

		public Recyclerview1Adapter(List<ScanResult> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			View _view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.item_wifi, _viewGroup, false);
			return new ViewHolder(_view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			TextView name = _view.findViewById(R.id.name);
			TextView info = _view.findViewById(R.id.info);
			ScanResult network = _data.get(_position);
			name.setText(network.SSID);
			// A network at -52 with capabilities "[WPA2-PSK][ESS]" shows "-52 dBm
			// [WPA2-PSK][ESS]", with two spaces after dBm.
			info.setText(network.level + " dBm  " + network.capabilities);
			// Each bind makes a new listener that carries the position bound at that moment.
			cardview1.setOnClickListener(new ItemClickListener(this, _position));
		}

		@Override
		public int getItemCount() {
			return _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}

		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			// The clicked view becomes the dialog's rowView; connect later reads the name and
			// writes the state inside it.
			adapter.showPasswordDialog(position, view);
		}

		public static void onConnectClick(Recyclerview1Adapter adapter, AlertDialog dialog, View rowView, TextInputEditText input, View clicked) {
			adapter.connect(dialog, rowView, input);
		}

		public static void onCancelClick(Recyclerview1Adapter adapter, AlertDialog dialog, View rowView, TextInputEditText input, View clicked) {
			// Cancel only dismisses, and the typed password is dropped with the dialog.
			dialog.dismiss();
		}

		private void showPasswordDialog(int position, View rowView) {
			final AlertDialog dialog = new MaterialAlertDialogBuilder(WifiActivity.this).create();
			View inflate = View.inflate(WifiActivity.this, R.layout.dialog_wifi, null);
			dialog.setView(inflate);
			TextView title = inflate.findViewById(R.id.textView);
			TextInputEditText input = inflate.findViewById(R.id.textInputEditText);
			MaterialButton cancel = inflate.findViewById(R.id.button1);
			MaterialButton connect = inflate.findViewById(R.id.button2);
			// The dialog title comes from _data, while connect takes the network name from the
			// row's name view, which onBindViewHolder filled from the same SSID.
			title.setText(_data.get(position).SSID);
			connect.setOnClickListener(new WifiDialogClickListener(this, dialog, rowView, input, 0));
			cancel.setOnClickListener(new WifiDialogClickListener(this, dialog, rowView, input, 1));
			dialog.show();
			// The width is set after show(), once the dialog's window exists. A 1080-pixel screen
			// gives 1080 / 10 * 9 = 972; the integer division runs first, so 1085 also gives 972.
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			dialog.getWindow().setAttributes(params);
		}

		// The row's name is the network to join; on success the row shows that it is connected.
		private void connect(AlertDialog dialog, View rowView, TextInputEditText input) {
			// An empty password sets an error on the field and leaves the dialog open, so a
			// network cannot be joined here without a password.
			if (TextInputUtils.isTextEmpty(input)) {
				input.setError(getString(R.string.请输入WiFi密码));
				return;
			}
			TextView name = rowView.findViewById(R.id.name);
			WifiConfiguration config = new WifiConfiguration();
			// WifiConfiguration expects text values inside double quotes: name Home and password
			// abc12345 are stored as "Home" and "abc12345", quote characters included.
			config.SSID = "\"" + name.getText() + "\"";
			config.preSharedKey = "\"" + input.getText() + "\"";
			// addNetwork returns -1 when the network cannot be added; enableNetwork's true also
			// asks the system to disable the other saved networks.
			int networkId = wifiManager.addNetwork(config);
			if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
				MessageBuilder message = MessageBuilder.create(WifiActivity.this);
				message.setTitle(R.string.温馨提示);
				message.setMessage(R.string.连接失败);
				message.setBackgroundColor(getResources().getColor(R.color.error));
				message.show();
				return;
			}
			// The dialog closes only after both calls succeed.
			dialog.dismiss();
			TextView state = rowView.findViewById(R.id.state);
			state.setText(R.string.已连接);
		}
	}
}
