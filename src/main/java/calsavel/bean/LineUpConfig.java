/*
 * Holds one shopper's queue-call settings: how many times music plays, whether playback is off, an
 * operation time, five queue index counters (a, b, c, e, f) and a reckon time. Each counter has
 * two accessor pairs, one with a lowercase and one with an uppercase letter after get/set, and
 * both read and write the same field.
 */
package calsavel.bean;

import java.io.Serializable;

public class LineUpConfig implements Serializable {
	/**
	 * Fixed serialVersionUID so serialized settings stay compatible.
	 */
	private static final long serialVersionUID = 75026244582654866L;
	private Long _id;// 主键
	/**
	 * Independent of _id; both are nullable, and nothing here keeps them equal.
	 */
	private Long id;// 再次申明id作为主键
	private Integer shopperId;
	/**
	 * These defaults apply only to the no-arg constructor; the full constructor overwrites all of
	 * them with its arguments.
	 */
	private int musicPlayTime = 2;// 播放的次数
	private int isClose = 0;// 是否关闭音乐播放 0:否
	/**
	 * operationTime and reckonTime are boxed Longs with no unit set here, and stay null until
	 * assigned.
	 */
	private Long operationTime;
	private int aIndex = 0;// 排队序列索引
	private int bIndex = 0;
	private int cIndex = 0;
	private int eIndex = 0;
	private int fIndex = 0;
	// 计算的时间
	private Long reckonTime;

	public LineUpConfig() {
		super();
	}

	public LineUpConfig(Long _id, Long id, Integer shopperId,
			int musicPlayTime, int isClose, Long operationTime, int aIndex,
			int bIndex, int cIndex, int eIndex, int fIndex, Long reckonTime) {
		this._id = _id;
		this.id = id;
		this.shopperId = shopperId;
		this.musicPlayTime = musicPlayTime;
		this.isClose = isClose;
		this.operationTime = operationTime;
		this.aIndex = aIndex;
		this.bIndex = bIndex;
		this.cIndex = cIndex;
		this.eIndex = eIndex;
		this.fIndex = fIndex;
		this.reckonTime = reckonTime;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getShopperId() {
		return shopperId;
	}

	public void setShopperId(Integer shopperId) {
		this.shopperId = shopperId;
	}

	public int getMusicPlayTime() {
		return musicPlayTime;
	}

	public void setMusicPlayTime(int musicPlayTime) {
		this.musicPlayTime = musicPlayTime;
	}

	public int getIsClose() {
		return isClose;
	}

	public void setIsClose(int isClose) {
		this.isClose = isClose;
	}

	public Long getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(Long operationTime) {
		this.operationTime = operationTime;
	}

	/**
	 * JavaBeans reflection maps getaIndex to property aIndex and getAIndex to AIndex, so the two
	 * pairs look like different properties while sharing one field.
	 */
	public int getaIndex() {
		return aIndex;
	}

	public void setaIndex(int aIndex) {
		this.aIndex = aIndex;
	}

	public int getbIndex() {
		return bIndex;
	}

	public void setbIndex(int bIndex) {
		this.bIndex = bIndex;
	}

	public int getcIndex() {
		return cIndex;
	}

	public void setcIndex(int cIndex) {
		this.cIndex = cIndex;
	}

	public int geteIndex() {
		return eIndex;
	}

	public void seteIndex(int eIndex) {
		this.eIndex = eIndex;
	}

	public int getfIndex() {
		return fIndex;
	}

	public void setfIndex(int fIndex) {
		this.fIndex = fIndex;
	}

	public Long getReckonTime() {
		return reckonTime;
	}

	public void setReckonTime(Long reckonTime) {
		this.reckonTime = reckonTime;
	}

	/**
	 * Duplicates getfIndex and setfIndex on the same field; a value written through either pair is
	 * read back through both.
	 */
	public int getFIndex() {
		return fIndex;
	}

	public void setFIndex(int fIndex) {
		this.fIndex = fIndex;
	}

	public int getEIndex() {
		return eIndex;
	}

	public void setEIndex(int eIndex) {
		this.eIndex = eIndex;
	}

	public int getCIndex() {
		return cIndex;
	}

	public void setCIndex(int cIndex) {
		this.cIndex = cIndex;
	}

	public int getBIndex() {
		return bIndex;
	}

	public void setBIndex(int bIndex) {
		this.bIndex = bIndex;
	}

	public int getAIndex() {
		return aIndex;
	}

	public void setAIndex(int aIndex) {
		this.aIndex = aIndex;
	}

}
