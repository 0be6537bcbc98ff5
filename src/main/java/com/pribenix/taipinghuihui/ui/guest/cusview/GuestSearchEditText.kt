/*
 * A search box view that inflates its own layout and turns edits, Enter presses, focus and
 * clear-icon taps into OnKeyDownListener callbacks. The constructor inflates first and only then
 * wires the key, text, focus and clear listeners, because all of them look up child views through
 * getChildView. textStr is the shared state: typing, setEditText and the clear icon write it, and
 * the Enter handler reads it. mIsNoToClick splits the behavior. When false, each edit updates
 * textStr, shows or hides the clear icon and fires onSearchKey. When true, edits are ignored here
 * and gaining focus fires onHasFocus instead.
 */
package com.pribenix.taipinghuihui.ui.guest.cusview

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.galretix.analytics.android.sdk.BeidouInstrumented
import com.blankj.utilcode.util.KeyboardUtils
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText

/**
 * 搜索框
 */

class GuestSearchEditText : LinearLayout {
    /**
     * Last text seen. While mIsNoToClick is true typing does not update it, so Enter then reports
     * whatever setEditText or the clear icon stored.
     */
    var textStr: String? = null
    var onKeyDownListener: OnKeyDownListener? = null
    var mIsNoToClick: Boolean = false  //是否关联页面跳转


    constructor(context: Context)
            : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.guest_layout_search_edit_text, this, true)
        initKeyListener()
        initSearchViews()
    }


    fun initSearchViews() {
        getChildView(R.id.edit_search)?.let { (it as? ContainsEmojiEditText)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example with mIsNoToClick false: typing "ab" stores "ab", shows the clear icon
                // and calls onSearchKey("ab"); deleting back to empty hides the icon and calls
                // onSearchKey("").
                if (!mIsNoToClick) {
                    textStr = s?.toString()
                    if (textStr.isNullOrEmpty()) {
                        getChildView(R.id.iv_clear)?.visibility = View.GONE
                        onKeyDownListener?.onSearchKey("")
                    } else {
                        getChildView(R.id.iv_clear)?.visibility = View.VISIBLE
                        onKeyDownListener?.onSearchKey(textStr ?: "")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }) }

        getChildView(R.id.edit_search)?.let { (it as? ContainsEmojiEditText)?.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (mIsNoToClick) {
                    if (hasFocus) {
                        if (onKeyDownListener != null) {
                            onKeyDownListener?.onHasFocus()
                        }
                    }
                }

            }
        } }
        getChildView(R.id.edit_search)?.let { (it as? ContainsEmojiEditText)?.setFocusable(true) }
        getChildView(R.id.edit_search)?.let { (it as? ContainsEmojiEditText)?.setFocusableInTouchMode(true) }
        // Runs inside the constructor, where mIsNoToClick is still false, so any focus gained here
        // does not reach onHasFocus.
        getChildView(R.id.edit_search)?.let { (it as? ContainsEmojiEditText)?.requestFocus() }

        getChildView(R.id.iv_clear)?.let { (it as? ImageView)?.setOnClickListener(object : View.OnClickListener {
            @BeidouInstrumented
            override fun onClick(v: View) {
                textStr = ""
                // setText("") triggers afterTextChanged, so when mIsNoToClick is false the
                // listener gets onSearchKey("") before onClearText.
                getChildView(R.id.edit_search)?.let { (it as? ContainsEmojiEditText)?.setText("") }
                getChildView(R.id.iv_clear)?.visibility = View.GONE
                onKeyDownListener?.onClearText()
                BeidouAutoTrackHelper.trackViewOnClick(v)
            }
        }) }
    }


    fun initKeyListener() {

        getChildView(R.id.edit_search)?.let {
            (it as? ContainsEmojiEditText)?.setOnKeyListener { _, keyCode, event ->
                //监听回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only ACTION_DOWN is handled, so one press reports once and not again on key
                    // up.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (textStr == null || textStr?.isEmpty() == true) {
                            onKeyDownListener?.onKeyDown("")
                        } else {
                            onKeyDownListener?.onKeyDown(textStr ?: "")
                        }
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
                // Returning false leaves the Enter event unconsumed, so the field still gets its
                // default key handling.
                false
            }
        }
    }

    fun setEditText(textS: String) {
        // textStr is set before setText. The resulting afterTextChanged rewrites it with the same
        // value and fires onSearchKey only when mIsNoToClick is false.
        textStr = textS
        getChildView(R.id.edit_search)?.let {
            (it as? ContainsEmojiEditText)?.setText(textS)
            // Moves the cursor to the end; after setting "shoes" it sits at index 5.
            Selection.setSelection(((it as ContainsEmojiEditText)).text, (getChildView(R.id.edit_search) as? ContainsEmojiEditText)?.length()
                    ?: 0)
        }
    }

    fun setHint(hint: String?) {
        getChildView(R.id.edit_search)?.let { (it as ContainsEmojiEditText).setHint(hint) }
    }

    fun setIsFromSearchHintList(fromSearchHintList: Boolean) {
        this.mIsNoToClick = fromSearchHintList
    }

    interface OnKeyDownListener {
        /**
         * 键盘事件回调
         */
        fun onKeyDown(text: String)

        fun onSearchKey(text: String)

        fun onClearText()

        fun  onHasFocus()
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Looks each id up once and caches the view. A null lookup is not served from the cache, so it
     * is retried on the next call.
     */
    public fun getChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        if (viewCache?.get(id) == null) {
            (viewCache as HashMap)[id] = this.findViewById(id)
        }
        return viewCache?.get(id)
    }
}
