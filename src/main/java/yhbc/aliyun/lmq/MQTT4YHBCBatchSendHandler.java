/*
 * Wraps one MqttDealutil connection that stays open for repeated publishing.
 * createBatchSendHandler builds the connection in batch mode, waits for it and stores it. publish,
 * isConnected, disConnect and close then forward to that stored instance, so
 * createBatchSendHandler must have run first.
 */
package yhbc.aliyun.lmq;

import org.eclipse.paho.client.mqttv3.MqttClient;

/**
 * MQTT,LMQ 批量發送訊息處理
 */
public class MQTT4YHBCBatchSendHandler {

	/**
	 * 建立連線物件 *
	 */
	MqttClient mqttClient;
	MqttDealutil mqttDealutil;
	/**
	 * 推送類型 *
	 */
	@SuppressWarnings("unused")
	private String pusherType;
	String[] secondTopics;

	public MqttDealutil getMqttDealutil() {
		return mqttDealutil;
	}

	public void setMqttDealutil(MqttDealutil mqttDealutil) {
		this.mqttDealutil = mqttDealutil;
	}

	
	/**
	 * Polls isConnected every 100 ms, at most iCount times; for example, iCount 30 waits up to
	 * about 3 seconds. The connection is stored even if it is still down, so callers should check
	 * isConnected. On failure, a live connection is torn down and the exception is rethrown.
	 */
	public MQTT4YHBCBatchSendHandler createBatchSendHandler(int iCount,String clientSuffix) throws Exception, InterruptedException {
		MqttDealutil mqttDealutil=null;
		try {
			mqttDealutil=new MqttDealutil();
			mqttDealutil.setLmqCfgNew(LmqCfgNew.saved());
			mqttDealutil.connect4batchPush(clientSuffix);
			int count=0;
			while(!mqttDealutil.isConnected()&&count<iCount) {
				count++;
				Thread.sleep(100L);
			}
			this.mqttDealutil=mqttDealutil;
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
		
		return this;
	}
	public boolean publish(String topic, String sendData) throws Exception  {
		return mqttDealutil.publish(topic, sendData);
	}

	public boolean disConnect() throws Exception {
		try {
		 mqttDealutil.disConnect();
		 return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
	}
	public boolean isConnected() throws Exception {
		try {
		 return mqttDealutil.isConnected();
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
	}
	public boolean close() throws Exception {
		try {
			mqttDealutil.close();
			return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	
}
