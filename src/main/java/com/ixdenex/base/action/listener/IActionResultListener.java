/*
 * Defines a callback contract for handing an action's outcome to listeners, plus a generic result
 * carrier to pass through it. ActionResult keeps its fields protected, so subclasses can fill them
 * directly as well as through the setters.
 */
package com.ixdenex.base.action.listener;

/**
 * 操作结果监听器：结果先在主线程交给 onMainThread，不需要时 isNotNeedOtherThread 返回 true，否则
 * 同时在线程池里交给 onOtherThread。
 */
public interface IActionResultListener<T> {

    void onMainThread(T result);

    void onOtherThread(T result);

    boolean isNotNeedOtherThread();

    /**
     * Result of an action: its id, whether it succeeded, a description of the failure and the
     * data it produced.
     */
    class ActionResult<D> {
        /**
         * Starts at 0 when never set, so an unset id cannot be told apart from a real id of 0.
         */
        protected int actionId;
        /**
         * Defaults to false, so a result whose setter was never called reads as a failure.
         */
        protected boolean isSuccess;
        protected String desc;
        /**
         * Typed by D, so each action chooses its own payload; it stays null unless setData is
         * called.
         */
        protected D data;

        public ActionResult() {
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public D getData() {
            return data;
        }

        public void setData(D data) {
            this.data = data;
        }
    }
}
