/*
 * Describes one cell of a smart cabinet: an id, x and y positions as doubles, the cupboard id, an
 * auto_id, a name, a status, and a weight. The full constructor sets all eight values; the empty
 * one leaves them for the setters.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * 智柜
 */
public class SmartBox implements Serializable {

	/**
	 * Fixed serialVersionUID; changing it breaks deserialization of previously stored cells.
	 */
	private static final long serialVersionUID = -1623283162383550040L;
	 private Long id;
	 /**x 轴*/
	 private double cell_x;
	 /** y轴*/
	 private double cell_y;
	 /** 上个货柜ID */
	 private String cupboard_id;
	 /** auto_id*/
	 private int auto_id;
	 /** 名字*/
	 private String name;
	 /** 状态*/
	 private int status;
	 /**
	  * weight is a plain int with no range check and no unit given.
	  */
	 private int weight;

	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public int getStatus() {
	  	return status;
	}
	public void setStatus(int status) {
	 	  this.status = status;
    }
    public String getName() {
	    return name;
	}
	public void setName(String name) {
	    this.name = name;
    }
    public int getAuto_id() {
	    return auto_id;
	 }
	public void setAuto_id(int auto_id) {
		this.auto_id = auto_id;
	}
	public String getCupboard_id() {
		return cupboard_id;
	}
	public void setCupboard_id(String cupboard_id) {
		   this.cupboard_id = cupboard_id;
	}
	public double getCell_y() {
		return cell_y;
	}
	public void setCell_y(double cell_y) {
		this.cell_y = cell_y;
	}
	public double getCell_x() {
		return cell_x;
	}
	public void setCell_x(double cell_x) {
		this.cell_x = cell_x;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * The parameters follow the field declaration order, so each positional argument maps to the
	 * field declared at the same position.
	 */
	public SmartBox(Long id, double cell_x, double cell_y, String cupboard_id, int auto_id, String name, int status, int weight) {
		this.id = id;
		this.cell_x = cell_x;
		this.cell_y = cell_y;
		this.cupboard_id = cupboard_id;
		this.auto_id = auto_id;
		this.name = name;
		this.status = status;
		this.weight = weight;
	}
	/**
	 * Leaves id, cupboard_id and name null and all numeric fields at 0.
	 */
	public SmartBox() {
	}
	 
}
