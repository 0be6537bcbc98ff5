/*
 * Holds the top node of a region tree: a display text and a value, with child nodes typed as
 * MCity. Every level below the root therefore uses that recursive type.
 */
package com.pribenix.taipinghuihui.bean.cityclass;

import java.util.List;

public class RootCity {


    /**
     * text : 天津市
     * value : 374451
     * children : [{"text":"天津市","value":"374465","children":[{"text":"和平区","value":"374405"},{"text":"河西区","value":"374472"},{"text":"河东区","value":"374468"},{"text":"河北区","value":"374471"},{"text":"南开区","value":"374473"},{"text":"红桥区","value":"374467"},{"text":"东丽区","value":"374470"},{"text":"西青区","value":"374469"},{"text":"北辰区","value":"374404"},{"text":"津南区","value":"374406"},{"text":"武清区","value":"374403"},{"text":"宝坻区","value":"374402"},{"text":"蓟州区","value":"374401"},{"text":"滨海新区","value":"374400"},{"text":"宁河区","value":"374466"},{"text":"静海区","value":"374407"}]}]
     */


    public String text;
    public String value;
    /**
     * Children are MCity, not RootCity, so deeper levels nest through MCity's own children list.
     */
    public List<MCity> children;


}
