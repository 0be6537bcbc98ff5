/*
 * Holds two parallel groups of data, one plain and one prefixed with see, each made of a time, a
 * nick name, an image list and a count. The getters turn null times into 0 and null names into an
 * empty string, while the lists and counts are returned as stored.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

public class LookMeAndCustomer {

	public Long lastTime;
	public String nickName;
	public List<String> images;
	public Integer num;
	public Long lastSeeTime;
	public String seeNickName;
	public List<String> seeImages;
	public Integer seeNum;
	public Long getLastTime() {
		// With a null field the int 0 is widened to long and boxed, so callers get 0L and no
		// unboxing of null happens.
		return lastTime==null?0:lastTime;
	}
	public void setLastTime(Long lastTime) {
		this.lastTime = lastTime;
	}
	public String getNickName() {
		return nickName==null?"":nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public List<String> getImages() {
		return images;
	}
	public void setImages(List<String> images) {
		this.images = images;
	}
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
	public Long getLastSeeTime() {
		return lastSeeTime==null?0:lastSeeTime;
	}
	public void setLastSeeTime(Long lastSeeTime) {
		this.lastSeeTime = lastSeeTime;
	}
	public String getSeeNickName() {
		return seeNickName==null?"":seeNickName;
	}
	public void setSeeNickName(String seeNickName) {
		this.seeNickName = seeNickName;
	}
	public List<String> getSeeImages() {
		return seeImages;
	}
	public void setSeeImages(List<String> seeImages) {
		this.seeImages = seeImages;
	}
	public Integer getSeeNum() {
		return seeNum;
	}
	public void setSeeNum(Integer seeNum) {
		this.seeNum = seeNum;
	}
	
	
	
	
}
