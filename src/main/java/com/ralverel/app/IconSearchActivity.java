/*
 * Searches an online icon library by keyword and shows each result as a card with its SVG drawing
 * in a RecyclerView, loading further pages when the list is pulled up. A fab search resets paging
 * to page 1, saves the keyword in search and replaces the adapter with a fresh list; load-more
 * resends that saved keyword with the next page number and appends to the same list the adapter
 * already holds. Both flows parse the JSON reply the same way: an outer object, an inner object,
 * then an array of per-icon maps. Tapping a card opens an export dialog that validates four
 * fields, renders the SVG at the entered size, saves it on a background thread and then runs a
 * media scan, a broadcast and a success message. The static methods give the listener and task
 * classes a way into the private instance methods.
 */
package com.ralverel.app;

import com.caverock.androidsvg.SVGParseException;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.TextInputUtils;
import app.listeners.StringLookupHelper;
import app.listeners.DialogButtonListener;
import app.listeners.ToolbarTitleUtil;
import app.listeners.StringDecryptor;
import app.listeners.ItemClickListener;
import app.listeners.MediaScanCompletedListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import tasks.SaveImageTask;

/**
 * Holds paging state in fields, so a load-more request only continues the query that the last fab
 * search stored.
 */
public class IconSearchActivity extends AppCompatActivity {

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.srl)
	public SmartRefreshLayout srl;
	@BindView(R.id.rv)
	public RecyclerView rv;
	
	/**
	 * Reused for each parsed reply: first the whole JSON object, then the inner object taken from
	 * it.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	/**
	 * The list the adapter displays; the search reply replaces it and load-more pages are appended
	 * to it in place.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds only the most recent load-more page until it is appended to listmap.
	 */
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	
	/**
	 * Page number to send with the next request; it is post-incremented as each request is built,
	 * so it always points one past the last page asked for.
	 */
	private int pageNumber = 1;
	/**
	 * Keyword from the last fab search, reused unchanged by every load-more request.
	 */
	private String search = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_icon_search);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setTransparentStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setLightStatusBar(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.阿里图标库搜索));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
		// A cache this large keeps nearly every bound card alive off screen, so scrolling back
		// rarely rebinds a card and parses its SVG again.
		rv.setItemViewCacheSize(9999);
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Clears the "enter a keyword" error as soon as the user starts editing the field
				// again.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
        // The fab and load-more listeners call back into onSearchClick and onLoadMoreRequested
        // through the static entry points below.
        fab.setOnClickListener(new ActivityClickRouter(this));
        srl.setOnLoadMoreListener(new androidx.core.view.inputmethod.SharedCallbacks(this));
    }

	/**
	 * 返回
	 */
	private void onNavigationClick(View click_view) {
		onBackPressed();
	}

	/**
	 * fab搜索
	 */
	private void onSearchClick(View click_view) {
		// An empty field only shows an error on the input layout and sends nothing.
		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入关键字));
			textInputLayout.setErrorEnabled(true);
		} else {
			if (!UiUtils.isNetworkUp()) {
				search = String.valueOf(textInputEditText.getText());
				// A new search restarts paging; the request below sends page 1 and leaves
				// pageNumber at 2 for the first load-more.
				pageNumber = 1;
				UiUtils.showLoading(this);
				// The endpoint and every parameter name come from StringDecryptor and
				// StringLookupHelper; the only values taken from the device or the user are the
				// WebView default user agent and the keyword.
				HttpUploader request = HttpUploader.create(this, StringDecryptor.decrypt(""));
				request.addParam(StringLookupHelper.decodeAndStore("", request,
						StringLookupHelper.decodeAndStore("", request,
						StringLookupHelper.decodeAndStore("", request,
						StringLookupHelper.decodeAndStore("", request, StringDecryptor.decrypt(""),
						""), ""), ""), ""),
						WebSettings.getDefaultUserAgent(this));
				request.addMultipartParam(StringLookupHelper.decodeAndStore("", request, StringDecryptor.decrypt(""), ""), search);
				request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				// Post-increment: the current page goes into the request and the field moves on,
				// e.g. 1 is sent and pageNumber becomes 2.
				request.addMultipartParam(StringDecryptor.decrypt(""), String.valueOf(pageNumber++));
				request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				// Runs once the reply arrives; the exc argument is not read, and any failure
				// during parsing ends up in the empty catch.
				request.listener = new FragmentAction() {
					@Override
					public void onComplete(String tag, Exception exc) {
						try {
							// Dismissed before parsing, so the loading dialog closes even if the
							// reply cannot be parsed.
							UiUtils.loadingDialog.dismiss();
							map = new Gson().fromJson(tag, new TypeToken<HashMap<String, Object>>(){}.getType());
							// Round-trips the inner value through toJson and fromJson because Gson
							// first yields it as a generic nested object, not a typed HashMap.
							map = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
							listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							TransitionManager.beginDelayedTransition(srl, new AutoTransition());
							// A new adapter is created over listmap, so later load-more appends to
							// listmap show up in this adapter without replacing it.
							rv.setAdapter(new Recyclerview1Adapter(listmap));
							rv.getAdapter().notifyDataSetChanged();
						} catch (Exception e) {
						}
					}
				};
				request.send();
			}
		}
	}
	
	
	/**
	 * 上拉加载更多
	 */
	private void onLoadMoreRequested(RefreshLayout e) {
		// Same request as a search except that the keyword comes from the stored search field and
		// pageNumber is not reset.
		if (!UiUtils.isNetworkUp()) {
			HttpUploader request = HttpUploader.create(this, StringDecryptor.decrypt(""));
			request.addParam(StringLookupHelper.decodeAndStore("", request,
					StringLookupHelper.decodeAndStore("", request,
					StringLookupHelper.decodeAndStore("", request,
					StringLookupHelper.decodeAndStore("", request, StringDecryptor.decrypt(""),
					""), ""), ""), ""),
					WebSettings.getDefaultUserAgent(this));
			request.addMultipartParam(StringLookupHelper.decodeAndStore("", request, StringDecryptor.decrypt(""), ""), search);
			request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			// Sends the next page, e.g. 2 after the first search, then advances pageNumber to 3.
			request.addMultipartParam(StringDecryptor.decrypt(""), String.valueOf(pageNumber++));
			request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			request.addMultipartParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			request.listener = new FragmentAction() {
				@Override
				public void onComplete(String tag, Exception exc) {
					// Called with false before parsing, so the load-more footer always stops
					// spinning, whatever the reply.
					srl.finishLoadMore(false);
					try {
						map = new Gson().fromJson(tag, new TypeToken<HashMap<String, Object>>(){}.getType());
						map = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
						listmap1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						TransitionManager.beginDelayedTransition(srl, new AutoTransition());
						// Appending to listmap also grows the adapter's _data, since that adapter
						// was built over this same list.
						listmap.addAll(listmap1);
						// The inserted range starts at the old size; e.g. 20 items plus a page of
						// 10 gives size 30, start 30 − 10 = 20, count 10.
						rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmap1.size(),listmap1.size());
					} catch (Exception e) {
					}
				}
			};
			request.send();
		}
	}

	// Entry points used by the listener classes
	public static void onNavigationClick(IconSearchActivity activity, View view) {
		activity.onNavigationClick(view);
	}

	public static void onLoadMoreRequested(IconSearchActivity activity, RefreshLayout event) {
		activity.onLoadMoreRequested(event);
	}

	public static void onSearchClick(IconSearchActivity activity, View view) {
		activity.onSearchClick(view);
	}

	/**
	 * An inner class, so it can use the activity for dialogs, strings and broadcasts; _data is
	 * whatever list it was built with, normally listmap.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			// The inflater comes from getSystemService with a service name supplied by
			// StringDecryptor.
			LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_icon, null);
			// Inflating with a null parent drops the root's XML layout params, so the card is
			// given full width and wrap-content height here.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			SVGImageView img = (SVGImageView) _view.findViewById(R.id.img);
			TextView txt = (TextView) _view.findViewById(R.id.txt);
			try {

				// The card title and the SVG source are read by key from the item's map; the SVG
				// value is converted with String.valueOf before parsing.
				txt.setText((String) _data.get(_position).get(StringDecryptor.decrypt("")));
				// A parse failure is only printed; the title has already been set, and the image
				// view keeps whatever it showed before.
				img.setSVG(SVG.getFromString(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt("")))));
			} catch (SVGParseException e) {
				e.printStackTrace();
			}

			// Each card gets a listener bound to its position, which leads to onItemClick and the
			// export dialog.
			cardview1.setOnClickListener(new ItemClickListener(this,_position));
		}

		@Override
		public int getItemCount() {
			return _data.size();
		}

		// Entry points used by the listener and task classes
		public static void saveDrawableAsImage(Recyclerview1Adapter adapter, PictureDrawable pd, TextInputEditText textInputEditText4, TextInputEditText textInputEditText1) {
			adapter.saveDrawableAsImage(pd, textInputEditText4, textInputEditText1);
		}

		public static void onCancelClick(AlertDialog dialog, View view) {
			dismissDialog(dialog, view);
		}

		public static void onImageScanned(Recyclerview1Adapter adapter, String path, String uri, Uri filepath) {
			adapter.onImageScanned(path, uri, filepath);
		}

		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showExportDialog(position, view);
		}

		/**
		 * Shared by the cancel path; it only dismisses the given dialog.
		 */
		public static void dismissDialog(AlertDialog dialog, View click_view) {
			dialog.dismiss();
		}

		/**
		 * Field 1 is the file name, fields 2 and 3 the render width and height in pixels, and
		 * field 4 is passed to UiUtils.saveBitmap as its second argument.
		 */
		private void showExportDialog(int position, View click_view) {
			/*
			*导出为图片
			*1.icon名
			*2.imageview宽
			*3.imageview高
			 */
			final AlertDialog dialog = new MaterialAlertDialogBuilder(IconSearchActivity.this).setPositiveButton(R.string.导出, null).setNegativeButton(R.string.取消, null).create();
			// The buttons are created with null listeners and are wired in onShow, so a failed
			// validation does not close the dialog.
			dialog.setTitle(IconSearchActivity.this.getString(R.string.导出为图片));
			View view = IconSearchActivity.this.getLayoutInflater().inflate(R.layout.dialog_icon, null);
			dialog.setView(view);
			final TextInputLayout textInputLayout1 = view.findViewById(R.id.textInputLayout1);
			final TextInputLayout textInputLayout2 = view.findViewById(R.id.textInputLayout2);
			final TextInputLayout textInputLayout3 = view.findViewById(R.id.textInputLayout3);
			final TextInputLayout textInputLayout4 = view.findViewById(R.id.textInputLayout4);
			final TextInputEditText textInputEditText1 = view.findViewById(R.id.textInputEditText1);
			final TextInputEditText textInputEditText2 = view.findViewById(R.id.textInputEditText2);
			final TextInputEditText textInputEditText3 = view.findViewById(R.id.textInputEditText3);
			final TextInputEditText textInputEditText4 = view.findViewById(R.id.textInputEditText4);
			final MaterialCheckBox checkbox = view.findViewById(R.id.checkbox);
			// Each watcher clears its own layout's error once that field is edited, matching the
			// errors set on export.
			textInputEditText1.addTextChangedListener(new TextWatcher(){
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					textInputLayout1.setErrorEnabled(false);
				}
				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}
				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			textInputEditText2.addTextChangedListener(new TextWatcher(){
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					textInputLayout2.setErrorEnabled(false);
				}
				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}
				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			textInputEditText3.addTextChangedListener(new TextWatcher(){
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					textInputLayout3.setErrorEnabled(false);
				}
				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}
				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			textInputEditText4.addTextChangedListener(new TextWatcher(){
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					textInputLayout4.setErrorEnabled(false);
				}
				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}
				@Override
				public void afterTextChanged(Editable editable) {
				}
			});
			// Prefills the file name from a value stored in the clicked item's map.
			textInputEditText1.setText((String)_data.get(position).get(StringDecryptor.decrypt("")));
			dialog.setOnShowListener(new DialogInterface.OnShowListener(){
				@Override
				public void onShow(DialogInterface di) {
					Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
					Button b2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					// Checks the fields in order 1 to 4 and marks only the first empty one; the
					// dialog closes only when all four are filled.
					b.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							try {
								if (TextUtils.isEmpty(textInputEditText1.getText())) {
									textInputLayout1.setError(StringDecryptor.decrypt(""));
									textInputLayout1.setErrorEnabled(true);
								} else {
									if (TextUtils.isEmpty(textInputEditText2.getText())) {
										textInputLayout2.setError(StringDecryptor.decrypt(""));
										textInputLayout2.setErrorEnabled(true);
									} else {
										if (TextUtils.isEmpty(textInputEditText3.getText())) {
											textInputLayout3.setError(StringDecryptor.decrypt(""));
											textInputLayout3.setErrorEnabled(true);
										} else {
											if (TextUtils.isEmpty(textInputEditText4.getText())) {
												textInputLayout4.setError(StringDecryptor.decrypt(""));
												textInputLayout4.setErrorEnabled(true);
											} else {
												dialog.dismiss();
												SVG svg = SVG.getFromString(_data.get(position).get(StringDecryptor.decrypt("")).toString());
												// Renders the SVG into a Picture of the entered
												// size, e.g. width 512 and height 256 gives a 512 ×
												// 256 drawable, whose intrinsic size later fixes the
												// bitmap size.
												PictureDrawable pd = new PictureDrawable(svg.renderToPicture(Integer.parseInt(String.valueOf(textInputEditText2.getText())), Integer.parseInt(String.valueOf(textInputEditText3.getText())), null));
												UiUtils.showLoading(IconSearchActivity.this);
												// Saving runs on a new thread with the drawable and
												// both fields handed to SaveImageTask.
												new Thread(
														new SaveImageTask(Recyclerview1Adapter.this, pd, textInputEditText4, textInputEditText1)
												).start();
											}
										}
									}
								}
							} catch (SVGParseException e) {
								e.printStackTrace();
								UiUtils.loadingDialog.dismiss();
							}
						}
					});
					// The cancel button is given a DialogButtonListener instead of the builder's
					// default behaviour.
					b2.setOnClickListener(new DialogButtonListener(dialog, 1));
				}
			});
			dialog.show();
			// The width is changed after show(); e.g. a 1080-pixel screen gives 1080 / 10 × 9 =
			// 972, and a 1085-pixel one also gives 972, because the integer division happens
			// first.
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = (IconSearchActivity.this.getResources().getDisplayMetrics().widthPixels / 10) * 9;
			dialog.getWindow().setAttributes(lp);

		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}

		/**
		 * Draws the drawable into a bitmap of its intrinsic size, saves it, and starts a media
		 * scan whose callback leads to onImageScanned.
		 */
		public void saveDrawableAsImage(PictureDrawable pd, TextInputEditText textInputEditText4, TextInputEditText textInputEditText1) {
			Paint paint = new Paint();
			paint.setColor(Color.TRANSPARENT);
			Bitmap toBitmap = Bitmap.createBitmap(pd.getIntrinsicWidth(), pd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); Canvas canvas = new Canvas(toBitmap);
			// The rectangle reaches 50 pixels past each edge, e.g. 0..250 by 0..150 on a 200 × 100
			// bitmap; the canvas clips it to the bitmap.
			int newWidth = 50; int newHeight = 50;
			canvas.drawRect(0, 0, toBitmap.getWidth() + newWidth, toBitmap.getHeight() + newHeight, paint);
			// Bounds equal to the canvas make the picture fill the whole bitmap.
			pd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			// The file name is field 1's text plus a suffix from StringDecryptor.
			pd.draw(canvas); String filepath = UiUtils.saveBitmap(toBitmap, String.valueOf(textInputEditText4.getText()), textInputEditText1.getText() + StringDecryptor.decrypt(""));
			// A null path from saveBitmap only closes the loading dialog; no scan or success
			// message follows.
			if (!(filepath != null)) { UiUtils.loadingDialog.dismiss(); }
			else { MediaScannerConnection.scanFile(IconSearchActivity.this, new String[]{filepath}, null, new MediaScanCompletedListener(this, filepath)); }
		}

		/**
		 * After the scan, broadcasts an intent carrying the scanned Uri with an action from
		 * StringDecryptor, closes the loading dialog and shows a success message in the success
		 * colour that includes the saved path.
		 */
		private void onImageScanned(String path, String uri, Uri filepath) { Intent intent = new Intent(StringDecryptor.decrypt("")); intent.setData(filepath); IconSearchActivity.this.sendBroadcast(intent); UiUtils.loadingDialog.dismiss(); MessageBuilder message_builder = MessageBuilder.create(IconSearchActivity.this); message_builder.setMessage(ToolbarTitleUtil.applyTitleResource(message_builder, R.string.保存成功).append(IconSearchActivity.this.getString(R.string.已保存到)).append(path).toString()); message_builder.setColor(IconSearchActivity.this.getResources().getColor(R.color.success)); message_builder.show(); }
	}

}
