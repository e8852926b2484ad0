/*
 * Wraps an MqttDealutil for receiving. createReciveHandler connects in batch mode, subscribes the
 * given second-level topics and returns a handler whose recive drains the messages the callback
 * queued. The send, reconnect, state and shutdown calls forward to the same MqttDealutil. The
 * static createBatchSendHandler builds a separate publishing handler.
 */
package yhbc.aliyun.lmq;

import org.eclipse.paho.client.mqttv3.MqttClient;

public class MQTT4YHBCHandler {

	MqttDealutil mqttDealutil;
	/**
	 * 推送類型 *
	 */
	private String pusherType;
	
	public String getClientId() {
		return mqttDealutil.getClientId();
	}
	
	public String[] getSecondTopics() {
		
		return mqttDealutil.getSecondTopics();
	}

	public MqttDealutil getMqttDealutil() {
		return mqttDealutil;
	}

	public void setMqttDealutil(MqttDealutil mqttDealutil) {
		this.mqttDealutil = mqttDealutil;
	}


	public String getPusherType() {
		return pusherType;
	}

	/**
	 * This value is stored only on this handler. The MqttDealutil keeps its own pusherType, and
	 * that one decides whether the client is closed after a delivery.
	 */
	public void setPusherType(String pusherType) {
		this.pusherType = pusherType;
	}

	public static void main(String[] args) throws Exception {
		System.out.println("it is running...");
	}
	/**
	 * Forwards to MqttDealutil.recive and rewraps any failure as a RuntimeException.
	 */
	public MessageBean recive() throws Exception {
		try {
			return mqttDealutil.recive();
		}catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Connects through connect4batchPush, so a completed delivery does not close the client, then
	 * waits up to iCount × 100 ms. If the connection is still down, subscribe returns false and
	 * the handler is returned with nothing subscribed.
	 */
	public static MQTT4YHBCHandler createReciveHandler(String[] secondTopics,int iCount,String clientSuffix) throws Exception, InterruptedException {
		MQTT4YHBCHandler handle=new MQTT4YHBCHandler();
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
			mqttDealutil.subscribe(secondTopics);
			handle.setMqttDealutil(mqttDealutil);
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

		return handle;
	}

	/**
	 * Waits in 100 ms steps, with no upper bound, until the connection is up, then publishes to
	 * the parent topic plus topic.
	 */
	public Boolean send(String topic, String sendData,int sendTime) throws Exception, InterruptedException {
		try {
			while(!isConnected()) {
				Thread.sleep(100L);
			}
			return mqttDealutil.publish(topic, sendData);
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public MqttClient reConnect() throws Exception  {
		return mqttDealutil.reConnect();
	}
	

	public static MQTT4YHBCBatchSendHandler createBatchSendHandler(int count,String clientSuffix) throws Exception, InterruptedException {
		MQTT4YHBCBatchSendHandler iclientHandlerImpl= new MQTT4YHBCBatchSendHandler();
		iclientHandlerImpl.createBatchSendHandler(count, clientSuffix);
		return  iclientHandlerImpl;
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
