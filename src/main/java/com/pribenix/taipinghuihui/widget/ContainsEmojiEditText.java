/*
 * Undoes any typed or pasted text that holds characters outside a set of allowed code units, and
 * reports the current text length to an optional listener. A TextWatcher saves the text before
 * each change. When the inserted part fails the check, the watcher puts the old text back with
 * setText and moves the cursor to the end. The restoring flag stops that setText, which runs the
 * watcher again, from saving or checking its own change.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ContainsEmojiEditText extends AppCompatEditText {
    //Flag whether in self correct content mode
    public boolean restoring;
    //The last time when input is before
    public String lastText;
    //Emoji input location
    public int cursorPosition;
    //Text change listeners
    public TextNumberListener numberListener;

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface TextNumberListener{

        void onTextNumber(int number);
    }

    /**
     * Register text change listeners
     *
     * @param listener
     */
    public void setOnTextNumberListener(TextNumberListener listener){
        numberListener =listener;
    }

    public final void init() {
        // The view asks for focus as soon as it is built.
        requestFocus();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    cursorPosition = getSelectionEnd();
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!restoring) {
                    // Only the inserted range from start to start plus count is checked, so
                    // deletions, where count is zero, are never undone.
                    try {
                        // Determines whether the input content contains emoji
                        if (count>=1&&containsEmoji(s.subSequence(start, start + count).toString())) {
                            restoring = true;
                            // This runs the watcher again inside the current call; the nested
                            // onTextChanged sees restoring as true and resets it to false.
                            setText(lastText);
                            Editable editable = getText();
                            if (editable instanceof Spannable) {
                                Spannable spannable = (Spannable) editable;
                                // The cursor goes to the end of the restored text, not back to
                                // where it was.
                                Selection.setSelection(spannable, getText().length());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    restoring = false;
                }
                if(getText()!=null&&numberListener!=null){
                    // The listener is called here and again from afterTextChanged, so it receives
                    // the length more than once per edit.
                    numberListener.onTextNumber(getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable!=null&& numberListener !=null){
                    numberListener.onTextNumber(editable.length());
                }
            }
        });
    }
    // Emjoi judgments
    public static boolean containsEmoji(String source) {
        // Returns true at the first char that fails isValidChar; an empty string returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidChar(char codePoint) {
        // Each char is one UTF-16 unit, so a character outside the Basic Multilingual Plane, as
        // many emoji are, arrives as two surrogate halves in 0xD800 to 0xDFFF, which is a gap in
        // these ranges, and fails the check; control characters below 0x20 other than tab, newline
        // and carriage return fail too.
        return (codePoint == 0x0) || (codePoint == 0x9) ||
                (codePoint == 0xA) || (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
