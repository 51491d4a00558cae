package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.color.FileUtils;
import app.color.MediaScanner;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity extends AppCompatActivity  {
	
	
	private Bitmap bitmap = null;
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	public final int REQ_CD_IMAGE = 101;
	private File oldFile;
	private File newFile;
	private MediaScanner mediaScanner;
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.image)
	public LinearLayout linear;
	@BindView(R.id.tp1)
	public ImageView tp1;
	@BindView(R.id.tp2)
	public ImageView tp2;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	@BindView(R.id.txt1)
	public TextView txt1;
	@BindView(R.id.txt2)
	public TextView txt2;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_compress);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setFitsSystemWindows(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setAutoDarkMode(true);
		statusBar.apply();
		
		
		toolbar.setTitle(getString(R.string.图片压缩));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener4(this));
		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(new ActivityClickListener(this));
		button2.setOnClickListener(new ActivityClickRouter(this));
	}
	
	
	private void handlePickImage(View view) {
		startActivityForResult(image, 101);
	}
	
	
	private void handleCompressPicture(View view) {
		if (bitmap == null) {
			MessageBuilder message = MessageBuilder.with(this);
			message.setTitle(R.string.温馨提示);
			message.setMessage(R.string.请先选择图片);
			message.setColor(getResources().getColor(R.color.error));
			message.show();
		}
		else {
			try {
				String filename = oldFile.getName();
				ImageCompressor compressor = new ImageCompressor(this);
				compressor.width = bitmap.getWidth();
				compressor.height = bitmap.getHeight();
				compressor.quality = seekbar1.getProgress();
				compressor.format = Bitmap.CompressFormat.JPEG;
				compressor.fileName = filename;
				compressor.cacheDir = FileUtils.getExternalStoragePath().concat(StringDecryptor.decrypt(""));
				newFile = (compressor.compress(oldFile));
				tp2.setImageBitmap(BitmapFactory.decodeFile(newFile.getAbsolutePath()));
				txt2.setText(String.format(StringDecryptor.decrypt(""), getReadableFileSize((newFile).length())));
				MessageBuilder message = MessageBuilder.with(this);
				message.setTitle(R.string.压缩成功);
				message.setMessageText(getString(R.string.已保存到) + FileUtils.getExternalStoragePath().concat(StringDecryptor.decrypt("")) + filename);
				message.setColor(getResources().getColor(R.color.success));
				message.show();
				if (mediaScanner == null) {
					mediaScanner = new MediaScanner(this);
				}
				mediaScanner.scanFile(FileUtils.getExternalStoragePath().concat(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""));
			} catch (Exception p1) {
			}
		}
	}
	
	private void handleGoBack(View view) {
		onBackPressed();
	}
	
	public static void onBackClick(PictureCompressActivity activity, View view) {
		activity.handleGoBack(view);
	}
	
	public static void onCompressClick(PictureCompressActivity activity, View view) {
		activity.handleCompressPicture(view);
	}
	
	public static void onPickImageClick(PictureCompressActivity activity, View view) {
		activity.handlePickImage(view);
	}
	
	public String getReadableFileSize(long size) {
		if (size <= 0)
			return StringDecryptor.decrypt("");
		final String[] units = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat(StringDecryptor.decrypt("")).format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_CD_IMAGE:
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (data != null) {
					if (data.getClipData() != null) {
						// The collector returns the index of the next clip item to read
						for (int _index = 0; _index < data.getClipData().getItemCount(); ) {
							ClipData.Item _item = data.getClipData().getItemAt(_index);
							_index = ClipItemUriCollector.addClipItemUri(_item, getApplicationContext(), _filePath, _index, 1);
						}
					}
					else {
						IntentUriCollector.addUriFromIntent(data, getApplicationContext(), _filePath);
					}
				}
				oldFile = new File(_filePath.get((int)(0)));
				androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
				linear.setVisibility(View.VISIBLE);
				clearImage();
				Bitmap decoded = BitmapFactory.decodeFile(_filePath.get((int)(0)));
				bitmap = decoded == null ? null : decoded.copy(Bitmap.Config.ARGB_8888, true);
				tp1.setImageBitmap(bitmap);
				txt1.setText(String.format(StringDecryptor.decrypt(""), getReadableFileSize((oldFile).length())));
			}
			break;
			default:
			break;
		}
	}
	
	private void clearImage() {
		tp2.setImageDrawable(null);
		txt2.setText(StringDecryptor.decrypt(""));
	}
	
	public static class Defaults {
		public static final int DEFAULT_VALUE;
		
		static {
			DEFAULT_VALUE = 0;
			StringDecryptor.decrypt("");
		}
	}
	
	
	
	public static class ImageCompressor {
		public Context context;
		public float width;
		public float height;
		public Bitmap.CompressFormat format;
		public Bitmap.Config config;
		public int quality;
		public String cacheDir;
		public String fileName;
		
		public ImageCompressor(Context context) {
			this.width = 720.0F;
			this.height = 960.0F;
			this.format = Bitmap.CompressFormat.JPEG;
			this.config = Bitmap.Config.ARGB_8888;
			this.quality = 80;
			this.context = context;
			this.cacheDir = context.getCacheDir().getPath() + File.pathSeparator + "";
		}
		
		public File compress(File imageFile){
			Uri uri = Uri.fromFile(imageFile);
			return compressImageCore(context, uri, width, height, format, config, quality, cacheDir, fileName);
		}
		
		private File compressImageCore(Context context, Uri uri, float width, float height, Bitmap.CompressFormat format, Bitmap.Config config, int quality, String cacheDir, String fileName) {
			File cacheDirFile = new File(cacheDir);
			if (!cacheDirFile.exists()) {
				cacheDirFile.mkdirs();
			}
			String displayName = android.text.TextUtils.isEmpty(null)?"":null;
			if(TextUtils.isEmpty(fileName)){
				StringBuilder nameBuilder = androidx.appcompat.widget.BuilderStart.of(displayName);
				int defaultValue = Defaults.DEFAULT_VALUE;
				String str1;
				if (uri.getScheme().equals(StringDecryptor.decrypt(""))) {
					Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
					try {
						if (cursor != null){
							if(cursor.moveToFirst()){
								str1 = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
							}
							else str1 = null;
						}
						else{
							str1 = null;
						}
					}catch(Exception e){
						e.printStackTrace();
						str1 = null;
					}finally{
						if (cursor != null) {
							cursor.close();
						}
					}
				}
				else{
					str1 = null;
				}
				if (str1 == null) {
					str1 = uri.getPath();
					int cut = str1.lastIndexOf(File.separator);
					if (cut != -1) {
						str1 = str1.substring(cut + 1);
					}
				}
				int lastDotIndex = str1.lastIndexOf(StringDecryptor.decrypt(""));
				String str2 = "";
				if (lastDotIndex != -1) {
					str2 = str1.substring(lastDotIndex);
					str1 = str1.substring(0, lastDotIndex);
				}
				String[] str = new String[]{str1, str2};
				fileName = nameBuilder.append(str[0]).toString();
			}
			String compressedPath = cacheDirFile.getAbsolutePath() + File.separator + fileName + StringDecryptor.decrypt("") + format.name().toLowerCase();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(compressedPath);
				Bitmap compressedBitmap = SampledBitmapLoader.decodeSampled(context, uri, width, height, config);
				if (compressedBitmap != null) {
					compressedBitmap.compress(format, quality, fos);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) fos.close();
				} catch (IOException e) {
				}
			}
			
			return new File(compressedPath);
		}
		
	}
	
	
	public static class SampledBitmapLoader {
		public static Bitmap decodeSampled(Context context, Uri uri, float width, float height, Bitmap.Config config) {
			int defaultValue = Defaults.DEFAULT_VALUE;
			String imagePath = null;
			Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor == null) {
				imagePath = uri.getPath();
			} else {
				cursor.moveToFirst();
				imagePath = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
				cursor.close();
			}
			Bitmap bitmap = null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
			
			if (bitmap == null) {
				try {
					InputStream inputStream = new FileInputStream(imagePath);
					BitmapFactory.decodeStream(inputStream, null, options);
					inputStream.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			int actualHeight = options.outHeight;
			int actualWidth = options.outWidth;
			
			if (actualHeight == -1 || actualWidth == -1) {
				try {
					ExifInterface exifInterface = new ExifInterface(imagePath);
					actualHeight = exifInterface.getAttributeInt(StringDecryptor.decrypt(""), ExifInterface.ORIENTATION_NORMAL);
					actualWidth = exifInterface.getAttributeInt(StringDecryptor.decrypt(""), ExifInterface.ORIENTATION_NORMAL);
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if (actualWidth <= 0 || actualHeight <= 0) {
				Bitmap outBitmap = BitmapFactory.decodeFile(imagePath);
				if (outBitmap == null) {
					return null;
				} else {
					actualHeight = outBitmap.getHeight();
					actualWidth = outBitmap.getWidth();
				}
			}
			
			float imgRatio = actualWidth / (float) actualHeight;
			float maxRatio = width / height;
			
			// Fit the image inside the requested bounds while keeping its aspect ratio
			if (actualHeight > height || actualWidth > width) {
				if (imgRatio < maxRatio) {
					imgRatio = height / (float) actualHeight;
					actualWidth = (int) (imgRatio * actualWidth);
					actualHeight = (int) height;
				} else if (imgRatio > maxRatio) {
					imgRatio = width / (float) actualWidth;
					actualHeight = (int) (imgRatio * actualHeight);
					actualWidth = (int) width;
				} else {
					actualHeight = (int) height;
					actualWidth = (int) width;
				}
			}
			
			
			int inSampleSize = 1;
			inSampleSize = computeSampleSize(options, actualWidth, actualHeight);
			
			options.inSampleSize = inSampleSize;
			options.inJustDecodeBounds = false;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inTempStorage = new byte[16 * 1024];
			
			try {
				bitmap = BitmapFactory.decodeFile(imagePath, options);
				if (bitmap == null) {
					try {
						InputStream inputStream = new FileInputStream(imagePath);
						BitmapFactory.decodeStream(inputStream, null, options);
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}
			} catch (OutOfMemoryError exception) {
				exception.printStackTrace();
			}
			
			Bitmap scaledBitmap = null;
			if (actualHeight > 0 && actualWidth > 0) {
				try {
					scaledBitmap = Bitmap.createBitmap(actualWidth,actualHeight, config);
				} catch (OutOfMemoryError exception) {
					exception.printStackTrace();
				}
				float ratioX = actualWidth / (float) options.outWidth;
				float ratioY = actualHeight / (float) options.outHeight;
				Matrix matrix = new Matrix();
				matrix.setScale(ratioX, ratioY, 0, 0);
				
				Canvas canvas = new Canvas(scaledBitmap);
				canvas.setMatrix(matrix);
				canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
				try {
					ExifInterface exifInterface = new ExifInterface(imagePath);
					int orientation = exifInterface.getAttributeInt(StringDecryptor.decrypt(""), ExifInterface.ORIENTATION_UNDEFINED);
					Matrix m = new Matrix();
					if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
						m.postRotate(90);
					} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
						m.postRotate(180);
					} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
						m.postRotate(270);
					}
					scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), m, true);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			return scaledBitmap;
		}
		

		private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
			int height = options.outHeight;
			int width = options.outWidth;
			int inSmapleSize = 1;
			
			if (height > reqHeight || width > reqWidth) {
				int heightSampleSize = Math.round((float) height / (float) reqHeight);
				
				int widthSampleSize = Math.round((float) width / (float) reqWidth);
				inSmapleSize = heightSampleSize < widthSampleSize ? heightSampleSize : widthSampleSize;
			}
			// Keep the decoded pixel count within twice the requested size
			final float totalPixels = width * height;
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;
			while (totalPixels / (inSmapleSize * inSmapleSize) > totalReqPixelsCap) {
				inSmapleSize++;
			}
			
			return inSmapleSize;
		}
		
	}
}
