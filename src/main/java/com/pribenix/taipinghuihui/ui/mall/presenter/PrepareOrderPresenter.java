/*
 * Sends order-related JSON to the mall, user and pay-system endpoints through HttpUtil and hands
 * each reply to an IPrepareOrder callback. It also shows dialogs for group-buy redirects and
 * goods-name lists, and for adding a product to the personal page. Each request method reads the
 * raw body as text and parses it into BaseBean. It then either forwards the bean and the text to
 * onNext, or, on code 131054, shows a method-specific dialog (or none) and calls onError(null).
 * Callbacks may be null, and every call to them is guarded. The personal-page methods form a
 * chain: the prompt opens a dialog, whose confirm posts the request and sets the bean's flag on
 * success.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.DensityUtils;
import app.util.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 准备订单
 */
public class PrepareOrderPresenter {


    /**
     * Callback shared by the four request methods. onNext gets the parsed BaseBean together with
     * the exact JSON text it came from, so the same reply can be parsed again into a more specific
     * type. onError can arrive with a null throwable after code 131054, and a body read failure is
     * reported through onError from inside onNext.
     */
    public interface IPrepareOrder {
        void onNext(BaseBean baseBean, String json);

        void onError(Throwable e);//请求失败

        void onCompleted();//请求完成
    }

    /**
     * 商品信息
     */
    public void loadPrepareOrder(Context context, String json, IPrepareOrder prepareOrder) {
        // Posts to the mall goods endpoint. No scheduler is applied here, so callback threads are
        // whatever the returned Observable uses.
        HttpUtil.getInstance().postJsonToMallGoods(json)
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    // Overriding without calling super means ToastErrorObserver's own onError
                    // handling does not run; the throwable goes straight to the caller.
                    @Override
                    public void onError(Throwable e) {
                        if (prepareOrder != null) {
                            prepareOrder.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (prepareOrder != null) {
                            prepareOrder.onCompleted();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody orderBeani) {
                        // The body can be read only once; if reading fails, json stays null and
                        // the read error is reported through onError.
                        String json = null;
                        try {
                            json = orderBeani.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (prepareOrder != null) {
                                prepareOrder.onError(e);
                            }
                        }
                        if (json == null) {
                            return;
                        }
                        // The response code is checked before the caller is told anything, so a
                        // 131054 reply never reaches onNext.
                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        //消息中带有商品名称列表，弹窗展示
                        if (baseBean.getCode() == 131054) {
                            // msg is expected to be a bracketed, comma-separated name list such as
                            // "[A,B]"; showParsedGoodsList splits it into dialog lines.
                            showParsedGoodsList(context, baseBean.getMsg());
                            if (prepareOrder != null) {
                                // A null throwable signals that the order cannot go on, so every
                                // caller's onError must accept null.
                                prepareOrder.onError(null);
                            }
                        } else {
                            if (prepareOrder != null) {
                                // Every other code, failure codes included, goes to onNext, and
                                // the caller interprets it.
                                prepareOrder.onNext(baseBean, json);
                            }
                        }
                    }
                });
    }


    /**
     * 提交订单
     */
    public void submitOrder(Context context, String mSid, String json, IPrepareOrder prepareOrder) {
        // Same endpoint and reply handling as loadPrepareOrder, except that code 131054 opens the
        // group-buy dialog for mSid instead of listing goods.
        HttpUtil.getInstance().postJsonToMallGoods(json)
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        if (prepareOrder != null) {
                            prepareOrder.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (prepareOrder != null) {
                            prepareOrder.onCompleted();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody orderBeani) {
                        // The body can be consumed only once. After an IOException, json stays
                        // null and the method returns before parsing.
                        String json = null;
                        try {
                            json = orderBeani.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (prepareOrder != null) {
                                prepareOrder.onError(e);
                            }
                        }
                        if (json == null) {
                            return;
                        }
                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        //拼团订单
                        if (baseBean.getCode() == 131054) {
                            // mSid is used only for navigation from the dialog. An empty mSid
                            // still shows the dialog, but confirming then just dismisses it.
                            showGroupBuyDialog(context, mSid);
                            if (prepareOrder != null) {
                                prepareOrder.onError(null);
                            }
                        } else {
                            if (prepareOrder != null) {
                                prepareOrder.onNext(baseBean, json);
                            }
                        }
                    }
                });
    }

    /**
     * 确认支付订单
     */
    public void confirmOrder(Context context, String mSid, String json, IPrepareOrder prepareOrder) {
        // Posts to the user API rather than the mall endpoint; otherwise the handling matches
        // submitOrder, including the group-buy dialog on code 131054.
        HttpUtil.getInstance().postJsonToUserApi(json)
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        if (prepareOrder != null) {
                            prepareOrder.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (prepareOrder != null) {
                            prepareOrder.onCompleted();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody orderBeani) {
                        String json = null;
                        try {
                            json = orderBeani.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (prepareOrder != null) {
                                prepareOrder.onError(e);
                            }
                        }
                        if (json == null) {
                            return;
                        }
                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        //拼团订单
                        if (baseBean.getCode() == 131054) {
                            showGroupBuyDialog(context, mSid);
                            if (prepareOrder != null) {
                                prepareOrder.onError(null);
                            }
                        } else {
                            if (prepareOrder != null) {
                                prepareOrder.onNext(baseBean, json);
                            }
                        }
                    }
                });
    }

    /**
     * Posts to the pay system. Unlike the other three request methods, code 131054 shows no dialog
     * here and only reports onError(null).
     */
    public void loadOrderInfo(Context context, String json, IPrepareOrder prepareOrder) {
        HttpUtil.getInstance().postJsonToPaySystem(json)
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        if (prepareOrder != null) {
                            prepareOrder.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (prepareOrder != null) {
                            prepareOrder.onCompleted();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody orderBeani) {
                        String json = null;
                        try {
                            json = orderBeani.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (prepareOrder != null) {
                                prepareOrder.onError(e);
                            }
                        }
                        if (json == null) {
                            return;
                        }
                        BaseBean baseBean = GsonUtils.fromJson(json, BaseBean.class);
                        //拼团订单
                        if (baseBean.getCode() == 131054) {
                            if (prepareOrder != null) {
                                prepareOrder.onError(null);
                            }
                        } else {
                            if (prepareOrder != null) {
                                prepareOrder.onNext(baseBean, json);
                            }
                        }
                    }
                });
    }

    /**
     * One-button dialog. Confirm opens the goods detail screen only for a non-empty mSid and
     * dismisses the dialog in both cases.
     */
    public final void showGroupBuyDialog(Context context, String mSid) {
        DialogUtil.showSimpleDialogWithRightButton(context, "", "商品已开启拼团，去拼团", "确定", dialog -> {
            if (!TextUtils.isEmpty(mSid)) {
                GoodsDetailNewActivity.launchWithSid(context, mSid);
            }
            dialog.dismiss();
        });
    }

    /**
     * Renders all names into one scrollable text block, each line prefixed with a 1-based index.
     * For example, ["A","B"] gives "\n商品1“A”\n商品2“B”", so the text starts with a line break. An
     * empty list leaves the text view empty.
     */
    public final void showGoodsListDialog(Context context, List<String> skus) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list, null);
        Dialog dialog = new Dialog(context, R.style.BaseDialog);
        TextView tvName = view.findViewById(R.id.tv_pop_goodsNum_list);
        // Lets the text scroll inside the TextView when it is taller than the view.
        tvName.setMovementMethod(ScrollingMovementMethod.getInstance());
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < skus.size(); i++) {
            stringBuilder.append("\n").append("商品" + (i + 1)).append("“" + skus.get(i) + "”");
        }

        tvName.setText(stringBuilder.toString());
        view.findViewById(R.id.tv_add_goods_judge).setOnClickListener(v -> {
            dialog.dismiss();
            // The click is reported to the analytics helper after the dialog is dismissed.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(view);
        dialog.show();

        // Applied after show(). Only the width changes, to 282dp converted to pixels for the
        // device density; the other window attributes stay as they were.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.dp2px(context, 282.0F); // 宽度
        window.setAttributes(lp);
    }

    /**
     * Removes every '[' and ']' and splits on commas without trimming. So "[A, B]" yields "A" and
     * " B", and any quotes around names remain in the text.
     */
    public final void showParsedGoodsList(Context context, String json) {
        try {
            List<String> skuList = new ArrayList<>();
            json = json.replaceAll("\\[", "").replaceAll("]", "");
            String[] split = json.split(",");
            // split returns an empty array only when the text is nothing but commas, e.g. ",,". In
            // that case the whole stripped string becomes the single entry.
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    skuList.add(split[i]);
                }
            } else {
                skuList.add(json);
            }
            showGoodsListDialog(context, skuList);

        } catch (Exception e) {
            ToastUtil2.showBottomToast("数据异常");
        }
    }

    /**
     * RecyclerView adapter over plain name strings using the dialog_goods_list_item layout. As an
     * inner class, each instance holds a reference to the enclosing presenter, and it stores the
     * given list reference rather than a copy.
     */
    public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.MyHolderView> {
        public Context context;
        public List<String> goodsList;

        public GoodsAdapter(Context context, List<String> list) {
            this.context = context;
            goodsList = list;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the adapter can be created before data arrives.
            return goodsList == null ? 0 : goodsList.size();
        }

        /**
         * Swaps in the new list reference and redraws all rows through notifyDataSetChanged.
         */
        public void update(List<String> list) {
            goodsList = list;
            notifyDataSetChanged();
        }

        public class MyHolderView extends RecyclerView.ViewHolder {
            public TextView tvGoodNumber;
            public TextView tvGoodNmae;

            public MyHolderView(View itemView) {
                super(itemView);
                tvGoodNumber = itemView.findViewById(R.id.tv_goodsNumber);
                tvGoodNmae = itemView.findViewById(R.id.tv_pop_goodsNum_list);

            }
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolderView holder, int position) {
            // Rows are numbered from 1, matching the dialog text: position 0 shows 商品1.
            holder.tvGoodNumber.setText("商品" + (position + 1));
            holder.tvGoodNmae.setText("“" + goodsList.get(position) + "”");
        }


        @NonNull
        @Override
        public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list_item, parent, false);
            return new MyHolderView(view);
        }
    }


    /**
     * Static bridge to the instance method; a null presenter throws NullPointerException.
     */
    public static void showParsedGoodsList(PrepareOrderPresenter prepareOrderPresenter,
                                           Context context, String json) {
        prepareOrderPresenter.showParsedGoodsList(context, json);
    }

    /**
     * Static bridge to showGroupBuyDialog; a null presenter throws NullPointerException.
     */
    public static void showGroupBuyDialogFor(PrepareOrderPresenter prepareOrderPresenter,
                                             Context context, String sid) {
        prepareOrderPresenter.showGroupBuyDialog(context, sid);
    }


    /**
     * Prompts only when the goods data is present and not yet on the personal page. A null bean or
     * null data does nothing.
     */
    public void promptAddPersonalPage(Context context, GoodsDetailsBean goodsDetailsBean, ImageView ivAdd) {
        if (goodsDetailsBean != null && goodsDetailsBean.getData() != null) {
            if (!goodsDetailsBean.getData().addPersonalPage) {
                showAddPersonalPageDialog(context, goodsDetailsBean, ivAdd);
            }
        }
    }

    /**
     * 添加商品至个人主页弹窗
     */
    public final void showAddPersonalPageDialog(Context context, GoodsDetailsBean goodsDetailsBean, ImageView ivAdd) {
        // Confirm starts the add request and dismisses at once; the dialog does not wait for the
        // reply.
        DialogUtil.showCollectSuccessDialog(context, dialog -> {
            addGoodsToPersonalPage(goodsDetailsBean, ivAdd);
            dialog.dismiss();
        });
    }

    /**
     * 添加商品至个人主页
     */
    public final void addGoodsToPersonalPage(GoodsDetailsBean goodsDetailsBean, ImageView ivAdd) {
        // The body is a JSON object with a single sid field. Unlike promptAddPersonalPage, this
        // path needs a non-null bean and non-null data.
        Map<String, Object> map = new HashMap<>();
        map.put("sid", goodsDetailsBean.getData().getSid());
        HttpUtil.getInstance().getMainApi()
                .addPersonalPageSpu(HttpUtil.jsonRequestBody(GsonUtils.toJson(map)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On code 200 the bean's flag is set, so a later promptAddPersonalPage on
                        // the same bean shows no dialog, and the icon switches to the in-page
                        // image. Any other code shows the server's msg as a toast.
                        if (baseBean.getCode() == 200) {
                            goodsDetailsBean.getData().setAddPersonalPage(true);
                            ivAdd.setImageResource(R.drawable.icon_goods_in_page);
                            ToastShow.show("个人主页商品添加成功");
                        } else {
                            ToastShow.show(baseBean.getMsg());
                        }
                    }
                });
    }


}
