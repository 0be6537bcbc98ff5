/*
 * Holds the data for one home-screen item: an itemType string plus many optional section payloads,
 * each of which stays null until set. Nothing in the class links itemType to which payload is
 * filled, so callers choose and read the matching field. getItemType and getAddMoreContent turn
 * null into an empty string, and the two business-list getters turn null into a fresh empty list;
 * every other getter returns its field unchanged. Two getter/setter pairs, getData/setData and
 * getHomeStatic/setHomeStatic, read and write one field. Unlike HomeFloorBean, this class does not
 * extend HomeBaseBean and declares its own itemType.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    /**
     * Set by the one-argument constructor or by setItemType. Reading this public field directly
     * bypasses the empty-string default that getItemType applies.
     */
    public String itemType;
    public List<String> zeroServiceData;
    public List<String> vipRightData;
    public List<GroupPurchaseOuterBean> groupPurchaseData;
    public List<DailyShareBean> dailyShareData;
    public List<SharedRecommendationBean> readRecommendationData;
    public List<String> purchaseRecommendData;
    /**
     * 我的权益
     */
    public List<RightsBean> rightsData;
    public List<HomeRecord> recordData;
    public List<FakeBean> fakeData;
    public List<LookMeBean> lookMeData;
    public LookMeAndCustomer lookMeAndCustomer;
    /**
     * 未读消息
     */
    public List<MyCampaignAcBean> unReadMyAcData;
    /**
     * Kept apart from personalAcDataOne, which has a different element type, so setting one leaves
     * the other untouched.
     */
    public List<MiniRecommendAcListBean> personalAcData;
    //此处list为list<string>
    public List<String> personalAcDataOne;
    public List<MiniRecommendAcListBean> organAcData;
    public List<MiniActivityBeanOne> miniAcData;
    public List<SharedRecommendationBean> sharedRecommendationData;
    public List<RecommendationBean> recommendationData;
    public List<String> handpickClassData;
    public TaskCountBean taskCountBean;
    public IndexBeanRoot indexBeanRoot;
    /**
     * Shared by getData/setData and getHomeStatic/setHomeStatic, so a write through either pair is
     * seen by both getters.
     */
    public HomeStatic homeStatic;
    public List<CustomerBean> businessData;
    public List<CustomerBean> businessLastMonthData;
    /**
     * Primitive default, so this starts false, while the flag below starts true.
     */
    public boolean isShowBusinessMore;
    /**
     * Initialised to true, and neither constructor changes it, so it reads true until
     * setShowBusinessLastMonthMore(false) is called.
     */
    public boolean isShowBusinessLastMonthMore = true;
    public String addMoreContent;
    public String id;

    public List<HomeNewBean.DetailVosBean> homeFloorDetailData;

    /**
     * Leaves every field at its default. itemType is null here, and getItemType reports it as an
     * empty string.
     */
    public HomeBean() {
    }

    /**
     * Sets only itemType; all payload lists and objects stay null.
     */
    public HomeBean(String itemType) {
        this.itemType = itemType;
    }

    public String getAddMoreContent() {
        return addMoreContent == null ? "" : addMoreContent;
    }

    /**
     * On null, returns a new empty ArrayList without storing it. Items added to that returned list
     * are therefore lost, and the next call returns another new list, so use setBusinessData to
     * keep a list.
     */
    public List<CustomerBean> getBusinessData() {
        return businessData == null ? new ArrayList<>() : businessData;
    }

    /**
     * Same null handling as getBusinessData: a fresh, unstored empty list whenever the field is
     * null.
     */
    public List<CustomerBean> getBusinessLastMonthData() {
        return businessLastMonthData == null ? new ArrayList<>() : businessLastMonthData;
    }

    public List<DailyShareBean> getDailyShareData() {
        return dailyShareData;
    }

    /**
     * Returns the same homeStatic field as getHomeStatic.
     */
    public HomeStatic getData() {
        return homeStatic;
    }

    public List<FakeBean> getFakeData() {
        return fakeData;
    }

    public List<GroupPurchaseOuterBean> getGroupPurchaseData() {
        return groupPurchaseData;
    }

    public List<String> getHandpickClassData() {
        return handpickClassData;
    }

    public List<HomeNewBean.DetailVosBean> getHomeFloorDetailData() {
        return homeFloorDetailData;
    }

    public HomeStatic getHomeStatic() {
        return homeStatic;
    }

    public String getId() {
        return id;
    }

    public IndexBeanRoot getIndexBeanRoot() {
        return indexBeanRoot;
    }

    public String getItemType() {
        return itemType == null ? "" : itemType;
    }

    public LookMeAndCustomer getLookMeAndCustomer() {
        return lookMeAndCustomer;
    }

    public List<LookMeBean> getLookMeData() {
        return lookMeData;
    }

    public List<MiniActivityBeanOne> getMiniAcData() {
        return miniAcData;
    }

    public List<MiniRecommendAcListBean> getOrganAcData() {
        return organAcData;
    }

    public List<MiniRecommendAcListBean> getPersonalAcData() {
        return personalAcData;
    }

    public List<String> getPersonalAcDataOne() {
        return personalAcDataOne;
    }

    public List<String> getPurchaseRecommendData() {
        return purchaseRecommendData;
    }

    public List<SharedRecommendationBean> getReadRecommendationData() {
        return readRecommendationData;
    }

    public List<RecommendationBean> getRecommendationData() {
        return recommendationData;
    }

    public List<HomeRecord> getRecordData() {
        return recordData;
    }

    public List<RightsBean> getRightsData() {
        return rightsData;
    }

    public List<SharedRecommendationBean> getSharedRecommendationData() {
        return sharedRecommendationData;
    }

    public TaskCountBean getTaskCountBean() {
        return taskCountBean;
    }

    public List<MyCampaignAcBean> getUnReadMyAcData() {
        return unReadMyAcData;
    }

    public List<String> getVipRightData() {
        return vipRightData;
    }

    public List<String> getZeroServiceData() {
        return zeroServiceData;
    }

    public boolean isShowBusinessLastMonthMore() {
        return isShowBusinessLastMonthMore;
    }

    public boolean isShowBusinessMore() {
        return isShowBusinessMore;
    }

    public void setAddMoreContent(String addMoreContent) {
        this.addMoreContent = addMoreContent;
    }

    /**
     * Stores the caller's list itself, so later edits through either reference are shared, and
     * passing null brings back the empty-list fallback in the getter.
     */
    public void setBusinessData(List<CustomerBean> businessData) {
        this.businessData = businessData;
    }

    public void setBusinessLastMonthData(List<CustomerBean> businessLastMonthData) {
        this.businessLastMonthData = businessLastMonthData;
    }

    public void setDailyShareData(List<DailyShareBean> dailyShareData) {
        this.dailyShareData = dailyShareData;
    }

    /**
     * Writes the same field as setHomeStatic, so whichever of the two is called last wins.
     */
    public void setData(HomeStatic homeStatic) {
        this.homeStatic = homeStatic;
    }

    public void setFakeData(List<FakeBean> fakeData) {
        this.fakeData = fakeData;
    }

    public void setGroupPurchaseData(List<GroupPurchaseOuterBean> groupPurchaseData) {
        this.groupPurchaseData = groupPurchaseData;
    }

    public void setHandpickClassData(List<String> handpickClassData) {
        this.handpickClassData = handpickClassData;
    }

    public void setHomeFloorDetailData(List<HomeNewBean.DetailVosBean> homeFloorDetailData) {
        this.homeFloorDetailData = homeFloorDetailData;
    }

    public void setHomeStatic(HomeStatic homeStatic) {
        this.homeStatic = homeStatic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexBeanRoot(IndexBeanRoot indexBeanRoot) {
        this.indexBeanRoot = indexBeanRoot;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLookMeAndCustomer(LookMeAndCustomer lookMeAndCustomer) {
        this.lookMeAndCustomer = lookMeAndCustomer;
    }

    public void setLookMeData(List<LookMeBean> lookMeData) {
        this.lookMeData = lookMeData;
    }

    public void setMiniAcData(List<MiniActivityBeanOne> miniAcData) {
        this.miniAcData = miniAcData;
    }

    public void setOrganAcData(List<MiniRecommendAcListBean> organAcData) {
        this.organAcData = organAcData;
    }

    public void setPersonalAcData(List<MiniRecommendAcListBean> personalAcData) {
        this.personalAcData = personalAcData;
    }

    public void setPersonalAcDataOne(List<String> personalAcDataOne) {
        this.personalAcDataOne = personalAcDataOne;
    }

    public void setPurchaseRecommendData(List<String> purchaseRecommendData) {
        this.purchaseRecommendData = purchaseRecommendData;
    }

    public void setReadRecommendationData(List<SharedRecommendationBean> readRecommendationData) {
        this.readRecommendationData = readRecommendationData;
    }

    public void setRecommendationData(List<RecommendationBean> recommendationData) {
        this.recommendationData = recommendationData;
    }

    public void setRecordData(List<HomeRecord> recordData) {
        this.recordData = recordData;
    }

    public void setRightsData(List<RightsBean> rightsData) {
        this.rightsData = rightsData;
    }

    public void setSharedRecommendationData(List<SharedRecommendationBean> sharedRecommendationData) {
        this.sharedRecommendationData = sharedRecommendationData;
    }

    public void setShowBusinessLastMonthMore(boolean showBusinessLastMonthMore) {
        isShowBusinessLastMonthMore = showBusinessLastMonthMore;
    }

    public void setShowBusinessMore(boolean showBusinessMore) {
        isShowBusinessMore = showBusinessMore;
    }

    public void setTaskCountBean(TaskCountBean taskCountBean) {
        this.taskCountBean = taskCountBean;
    }

    public void setUnReadMyAcData(List<MyCampaignAcBean> unReadMyAcData) {
        this.unReadMyAcData = unReadMyAcData;
    }

    public void setVipRightData(List<String> vipRightData) {
        this.vipRightData = vipRightData;
    }

    public void setZeroServiceData(List<String> zeroServiceData) {
        this.zeroServiceData = zeroServiceData;
    }
}
