/*
 * Gson target for the base data response. Each @SerializedName binds a JSON key to the field of
 * the same name, giving lists of configs, guide columns, income types, system columns and
 * categories, plus one conversion scale object.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RootBase implements Serializable {
    @SerializedName(value = "baseConfig")
    public List<BaseConfig> baseConfig;

    @SerializedName(value = "guide_columns")
    public List<Guide_columns> guide_columns;

    @SerializedName(value = "income")

    public List<Income> income;

    @SerializedName(value = "sys_columns")
    public List<Sys_columns> sys_columns;

    @SerializedName(value = "category")
    public List<Category> category;


    @SerializedName(value = "convert_scale")
    public ScoreBiLi convert_scale;
}
