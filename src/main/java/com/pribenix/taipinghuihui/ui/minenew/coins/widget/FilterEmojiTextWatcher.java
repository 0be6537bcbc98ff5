package com.pribenix.taipinghuihui.ui.minenew.coins.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rejects emoji as they are typed: shows a toast and removes the characters just entered.
 */
public class FilterEmojiTextWatcher implements TextWatcher{
    private Context mContext;

    public FilterEmojiTextWatcher(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int addCount) {
        // Example: i=3, before=0, addCount=2 gives the range 3..5.
        int addStart = i;
        int addEnd = i+addCount;
        // Only checks when the text grew; deletions and same-length replacements pass through.
        if ((addCount-before) >= 1) { //新增了字符
            // The check covers only the new range, so text already present is never re-checked.
            if (isEmoji(charSequence.subSequence(addStart,addEnd).toString())) {
                // The cast below requires the editor's text to be a SpannableStringBuilder, or it
                // throws ClassCastException.
                Toast.makeText(mContext,"不支持emoji表情",Toast.LENGTH_SHORT).show();
                ((SpannableStringBuilder)charSequence).delete(addStart,addEnd);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private boolean isEmoji(String source) {
        // Matches surrogate pairs with high surrogates D83C to D83E, symbols U+2100 to U+2BFF, the
        // CJK emoji U+3030, U+303D, U+3297 and U+3299, an ASCII character followed by a combining
        // mark U+20D0 to U+20FF, and the signs U+00A9 and U+00AE.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2100-\u2BFF]|[\u3030\u303D\u3297\u3299]|[0-\u007F][\u20D0-\u20FF]|[\u00A9\u00AE]");
        Matcher matcher = pattern.matcher(source);
        // find() means one matching character anywhere rejects the whole inserted range.
        return matcher.find();
    }
}
