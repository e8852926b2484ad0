/*
 * A serializable bean for one goods property option, with its id, guid, name, class and type ids
 * and names, a type value, a top flag, a sort code, a radio flag and a must-choose flag. Alongside
 * these, three more fields (count, isHeader and showBottomLine) are set only through setters and
 * start at 0. Accessors pass values straight through. The one exception is class_id, which has
 * both an int and a long setter that store the same field.
 */
package calsavel.bean;

import java.io.Serializable;

public class GoodsPropEty implements Serializable {
    private static final long serialVersionUID = -1058608477963414449L;
    /**
     * 主键Id
     */
    private Long autoid;
    /**
     * "id": 21026860,
     * "guid": "90853152-c45a-4585-b509-a30cb7bb76da",
     * "name": "辣味",
     * "class_id": 6020,
     * "class_name": null,
     * "type_id": 21026873,
     * "type_name": "加辣程度",
     * "type_value": 0,
     * "is_top": 0,
     * "sort_code": 0
     */

    private Long id;
    private String guid;
    private String name;
    private long class_id;
    private String class_name;
    private long type_id;
    private String type_name;
    /**
     * Stored as a double even though the sample shows whole numbers, so equality checks on it
     * should allow for fractional values.
     */
    private double type_value;
    private int is_top;
    private int sort_code;
    private int prop_is_radio;
    private int is_must_option;



    /**
     * Leaves autoid, id and every String null and the numbers 0, including the three later fields
     * that the constructor never sets.
     */
    public GoodsPropEty() {
    }

    /**
     * Sets the thirteen listed fields only; count, isHeader and showBottomLine keep their initial
     * 0 and need their own setters.
     */
    public GoodsPropEty(Long autoid, Long id, String guid, String name, long class_id, String class_name, long type_id, String type_name, double type_value, int is_top, int sort_code, int prop_is_radio, int is_must_option) {
        this.autoid = autoid;
        this.id = id;
        this.guid = guid;
        this.name = name;
        this.class_id = class_id;
        this.class_name = class_name;
        this.type_id = type_id;
        this.type_name = type_name;
        this.type_value = type_value;
        this.is_top = is_top;
        this.sort_code = sort_code;
        this.prop_is_radio = prop_is_radio;
        this.is_must_option = is_must_option;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The int overload widens to long and writes the same field as setClass_id(long); a call with
     * an int argument picks this one.
     */
    public void setClass_id(int classId) {
        class_id = classId;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_value(double type_value) {
        this.type_value = type_value;
    }


    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setSort_code(int sort_code) {
        this.sort_code = sort_code;
    }

    public Long getId() {
        return id;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public long getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public long getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public double getType_value() {
        return type_value;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getSort_code() {
        return sort_code;
    }

    /**
     * The long overload of setClass_id; both overloads leave the same value in class_id.
     */
    public void setClass_id(long class_id) {
        this.class_id = class_id;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    /**
     * Not part of either constructor, so it stays 0 until setCount is called.
     */
    private double count = 0;//默认值为0

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    private int isHeader = 0;// 0value item 1header item

    public int getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(int isHeader) {
        this.isHeader = isHeader;
    }

    public int getProp_is_radio() {
        return prop_is_radio;
    }

    public void setProp_is_radio(int prop_is_radio) {
        this.prop_is_radio = prop_is_radio;
    }

    public int getIs_must_option() {
        return is_must_option;
    }

    public void setIs_must_option(int is_must_option) {
        this.is_must_option = is_must_option;
    }

    /**
     * Like count and isHeader, starts at 0 and is set only through its setter.
     */
    private int showBottomLine = 0;

    public int getShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(int showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
}
