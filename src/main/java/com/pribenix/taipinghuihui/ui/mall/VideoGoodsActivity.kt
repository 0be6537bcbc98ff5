/*
 * Screen that lists video-channel goods links and lets the user search them. It fills the hooks of
 * BaseMvpActivity: the layout, the header title, the RecyclerView and pull-to-refresh container
 * the base class asks for, and a VideoGoodsPresenter wired to a VideoGoodsModel and to this
 * activity as its view. Searching is the only interaction added here: the trimmed text of the
 * search box is passed to the presenter as a new query.
 */
package com.pribenix.taipinghuihui.ui.mall

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.activity.BaseMvpActivity
import com.pribenix.taipinghuihui.ui.mall.presenter.VideoGoodsContact
import com.pribenix.taipinghuihui.ui.mall.presenter.VideoGoodsModel
import com.pribenix.taipinghuihui.ui.mall.presenter.VideoGoodsPresenter
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import app.mvp.base.ServiceProviderImpl

/**
 * 描述：视频号链接
 **/
class VideoGoodsActivity : BaseMvpActivity<VideoGoodsPresenter>(), VideoGoodsContact.VideoView {
    /**
     * Runs the search only for the keyboard's search action; other editor actions, such as done or
     * next, are ignored.
     */
    override fun initView() { // 搜索
        findViewById<ContainsEmojiEditText>(R.id.search_edit).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val et = findViewById<ContainsEmojiEditText>(R.id.search_edit)
                    val search: String = et.getText().toString().trim()
                    // The second argument is true for every query typed here, so each search is
                    // requested the same way whatever was shown before.
                    presenter!!.loadVideos(search, true)
                }
                // Returning false leaves the action unconsumed, so the edit text's default
                // handling for the action still runs after the search is started.
                return false
            }
        })
    }

    override fun providerRecycler(): RecyclerView {
        return findViewById(R.id.recycle)
    }

    override fun providerRefresh(): PtrClassicFrameLayout {
        return findViewById(R.id.refresh_layout)
    }

    override fun createPresenter(): VideoGoodsPresenter {
        // The activity passes itself as the view, so the presenter's results come back through the
        // VideoGoodsContact.VideoView methods.
        return VideoGoodsPresenter(VideoGoodsModel(ServiceProviderImpl()), this)
    }

    override fun getHeaderTitle(): String {
        return "视频号链接"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_activity_video_goods
    }
}
