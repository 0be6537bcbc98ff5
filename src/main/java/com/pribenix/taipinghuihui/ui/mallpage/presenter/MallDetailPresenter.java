/*
 * Builds the storey list of a mall channel page and fetches the content of each storey, reaching
 * the view through ref and reporting results back to it. loadStoreyList fetches the storeys for a
 * code, prepareStoreys maps widget styles to item types and inserts extra storeys, and
 * pageStoreyGoods walks one page of them. That method sends most styles to their own loader and
 * batches the rest into a single goods-by-ids request. Most loaders either attach data to their
 * storey through attachStoreyData and pass its position to the view, or drop or flag the storey
 * through removeOrMarkStorey. The 7B goods storey goes through loadStoreySids, then reloadGoods
 * and loadNextGoodsPage, which share sids, currentStoreyId, pageNo and the price and sort filters.
 */
package com.pribenix.taipinghuihui.ui.mallpage.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationSidsBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mallpage.MallDetailFragment;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean2;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.model.EventPoster;
import app.base.weakref.WeakRefHolder;
import app.mall.page.channel.StoreyView;
import app.net.observer.ToastErrorObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Its public fields are the shared state: the storey list and lookup map, separate paging counters
 * for storeys and for 7B goods, and the filters that the view sets before calling reloadGoods.
 */
public class MallDetailPresenter extends WeakRefHolder<StoreyView> {
    /**
     * Set by loadStoreyList and sent as the code parameter by the image-text, storey content and
     * goods-by-ids requests.
     */
    public String storeyCode = "";
    public String defaultColor = "#00000000";
    /**
     * Spacing given to storeys that have none; 7A and 7B storeys are forced to "0" instead.
     */
    public String defaultSpacing = "10";
    /**
     * Filled by loadStoreySids for the current 7B storey. While it is null, reloadGoods and
     * loadNextGoodsPage return without a request; its spuSids, sortField and sortDir feed the
     * goods search.
     */
    public NavigationSidsBean sids;
    /**
     * Replaced as a whole by loadStoreyList and shrunk by removeOrMarkStorey; positions reported
     * to the view are indexes into this list.
     */
    public List<StoreyBean> storeys = new ArrayList<>();
    /**
     * Colour of the first storey, set when the list loads on a visible fragment, or lazily by
     * resolveColor.
     */
    public String cachedColor = "";
    /**
     * Set by prepareStoreys when a 7A storey appears. removeOrMarkStorey reads it to decide
     * whether failed storeys are flagged or removed.
     */
    public boolean includeElevator = false;

    /**
     * Page of 7B goods last requested; reset to 1 by reloadGoods and loadStoreyList and advanced
     * by loadNextGoodsPage.
     */
    public int pageNo = 1;

    /**
     * Price bounds are kept as strings; an empty string leaves that bound out of the goods search.
     */
    public String minPrice = "";
    public String maxPrice = "";
    /**
     * Sent only when sortType is 1; set through setSortOrder.
     */
    public String sortDir = "DESC";
    /**
     * 0 uses the sort field and direction from sids, 1 sorts by PRICE with sortDir, 2 sorts by
     * SALE_NUMBER descending; any other value sends no sort keys.
     */
    public int sortType = 0;
    /**
     * Number of storeys handled per call of pageStoreyGoods; the goods search uses its own page
     * size of 10.
     */
    public int pageSize = 80;
    /**
     * Zero-based page of storeys. pageStoreyGoods reads it, and a successful batch response
     * advances it.
     */
    public int pageIndex = 0;
    /**
     * Id of the 7B storey that reloadGoods, bindImgTxt and clearStoreyData work on; set in
     * pageStoreyGoods.
     */
    public String currentStoreyId = "";
    /**
     * Holds the storeys of the current page that go into the goods-by-ids request, keyed by
     * numeric id so the response can be matched back. It is cleared at the start of each
     * pageStoreyGoods.
     */
    public SparseArray<StoreyBean> storeyMap = new SparseArray<>(30);

    /**
     * Fetches page 1 of the 7B goods with the current filters and replaces that storey's goods
     * list. pageNo is reset before the guards, so it is 1 even when no request goes out.
     */
    public void reloadGoods() {
        pageNo = 1;
        if (sids == null) {
            return;
        }
        if (TextUtils.isEmpty(currentStoreyId)) {
            return;
        }
        Map<String, Object> params = new HashMap();
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        }
        // Sort keys follow sortType; e.g. sortType 1 with sortDir "ASC" sends sortField PRICE and
        // sortDir ASC.
        if (sortType == 0) {
            if (!TextUtils.isEmpty(sids.getSortField())) {
                params.put("sortField", sids.getSortField());
            }
            params.put("sortDir", sids.getSortDir());

        } else if (sortType == 1) {
            params.put("sortField", "PRICE");
            params.put("sortDir", sortDir);

        } else if (sortType == 2) {
            params.put("sortField", "SALE_NUMBER");
            params.put("sortDir", "DESC");

        }
        params.put("pageNo", pageNo);
        // Goods come 10 per page here, independent of the storey pageSize field.
        params.put("pageSize", 10);
        params.put("spuSids", sids.getSpuSids());
        RequestBody requestBody = HttpUtil.toJsonBody(params);
        HttpUtil.getInstance().createMallApi()
                .searchNavigationGoods(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<NavigationGoodsBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // removeOrMarkStorey checks the view itself, so only ref is checked here.
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(currentStoreyId);
                    }

                    @Override
                    public void onNext(ResponseBean<NavigationGoodsBean> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {

                            NavigationGoodsBean bean = responseBean.getData();
                            if (bean != null) {
                                // More pages remain while pageNo is below totalPages; e.g. pageNo
                                // 1 of 3 turns loading on, and pageNo 3 of 3 turns it off.
                                if (pageNo < bean.getTotalPages()) {
                                    ref.get().setStoreyLoading(true);
                                } else {
                                    ref.get().setStoreyLoading(false);
                                }
                                List<StoreyImgTxtBean> imgTxtBeans = bean.getContent();
                                // Empty content clears the storey's existing list in place instead
                                // of removing the storey.
                                if (imgTxtBeans != null && imgTxtBeans.size() > 0) {
                                    bindImgTxt(imgTxtBeans, false);
                                } else {
                                    clearStoreyData();
                                }
                                ref.get().showError();
                            }
                        } else {
                            // A non-200 code drops or flags the 7B storey the same way a failed
                            // request does.
                            removeOrMarkStorey(currentStoreyId);
                        }
                    }
                });
    }

    public List<StoreyBean> getStoreys() {
        return storeys;
    }

    /**
     * Handles a storey that produced no content, then has the view redraw the list. When an
     * elevator storey is present the entry stays and is only flagged loaded; otherwise the first
     * entry with this id is removed. Nothing happens when the view is gone.
     */
    public final void removeOrMarkStorey(String storeyId) {
        if (ref == null || ref.get() == null) {
            return;
        }
        if (includeElevator) {
            // An empty id flags nothing, but the list is still redrawn.
            if (!TextUtils.isEmpty(storeyId)) {
                for (StoreyBean bean : storeys) {
                    if (storeyId.equals(bean.getId())) {
                        bean.setLoaded(true);
                        break;
                    }
                }
            }
            ref.get().showStoreys();
        } else {
            // The iterator's remove keeps the loop valid while deleting; only the first matching
            // entry goes.
            Iterator<StoreyBean> iterator = storeys.iterator();
            while (iterator.hasNext()) {
                StoreyBean bean = iterator.next();
                if (storeyId.equals(bean.getId())) {
                    iterator.remove();
                    break;
                }
            }
            ref.get().showStoreys();
        }
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }

    /**
     * Price bounds take effect on the next reloadGoods or loadNextGoodsPage call.
     */
    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setDefaultSpacing(String defaultSpacing) {
        this.defaultSpacing = defaultSpacing;
    }

    /**
     * Returns the cached colour, filling it from the first storey when it is empty; with no
     * storeys it stays empty. Once set, it stays until loadStoreyList overwrites it.
     */
    public String resolveColor() {
        if (TextUtils.isEmpty(cachedColor) && storeys.size() > 0) {
            cachedColor = storeys.get(0).getColor();
        }
        return cachedColor;
    }

    /**
     * Second step of the 7B chain: fetches the storey's spu ids and sort settings into sids, then
     * starts reloadGoods. A missing body, an empty spu id list or a non-200 code drops or flags
     * the storey instead.
     */
    public void loadStoreySids(String storeyId) {
        HttpUtil.getInstance().createMallApi().getStoreySidDetail(storeyId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<NavigationSidsBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(storeyId);
                    }

                    @Override
                    public void onNext(ResponseBean<NavigationSidsBean> responseBean) {
                        if (ref == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            // sids is overwritten even with null, which stops later goods requests
                            // until a new load succeeds.
                            sids = responseBean.getData();
                            if (sids != null) {
                                List<String> spuSids = sids.getSpuSids();
                                if (spuSids != null && spuSids.size() > 0) {
                                    reloadGoods();
                                } else {
                                    removeOrMarkStorey(storeyId);
                                }
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }
                });
    }

    /**
     * Entry point for a page: resets both paging counters and the elevator flag, then requests the
     * storeys for the given code.
     */
    public void loadStoreyList(String storeyCode) {
        this.storeyCode = storeyCode;
        pageNo = 1;
        pageIndex = 0;
        includeElevator = false;
        HttpUtil.getInstance().createMallApi().getStoreyList(storeyCode, "1")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // A failed or non-200 list shows the empty state, while a 200 with no
                        // storeys only hides the loading indicator.
                        ref.get().showEmpty();
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyBean>> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                                // prepareStoreys may set includeElevator, so the flag is read only
                                // after this call.
                                storeys = prepareStoreys(responseBean.getData());
                                if (storeys.size() > 0) {
                                    // The button colour event is posted only while the fragment is
                                    // visible to the user; without a bound fragment nothing is
                                    // posted.
                                    if (fragment != null && fragment.getUserVisibleHint()) {
                                        //自动切换按钮颜色
                                        cachedColor = storeys.get(0).getColor();
                                        EventPoster.postColor(defaultColor, cachedColor);
                                    }
                                }
                                // The view draws the bare storeys first; their content arrives
                                // later through the loaders started by pageStoreyGoods.
                                ref.get().showStoreys();
                                StoreyBean model;

                                for (int i = 0; i < storeys.size(); i++) {
                                    model = storeys.get(i);
                                    String storeyId = model.getId();
                                    String priceStyle = model.getPriceStyle();
                                    model.setIncludeElevator(includeElevator);
                                    // Price display type: empty or "1" gives 1, "2" gives 2, "3"
                                    // gives 3, and any other value containing a comma, e.g. "1,3",
                                    // gives 4. Other values leave showType unchanged. "1" is
                                    // tested before the comma check.
                                    if (TextUtils.isEmpty(priceStyle)) {
                                        model.setShowType(1);
                                    } else if ("1".equals(priceStyle)) {
                                        model.setShowType(1);
                                    } else if ("2".equals(priceStyle)) {
                                        model.setShowType(2);
                                    } else if ("3".equals(priceStyle)) {
                                        model.setShowType(3);
                                    } else if (priceStyle.contains(",")) {
                                        model.setShowType(4);
                                    }


                                }

                                // Loads content for the first page of storeys, since pageIndex was
                                // reset to 0 above.
                                pageStoreyGoods(storeys);


                            } else {
                                ref.get().hideLoading();
                            }

                        } else {
                            ref.get().showEmpty();
                        }
                    }
                });
    }

    /**
     * Stores data on the first storey with this id and returns its index for the view. It returns
     * 0 both when the first storey matches and when none does, so an unknown id still reports
     * position 0.
     */
    public final int attachStoreyData(String storeyId, Object data) {
        if (storeys.size() > 0) {
            for (int i = 0; i < storeys.size(); i++) {
                StoreyBean model = storeys.get(i);
                if (storeyId.equals(model.getId())) {
                    model.setData(data);
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Fetches a storey's image-text items. With isLimitWithImg (12A storeys), results and failures
     * alike continue to loadLimitShop, passing the items or null so the limit-shop part is still
     * tried. Otherwise the items are attached, or the storey is dropped or flagged.
     */
    public final void loadStoreyImages(final String storeyId, final boolean isLimitWithImg) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("releaseChannel", 1);
        params.put("code", storeyCode);
        HttpUtil.getInstance().createMallApi().getStoreyImgTxtDetail(storeyId, params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onError does not check the view here; loadLimitShop and
                        // removeOrMarkStorey both check it before touching it.
                        if (isLimitWithImg) {
                            loadLimitShop(storeyId, null);
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyImgTxtBean>> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            List<StoreyImgTxtBean> models = responseBean.getData();
                            if (models != null && models.size() > 0) {
                                if (isLimitWithImg) {
                                    loadLimitShop(storeyId, models);
                                } else {
                                    int position = attachStoreyData(storeyId, models);
                                    ref.get().setStoreyPosition(position);
                                }
                            } else {
                                if (isLimitWithImg) {
                                    loadLimitShop(storeyId, null);
                                } else {
                                    removeOrMarkStorey(storeyId);
                                }
                            }
                        } else {
                            if (isLimitWithImg) {
                                loadLimitShop(storeyId, null);
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        }
                    }
                });
    }

    /**
     * Requests the next page of 7B goods with the same filters as reloadGoods and hands the items
     * to the view to append. pageNo is advanced before the currentStoreyId check, and errors are
     * only logged.
     */
    public void loadNextGoodsPage() {
        if (sids == null) {
            return;
        }
        pageNo++;
        if (TextUtils.isEmpty(currentStoreyId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        }
        if (sortType == 0) {
            if (!TextUtils.isEmpty(sids.getSortField())) {
                params.put("sortField", sids.getSortField());
            }
            params.put("sortDir", sids.getSortDir());

        } else if (sortType == 1) {
            params.put("sortField", "PRICE");
            params.put("sortDir", sortDir);

        } else if (sortType == 2) {
            params.put("sortField", "SALE_NUMBER");
            params.put("sortDir", "DESC");

        }
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("spuSids", sids.getSpuSids());
        RequestBody requestBody = HttpUtil.toJsonBody(params);
        HttpUtil.getInstance().createMallApi()
                .searchNavigationGoods(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<NavigationGoodsBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(ResponseBean<NavigationGoodsBean> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {

                            NavigationGoodsBean bean = responseBean.getData();
                            if (bean != null) {
                                // Same more-pages rule as reloadGoods; e.g. after advancing to
                                // pageNo 2 of 2, loading is turned off.
                                if (pageNo < bean.getTotalPages()) {
                                    ref.get().setStoreyLoading(true);
                                } else {
                                    ref.get().setStoreyLoading(false);
                                }
                                List<StoreyImgTxtBean> imgTxtBeans = bean.getContent();
                                // Unlike reloadGoods, this leaves the storey's stored data
                                // untouched; the view receives the items, which may be null.
                                ref.get().appendStoreyImgTxt(imgTxtBeans);
                            }
                        }
                    }
                });
    }

    /**
     * Turns raw storeys into view items. It fills missing colour and spacing from the defaults,
     * maps each widget style to an item type and inserts synthetic storeys. The incoming list is
     * modified in place when the A1 storey is inserted, and a null widget style makes the String
     * switch throw NullPointerException.
     */
    public final List<StoreyBean> prepareStoreys(List<StoreyBean> models) {
        // With groupMode 0 and more than two storeys, an A1 storey coloured like the second one is
        // inserted at index 2; e.g. [a, b, c] becomes [a, b, A1, c].
        if (models.size() > 2 && groupMode == 0) {
            StoreyBean newModel = new StoreyBean();
            newModel.setColor(models.get(1).getColor());
            newModel.setWidgetStyle("A1");
            models.add(2, newModel);
        }
        List<StoreyBean> storeyBeans = new ArrayList<>();
        // The inserted A1 storey also passes through this loop, gaining the default spacing and
        // item type 10.
        for (StoreyBean item : models) {
            if (TextUtils.isEmpty(item.getColor())) {
                item.setColor(defaultColor);
            }

            if (TextUtils.isEmpty(item.getSpacing())) {
                item.setSpacing(defaultSpacing);
            }

            String widget = item.getWidgetStyle();
            switch (widget) {
                case "2A":
                    item.setItemType(21);
                    break;
                case "2B":
                    item.setItemType(22);
                    break;
                case "2C":
                    item.setItemType(23);
                    break;
                case "2D":
                    item.setItemType(20);
                    break;
                case "2E":
                    item.setItemType(24);
                    break;
                case "2F":
                    item.setItemType(25);
                    break;
                case "2G":
                    item.setItemType(26);
                    break;
                case "2H":
                    item.setItemType(122);
                    break;
                case "2I":
                    item.setItemType(27);
                    break;
                case "1B":
                    item.setItemType(12);
                    break;
                case "1C":
                    item.setItemType(13);
                    break;
                case "1D":
                    item.setItemType(14);
                    break;
                case "3A":
                    item.setItemType(31);
                    break;
                case "4A":
                    item.setItemType(41);
                    break;
                case "4B":
                    item.setItemType(42);
                    break;
                // 4C and 8A share one item type and the same fixed name; pageStoreyGoods loads
                // both through loadGroupsForStorey.
                case "4C":
                case "8A":
                    item.setStoreyName("特价拼团");
                    item.setItemType(81);
                    break;
                case "8B":
                    item.setStoreyName("精选推荐");
                    item.setItemType(82);
                    break;
                case "8C":
                    item.setItemType(83);
                    break;
                case "8D":
                    item.setSpecialPath("SPECAIL_AGENT");
                    item.setItemType(84);
                    break;
                case "4D":
                    item.setItemType(43);
                    break;
                case "5A":
                    item.setItemType(51);
                    break;
                case "5B":
                    item.setItemType(52);
                    break;
                case "5C":
                    item.setItemType(53);
                    break;
                case "5E":
                    item.setItemType(54);
                    break;
                case "5D":
                    item.setItemType(50);
                    break;
                case "4E":
                    item.setItemType(40);
                    break;
                case "4F":
                    item.setItemType(44);
                    break;
                case "6A":
                    item.setItemType(61);
                    break;
                case "6B":
                    item.setItemType(62);
                    break;
                case "6C":
                    item.setItemType(63);
                    break;
                case "6E":
                    item.setItemType(64);
                    break;
                case "6D":
                    item.setItemType(60);
                    break;
                // 7A marks the page as having an elevator storey, which changes how
                // removeOrMarkStorey treats failures.
                case "7A":
                    includeElevator = true;
                    item.setSpacing("0");
                    item.setItemType(100);
                    break;
                // 7B adds a synthetic storey with id "8888" and style 7B_A ahead of the real one.
                // loadStoreyContent ignores that id, and in pageStoreyGoods its 7B_A style falls
                // to the default branch.
                case "7B":
                    StoreyBean specialope = new StoreyBean();
                    specialope.setItemType(200);
                    specialope.setSpacing("0");
                    specialope.setWidgetStyle("7B_A");
                    specialope.setId("8888");
                    specialope.setColor("#ffffff");
                    storeyBeans.add(specialope);
                    item.setItemType(201);
                    item.setSpacing("0");
                    break;
                case "7C":
                    item.setItemType(1001);
                    break;
                case "10A":
                    item.setItemType(101);
                    break;
                case "10B":
                    item.setItemType(102);
                    break;
                case "10C":
                    item.setItemType(103);
                    break;
                case "12A":
                    item.setItemType(121);
                    break;
                case "13A":
                    item.setItemType(131);
                    break;
                case "13B":
                    item.setItemType(132);
                    break;
                case "13C":
                    item.setItemType(130);
                    break;
                case "14A":
                    item.setItemType(140);
                    break;
                case "A1":
                    item.setItemType(10);
                    break;
                // Unknown styles get item type 51, the same as 5A.
                default:
                    item.setItemType(51);
                    break;
            }
            storeyBeans.add(item);
        }
        return storeyBeans;
    }

    /**
     * Bound by bindFragment; only its visibility is read, in loadStoreyList.
     */
    public MallDetailFragment fragment;

    public void bindFragment(MallDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * dir is kept only for type 1. Types 0 and 2 leave the earlier sortDir in place but do not
     * send it.
     */
    public void setSortOrder(int type, String dir) {
        if (type == 1) {
            this.sortDir = dir;

        }
        this.sortType = type;

    }

    /**
     * Takes effect only on the next prepareStoreys, which loadStoreyList runs.
     */
    public void setGroupMode(int groupMode) {
        this.groupMode = groupMode;
    }

    /**
     * Any value other than 0 stops prepareStoreys from inserting the A1 storey.
     */
    public int groupMode = 0;

    /**
     * Fetches the image-text list of a 13A, 13B or 13C storey. With needCoupon, the coupon ids in
     * the items are resolved through loadCouponsForStorey, and the coupons, not the items, become
     * the storey's data. Empty ids and the synthetic "8888" storey are skipped.
     */
    public final void loadStoreyContent(final String storeyId, final boolean needCoupon) {
        if (TextUtils.isEmpty(storeyId)) {
            return;
        }
        if ("8888".equals(storeyId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("releaseChannel", 1);
        params.put("code", storeyCode);
        HttpUtil.getInstance().createMallApi().getStoreyImgTxtDetailList(storeyId, params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(storeyId);
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyImgTxtBean>> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            List<StoreyImgTxtBean> models = responseBean.getData();
                            if (models != null && models.size() > 0) {
                                if (needCoupon) {
                                    // If no item carries a coupon id, loadCouponsForStorey sends
                                    // nothing and the storey keeps its current state.
                                    List<String> sids = collectCouponSids(models);
                                    loadCouponsForStorey(storeyId, sids);
                                } else {
                                    int position = attachStoreyData(storeyId, models);
                                    ref.get().setStoreyPosition(position);
                                }
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }
                });
    }

    /**
     * Loads content for one page of storeys, from pageIndex*pageSize up to pageSize entries
     * further, clamped to the list size. Styles with their own data source go to their own
     * loaders. Every other storey with an id is collected into one goods-by-ids request, and the
     * response fills those storeys through storeyMap.
     */
    public final void pageStoreyGoods(List<StoreyBean> models) {
        storeyMap.clear();
        int all = models.size() % pageSize > 0 ? models.size() / pageSize : models.size() / pageSize;
        List<String> storeys = new ArrayList<>();
        // E.g. with pageIndex 1, pageSize 80 and 100 storeys: tmp is 80 and limit is 160, clamped
        // to 100, so storeys 80 to 99 are handled. A pageIndex past the end gives an empty range.
        int tmp = pageIndex * pageSize;
        if (tmp > models.size()) {
            tmp = models.size();
        }
        int limit = tmp + pageSize;
        if (limit > models.size()) {
            limit = models.size();
        }
        String storeyId;
        for (int i = tmp; i < limit; i++) {
            storeyId = models.get(i).getId();
            String storeyStyle = models.get(i).getWidgetStyle();
            switch (storeyStyle) {
                case "8A":
                case "4C": {
                    //拼团分页
                    loadGroupsForStorey(storeyId);
                    break;
                }

                case "8D": {
                    loadSpecialAgency(storeyId);
                    break;
                }
                // Only one 7B storey is tracked; a later 7B storey in the same page replaces
                // currentStoreyId before the first one's sids arrive.
                case "7B": {
                    this.currentStoreyId = storeyId;
                    loadStoreySids(storeyId);
                    break;
                }
                case "13A":
                case "13B":
                case "13C": {

                    loadStoreyContent(storeyId, true);
                    break;
                }
                case "12A": {
                    loadStoreyImages(storeyId, true);
                    break;
                }
                case "8B": {
                    loadStoreyEntries(storeyId);
                    break;
                }
                case "8C": {//限时购

                    loadLimitShopItems(storeyId);
                    break;
                }
                default: {
                    if (!TextUtils.isEmpty(storeyId)) {
                        storeys.add(storeyId);
                        // Ids in this branch must be numeric, because Integer.parseInt throws
                        // NumberFormatException otherwise; the synthetic "8888" storey also lands
                        // here.
                        storeyMap.put(Integer.parseInt(storeyId), models.get(i));
                    }

                    break;
                }
            }

        }
        // The request goes out even when no storey reached the default branch, in which case the
        // id list is empty.
        Map<String, Object> params = new HashMap<>();
        params.put("storeyIdList", storeys);
        params.put("releaseChannel", "2");
        params.put("code", storeyCode);
        HttpUtil.getInstance().createMallApi().getStoreyGoodsByIds(HttpUtil.toJsonBody(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyGoodsBean2>>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyGoodsBean2>> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200 && responseBean.getData() != null && responseBean.getData().size() > 0) {
                            // pageIndex advances only on a 200 with a non-empty list, so a later
                            // call covers the following page.
                            pageIndex++;
                            for (int i = 0; i < responseBean.getData().size(); i++) {
                                if (responseBean.getData().get(i).getStoreyDetailList() != null && responseBean.getData().get(i).getStoreyDetailList().size() > 0) {
                                    // Response entries are matched to storeys by numeric id
                                    // through storeyMap; entries without details drop or flag
                                    // their storey.
                                    StoreyBean storeyBean = storeyMap.get(Integer.parseInt(responseBean.getData().get(i).getStoreyId()));
                                    String storeyStyle = storeyBean.getWidgetStyle();
                                    switch (storeyStyle) {
                                        // 7A storeys also push their details to the view at
                                        // position 0.
                                        case "7A": {
                                            ref.get().updateStoreyImgTxt(responseBean.getData().get(i).getStoreyDetailList(), 0);
                                            break;
                                        }


                                    }
                                    storeyBean.setData(responseBean.getData().get(i).getStoreyDetailList());
                                } else {
                                    removeOrMarkStorey(responseBean.getData().get(i).getStoreyId());
                                }

                            }


                        }

                        // The list is redrawn after each onNext, including non-200 codes and empty
                        // data.
                        ref.get().showStoreys();

                    }
                });
    }


    /**
     * Gathers the non-empty coupon ids in item order and keeps duplicates; the loop reads each
     * item as a StoreyGoodsBean.
     */
    public final List<String> collectCouponSids(List<StoreyImgTxtBean> models) {
        List<String> sids = new ArrayList<>();
        for (StoreyGoodsBean item : models) {
            if (!TextUtils.isEmpty(item.getCouponSid())) {
                sids.add(item.getCouponSid());
            }
        }
        return sids;
    }

    /**
     * Posts the coupon id list as a JSON body and attaches the returned coupons to the storey.
     * With no ids, nothing is requested and neither the storey nor the view changes.
     */
    public final void loadCouponsForStorey(final String storeyId, List<String> couponSids) {
        String json = "json:" + couponSids.toString();
        if (couponSids.size() > 0) {
            RequestBody postBody = HttpUtil.toJsonBody(couponSids);
            HttpUtil.getInstance().createMallApi().getCouponInfos(postBody)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<List<MallCouponBean>>>() {
                        @Override
                        public void onError(Throwable e) {
                            if (ref == null) {
                                return;
                            }
                            removeOrMarkStorey(storeyId);
                        }

                        @Override
                        public void onNext(ResponseBean<List<MallCouponBean>> responseBean) {
                            if (ref == null || ref.get() == null) {
                                return;
                            }
                            if (responseBean != null && responseBean.getCode() == 200) {
                                List<MallCouponBean> models = responseBean.getData();
                                if (models != null && models.size() > 0) {
                                    int position = attachStoreyData(storeyId, models);
                                    ref.get().setStoreyPosition(position);
                                } else {
                                    removeOrMarkStorey(storeyId);
                                }
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        }
                    });
        }
    }

    /**
     * Fills an 8D storey from the service API's special agency data. The request does not carry
     * storeyId, which is used only to place the result. The data is kept only when it has at least
     * one spu.
     */
    public void loadSpecialAgency(final String storeyId) {
        HttpUtil.getInstance().getServiceApi().getSpecialAgencyStorey()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SpecialAgency>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other loaders in this class, this one passes the error to the
                        // base observer before handling it.
                        super.onError(e);
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(storeyId);
                    }

                    @Override
                    public void onNext(ResponseBean<SpecialAgency> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            SpecialAgency model = responseBean.getData();
                            if (model != null && model.getSpus() != null && model.getSpus().size() > 0) {
                                int position = attachStoreyData(storeyId, model);
                                ref.get().setStoreyPosition(position);
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }
                });
    }

    /**
     * Sets or appends goods on the first storey whose id is currentStoreyId; null or empty models
     * leave its data as it is. Appending casts the existing data to a raw List, so it must already
     * hold one.
     */
    public final void bindImgTxt(List<StoreyImgTxtBean> models, boolean isAppend) {
        if (storeys.size() > 0) {
            for (StoreyBean item : storeys) {
                if (currentStoreyId.equals(item.getId())) {
                    if (models != null && models.size() > 0) {
                        if (isAppend) {
                            ((List) item.getData()).addAll(models);
                        } else {
                            item.setData(models);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Fills an 8A or 4C storey with the first 30 groups of type GROUPING; the request is the same
     * for every such storey.
     */
    public void loadGroupsForStorey(final String storeyId) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageIndex", 1);
        params.put("pageSize", 30);
        params.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance().createMallApi().getMallGroups(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<MallGroupBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(storeyId);
                    }

                    @Override
                    public void onNext(ResponseBean<List<MallGroupBean>> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            List<MallGroupBean> models = responseBean.getData();
                            if (models != null && models.size() > 0) {
                                int position = attachStoreyData(storeyId, models);
                                ref.get().setStoreyPosition(position);
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }

                    // onSubscribe is overridden with an empty body, so the base observer's
                    // subscription handling does not run for this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });

    }


    /**
     * Empties the current 7B storey's list in place; the data, when present, must be a List, and
     * the storey itself stays in the list.
     */
    public final void clearStoreyData() {
        if (storeys.size() > 0) {
            for (StoreyBean item : storeys) {
                if (currentStoreyId.equals(item.getId())) {
                    if (item.getData() != null) {
                        ((List) item.getData()).clear();
                    }
                    return;
                }
            }

        }
    }

    /**
     * Fills an 8B storey from the getYouLikeList endpoint; the request carries no storey
     * parameter.
     */
    public void loadStoreyEntries(final String storeyId) {
        HttpUtil.getInstance().createMallApi().getYouLikeList().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(storeyId);
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyImgTxtBean>> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            List<StoreyImgTxtBean> models = responseBean.getData();
                            if (models != null && models.size() > 0) {
                                int position = attachStoreyData(storeyId, models);
                                ref.get().setStoreyPosition(position);
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }
                });

    }

    /**
     * Second step for 12A storeys: combines the latest limit-shop data with the image-text items
     * from loadStoreyImages. Limit-shop data with spus is attached carrying the items, which may
     * be null. Otherwise the items alone are wrapped in a new LimitShopBean, and with neither, the
     * storey is dropped or flagged.
     */
    public void loadLimitShop(final String storeyId, final List<StoreyImgTxtBean> models) {
        HttpUtil.getInstance().createMallApi().getLimitShopLately().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<LimitShopBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        // On failure, the items, when present, still give the storey content.
                        if (models != null) {
                            LimitShopBean bean = new LimitShopBean();
                            bean.setStoreyImgTxtBeans(models);
                            int position = attachStoreyData(storeyId, bean);
                            ref.get().setStoreyPosition(position);
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<LimitShopBean> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            LimitShopBean model = responseBean.getData();
                            if (model != null && model.getSpuVOList() != null && model.getSpuVOList().size() > 0) {
                                model.setStoreyImgTxtBeans(models);
                                int position = attachStoreyData(storeyId, model);
                                ref.get().setStoreyPosition(position);
                            } else if (models != null) {
                                LimitShopBean bean = new LimitShopBean();
                                bean.setStoreyImgTxtBeans(models);
                                int position = attachStoreyData(storeyId, bean);
                                ref.get().setStoreyPosition(position);
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else if (models != null) {
                            LimitShopBean bean = new LimitShopBean();
                            bean.setStoreyImgTxtBeans(models);
                            int position = attachStoreyData(storeyId, bean);
                            ref.get().setStoreyPosition(position);
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }
                });
    }


    /**
     * Fills an 8C storey with the current limit-shop data when its spu list is non-empty;
     * otherwise the storey is dropped or flagged.
     */
    public void loadLimitShopItems(final String storeyId) {
        HttpUtil.getInstance().createMallApi().getCurrentLimitShop().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<LimitShopBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        removeOrMarkStorey(storeyId);
                    }

                    @Override
                    public void onNext(ResponseBean<LimitShopBean> responseBean) {
                        if (ref == null || ref.get() == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            LimitShopBean model = responseBean.getData();
                            if (model != null && model.getSpuVOList() != null && model.getSpuVOList().size() > 0) {
                                int position = attachStoreyData(storeyId, model);
                                ref.get().setStoreyPosition(position);
                            } else {
                                removeOrMarkStorey(storeyId);
                            }
                        } else {
                            removeOrMarkStorey(storeyId);
                        }
                    }
                });
    }
}
