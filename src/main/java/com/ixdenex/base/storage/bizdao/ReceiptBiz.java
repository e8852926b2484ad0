package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ReceiptGvBean;

import java.util.List;

/**
 * Receipt rows, kept with a type and a print state.
 */
public interface ReceiptBiz {
	/**
	 * 批量保存小票对象
	 * @param mReceiptGbBean
	 * @return
	 */
	public boolean SaveAllReceiptLineListEntity(List<ReceiptGvBean> mReceiptGbBean);
	/**
	 * 保存小票打印机料紙及其單據
	 * @param mReceiptGbBean
	 * @return
	 */
	public boolean SaveAllReceiptLineEntity(ReceiptGvBean mReceiptGbBean);
	/**
	 * 通过小票类型查询小票
	 * @param receiptType
	 * @return
	 */
	public List<ReceiptGvBean> findReceiptByNameType(int receiptType);

	/**
	 * Counts rows for a receipt type and a name type.
	 */
	public int findReceiptByNameTypeCount(int receiptType,int nameType);
	/**
	 * 根据对象id 查询
	 * @param printerId
	 * @return
	 */
	public ReceiptGvBean findReceiptGvbean(long printerId);
	/**
	 * 查询所有小票
	 * @return
	 */
	public List<ReceiptGvBean> findAllReceiptLineListEntity();
	/**
	 * 根据状态查询小票
	 * @param type
	 * @param receiptState
	 * @return
	 */
	public List<ReceiptGvBean> findReceiptLineListEntity(int type,int receiptState);
	/**
	 * 修改已打印的小票的状态
	 * @param mReceiptGbBean
	 * @return
	 */
	public boolean updateReceiptLineBeanListEntity(ReceiptGvBean mReceiptGbBean);
	/**
	 * 修改已打印的小票的话状态
	 * @param info
	 * @return
	 */
	public boolean updateReceiptByName(String info ,int status);
}
