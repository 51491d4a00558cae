package com.ralverel.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.just.agentweb.AgentWeb;
import com.ralverel.app.widget.KWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import message.MessageBuilder;

import parsecallback.ParseCallback;

import parseresult.ParseResult;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.DeWatermark1ClickListener;
import app.listeners.StringDecryptor;

import parser.ParserCatalog;
import parser.ParserHolder;
import parser.ParserItem;
import parser.ParserRegistry;

import app.color.ConvertUtils;
import app.color.UiUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.schedulers.Schedulers;

import source.UrlHolder;

import webagent.WebAgentHolder;


public class DeWatermark1Activity extends AppCompatActivity {
    @BindView(R.id.linear1)
    public LinearLayout linear1;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    private HashMap<String,Object> map=new HashMap<>();
    @BindView(R.id.webView)
    public KWebView webView;
    @BindView(R.id.web)
    public MaterialCardView web;
    public AgentWeb mAgentWeb;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final ParserRegistry parserFactory = new ParserRegistry();
    private ParserHolder mParser ;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    public String video_url="";
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    private void parseInput(View view) {
        if (!TextUtils.isEmpty(textInputEditText.getText())) {
            UiUtils.showLoading(this);
            String url = ConvertUtils.findFirstMatch(String.valueOf(textInputEditText.getText()));
            Objects.requireNonNull(parserFactory);
            // pick the first parser whose domain occurs in the link
            ParserItem[] items = ParserCatalog.entries;
            int length = items.length;
            int i = 0;
            ParserHolder parser;
            while (true) {
                if (i >= length) {
                    parser = null;
                    break;
                }
                ParserItem item = items[i];
                String domain = item.domain;
                if (domain == null) {
                    domain = "";
                }
                if (url.contains(domain)) {
                    parser = item.parser;
                    break;
                }
                i++;
            }
            mParser = parser;
            this.compositeDisposable.clear();
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            UrlHolder urlSource = new UrlHolder(url);
            BackpressureStrategy mode = BackpressureStrategy.BUFFER;
            int bufferSize = Flowable.bufferSize();
            StringDecryptor.decrypt("");
            Objects.requireNonNull(mode, StringDecryptor.decrypt(""));
            FlowableCreate task = new FlowableCreate<>(urlSource, mode);
            Scheduler workScheduler = AndroidSchedulers.mainThread();
            int prefetch = Flowable.bufferSize();
            StringDecryptor.decrypt("");
            ObjectHelper.verifyPositive(prefetch, StringDecryptor.decrypt(""));
            FlowableObserveOn stage = new FlowableObserveOn<>(task, workScheduler, false, prefetch);
            Scheduler resultScheduler = Schedulers.io();
            Objects.requireNonNull(resultScheduler, StringDecryptor.decrypt(""));
            boolean nonScheduledRequests = !((Object) stage instanceof FlowableCreate);
            StringDecryptor.decrypt("");
            Flowable flow = new FlowableSubscribeOn<>(stage, resultScheduler, nonScheduledRequests);
            androidx.core.view.inputmethod.SharedCallbacks onNext = new androidx.core.view.inputmethod.SharedCallbacks(this);
            Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
            Action onComplete = Functions.EMPTY_ACTION;
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            LambdaSubscriber subscriber = new LambdaSubscriber<>(onNext, onError, onComplete, FlowableInternalHelper.RequestMax.INSTANCE);
            flow.subscribe(subscriber);
            compositeDisposable.add(subscriber);
            return;
        }
        textInputLayout.setError(getString(R.string.请输入抖音快手作品链接));
        textInputLayout.setErrorEnabled(true);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_watermark_1);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setTransparentStatus(true);
        statusBar.setStatusBarColor(R.color.appbarColor);
        statusBar.setNavigationBarColor(R.color.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        toolbar.setTitle(getString(R.string.抖音快手去水印));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new DeWatermark1ClickListener(this, 0));
        mAgentWeb=AgentWeb.with(DeWatermark1Activity.this)
                .setAgentWebParent(web,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(Color.parseColor(StringDecryptor.decrypt("")))
                .createAgentWeb()
                .ready()
                .go(null);
        ((WebAgentHolder) mAgentWeb.webCreator).webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHtmlCallback(new androidx.constraintlayout.core.state.ScreenCallbacks(this));
        textInputEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        textInputLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

        fab.setOnClickListener(new ActivityClickRouter(this));
        button1.setOnClickListener(new DeWatermark1ClickListener(this, 1));
        button2.setOnClickListener(new ActivityClickListener(this));
    }

    public static void copyVideoUrl(DeWatermark1Activity activity, View view) {
        activity.copyVideoUrl(view);
    }

    public static void saveVideo(DeWatermark1Activity activity, View view) {
        activity.saveVideo(view);
    }

    public static boolean parseHtml(DeWatermark1Activity activity, String html) {
        return activity.parseHtml(html);
    }

    public static void dispatchEmit(String url, FlowableEmitter<String> emitter) {
        emitResolvedUrl(url, emitter);
    }

    public static void loadWebPage(DeWatermark1Activity activity, String url) {
        activity.loadVideoPage(url);
    }

    public static void onBackClick(DeWatermark1Activity activity, View view) {
        activity.navigateBack(view);
    }

    public static void onParseClick(DeWatermark1Activity activity, View view) {
        activity.parseInput(view);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private boolean parseHtml(String html) {
        return mParser.parse(html, new ParseCallback() {
            public void onParsed(ParseResult result) {
                DeWatermark1Activity.this.runOnUiThread(new androidx.constraintlayout.motion.widget.ScreenResultJob(DeWatermark1Activity.this, result));
            }
        });
    }

    private static void emitResolvedUrl(String url, FlowableEmitter<String> emitter) {
        emitter.onNext(ConvertUtils.resolveRedirect(url));
        emitter.onComplete();
    }

    private void loadVideoPage(String url) {
        webView.loadUrl(url);
    }

    private void copyVideoUrl(View view) {
        try {
            ((ClipboardManager) view.getContext().getSystemService(StringDecryptor.decrypt("")))
                    .setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), video_url));
            MessageBuilder alert = MessageBuilder.create((Activity) view.getContext());
            alert.setTitle(R.string.复制成功);
            alert.setText(R.string.已成功将内容复制到剪切板);
            alert.setBackgroundColor(getResources().getColor(R.color.success));
            alert.show();
        } catch (Exception e) {}
    }

    private void saveVideo(View view) {
        try {
            UiUtils.showDownloadDialog(this, getString(R.string.保存视频), getString(R.string.视频保存路径), video_url,
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                    + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date())
                    + StringDecryptor.decrypt(""));
        } catch (Exception e) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }
}
