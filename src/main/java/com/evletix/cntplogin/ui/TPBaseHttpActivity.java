/*
 * Base activity for screens that send requests with themselves as the ResponseListener and get
 * results through the abstract onResponsSuccessfull. onResponsSuccess first handles three action
 * tags: the logout reply clears the stored token, the organisation list is passed on unchanged,
 * and the agent reply is turned into an Agent; any other tag is only logged. onCreate must run
 * before the request helpers, because it sets mContext, the listener they pass on. Each request
 * replaces mHttpPostUtils, which back press uses to cancel.
 */
package com.evletix.cntplogin.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.bo.Agent;
import com.evletix.cntplogin.bo.User;
import com.evletix.cntplogin.util.Logger2;
import com.evletix.cntplogin.util.SessionCleaner;
import com.evletix.cntplogin.request.HttpRequestSender;
import com.evletix.intserv.basic.auth.employee.ISAgentAgent;
import com.evletix.intserv.basic.auth.secure.Operator;

import http.async.ResponseListener;

import java.util.Map;

/**
 * 可以获取token的父类
 */
public abstract class TPBaseHttpActivity extends androidx.appcompat.app.AppCompatActivity
        implements ResponseListener {

    /**
     * Action tags sent with each request and returned in the callbacks, so the switch in
     * onResponsSuccess can tell the replies apart.
     */
    public static final int QUIT_LOGIN = 1000;
    //获取用户机构列表
    public static final int ORG_LIST = 1001;
    //     加载用户信息
    public static final int QUREY_AGENT = 1002;
    public HttpRequestSender mHttpPostUtils;
    public ResponseListener mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Logger2.debug("onCreate " + this.getClass().getSimpleName());

        mContext = TPBaseHttpActivity.this;
    }

    @Override
    public void onDestroy() {
        Logger2.debug("onDestroy " + this.getClass().getSimpleName());
        // Session data is cleared before the superclass teardown whenever the activity is
        // destroyed.
        SessionCleaner.clear();

        super.onDestroy();
    }

    @Override
    public Boolean customManageResponsSuccess() {
        return false;
    }

    public void onResponsSuccess(int actionTag, Object resData) {
        if (resData != null) {
            Logger2.info("network " + actionTag + String.format("---onSuccess---%s",
                    resData.toString()));
        } else {
            Logger2.info("network " + actionTag + String.format("---onSuccess---%s",
                    "resData is NULL"));
        }

        switch (actionTag) {
            case QUIT_LOGIN:
                String success = (String) resData;
                // The logout reply is a numeric string; only the value 1 clears the token held
                // locally and in TPLogin and reaches the subclass, while anything else shows a
                // toast.
                if (Integer.valueOf(success) == 1) {
                    //先清除本地缓存的token值
                    TPLogin.getInstance(this).clearLocalToken();
                    TPLogin.getInstance(this).setTokenValue("");

                    onResponsSuccessfull(actionTag, resData);
                } else {
                    Toast.makeText(this, "清空token失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case ORG_LIST://过渡回调方法，本质与onResponsSuccessfull()相同
                onResponsSuccessfull(actionTag, resData);
                break;
            case QUREY_AGENT:
                ISAgentAgent agentAgent = (ISAgentAgent) resData;
                String userId = agentAgent.getUserId();
                String agentCode = agentAgent.getAgentCode();
                // Only user id, agent code and grade id are carried over, and the grade id is
                // stored as the manage flag.
                String manageFlag = agentAgent.getGradeId();
                Agent agent = new Agent();
                agent.setUserId(userId);
                agent.setManageFlag(manageFlag);
                agent.setAgentCode(agentCode);
                onResponsSuccessfull(actionTag, agent);
                break;
            // Tags not listed here are only logged and never reach onResponsSuccessfull.
            default:
                break;
        }
    }


    @Override
    public void onResponsFailed(int actionTag, String messageBody) {
        Logger2.info("network " + this.getClass().getName()
                + " actionTag ---onResponsFailed---");
        if (messageBody != null && messageBody.length() > 0) {
            try {
                Toast.makeText(this, messageBody, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Logger2.debug("network onResponsFailed actionTag == " + actionTag
                        + "message == " + messageBody + " This == " + this.getClass());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press can come before any request was sent; a sender is then made so that cancel
        // has one to act on.
        if (mHttpPostUtils == null) {
            mHttpPostUtils = new HttpRequestSender(mContext);
        }
        mHttpPostUtils.cancel();

        SessionCleaner.clear();
    }

    public void onResponsFinished(int actionTag) {
        Logger2.info("network " + this.getClass().getName()
                + " actionTag ------------onResponsFinished-----------");
    }

    public void hessianRequest(ResponseListener asyncHttpResponse, int actionTag,
                               String actionName, Object[] params, Map headMap,
                               int methodTag, boolean isShowLoadingDialog,
                               boolean isCanCancel, String loadingMsg) {
        // The sender is rebuilt per call, so cancel on back press reaches only the latest request.
        mHttpPostUtils = new HttpRequestSender(asyncHttpResponse);
        mHttpPostUtils.sendRequest(actionTag, actionName, params, headMap, methodTag,
                isShowLoadingDialog, isCanCancel, loadingMsg);
    }

    /**
     * 将远程的token清除
     */
    public void setRemoteTokenInvalid() {
        // The platform id from the inject info and the current token form the parameter array of
        // the token-clearing call, whose reply is handled under QUIT_LOGIN.
        int plantId = Integer.valueOf(TPLogin.getInstance(TPBaseHttpActivity.this).getInjectInfo().getPlantId());
        String tokenStr = TPLogin.getInstance(TPBaseHttpActivity.this).getTokenValue();

        hessianRequest(mContext, QUIT_LOGIN, "清空token接口", new Object[]{plantId, tokenStr, "", null},
                null, 2, true, true, null);
    }

    /**
     * Receives each successful reply after the tag-specific handling above; for QUREY_AGENT
     * resData is the built Agent rather than the raw reply.
     */
    public abstract void onResponsSuccessfull(int actionTag, Object resData);

    /**
     * 获取用户的机构请求
     */
    public void getUserOrganList(User userName, String longitudeAndAtidtude, String mobile) {
        // The operator is built from the mobile number and the user id of the given user; the
        // service takes the permit flag as a boolean, and Hessian reads no boolean from a string.
        Operator operator = TPLogin.getInstance(this)
                .getOperator(mobile, userName.getUserId());

        hessianRequest(mContext, ORG_LIST, "获取机构列表",
                new Object[]{operator, Boolean.valueOf(longitudeAndAtidtude)}, null,
                2, true, true, null);
    }

    /**
     * Requests the user's grade by user id; the reply is converted to an Agent under QUREY_AGENT.
     */
    public void getAgent(String userId) {
        hessianRequest(mContext, QUREY_AGENT, "获取职级",
                new Object[]{userId}, null,
                2, true, true, null);
    }
}
