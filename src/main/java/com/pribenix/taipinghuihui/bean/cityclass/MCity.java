/*
 * Holds one node of a nested region list: a display text, its value, and child nodes of the same
 * type. This lets a tree of any depth be read from JSON shaped like the sample below.
 */
package com.pribenix.taipinghuihui.bean.cityclass;

import java.util.List;

public class MCity {

    /**
     * text : 新疆维吾尔自治区
     * value : 150000
     * children : [{"text":"乌鲁木齐市","value":"150100","children":[{"text":"天山区","value":"150102"},{"text":"沙依巴克区","value":"150103"},{"text":"新市区","value":"150104"},{"text":"水磨沟区","value":"150105"},{"text":"头屯河区","value":"150106"},{"text":"达坂城区","value":"150107"},{"text":"东山区","value":"150108"},{"text":"乌鲁木齐县","value":"150121"}]},{"text":"克拉玛依市","value":"150200","children":[{"text":"独山子区","value":"150202"},{"text":"克拉玛依区","value":"150203"},{"text":"白碱滩区","value":"150204"},{"text":"乌尔禾区","value":"150205"}]}]
     */

    public String text;
    public String value;
    /**
     * Each child is itself an MCity, which is what lets the nesting repeat level after level.
     */
    public List<MCity> children;

}
