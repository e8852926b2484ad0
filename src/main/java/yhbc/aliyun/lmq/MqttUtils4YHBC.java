/*
 * Offers static entry points over the handlers. send4ManyTimes reuses one cached batch-send
 * handler across calls, sendOnce opens a one-shot connection, and createReciveHandler closes and
 * rebuilds one cached receive handler. The cached handlers are static fields shared by every
 * caller.
 */
package yhbc.aliyun.lmq;

import yhbc.aliyun.lmq.vo.MessageSendResult;

public class MqttUtils4YHBC {

	private static MQTT4YHBCBatchSendHandler mqtt4ManyTimes;
	private static MQTT4YHBCHandler rhd;
	private static String[] secondTopics;

	/**
	 * Validates input, creates the cached handler if absent, and recreates it once if it is down.
	 * False means the connection was still down after that retry. clientSuffix only matters when a
	 * handler is created.
	 */
	public static boolean send4ManyTimes(String secondTopic, String message, int connectHandlerGetTime,String clientSuffix)
			throws Exception , InterruptedException {
		System.out.println(mqtt4ManyTimes == null ? "本次静态变量mqtt4ManyTimes为空" : "本次静态变量mqtt4ManyTimes非空，无需创建");
		if (secondTopic == null || "".equals(secondTopic)) {
			throw new RuntimeException("參數 secondTopics 为空");
		}
		if (message == null || "".equals(message)) {
			throw new RuntimeException("參數 message 为空");
		}
		if (mqtt4ManyTimes == null) {
			mqtt4ManyTimes = MQTT4YHBCHandler.createBatchSendHandler(connectHandlerGetTime, clientSuffix);
		}
		if (mqtt4ManyTimes==null) {
			return false;
		}
		if (!mqtt4ManyTimes.isConnected()) {
			mqtt4ManyTimes = MQTT4YHBCHandler.createBatchSendHandler(connectHandlerGetTime,clientSuffix);
		}
		if (!mqtt4ManyTimes.isConnected()) {
			return false;
		}
		return mqtt4ManyTimes.publish(secondTopic, message);
	}
	/**
	 * 向多个topic一次性发送同样的消息
	 */
	public static MessageSendResult send4ManyTimes(String[] secondTopics, String message, int connectHandlerGetTime,String clientSuffix) throws Exception, InterruptedException {
		// An index is added for each topic whose send returned false; for example, topics {a,b,c}
		// with b failing give [1] and isAllSuccess false. An exception from any send stops the
		// loop and propagates.
		MessageSendResult msr = new MessageSendResult();
		msr.setIsAllSuccess(false);
		for (int i = 0; i < secondTopics.length; i++) {
			boolean f = send4ManyTimes(secondTopics[i], message, connectHandlerGetTime,clientSuffix);
			if (!f)
				msr.getSendFailIndexList().add(i);
		}
		if (msr.getSendFailIndexList().size() < 1) {
			msr.setIsAllSuccess(true);
		}
		return msr;
	}

	/**
	 * 发送一次使用后立即销毁
	 */
	public static Boolean sendOnce(String secondTopic, String message, int connectHandlerGetTime,String clientSuffix)
		throws Exception, InterruptedException {
		MqttDealutil mqttDealutil = null;
		try {
			// Uses connect rather than connect4batchPush, so the callback closes this client on
			// its own thread once the delivery completes.
			mqttDealutil = new MqttDealutil();
			mqttDealutil.setLmqCfgNew(LmqCfgNew.saved());
			mqttDealutil.connect(clientSuffix);
			int count=0;
			while(!mqttDealutil.isConnected()&&count<connectHandlerGetTime) {
				count++;
				Thread.sleep(100L);
			}
			// publish returns false, rather than throwing, when the connection is still not up.
			return mqttDealutil.publish(secondTopic, message);
		}catch(Exception e) {
			try {
				if(mqttDealutil.isConnected()) {
					mqttDealutil.disConnect();
					mqttDealutil.close();
				}
			}catch(Exception e2) {
				e2.printStackTrace();
			}
			e.printStackTrace();
 			throw e ;
		}
	}


	public static MQTT4YHBCHandler createReciveHandler(String[] topics, int connectHandlerGetTime,String clientSuffix)
			throws Exception, InterruptedException {
		// The previous receive handler is closed and dropped. Only if close throws does rhd stay
		// set, and then the else branch resubscribes that existing connection to topics instead of
		// creating a new one.
		if (rhd != null) {
			try {
				rhd.close();
				rhd = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (rhd == null) {
			System.out.println("---本次静态接收变量为空------------");
			creatMqtt(topics, connectHandlerGetTime,clientSuffix);
		}else {
			if (rhd.isConnected()) {
					rhd.getMqttDealutil().subscribe(topics);
			}
		}
		return rhd;
	}
	private static void creatMqtt(String[] topics, int connectHandlerGetTime,String clientSuffix) throws Exception, InterruptedException {
			rhd = MQTT4YHBCHandler.createReciveHandler(topics,connectHandlerGetTime,clientSuffix);
			// Keeps a separate copy of the topic names in the static field.
			secondTopics = new String[topics.length];
			for (int i = 0; i < topics.length; i++) {
				secondTopics[i] = topics[i];
			}
			System.out.println("--------重新创建---------");

	}
}
