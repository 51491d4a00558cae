/*
 * Lists the installed apps whose FLAG_SYSTEM bit is clear, sorted by label, in a RecyclerView that
 * shows icon, label and package name per row. onCreate builds the list once. Tapping a row's card
 * goes through ItemClickListener to the static onItemClick, which opens a dialog of three actions.
 * The dialog's choice comes back through AdapterDialogClickListener and onItemDialogClick to
 * runAction. The static entry points take the activity or adapter explicitly so that the listener
 * classes can reach the private methods.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickRouter;
import app.listeners.AdapterDialogClickListener;
import app.listeners.DialogHelper;
import app.listeners.ItemClickListener;

import message.MessageBuilder;

/**
 * The apps the user installed, by name; a row opens a dialog to open the app, show its system
 * details page or copy its package name.
 */
public class AppActivity extends AppCompatActivity {

	public ViewGroup root;
	public Toolbar toolbar;
	public RecyclerView rv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		rv = findViewById(R.id.rv);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setBackgroundColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();

		toolbar.setTitle(getString(R.string.应用管理));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));

		// Final so that the anonymous comparator below can use it.
		final PackageManager packageManager = getPackageManager();
		ArrayList<ApplicationInfo> apps = new ArrayList<>();
		// Flags 0 asks for no extra metadata. The bitwise test keeps only entries without
		// FLAG_SYSTEM, so system packages are left out of the list.
		for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				apps.add(app);
			}
		}
		// String.compareTo on the labels is case-sensitive code-point order, so "Zoo" sorts before
		// "apple" because 'Z' (90) is below 'a' (97). Both labels are loaded again on every
		// comparison.
		Collections.sort(apps, new Comparator<ApplicationInfo>() {
			@Override
			public int compare(ApplicationInfo a, ApplicationInfo b) {
				return String.valueOf(a.loadLabel(packageManager)).compareTo(String.valueOf(b.loadLabel(packageManager)));
			}
		});
		rv.setLayoutManager(new LinearLayoutManager(this));
		// The adapter keeps this list as it is, and nothing in this class adds or removes entries
		// afterwards, so a row's position stays tied to the same app.
		rv.setAdapter(new Recyclerview1Adapter(apps));
	}

	public static void goBack(AppActivity activity, View view) {
		activity.goBack(view);
	}

	/**
	 * Leaves the screen as the back key would.
	 */
	private void goBack(View view) {
		onBackPressed();
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public List<ApplicationInfo> _data;

		public Recyclerview1Adapter(List<ApplicationInfo> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			// attachToRoot is false because the RecyclerView attaches the row itself.
			View _view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.item_app, _viewGroup, false);
			return new ViewHolder(_view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			// Views are looked up on every bind because ViewHolder holds nothing beyond the row
			// view.
			View _view = _holder.itemView;
			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			ImageView icon = _view.findViewById(R.id.icon);
			TextView name = _view.findViewById(R.id.name);
			TextView title = _view.findViewById(R.id.title);
			ApplicationInfo app = _data.get(_position);
			PackageManager packageManager = getPackageManager();
			// The icon and label are loaded from the PackageManager on each bind, not stored with
			// the list.
			icon.setImageDrawable(app.loadIcon(packageManager));
			name.setText(app.loadLabel(packageManager));
			title.setText(app.packageName);
			// The listener captures the position at bind time, which stays correct because _data
			// never changes.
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
			adapter.showActionDialog(position, view);
		}

		public static void onItemDialogClick(Recyclerview1Adapter adapter, int position, View view, DialogInterface dialog, int which) {
			adapter.runAction(position, view, which);
		}

		private void showActionDialog(int position, View view) {
			// The order of this array sets the value of which in runAction: 0 opens the app, 1
			// shows its details and 2 copies its package name.
			CharSequence[] actions = {getString(R.string.打开应用), getString(R.string.应用详情), getString(R.string.复制包名)};
			new MaterialAlertDialogBuilder(AppActivity.this)
					.setTitle(_data.get(position).loadLabel(getPackageManager()))
					.setItems(actions, new AdapterDialogClickListener(this, position, view))
					.show();
		}

		private void runAction(int position, View view, int which) {
			String packageName = _data.get(position).packageName;
			if (which == 0) {
				Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
				// getLaunchIntentForPackage returns null when the package has no launcher
				// activity, so such an app gets an error message instead of being started.
				if (launch == null) {
					MessageBuilder message = MessageBuilder.create(AppActivity.this);
					message.setTitle(R.string.温馨提示);
					message.setMessage(R.string.无法打开该应用);
					message.setBackgroundColor(getResources().getColor(R.color.error));
					message.show();
				} else {
					startActivity(launch);
				}
			} else if (which == 1) {
				// The package: URI names the app whose system details page is opened.
				startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
			} else {
				// Any other choice copies. The package name is used as both the clip label and the
				// text. The view's context is cast to Activity for the success dialog, so the view
				// must belong to an activity.
				ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText(packageName, packageName));
				MessageBuilder dialog = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
				dialog.setBackgroundColor(getResources().getColor(R.color.success));
				dialog.show();
			}
		}
	}
}
