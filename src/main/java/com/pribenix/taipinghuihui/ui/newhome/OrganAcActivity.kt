/*
 * Shows a screen of organisation activities, with a six-tab category indicator above a refreshable
 * list. launch passes the category as an "ac_type" string extra. onCreate sets the status bar
 * style and then calls initView, which reads that extra before initIndicator turns it into the
 * selected tab index. The list is filled from four empty-string items, and loadData runs once at
 * startup and again on each pull-to-refresh.
 */
package com.pribenix.taipinghuihui.ui.newhome

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.MainActivity
import com.pribenix.taipinghuihui.ui.newhome.adapter.OrganAcAdapter
import com.pribenix.taipinghuihui.ui.newhome.adapter.OrganAcNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class OrganAcActivity :RxAppCompatActivity(){

    var commonNavigator:CommonNavigator?=null

    var acType:String?=null

    companion object{
        @JvmStatic
        fun launch(context: MainActivity,acType:String){
            val intent = Intent(context,OrganAcActivity::class.java)
            intent.putExtra("ac_type",acType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organ_ac)
        val immersionBar = ImmersionBar.with(this)
        // Using the same builder, these calls first reset the bar and then switch to dark
        // status-bar text with 0.2 alpha before applying with init().
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        //设置状态栏文字颜色及图标为深色
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init()
        initView()
    }

    private fun initView(){
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Must run before initIndicator, which parses this value with !! and Integer.parseInt, so
        // a missing or non-numeric extra throws during onCreate.
        acType = intent.getStringExtra("ac_type")
        initIndicator()
        val list = mutableListOf<String>("","","","")
        val adapter = OrganAcAdapter(list,this)
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_organ_ac).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_organ_ac).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.rv_organ_ac).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener { loadData() }
        loadData()
    }

    private fun loadData(){

    }
    private fun initIndicator(){
        commonNavigator = CommonNavigator(this)
        // Tab order defines the index: acType "2" selects the third title.
        val list = mutableListOf<String>(
            "抽奖类活动",
            "节日主题活动",
            "公益主题活动",
            "康养主题活动",
            "宝妈类活动",
            "生日类活动"
        )
        val adapter =
            OrganAcNavigatorAdapter(list, findViewById<MagicIndicator>(
                R.id.magic_indicator
            ))
        adapter.setIndicatorChangeListener { purchasedIndicator, seriesIndicator -> }
        commonNavigator?.adapter = adapter
        // The navigator gets its adapter before it is attached, and the initial selection is
        // applied only after attachment.
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(Integer.parseInt(acType!!))
    }
}
