/*
 * Turns a typed chain of relations into the kinship term for that relative. A static block fills
 * two lookup tables once, when the class loads: STEPS maps each accepted word to a short step
 * code, and TITLES maps a comma-joined chain of codes to its term. titleOf parses the input into
 * codes, folds steps that lead back to a nearer relative, and looks up the joined chain. onCreate
 * binds the views with ButterKnife and wires the button to calculate, which shows the term in a
 * card, and the copy card to copyResult.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ActivityClickListener2;
import app.listeners.DialogHelper;
import app.listeners.TextInputUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * Kinship terms: a chain of relations such as "爸爸的妈妈" gives what to call that relative (奶奶).
 * The result can be copied.
 */
public class RelativeActivity extends AppCompatActivity {

    /** The words of one relation step, and its code. */
    private static final Map<String, String> STEPS = new HashMap<>();
    /** A chain of codes (joined by ",") and what to call that relative. */
    private static final Map<String, String> TITLES = new HashMap<>();

    /**
     * Maps every given synonym to the same code; a word passed in two calls keeps the code of the
     * later call.
     */
    private static void step(String code, String... words) {
        for (String word : words) {
            STEPS.put(word, code);
        }
    }

    /**
     * Keys are codes joined by commas with no spaces, the exact form titleOf builds with
     * String.join; a repeated key keeps its last title.
     */
    private static void title(String chain, String title) {
        TITLES.put(chain, title);
    }

    static {
        // Static initializers run in textual order, so this block runs after the two map fields
        // above are created; declaring the maps below it would leave them null here.
        step("f", "爸爸", "父亲", "爸", "老爸");
        step("m", "妈妈", "母亲", "妈", "老妈");
        step("h", "老公", "丈夫");
        step("w", "老婆", "妻子");
        step("s", "儿子");
        step("d", "女儿");
        step("ob", "哥哥", "哥");
        step("lb", "弟弟", "弟");
        step("os", "姐姐", "姐");
        step("ls", "妹妹", "妹");

        title("f", "爸爸"); title("m", "妈妈"); title("h", "老公"); title("w", "老婆");
        title("s", "儿子"); title("d", "女儿"); title("ob", "哥哥"); title("lb", "弟弟");
        title("os", "姐姐"); title("ls", "妹妹");
        // In two-step chains the first code is the nearer relative, so "f,m" reads as father's
        // mother.
        title("f,f", "爷爷"); title("f,m", "奶奶"); title("m,f", "外公"); title("m,m", "外婆");
        title("f,ob", "伯父"); title("f,lb", "叔叔"); title("f,os", "姑妈"); title("f,ls", "姑妈");
        title("m,ob", "舅舅"); title("m,lb", "舅舅"); title("m,os", "姨妈"); title("m,ls", "姨妈");
        // A parent's son or daughter may be the speaker or a sibling, so one combined term covers
        // both.
        title("f,s", "自己或兄弟"); title("m,s", "自己或兄弟"); title("f,d", "自己或姐妹"); title("m,d", "自己或姐妹");
        title("h,f", "公公"); title("h,m", "婆婆"); title("w,f", "岳父"); title("w,m", "岳母");
        title("h,ob", "大伯子"); title("h,lb", "小叔子"); title("h,os", "大姑子"); title("h,ls", "小姑子");
        title("w,ob", "大舅子"); title("w,lb", "小舅子"); title("w,os", "大姨子"); title("w,ls", "小姨子");
        title("s,w", "儿媳"); title("d,h", "女婿");
        title("s,s", "孙子"); title("s,d", "孙女"); title("d,s", "外孙"); title("d,d", "外孙女");
        title("ob,w", "嫂子"); title("lb,w", "弟媳"); title("os,h", "姐夫"); title("ls,h", "妹夫");
        title("ob,s", "侄子"); title("ob,d", "侄女"); title("lb,s", "侄子"); title("lb,d", "侄女");
        title("os,s", "外甥"); title("os,d", "外甥女"); title("ls,s", "外甥"); title("ls,d", "外甥女");
        title("f,f,f", "曾祖父"); title("f,f,m", "曾祖母"); title("m,f,f", "外曾祖父"); title("m,f,m", "外曾祖母");
        title("f,f,ob", "伯祖父"); title("f,f,lb", "叔祖父");
        title("f,ob,w", "伯母"); title("f,lb,w", "婶婶"); title("f,os,h", "姑父"); title("f,ls,h", "姑父");
        title("m,ob,w", "舅妈"); title("m,lb,w", "舅妈"); title("m,os,h", "姨父"); title("m,ls,h", "姨父");
        title("f,ob,s", "堂兄弟"); title("f,lb,s", "堂兄弟"); title("f,ob,d", "堂姐妹"); title("f,lb,d", "堂姐妹");
        // Fills 12 cousin chains: each of the six parent-sibling prefixes gets a son entry (表兄弟)
        // and a daughter entry (表姐妹), e.g. "m,ob" yields "m,ob,s" and "m,ob,d".
        for (String parent : new String[]{"f,os", "f,ls", "m,ob", "m,lb", "m,os", "m,ls"}) {
            title(parent + ",s", "表兄弟");
            title(parent + ",d", "表姐妹");
        }
        title("s,s,s", "曾孙"); title("s,s,d", "曾孙女");
    }

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.textView) public AutoCompleteTextView textView;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.copy) public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        // Must follow setContentView, because binding looks up the annotated views in the inflated
        // layout; the fields are null until then.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.亲戚称呼计算));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides the error that calculate set for empty input.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        button1.setOnClickListener(this::calculate);
        copy.setOnClickListener(this::copyResult);
    }

    /**
     * What to call the relative that the chain names ("我的" in front is optional, steps are parted
     * by "的"); null when a step is unknown or the chain has no term here. A brother or sister's
     * parent is one's own parent, and a parent's spouse is the other parent.
     */
    public static String titleOf(String chain) {
        // Whitespace anywhere is dropped first, so "爸爸 的 妈妈" parses like "爸爸的妈妈".
        String text = chain.replaceAll("\\s", "");
        // Input that is only "我" becomes empty, yields no codes, and looks up the empty key, which
        // TITLES lacks, so the result is null.
        if (text.startsWith("我的")) {
            text = text.substring(2);
        } else if (text.startsWith("我")) {
            text = text.substring(1);
        }
        List<String> codes = new ArrayList<>();
        for (String word : text.split("的")) {
            // Empty pieces come from a doubled or trailing "的" (e.g. "爸爸的的妈妈") and are skipped
            // instead of failing the lookup.
            if (word.isEmpty()) {
                continue;
            }
            String code = STEPS.get(word);
            if (code == null) {
                return null;
            }
            // Only the last code is compared, so each new step folds at most one earlier step.
            // Example "哥哥的爸爸的妈妈": ob is added, then f replaces ob (a sibling's father is one's
            // own), then m is appended, giving "f,m", which maps to 奶奶.
            int last = codes.size() - 1;
            if (last >= 0 && (code.equals("f") || code.equals("m")) && codes.get(last).matches("ob|lb|os|ls")) {
                codes.set(last, code);
            } else if (last >= 0 && code.equals("w") && codes.get(last).equals("f")) {
                codes.set(last, "m");
            } else if (last >= 0 && code.equals("h") && codes.get(last).equals("m")) {
                codes.set(last, "f");
            } else {
                codes.add(code);
            }
        }
        // A chain the table lacks returns null rather than a nearest match.
        return TITLES.get(String.join(",", codes));
    }

    private void calculate(View view) {
        // Empty input sets an error and leaves the result card as it was.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        String title = titleOf(textInputEditText.getText().toString());
        // Started before the visibility and text changes so that those layout changes are
        // animated.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        // A null from titleOf shows the not-found message instead of leaving the card empty.
        textView.setText(title != null ? title : getString(R.string.未找到对应称呼));
    }

    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the result view shows, including the not-found message, with the tool
        // title as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.亲戚称呼计算), textView.getText().toString()));
        MessageBuilder builder = DialogHelper.createDialog(this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }

    // Entry point used by the click listener classes
    public static void onNavigationClick(RelativeActivity activity, View view) {
        // Toolbar back arrow: leaves the screen as the system back key would.
        activity.onBackPressed();
    }
}
