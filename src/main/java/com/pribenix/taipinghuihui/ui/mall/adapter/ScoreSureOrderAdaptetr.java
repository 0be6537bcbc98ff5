/*
 * Builds an order-confirmation list: a caller-supplied address view at the top, one store group
 * per MakeOrderBean, and a caller-supplied amount view at the bottom. Each store group shows the
 * store name, shipping fee, invoice choice, a buyer message field, a nested goods list and a
 * subtotal. The message field writes edits back into the bound MakeOrderBean. The invoice row
 * starts InvoiceActivity for a result with request code 1002, so the hosting Activity receives
 * that result.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.MakeSpusBean;
import com.pribenix.taipinghuihui.ui.mall.invoice.InvoiceActivity;
import com.pribenix.taipinghuihui.widget.ListViewunscroll;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;
import app.util.DecimalCalc;
import app.util.NavigatorUtils;
import widget.text.TextChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ScoreSureOrderAdaptetr extends RecyclerView.Adapter {

    public Context context;

    /**
     * Replaced by the constructor's list and kept by reference, so message edits land in the
     * caller's beans.
     */
    public List<MakeOrderBean> beans = new ArrayList<>();

    /**
     * Both views are supplied by the caller and wrapped as they are, without binding.
     */
    public View addressView;
    public View amountView;

    /**
     * When true every group shows a subtotal of 0; otherwise only groups with an item carrying
     * benefit 1 do.
     */
    public boolean benefitApplied = false;

    public ScoreSureOrderAdaptetr(Context context,List<MakeOrderBean> beans,View addressView,View amountView, boolean benefitApplied) {
        this.context = context;
        this.beans = beans;
        this.addressView = addressView;
        this.amountView = amountView;
        this.benefitApplied = benefitApplied;
    }

    @Override
    public int getItemViewType(int position) {
        // Row layout: position 0 is the address, 1 to size are store groups (type 2), and size+1
        // is the amount. For example, with 2 beans, 0 is the address, 1 and 2 are groups, and 3 is
        // the amount.
        if (position == 0) {
            return 0;
        } else if (position == beans.size()+1) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows hold the address and amount, so an empty bean list still shows both.
        return beans.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // The parameter is the view type from getItemViewType, not a position. Type 0 is the
        // address, type 3 is the amount, and anything else is a store group.
        if (pos == 0) {

            return new AddressViewHolder(addressView);
        } else if (pos == 3) {
            return new AmountViewHolder(amountView);
        } else {
            return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.scorelist_goodsview1, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only store groups need binding. The position is shifted down by one to index beans,
        // because row 0 is the address.
        if (position != 0 && position != beans.size() + 1) {
            final int pos = position - 1;
            //实际item
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
            // setData runs first so goodsLists, bean and the invoice extras (sid, title,
            // detailCode) match this row before anything else is set. It receives the merchant
            // sid, whereas the shop tap below prefers shopSid.
            goodsViewHolder.setData(beans.get(pos), beans.get(pos).getMerchantSid(), beans.get(pos).invoiceContent, beans.get(pos).getInvoiceTaxCode());
            // Prefers shopName and falls back to the merchant name; the same fallback applies to
            // shopSid on the next line.
            goodsViewHolder.storename.setText(beans.get(pos).shopName != null ? beans.get(pos).shopName : beans.get(pos).getMerchantName());
            goodsViewHolder.merchantSid = beans.get(pos).shopSid != null ? beans.get(pos).shopSid : beans.get(pos).getMerchantSid();
            goodsViewHolder.storepost.setText("快递 " + beans.get(pos).getShippingFee());

            // A null or empty invoiceContent shows "不开发票"; any other content shows "普通发票".
            if (TextUtils.isEmpty(beans.get(pos).invoiceContent)) {
                goodsViewHolder.storerecs.setText("不开发票");
            } else {
                goodsViewHolder.storerecs.setText("普通发票");
            }
            // setData has already pointed bean at this row's MakeOrderBean, so the text watcher's
            // write-back targets the correct group.
            goodsViewHolder.storemsg.setText(beans.get(pos).getContent());
            // The subtotal sums each item's amount parsed as a double, and the count sums the item
            // quantities. For example, amounts "10.5" and "4" with quantities 1 and 2 give 3 items
            // and a total of 14.5. A null or non-numeric amount makes Double.valueOf throw.
            double total = 0;
            int num = 0;
            boolean groupBenefit = benefitApplied;
            for (MakeSpusBean good : beans.get(pos).getSpus()) {
                total += Double.valueOf(good.getAmount());
                num += good.getNumber();
                if (good.benefit == 1) {
                    groupBenefit = true;
                }
            }
            // If benefitApplied is set, or any item has benefit 1, the subtotal shows "0" instead
            // of the formatted total. The value is wrapped in a #B4282D font tag for
            // Html.fromHtml.
            Spanned spans = Html.fromHtml("共" + num + "件商品，" + "小计：" + "<font color='#B4282D'>" + (groupBenefit ? "0" : DecimalCalc.formatValue(total)) + "</font>");
            goodsViewHolder.storeamount.setText(spans);
        }

    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {


        public AmountViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {


        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Backed by goodsLists. setData refills that same list in place, so the adapter keeps its
         * reference.
         */
        public BaseListAdapter<MakeSpusBean> adapter;
        public MakeOrderBean bean;
        public List<MakeSpusBean> goodsLists = new ArrayList<>();
        public LinearLayout storeLayout;
        public TextView storename;
        public TextView storepost;
        public TextView storerecs;
        public TextView storeamount;
        public EditText storemsg;
        public ListViewunscroll listv;
        /**
         * merchantSid drives the shop tap; sid, title and detailCode are the extras for the
         * invoice screen.
         */
        public String merchantSid;
        public String sid;
        public String title;
        public String detailCode;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            storeLayout = itemView.findViewById(R.id.layout_store);
            storename = itemView.findViewById(R.id.storename);

            YanweiTextView arrow = itemView.findViewById(R.id.arrow);
            arrow.setText("\ue693");

            storepost = itemView.findViewById(R.id.storepost);
            storerecs = itemView.findViewById(R.id.storerecs);
            storeamount = itemView.findViewById(R.id.storeamount);
            storemsg = itemView.findViewById(R.id.storemsg);
            listv = itemView.findViewById(R.id.listv);

            // Sends sid, title (the invoice content) and detailCode (the tax code) under the keys
            // "sid", "title" and "shibie". context must be an Activity for this cast and the
            // startActivityForResult call.
            itemView.findViewById(R.id.layout_recs).setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    Intent intent = new Intent(context, InvoiceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", sid);
                    bundle.putString("title", title);
                    bundle.putString("shibie", detailCode);
                    intent.putExtra("bundle", bundle);
                    ((Activity) context).startActivityForResult(intent, 1002);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            storeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    NavigatorUtils.openShopPage(context, merchantSid);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Each edit stores the field's text as the bound bean's content, and onBindViewHolder
            // shows that content again when the row is rebound.
            storemsg.addTextChangedListener(new TextChangeListener() {
                @Override
                public void onChanged() {
                    bean.setContent(afterS);
                }
            });
            // The clicked index maps straight into goodsLists, which matches the nested adapter's
            // data.
            listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @BeidouInstrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    NavigatorUtils.openGoodsDetail(context, goodsLists.get(i).getSpuSid());
                    BeidouAutoTrackHelper.trackListView(adapterView, view, i);
                }
            });

            // Each goods row shows the image, the title, benefitNumber in the spec slot, the
            // regular price as a reference price, and the quantity.
            adapter = new BaseListAdapter<MakeSpusBean>(goodsLists, context) {
                @Override
                public View getView(int position, View view, ViewGroup parent) {
                    view = LayoutInflater.from(context).inflate(R.layout.order_goodsview, null);
                    Glide.with(context).load(datas.get(position).getImagePath()).into((ImageView) view.findViewById(R.id.iv_icon));
                    ((TextView) view.findViewById(R.id.tv_goods_name)).setText(datas.get(position).getTitle());
                    ((TextView) view.findViewById(R.id.guige)).setText(datas.get(position).benefitNumber);
                    ((TextView) view.findViewById(R.id.goods_price)).setText("市场参考价：" + datas.get(position).getRegularPrice() + "元");
                    ((TextView) view.findViewById(R.id.tv_num)).setText("×" + datas.get(position).getNumber());
                    return view;
                }

            };
            listv.setAdapter(adapter);
        }

        /**
         * A null content or tax code becomes "", so the invoice extras are never null.
         */
        public void setData(MakeOrderBean bean, String merchantSid, @Nullable String content, @Nullable String code) {
            this.goodsLists.clear();
            this.goodsLists.addAll(bean.getSpus());
            if (content == null) {
                content = "";
            }
            if (code == null) {
                code = "";
            }
            this.sid = merchantSid;
            this.title = content;
            this.detailCode = code;
            this.bean = bean;
            // Tells the nested list to redraw with the group's refreshed goods.
            adapter.notifyDataSetChanged();
        }
    }
}
