package com.evletix.intserv.mservice.instep.version;

import java.io.Serializable;

/**
 * 功能说明：商品查询bo类
 */
public class GoodsBo implements Serializable{

	/** 商品ID */
	public Integer Id;	
	/** 商品名称 */
	public String goodsName;	
	/** 图片路径 */
	public String imagesPath;	
	
	/**
	 * 获取 商品名称
	 * 
	 * @return 商品名称
	 */
	public String getGoodsName() {
		// Id is an Integer, so the getters return null until a value is set.
		return goodsName;
	}

	/**
	 * 获取 商品ID
	 * 
	 * @return 商品ID
	 */
	public Integer getId() {
		return Id;
	}

	/**
	 * 获取 图片路径
	 * 
	 * @return 图片路径
	 */
	public String getImagesPath() {
		return imagesPath;
	}

	/**
	 * 设置 商品名称
	 * 
	 * @param goodsName 商品名称
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * 设置 商品ID
	 * 
	 * @param id 商品ID
	 */
	public void setId(Integer id) {
		// The field is spelled Id, so the lowercase parameter does not shadow it and no "this." is
		// needed.
		Id = id;
	}

	/**
	 * 设置 图片路径
	 * 
	 * @param imagesPath 图片路径
	 */
	public void setImagesPath(String imagesPath) {
		this.imagesPath = imagesPath;
	}
	
								
}
