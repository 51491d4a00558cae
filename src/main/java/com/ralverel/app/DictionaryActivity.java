/*
 * A Chinese dictionary lookup screen. Pressing the button calls search, which checks the input and
 * sends the typed characters in one HttpUploader request. Its callback turns the JSON answer into
 * rows in listmap and installs a fresh Recyclerview1Adapter over them. Tapping a card goes through
 * ItemClickListener to onItemClick and then showEntry, which opens UiUtils' copy dialog with text
 * built from that row. The text watcher clears the input error as soon as the user edits again.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import message.MessageBuilder;

import app.listeners.ActivityClickRouter;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

/** Chinese dictionary: the entries for the typed characters are fetched and listed; an entry opens its explanation to copy. */
public class DictionaryActivity extends AppCompatActivity {

    /**
     * The rows of the latest answer, each a map from the answer's field names to values; a
     * successful answer replaces the whole list rather than adding to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        StatusBarConfigurator statusBarHelper = StatusBarConfigurator.with(this);
        statusBarHelper.fitsSystemWindows(true);
        statusBarHelper.statusBarColor(R.color.appbarColor);
        statusBarHelper.navigationBarColor(R.color.backgroundColor);
        statusBarHelper.autoDarkMode(true);
        statusBarHelper.init();
        toolbar.setTitle(getString(R.string.字典查询));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        // Keeps up to 9999 off-screen item views cached, so scrolling back shows views already
        // bound instead of binding them again.
        rv.setItemViewCacheSize(9999);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so an error set by search disappears on the first
                // keystroke after it.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(new ActivityClickRouter(this));
    }

    /**
     * An empty field only sets the error on the input layout and sends nothing.
     */
    private void search(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.请输入要查询的汉字));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(DictionaryActivity.this);
            // The request address is a decrypted prefix followed by the typed text, and one
            // decrypted name/value pair is added as a parameter.
            HttpUploader uploader = HttpUploader.create(DictionaryActivity.this, StringDecryptor.decrypt("") + textInputEditText.getText().toString());
            uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            uploader.listener = new FragmentAction() {
                @Override
                public void onResult(String body, Exception e) {
                    // Closed before any branch, so the loading dialog goes away after a failure as
                    // well as after a success.
                    UiUtils.loadingDialog.dismiss();
                    // A transport failure shows the 加载失败 message and returns before any parsing,
                    // so the old list stays on screen.
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(DictionaryActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        HashMap<String, Object> result = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Gson reads the nested value as generic lists and maps. Writing that
                        // value back to JSON and reading it again with the list type turns it into
                        // the ArrayList of HashMap that the adapter expects.
                        listmap = new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // Animates the change from the old list to the new one inside root.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                        rv.getAdapter().notifyDataSetChanged();
                    } catch (Exception ignored) {
                        // an answer that does not parse leaves the list as it was
                    }
                }
            };
            uploader.sendWithQuery();
        }
    }

    // Entry points used by the click listener classes: the toolbar goes back, the button searches.
    public static void goBack(DictionaryActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void search(DictionaryActivity activity, View view) {
        activity.search(view);
    }

    /**
     * A list of one card per entry. It holds the rows given to it rather than a copy, so it shows
     * whatever listmap held when it was created.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            View v = holder.itemView;
            MaterialCardView card = v.findViewById(R.id.cardview1);
            TextView word = v.findViewById(R.id.textview1);
            TextView brief = v.findViewById(R.id.textview2);
            word.setText(String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            brief.setText(String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            // Each bind makes a new listener carrying this adapter and the row position, so a
            // recycled card always opens the row it now shows.
            card.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        // Entry point used by the item click listener class.
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.showEntry(position, view);
        }

        /**
         * Uses one field as the copy dialog's title, and as its body three fields joined by
         * decrypted separators, in the order they are concatenated.
         */
        private void showEntry(int position, View view) {
            UiUtils.showCopyDialog(DictionaryActivity.this, String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))),
                    StringDecryptor.decrypt("") + _data.get(position).get(StringDecryptor.decrypt(""))
                            + StringDecryptor.decrypt("") + _data.get(position).get(StringDecryptor.decrypt(""))
                            + StringDecryptor.decrypt("") + _data.get(position).get(StringDecryptor.decrypt("")));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
