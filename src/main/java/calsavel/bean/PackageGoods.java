/*
 * A mutable holder for one goods entry: two Long keys, two string identifiers, goods and size ids,
 * and a fractional quantity, all accessed through plain getters and setters.
 */
package calsavel.bean;

public class PackageGoods {
    private Long autoid;
    private Long id;
    private String guid;
    private String suid;
    /**
     * goods_id, size_id and num are primitives, so an instance built with the empty constructor
     * has 0 for them rather than null.
     */
    private int goods_id;
    private int size_id;
    private double num;

    /**
     * Assigns every field as given; only autoid and id can be null.
     */
    public PackageGoods(Long autoid, Long id, String guid, String suid, int goods_id, int size_id, double num) {
        this.autoid = autoid;
        this.id = id;
        this.guid = guid;
        this.suid = suid;
        this.goods_id = goods_id;
        this.size_id = size_id;
        this.num = num;
    }

    public PackageGoods() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getSize_id() {
        return size_id;
    }

    public void setSize_id(int size_id) {
        this.size_id = size_id;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }
}
