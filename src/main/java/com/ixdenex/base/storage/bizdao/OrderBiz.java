package com.ixdenex.base.storage.bizdao;

import android.database.Cursor;

import com.ixdenex.base.bean.QueryOrderByGoodsItem;

import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Business-level data access for Order rows; methods return a boolean result or the stored entity,
 * so callers can see whether a write took effect.
 */
public interface OrderBiz {
	public void insertOrReplace(Order order);

	public void deleteAll();

	/**
	 * 保存订单
	 * @param order
	 * @return
	 */
	public boolean saveOrder(Order order);
	/**
	 * 查询订单
	 */
	public ArrayList<Order> findOrderList(String[] orderStates);
	
	/**
	 * Looks up a single order by its order number; separate lookups below exist for the main-sweep
	 * path and for order data without related rows.
	 */
	public Order findOrderByOrderNum(String orderNum);
	/**
	 * 查询订单
	 */
	public Order findOrderByOrderNumForMainSweep(String orderNum);
	/**
	 * 根据订单号查询
	 * @param orderNum
	 * @return
	 */
	public Order findOrderInfoOnly(String orderNum);
	
	/**
	 * 查询所有未付款的订单
	 * @return
	 */
	public List<Order> findNotPayOrder();
	/**
	 * 根据时间段查询订单
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<Order> findShiftOrderByTime(Date startTime,Date endTime);
	
	/**
	 * 根据订单号查询订单商品项
	 * @param orderNo
	 * @return
	 */
	public List<QueryOrderByGoodsItem> queryOrderByGoodsItemList(String orderNo);
	
	/**
	 * 从游标读取查询结果到列表
	 * @param dataList
	 * @param c
	 */
	public void getQOData(List<QueryOrderByGoodsItem> dataList,Cursor c);
	
	/**
	 * 根据订单状态和时间查询所有订单
	 * @param orderState
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<Order> findAllOrderByTime(String orderState,Date startTime,Date endTime);
	/**
	 * 查询订单
	 * @param orderSeq
	 * @return
	 */
	public List<Order> findOrderByOrderSeq(String orderSeq);

	/**
	 * 查询订单
	 * @param order_id
	 * @return
	 */
	public Order findOrderById(long order_id);
	
	/**
	 * 修改订单
	 */
	public boolean updateOrder(Order order);
	/**
	 * 修改订单
	 */
	public boolean updateOrderInfo(Order order);
	/**
	 * 删除订单
	 * @param order
	 */
	public boolean deleteOrder(Order order);
	
	/** 根据座位号查询订单*/
	public List<Order> findOrderByTableName(String tableName);
	/**
	 * Same as the table-name lookup, but limited to orders from fromTime onward.
	 */
	public List<Order> findOrderByTableNameAndDate(String tableName,Date fromTime);
	/** 根据订单批号查询订单 */
	public List<Order> findOrderByOrderSeqAndDate(final String seq, Date from);
	/**
	 * 查询所有需要同步的在线支付订单
	 * @return
	 */
	public List<Order> findNeedSyncPayOrders5Minute();
	/**
	 * 支付出错订单数量
	 * @return
	 */
	public long findAllPayErrorOrderCounts();
	/** 支付出错订单 */
	public List<Order> findAllPayErrorOrders();
	/** 根据订单执行时间和信息大类  筛选订单 */
	public List<Order> findOrderByDateAndStatusAndPaging(Date from, Date to, int status, int paging, int type);
	/** 根据执行时间  筛选订单 */
	public List<Order> findOrderByOrderDate(Date orderDate);
	/**
	 * Second variant of the order-date lookup; callers choose between the two by name, so keep
	 * both signatures.
	 */
	public List<Order> findOrderByOrderDate2(Date orderDate);
	/**  通过分页数据,获得数据内容*/
	public List<Order> findOrderByPaging(int paging);
	/** 通过订单序号，订单时间，订单编号查询订单 */
	public List<Order> findOrderByMIdAndSIdAndOrderSeqAndDate(long machineId,
			String shopperId, String seq, Date orderDate);
	/**
	 * Second variant of the machine, shopper, sequence and date lookup; its signature matches the
	 * first, so renaming either one changes which query callers get.
	 */
	public List<Order> findOrderByMIdAndSIdAndOrderSeqAndDate2(long machineId,
			String shopperId, String seq, Date orderDate);
	/** 修改付款状态 */
	public boolean updatePayStatus(String orderNum, int status);
	/**
	 * 查询当日订单条数
	 * @param orderDate
	 * @return
	 */
	public long findOrderByOrderDateCount(Date orderDate);
	/**
	 * 查找订单通过日期和状态
	 * @param from
	 * @param to
	 * @return
	 */
	public List<Order> findOrderByDateAndStates(Date from, Date to,
			int orderState);
	/**
	 * Orders for one machine and shopper pair, with no date limit.
	 */
	public List<Order> findOrderByMachineIdAndShopperId(long machineId,
			String shopperId);

	/**
	 * Orders for one machine and shopper pair, from the given time onward.
	 */
	public List<Order> findOrderByMachineIdAndShopperIdAndDate(long machineId,
			String shopperId, Date from);

	/**
	 * Orders for one machine and shopper pair that carry the given sequence.
	 */
	public List<Order> findOrderByMachineIdAndShopperIdAndSeq(long machineId,
			String shopperId, String seq);

	/**
	 * Takes the same parameters as findOrderByMachineIdAndShopperIdAndSeq but is a separate query,
	 * so keep both.
	 */
	public List<Order> findOrderByMachineIdAndSIdAndSeq(long machineId,
			String shopperId, String seq);
	
	/**
	 * 通过分页数据,获得数据内容
	 * @param time
	 * @param paging
	 * @return
	 */
	public List<Order> findOrderByTimeAndPageNo(Date time,int paging);
	/**
	 * 查询上传条件的订单
	 * @return
	 */
	public List<Order> findNoUploadOrder();
	/**
	 * 修改上传状态
	 * @param orderNum
	 * @return
	 */
	public boolean updateOrderLockStatus(String orderNum,int status);
	/**
	 * 查询订单
	 * @param orderNum
	 * @return
	 */
	public Order findNoUploadOrderByOrderNum(String orderNum);
	/**
	 * 更新打印相关
	 */
	public boolean updateOrderPrintStatus(String orderNum,int printStatus,int printType);
	
	/**
	 * 通过支付方式，筛选出订单
	 * @param payCode
	 * @param from
	 * @param to
	 * @param paging
	 * @param type
	 * @return
	 */
	public List<Order> findOrderByPayCodeWithPaging(String payCode,Date from, Date to, int paging, int type);
	/**
	 * 通过支付来源，得到订单，分页
	 * @param paySource
	 * @param from
	 * @param to
	 * @param paging
	 * @param type
	 * @return
	 */
	public List<Order> findOrderByPaySourceWithPaging(String paySource,Date from, Date to, int paging, int type);
	
	/**
	 * 根据条件 关键字 分页查询
	 * @param condition
	 * @param paging
	 * @param type
	 * @return
	 */
	public List<Order> findOrderByConditionAndPaging(String condition,Date from, Date to,int paging, int type);

	/**
	 * 截尾查询
	 * @param machineId
	 * @param shopperId
	 * @param seq
	 * @return
	 */
	public List<Order> findOrderByMIdAndSIdAndSeq(long machineId,
			String shopperId, String seq);

	/**
	 * Truncated-sequence lookup as above, limited to orders from the given time onward.
	 */
	public List<Order> findOrderByMIdAndSIdAndSeqAndDate(long machineId,
			String shopperId, String seq, Date from);

	/**
	 *更新出品状态 
	 * @return
	 */
	public boolean updateKitchenPrintStatus(String orderNum,int kitchenPrintStatus);
	
	/**
	 * 批量删除订单
	 */
	public boolean batchDeleteOrder(List<Order> orderNums);
	/**
	 * 通过桌号和时间，查询订单
	 * @param tableValue
	 * @param from
	 * @param to
	 * @param pageSize
	 * @param pageNo
	 * @return
	 */
	public List<Order> findOrderByValueByTableNumberWithPaging(String tableValue, Date from,Date to, int pageSize, int pageNo);

	/**
	 * 查找所有超时订单
	 * @return
	 */
	public List<Order> findPayTimeoutOrderBefore5M();
	
	/**
	 * Returns a count that pairs with findOrderByOrderDate2, not with findOrderByOrderDateCount.
	 */
	public long findOrderByOrderDate2Count(Date orderDate);
	/**
	 * 查询当天最后一单的seq
	 * @return
	 */
	public int findTodayLastOrderSeq() ;
	
	/**
	 * Detaches cached order entities, so later reads load fresh rows.
	 */
	public void detachAll();
	/**
	 * 查询所有订单数量
	 * @param from
	 * @param to
	 * @return
	 */
	public String findAllOrderCountByDateAndStatus(Date from, Date to);
	/**
	 * 根据签单类型和状态查询订单
	 * @param signOrderType
	 * @param status
	 * @return
	 */
	public List<Order> queryOrderBySignOrderTypeAndState(int signOrderType,int status);
	/**
	 * 查询某时间段内的订单
	 * @param startTime
	 * @param endTime
	 * @param orderStatus
	 * @param jobNum
	 * @return
	 */
	List<Order> findOrderByDateStatesAndJobNum(Date startTime, Date endTime,
			int orderStatus, String jobNum);
	/**
	 * Writes the transfer print status for one order number.
	 */
	boolean updateTransferPrintStatus(String orderNum,
			int portrait_print_status);
	/**
	* 根据堂食/外带和订单状态查询订单
	* @param inOrTakeOut
	* @param orderStatus
	* @return
	*/
	public List<Order> findTakeOrderByStatus(String inOrTakeOut,
			String orderStatus);
	/**
	 * Returns the stored Order, so callers can use the stored copy instead of a boolean.
	 */
	public Order saveOrUpdateOrder(Order order);
	
	
	/**
	 * Returns a count for a date range and order status, so no list is built.
	 */
	public long findOrderCountByDateAndStatus(Date from,Date to,int orderStatus);
	/**
	 * Dates and the status filter are strings here, not Date objects; the flag strings choose
	 * whether all reports are included and whether refunds are ignored.
	 */
	public double queryTotalIncomeByCondition(final String orderStatus, final String from, final String to, String payCode, String isQuerySearchReportAll,final String isQuerySearchIngoreRefund);
	/**
	 * Unlike the int overload, this one takes only string dates.
	 */
	public List<Order> findOrderByPayStatus(String from, String to);
	
	//根据表台和状态查询订单
	List<Order> findOrderByTableAndStatus(Object... args);
	/**
	 * 根据支付状态查询订单列表
	 * @param payStatus 
	 * @return
	 */
	List<Order> findOrderByPayStatus(int payStatus,int orderType);



}
