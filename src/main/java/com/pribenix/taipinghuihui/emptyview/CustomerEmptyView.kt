/*
 * An empty-state view: a LinearLayout that inflates view_empty_tptb into itself when constructed
 * and lets callers replace the text of its tv_content child.
 */
package com.pribenix.taipinghuihui.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.pribenix.taipinghuihui.R

class CustomerEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Looks the TextView up on every call, which works only because init has already attached the
     * layout.
     */
    fun setContent(content : String) {
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty_tptb,this,true)
    }
}
