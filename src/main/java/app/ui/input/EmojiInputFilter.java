/*
 * TextWatcher that rejects emoji as they are typed or pasted. Whenever the text grows, the
 * inserted run is tested against an emoji pattern. On a match a toast is shown and the whole run
 * is deleted from the buffer.
 */
package app.ui.input;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情输入过滤器
 *
 */
public class EmojiInputFilter implements TextWatcher {

    public Context context;

    public EmojiInputFilter(Context context) {
        this.context = context;
    }

    /**
     * 检测是否有emoji字符
     */
    public final boolean containsEmoji(String source) {
        // The pattern is recompiled on every call, and find() reports a match anywhere in source,
        // not only a full match.
        String regEx = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|" +
                "[\u2100-\u2bff]|[\u3030\u303d\u3297\u3299]|[0-\u007f][\u20d0-\u20ff]|[\u00a9\u00ae]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(source);
        boolean result = matcher.find();
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only net insertions are checked. Pasting three characters at index 5 gives count 3 and
        // before 0, so s[5,8) is tested. The deletion below fires this callback again with a
        // shrink, so that call skips the branch.
        if ( (count - before) >= 1 ) {
            // 判断新增长度
            if (containsEmoji(s.subSequence(start, start + count).toString())){
                // 不支持
                Toast.makeText(context,"不支持emoji表情",Toast.LENGTH_SHORT).show();
                // Throws ClassCastException if the watched text is not a SpannableStringBuilder.
                // The entire inserted run is removed, including any non-emoji characters pasted
                // along with the emoji.
                SpannableStringBuilder textS = (SpannableStringBuilder) s;
                textS.delete(start, start + count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
