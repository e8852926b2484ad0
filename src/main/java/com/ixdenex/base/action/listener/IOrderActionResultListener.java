/*
 * Declares a listener for order action results and nests OrderActionResult, which carries the
 * outcome of one order action. It holds the inherited action id, success flag and description,
 * plus the affected Order and the PlaceOrderRequestModel that goes with it.
 */
package com.ixdenex.base.action.listener;

import com.ixdenex.base.action.model.PlaceOrderRequestModel;

import calsavel.bean.Order;

/**
 * 订单更新监听器
 * 
 */
public interface IOrderActionResultListener<T> extends IActionResultListener<T> {

	public static class OrderActionResult extends ActionResult {
		protected Order order;
		private PlaceOrderRequestModel placeOrderRequestModel;

		public OrderActionResult(int actionId, boolean isSuccess, Order order, String desc,
								 PlaceOrderRequestModel placeOrderRequestModel) {
			super();
			this.actionId = actionId;
			this.isSuccess = isSuccess;
			this.order = order;
			this.desc = desc;
			this.placeOrderRequestModel = placeOrderRequestModel;
		}

		/**
		 * Leaves every field at its default; the setters fill them in later.
		 */
		public OrderActionResult() {
		}

		/**
		 * @return the order
		 */
		public Order getOrder() {
			return order;
		}

		/**
		 * @param order
		 *            the order to set
		 */
		public void setOrder(Order order) {
			this.order = order;
		}

		public PlaceOrderRequestModel getPlaceOrderRequestModel() {
			// Never returns null. When no model is set, it builds a fresh default model on each
			// call and does not store it, so changes made to that returned object are lost.
			if (placeOrderRequestModel == null) {
				return new PlaceOrderRequestModel();
			}
			return placeOrderRequestModel;
		}

		public void setPlaceOrderRequestModel(PlaceOrderRequestModel placeOrderRequestModel) {
			this.placeOrderRequestModel = placeOrderRequestModel;
		}

	}

}
