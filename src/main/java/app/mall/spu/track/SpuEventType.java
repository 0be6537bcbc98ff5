/*
 * Product tracking event kinds, each carrying a numeric code from 1 to 3 and a matching name
 * returned by getDes.
 */
package app.mall.spu.track;

public enum SpuEventType {
    SpuView(1, "SpuView"),
    SpuSharing(2, "SpuSharing"),
    SpuAddCart(3, "SpuAddCart");
    public int stateCode;
    public String des;

    SpuEventType(int stateCode, String des) {
        this.stateCode = stateCode;
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
