/*
 * Shows one customer's share history: a header with a rank badge, avatar and names taken from the
 * CustomerBean passed in the intent, a list of shared goods, and a strip of leaderboard cups.
 * onCreate reads the extras, fills the header and starts two independent requests, loadCups and
 * loadShareRecords, whose callbacks refill the cups and shareRecords lists and redraw the views.
 * Each row's share button goes through shareRecord to openShareActivity, which builds a
 * ShareContentBean from the row and the stored user profile and hands it to GoodShareActivity.
 * Tapping the row itself opens the goods detail page instead.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.homenew.CupsBean;
import com.pribenix.taipinghuihui.bean.homenew.CustomerBean;
import com.pribenix.taipinghuihui.bean.homenew.SharedRecordBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.databinding.ActivitySharedRecordBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MallBigPhotoActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

public class SharedRecordActivity extends BaseActivity{

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * has to be set before any other method here runs.
     */
    public ActivitySharedRecordBinding binding;
    /**
     * Backing list of the records adapter; loadShareRecords refills this same list in place and
     * then notifies the adapter.
     */
    public List<SharedRecordBean> shareRecords;
    /**
     * Cups from the last loadCups response; drawCups reads it to choose between the single label
     * and the grid.
     */
    public List<CupsBean> cups;
    public CommAdapter<CupsBean> cupsAdapter;
    public CommAdapter<SharedRecordBean> adapter;
    public CustomerBean customer;
    /**
     * Zero-based rank from the "position" extra, default 0; 0 to 2 show a medal image, larger
     * values show position + 1 as text.
     */
    public int position;
    /**
     * Optional "Month" extra, shown in the header only when non-empty.
     */
    public String month;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySharedRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, (float) 0.2);
        mImmersionBar.init();
        binding.titleContent.setText("分享记录");
        binding.titleBack.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // When "CustomerData" is missing, customer stays null and neither request is made, so the
        // header and the records list stay unfilled.
        position = getIntent().getIntExtra("position",0);
        month = getIntent().getStringExtra("Month");
        customer = (CustomerBean) getIntent().getSerializableExtra("CustomerData");

        if(!TextUtils.isEmpty(month)) binding.tvItemCustomerNum.setText(month);
        if(customer != null){
            loadCups();
            loadShareRecords();
            // Example: position 1 hides the number text and shows the second-place image; position
            // 7 hides the image and shows "8".
            if(position == 0){
                binding.tvCupsNumSingle.setVisibility(View.GONE);
                binding.ivHomeCustomerTopNum.setVisibility(View.VISIBLE);
                binding.ivHomeCustomerTopNum.setImageResource(R.mipmap.ic_customer_top_first);
            } else if(position == 1){
                binding.tvCupsNumSingle.setVisibility(View.GONE);
                binding.ivHomeCustomerTopNum.setVisibility(View.VISIBLE);
                binding.ivHomeCustomerTopNum.setImageResource(R.mipmap.ic_customer_top_second);
            } else if(position == 2){
                binding.tvCupsNumSingle.setVisibility(View.GONE);
                binding.ivHomeCustomerTopNum.setVisibility(View.VISIBLE);
                binding.ivHomeCustomerTopNum.setImageResource(R.mipmap.ic_customer_top_third);
            } else {
                binding.tvCupsNumSingle.setVisibility(View.VISIBLE);
                binding.ivHomeCustomerTopNum.setVisibility(View.GONE);
                binding.tvCupsNumSingle.setText((position+1)+"");
            }
            // The avatar is cropped to a circle, and a failed load shows the avatar placeholder.
            Glide.with(this).load(customer.getImagePath()).error(R.drawable.ic_avatar_placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivItemCustomerAvatar);
            binding.tvItemCustomerAddress.setText(customer.getName());
            // The organisation name is wrapped in parentheses and set only when present.
            if(!TextUtils.isEmpty(customer.getOrganName()))
                binding.tvHomeCustomerTopNum.setText("("+customer.getOrganName()+")");
            binding.tvItemCustomerName.setText(customer.getCounselNum());
            // Tapping the avatar opens the full-screen photo viewer on a one-item list at index 0;
            // with no image path, the tap is only tracked.
            binding.ivItemCustomerAvatar.setOnClickListener(v -> {
                if(!TextUtils.isEmpty(customer.getImagePath())){
                    ArrayList<String> data = new ArrayList<>();
                    data.add(customer.getImagePath());
                    MallBigPhotoActivity.startWithUrls(this,data,0);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }

        shareRecords = new ArrayList<>();
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Binds one shared good per row: image, name, join count, the price pair and two click
        // targets.
        adapter = new CommAdapter<SharedRecordBean>(R.layout.item_shared_record) {
            @Override
            public void convert(BaseViewHolder helper, SharedRecordBean item) {
                ImageView ivImage = helper.getView(R.id.iv_image);
                final TextView tvSpuName = helper.getView(R.id.tv_spu_name);
                final TextView tvCupsNum = helper.getView(R.id.tv_cups_num);
                final TextView tvJoinNum = helper.getView(R.id.tv_join_num);
                final TextView tvCollectPrice = helper.getView(R.id.tv_collect_price);
                TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
                TextView tvShared = helper.getView(R.id.tv_shared);

                tvSpuName.setText(item.getSpuName());

                Glide.with(mContext).load(item.getSpuImage()).error(SharedRecordActivity.this.getResources().getDrawable(R.drawable.ic_image_placeholder)).apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(6))).into(ivImage);
                GlideHelper.loadThumbnail558(mContext, item.getSpuImage(), ivImage);
                if (!TextUtils.isEmpty(item.getSpuName())) {
                    tvSpuName.setText(item.getSpuName() + "");
                }
                // A count of zero or less hides both the count and its caption. A positive count
                // shows them again, since rows are recycled.
                if (item.getCounselNum() > 0 ) {
                    tvCupsNum.setVisibility(View.VISIBLE);
                    tvJoinNum.setVisibility(View.VISIBLE);
                    tvCupsNum.setText(item.getCounselNum() + "");
                } else {
                    tvCupsNum.setVisibility(View.GONE);
                    tvJoinNum.setVisibility(View.GONE);
                }
                // The activity price wins when non-empty; otherwise the employee price is shown.
                // openShareActivity uses the same fallback for records outside visible codes 2 to
                // 4.
                if (!TextUtils.isEmpty(item.getActivityPrice())) {
                    tvCollectPrice.setText(item.getActivityPrice());
                } else {
                    tvCollectPrice.setText(item.getEmployeePrice());
                }
                tvOriginalPrice.setText("¥" + item.getSellingPrice());
                // Strike-through is added to the existing paint flags, keeping them.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The listeners are set on every bind, replacing those of the recycled row, so
                // each click acts on the item currently bound.
                tvShared.setOnClickListener(v -> {
                    shareRecord(item);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

                helper.itemView.setOnClickListener(v -> {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.getSpuSid());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        // The list is attached empty; rows appear when the request started by loadShareRecords
        // completes.
        binding.recyclerView.setLayoutManager(mManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(shareRecords);
        cups = new ArrayList<>();
    }

    /**
     * Fetches the customer's shared goods by customer sid while the loading indicator is up; both
     * success and error dismiss it. It needs customer to be non-null.
     */
    public final void loadShareRecords() {
        showLoading();
        HttpUtil.getInstance().createMallApi().getHomeRunDetail(customer.getSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<SharedRecordBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<SharedRecordBean>> listResponseBean) {
                        dismissLoading();
                        String s = "onNext: getBusinessData = "+ listResponseBean.toString();
                        // A null response or null data leaves the list and the empty-state views
                        // as they were. A non-null list replaces the contents: for example, an
                        // empty list clears all rows and shows the no-data placeholder.
                        if(listResponseBean != null && listResponseBean.getData() != null){
                            shareRecords.clear();
                            shareRecords.addAll(listResponseBean.getData());
                            adapter.notifyDataSetChanged();
                            if(shareRecords.size() == 0){
                                showEmptyState(true);
                            } else {
                                showEmptyState(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Fetches the customer's leaderboard wins without a loading indicator; onError is not
     * overridden, so failures get the observer's default handling.
     */
    public final void loadCups() {
        HttpUtil.getInstance().createMallApi().getWinRecords(customer.getSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CupsBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CupsBean>> listResponseBean) {
                        if(listResponseBean != null && listResponseBean.getData() != null){
                            cups.clear();
                            cups.addAll(listResponseBean.getData());
                            // An empty result hides the whole cup strip and skips drawCups, so
                            // drawCups runs only with at least one cup.
                            if(cups.size() == 0){
                                binding.llRecordCups.setVisibility(View.GONE);
                            } else {
                                binding.llRecordCups.setVisibility(View.VISIBLE);
                                drawCups();
                            }
                        }
                    }
                });
    }

    public final void drawCups() {
        // a single cup is shown as one label, several as a grid of up to five columns
        int columns = 2;
        // For one cup, the label background follows rank 1 or 2, and every other rank, 3 and above
        // included, uses the third-place background. The text is the date followed by the rank, so
        // rank 2 gives "<date>  达人榜NO.2".
        if(cups.size() == 1){
            binding.titleRight.setVisibility(View.VISIBLE);
            binding.recyclerViewCups.setVisibility(View.GONE);
            if(cups.get(0).getRankNum() == 1){
                binding.titleRight.setBackgroundResource(R.mipmap.bg_cup_rank_first);
            } else if(cups.get(0).getRankNum() == 2){
                binding.titleRight.setBackgroundResource(R.mipmap.bg_cup_rank_second);
            } else {
                binding.titleRight.setBackgroundResource(R.mipmap.bg_cup_rank_third);
            }
            binding.titleRight.setText(cups.get(0).getDate() + "  达人榜NO."+cups.get(0).getRankNum());
        } else {
            binding.titleRight.setVisibility(View.GONE);
            binding.recyclerViewCups.setVisibility(View.VISIBLE);
            // The column count equals the cup count from 2 to 4 and is capped at 5: two cups keep
            // the default of 2, and seven cups give 5 columns over two rows.
            if(cups.size() == 3) columns = 3;
            else if(cups.size() == 4) columns = 4;
            else if(cups.size() > 4) columns = 5;
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, columns);
            // A new adapter and layout manager are built on every draw, so a repeated loadCups
            // replaces the grid rather than adding to it.
            cupsAdapter = new CommAdapter<CupsBean>(R.layout.item_shared_record_cups) {
                @Override
                public void convert(BaseViewHolder helper, CupsBean item) {
                    ImageView ivCups = helper.getView(R.id.iv_cups);
                    TextView tvDate = helper.getView(R.id.tv_date);
                    TextView tvCups = helper.getView(R.id.tv_cups);
                    // The same rank rule as the single label applies: only ranks 1 and 2 get their
                    // own icon, and all others share the third one.
                    if(item.getRankNum() == 1){
                        ivCups.setImageResource(R.mipmap.ic_cup_first);
                    }else if(item.getRankNum() == 2){
                        ivCups.setImageResource(R.mipmap.ic_cup_second);
                    }else {
                        ivCups.setImageResource(R.mipmap.ic_cup_third);
                    }
                    tvDate.setText(item.getDate());
                    tvCups.setText("达人榜NO."+item.getRankNum());
                }
            };
            binding.recyclerViewCups.setLayoutManager(mLayoutManager);
            binding.recyclerViewCups.setAdapter(cupsAdapter);
            cupsAdapter.setNewData(cups);
        }
    }

    /**
     * true shows the no-data image and the tvItemMonth text and hides the list; false does the
     * reverse. Only loadShareRecords calls it, after a non-null response.
     */
    public final void showEmptyState(boolean show){
        if(show){
            binding.ivRecordNoData.setVisibility(View.VISIBLE);
            binding.tvItemMonth.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }else{
            binding.ivRecordNoData.setVisibility(View.GONE);
            binding.tvItemMonth.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null record skips the share screen, but the share event is still counted.
     */
    public final void shareRecord(SharedRecordBean mData) {
        if (mData != null) {
            openShareActivity(mData, 0, "");
        }
        MobclickAgent.onEvent(this, "mall_good_share");
    }

    public final void openShareActivity(SharedRecordBean spu, int shareGroup, String groupId) {
        try {
            ShareContentBean goodsinfo = new ShareContentBean();
            StringBuilder shareTitle = new StringBuilder();
            // Visible codes 2, 3 and 4 share the member price; any other code uses the activity
            // price, or the employee price when the activity price is empty.
            if (spu.getVisibleCode() == 2 || spu.getVisibleCode() == 3 || spu.getVisibleCode() == 4) {
                goodsinfo.sharePrice = spu.getMemberPrice();

            } else {
                if (!TextUtils.isEmpty(spu.getActivityPrice())) {
                    goodsinfo.sharePrice = spu.getActivityPrice();
                } else {
                    goodsinfo.sharePrice = spu.getEmployeePrice();
                }

            }
            goodsinfo.visibleCode = spu.getVisibleCode();
            shareTitle.append("我发现一件超赞好物推荐给你！").append(spu.getSpuName());
            // groupId is set only when non-empty. shareRecord passes "" and 0, so shares from this
            // screen leave groupId unset and use share group 0.
            if (!TextUtils.isEmpty(groupId)) {
                goodsinfo.groupId = groupId;
            }

            // The sharer name falls back from the stored nickname to the stored user name; both
            // default to empty, as does the avatar.
            String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
            if (TextUtils.isEmpty(nickName)) {
                nickName = SharedPreferenceUtil.getInstance().getString("user_name", "");
            }
            String avator = SharedPreferenceUtil.getInstance().getString("user_avator", "");
            goodsinfo.nickName = nickName;
            goodsinfo.avatarUrl = avator;
            goodsinfo.regularPrice = spu.getSellingPrice() + "";
            goodsinfo.goodsTitle = spu.getSpuName();
            goodsinfo.goodsSubTitle = spu.getSpuName();
            goodsinfo.spuId = spu.getSpuSid();
            goodsinfo.shareImage = spu.getSpuImage();
            goodsinfo.mainimage = spu.getSpuImage();
            goodsinfo.shareTitle = shareTitle.toString();
            goodsinfo.shareGroup = shareGroup;

            // The bean travels as the serializable "goods_post" extra, next to two boolean flags
            // that are both set to true.
            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", goodsinfo);
            bundle.putBoolean("isMyCollagePage", true);
            bundle.putBoolean("isGuestGoods", true);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            String s = "分享记录分享异常" + e.getMessage();
        }
    }
}
