/*
 * Declares storage for OrderPayDetailEty payment records tied to orders. A detail is saved
 * together with its Order, or several are saved in a batch. They are read back by id, pay order
 * number, refund pay order number or order number. Separate queries give the upload, detail,
 * valid, paid and unpaid views of one order's payments.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.List;

public interface OrderPayDetailBiz {

	public boolean savePayDetail(Order order, OrderPayDetailEty payDetail);

	public boolean updatePayDetail(OrderPayDetailEty payDetail);

	public OrderPayDetailEty queryPayDetailById(long id);

	public OrderPayDetailEty queryPayDetailByPayOrderNum(String payOrderNum);

	/**
	 * Combines the order number with an isDelete value and returns a single record rather than a
	 * list.
	 */
	public OrderPayDetailEty queryPayDetailByOrderNumAndDelete(String orderNum, int isDelete);

	public List<OrderPayDetailEty> queryPayDetailByOrderNum(String orderNum);
	
	/**删除支付记录*/
	public boolean deletePayDetailByOrderNum(String orderNum);

	public void detachAll();
	/**
	 * 保存支付信息
	 * @param payDetails
	 * @return
	 */
	public boolean batchSavePayDetail(List<OrderPayDetailEty> payDetails);


	public List<OrderPayDetailEty> queryPayDetailByRefundPayOrderNum(
			String payOrderNum);
	/**
	 * 查询待上传支付信息
	 * @param orderNum
	 * @return
	 */
	public List<OrderPayDetailEty> queryPayDetailPayToUpload(String orderNum);

	public List<OrderPayDetailEty> queryPayDetailForDetail(String orderNum);
	public List<OrderPayDetailEty> queryPayDetailForDetailValid(String orderNum);

	public List<OrderPayDetailEty> queryPayDetailForPay(String orderNum);

	public List<OrderPayDetailEty> queryPayDetailForNotPay(String orderNum);
}
