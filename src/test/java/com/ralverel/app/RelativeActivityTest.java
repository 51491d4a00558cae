/*
 * Robolectric tests for RelativeActivity, which turns a chain of relation words joined by 的 into
 * one kinship term. The screen test covers an empty field, two chains that resolve, copying the
 * result and a chain that does not. The second test calls the static titleOf directly to check
 * chains that need folding.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.clipboard;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelativeActivityTest {

    @Test
    public void aChainOfRelationsGivesTheKinshipTerm() {
        RelativeActivity activity = start(RelativeActivity.class);
        click(activity, R.id.button1);
        // An empty field is reported on the layout, not in the result text.
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "爸爸的妈妈");
        click(activity, R.id.button1);
        assertEquals("奶奶", text(activity, R.id.textView));
        type(activity, R.id.textInputEditText, "我的老婆的爸爸");
        click(activity, R.id.button1);
        assertEquals("岳父", text(activity, R.id.textView));
        click(activity, R.id.copy);
        assertEquals("岳父", clipboard(activity));
        // A chain whose first word is not a known relation puts the not-found message in the
        // result view instead of a field error.
        type(activity, R.id.textInputEditText, "同学的妈妈");
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.未找到对应称呼), text(activity, R.id.textView));
    }

    /** A sibling's parent is one's own parent, a parent's spouse the other parent. */
    @Test
    public void siblingsParentsAndParentsSpousesAreFolded() {
        // titleOf is static and needs no activity.
        assertEquals("奶奶", RelativeActivity.titleOf("哥哥的爸爸的妈妈"));
        assertEquals("外公", RelativeActivity.titleOf("爸爸的老婆的爸爸"));
        assertEquals("表姐妹", RelativeActivity.titleOf("妈妈的妹妹的女儿"));
    }
}
