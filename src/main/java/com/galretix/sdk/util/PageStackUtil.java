/*
 * Keeps the pages visited as an ordered list of Stack entries, newest last, so the previous page
 * can be read and copied into event properties. pushPage stamps the time and appends through the
 * synchronized push. getCurrent and getReferrer read the last and second-to-last entries through
 * getStack. stackCount is kept beside the list and compared against positions. Entries leave the
 * list only through clear, which also resets the count.
 */
package com.galretix.sdk.util;

import android.net.Uri;
import android.text.TextUtils;

import com.galretix.sdk.BeidouLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class PageStackUtil {
    public static PageStackUtil instance;

    public List<Stack> stacks;

    public int stackCount;
    public long lastPushTime = 0;

    public static PageStackUtil getInstance() {
        if (instance == null) {
            instance = new PageStackUtil();
        }
        return instance;
    }

    synchronized public void push(Stack stack) {
        if (stacks == null) {
            stacks = new ArrayList<Stack>();
        }
        stacks.add(stack);
        // stackCount must stay equal to the list length, since size and getStack trust it instead
        // of the list.
        stackCount++;
    }

    public double elapsedSeconds(){
        try{
            // Float division keeps the fraction: 1234 ms since the last push gives 1.234.
            float freshSeconds = (System.currentTimeMillis() - lastPushTime)/1000f;
            // Locale.CHINA formats with a '.' decimal separator, so parseDouble can read back the
            // value rounded to three decimals.
            return Double.parseDouble(String.format(Locale.CHINA, "%.3f", freshSeconds));
        }catch (Exception e){
            BeidouLog.printStackTrace(e);
        }
        // Any failure yields 0 seconds.
        return 0;
    }

    public String getReferrerAlias(){
        return getReferrer()!=null?getReferrer().getAlias():null;
    }

    public String getReferrerTitle(){
        return getReferrer()!=null?getReferrer().getTitle():null;
    }

    public String getReferrerUrl(){
        return getReferrer()!=null?getReferrer().getUrl():null;
    }

    synchronized public Stack getReferrer() {
        int len = size();
        // A referrer needs at least two entries: with three pages pushed, it is the entry at index
        // 1.
        if (len > 1) {
            return getStack(len - 2);
        }
        return null;
    }

    synchronized public Stack getCurrent() {
        int len = size();
        if (len > 0) {
            return getStack(len - 1);
        }
        return null;
    }


    synchronized public int size() {
        return stackCount;
    }

    synchronized public Stack getStack(int position) {
        if (position >= stackCount) {
            return null;
        }
        return stacks.get(position);
    }

    synchronized public void clear() {
        if (stacks != null) {
            stacks.clear();
        }
        stackCount = 0;
    }

    public void pushPage(String page_title, String page_alias, String url, String spm) {
        // The time is recorded before the entry is added, so elapsedSeconds measures from this
        // push.
        lastPushTime = System.currentTimeMillis();
        push(new Stack(page_title, page_alias, url, spm));
    }

    public void putReferrerInfo(JSONObject properties){
        if (properties == null) {
            return;
        }
        try {
            Stack lastPage = getReferrer();
            if(lastPage != null){
                // Referrer fields are added only when the previous page has a non-empty URL;
                // otherwise properties is left unchanged.
                if(!TextUtils.isEmpty(lastPage.getUrl())) {
                    properties.put("_referrer", lastPage.getUrl());
                    properties.put("_referrer_title", lastPage.getTitle());
                    properties.put("_referrer_page_alias", lastPage.getAlias());
                    properties.put("_referrer_path", lastPage.getPath());
                    properties.put("spm_referrer", lastPage.getSpm());
                }
            }
        } catch (Exception e) {
            // A failure part way leaves the keys already added in properties.
            BeidouLog.printStackTrace(e);
        }
    }

    /**
     * One visited page: title, alias, URL and spm, all settable after creation.
     */
    public static class Stack {
        public String alias;
        public String url;
        public String title;
        public String spm;

        public Stack(String title, String alias, String url, String spm) {
            this.url = url;
            this.title = title;
            this.alias = alias;
            this.spm = spm;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpm() {
            return spm;
        }

        public void setSpm(String spm) {
            this.spm = spm;
        }

        public String getPath(){
            if(url != null){
                return Uri.parse(url).getPath();
            }
            return null;
        }
    }
}
