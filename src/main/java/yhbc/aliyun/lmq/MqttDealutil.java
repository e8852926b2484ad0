/*
 * Manages one MQTT connection to the configured endpoint. connect builds the client id and options
 * from LmqCfgNew, replaces any earlier client, and installs a callback. That callback reconnects
 * and resubscribes after a lost connection, queues incoming messages, and closes non-batch clients
 * after a delivery. Topics are built as the configured parent topic plus "/" plus a second-level
 * name. The MqttClientExtend discard flag is shared between the shutdown paths and the callback:
 * setting it to "1" before disconnecting makes connectionLost close the client rather than
 * reconnect.
 */
package yhbc.aliyun.lmq;

import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import yhbc.aliyun.lmq.util.ConnectionOptionWrapper;

/**
 * Holds one Paho client, its subscribed second-level topics and a queue of received messages.
 * connect must not be called unless lmqCfgNew is set (setLmqCfgNew), since it is dereferenced without a check.
 */
public class MqttDealutil {
	/**
	 * messageArrived fills this queue on the Paho callback thread and recive drains it, so a
	 * concurrent queue is used.
	 */
	Queue<MessageBean> msgQueue=new ConcurrentLinkedQueue<MessageBean>();
	MqttClient mqttClient;
	/**
	 * The no-argument constructor, which the shown factories use, leaves this null.
	 */
	MemoryPersistence memoryPersistence;
	/**
	 * Holds the second-level names last subscribed; reSubscribe replays them after a reconnect.
	 */
	String[] secondTopics;
	private LmqCfgNew lmqCfgNew;
	/**
	 * "BATCH_SEND" keeps the client open after a delivery. Any other value, including null, makes
	 * deliveryComplete close it.
	 */
	private String pusherType;
	private String identityType;
	private String clientId;
	private MqttLostListen mqttLostListen;

	public MqttDealutil() {
	}
	public MqttDealutil(MqttClient mqttClient, MemoryPersistence memoryPersistence, String[] secondTopics) {
		super();
		this.mqttClient = mqttClient;
		this.memoryPersistence = memoryPersistence;
		this.secondTopics = secondTopics;
	}
	public MqttDealutil(String[] secondTopics) {
		super();
		this.memoryPersistence = new MemoryPersistence();
		this.secondTopics = secondTopics;
	}
	public void setLmqCfgNew(LmqCfgNew lmqCfgNew) {
		this.lmqCfgNew = lmqCfgNew;
	}
	public void setMqttLostListen(MqttLostListen mqttLostListen) {
		this.mqttLostListen = mqttLostListen;
	}
	public String getClientId() {
		return clientId;
	}
	private void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public MqttClient getMqttClient() {
		return mqttClient;
	}

	public void setMqttClient(MqttClient mqttClient) {
		this.mqttClient = mqttClient;
	}

	public MemoryPersistence getMemoryPersistence() {
		return memoryPersistence;
	}

	public void setMemoryPersistence(MemoryPersistence memoryPersistence) {
		this.memoryPersistence = memoryPersistence;
	}

	public String[] getSecondTopics() {
		return secondTopics;
	}

	public void setSecondTopics(String[] secondTopics) {
		this.secondTopics = secondTopics;
	}

	public Queue<MessageBean> getMsgQueue() {
		return msgQueue;
	}

	public void setMsgQueue(Queue<MessageBean> msgQueue) {
		this.msgQueue = msgQueue;
	}

	public String getIdentityType() {
		return identityType;
	}

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}
	public String getPusherType() {
		return pusherType;
	}
	public void setPusherType(String pusherType) {
		this.pusherType = pusherType;
	}	


	/**
	 * Any existing client is flagged as discarded and, if connected, disconnected and closed
	 * before it is replaced. Errors there are only logged, so a new client is still created.
	 */
	public MqttClient connect(String clientSuffix) throws Exception  {
		if(mqttClient!=null) {
			if(mqttClient instanceof MqttClientExtend) {
				((MqttClientExtend)mqttClient).setIsDiscard("1");
			}
			try {
				if(mqttClient.isConnected()) {
					mqttClient.disconnect();
					mqttClient.close();
					System.out.println("----老连接关闭------"+mqttClient+"  clientid="+mqttClient.getClientId());
				}
			}catch(Exception e) {
				e.printStackTrace();
				System.out.println("老连接废弃异常，clientid="+clientId);
			}
		}

		String ttmpClientId;
		// A null suffix gives a random id: group id G becomes G@@@ followed by a 32-character hex
		// UUID without dashes. A suffix s gives G@@@s, so two clients built with the same suffix
		// share one client id.
		if(clientSuffix==null) {
			ttmpClientId=lmqCfgNew.getGroupId()+"@@@"+UUID.randomUUID().toString().replaceAll("-","");
		}else {
			ttmpClientId=lmqCfgNew.getGroupId()+"@@@"+clientSuffix;
		}
		setClientId(ttmpClientId);
		ConnectionOptionWrapper connectionOptionWrapper = new ConnectionOptionWrapper(
				lmqCfgNew.getInstanceId(),
				lmqCfgNew.getAccessKey(),
				lmqCfgNew.getSecretKey(),
				ttmpClientId
				);
		String url= "tcp://"+lmqCfgNew.getEndPoint()+":"+lmqCfgNew.getPort();
		mqttClient = new MqttClientExtend(url, ttmpClientId, memoryPersistence);
		// Blocking Paho calls on this client wait at most 5000 ms.
		mqttClient.setTimeToWait(5000);
		System.out.println("----新连接创建------"+mqttClient+"  clientid="+mqttClient.getClientId());
		mqttClient.setCallback(new MqttCallbackExtended() {
			@Override
			public void connectComplete(boolean arg0, String arg1) {
				System.out.println("connect success");
			}
			@Override
			public void connectionLost(Throwable throwable) {
				
				throwable.printStackTrace();
				
				// A client flagged "1" was released on purpose, so it is closed and the callback
				// stops without reconnecting.
				if(mqttClient instanceof MqttClientExtend) {
					if("1".equals(((MqttClientExtend)mqttClient).getIsDiscard())) {
						System.out.println("旧连接被释放，clientid="+mqttClient.getClientId());
						mqttClient.setTimeToWait(0);
						try {
							mqttClient.close();
						} catch (MqttException e) {
							e.printStackTrace();
						}
						return ;
					}
				}
				
				
				// Retries every 100 ms. The first failed attempt notifies mqttLostListen and ends
				// the callback, so the code after the loop runs only once the client reports
				// connected.
				while (!mqttClient.isConnected()) {
					try {
						System.out.println("连接丢失，正在尝试重连....");
						Thread.sleep(100L);
						mqttClient.connect(connectionOptionWrapper.getMqttConnectOptions());
					}catch(Exception e) {
						if(mqttLostListen!=null) {
							mqttLostListen.onMqttLost(e);
						}
						e.printStackTrace();
						return ;
					}
				}
				if (mqttClient.isConnected()) {
					System.out.println("重连成功....topic="+mqttClient);
				}else{
					System.out.println("重连失败....topic="+mqttClient);
					if(mqttLostListen!=null) {
						mqttLostListen.onMqttLost(new MqttException(0));
						return ;
					}
					
				}
				// Subscriptions are restored only when secondTopics is non-empty. A failure here
				// is logged and the connection is kept.
				try {
					if (secondTopics!=null && secondTopics.length > 0) {
						reSubscribe();
						System.out.println("重新订阅成功....topic="+Arrays.toString(secondTopics));
					}
				}catch(Exception e) {
					e.printStackTrace();
					System.out.println("重新订阅失败....");
				}
				
			}
			@Override
			public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
				// The payload is decoded with the platform default charset, matching the
				// getBytes() used in publish.
				MessageBean msg=new MessageBean(topic, new String(mqttMessage.getPayload())); 
				msgQueue.offer(msg);
				System.out.println("mqttClient="+mqttClient+"  receive msg from topic " + topic + " , body is " + new String(mqttMessage.getPayload()));

			}
			@Override
			public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
				System.out.println("send msg succeed topic is : " + iMqttDeliveryToken.getTopics()[0]);
				// Paho does not allow disconnect from inside a callback, so for non-batch clients
				// the close runs on a new thread through MqttThread.
				if(!"BATCH_SEND".equals(pusherType)) {
					System.out.println("-------非批量发送关闭发送资源---------");
					MqttThread mqttThread=new MqttThread(mqttClient);
					new Thread(mqttThread,"use-close-connect").start();
				}
			}
		});
		//MQTT 连接设置
		mqttClient.connect(connectionOptionWrapper.getMqttConnectOptions());
		Thread.sleep(100L);
		return mqttClient;
	}
	/**
	 * Sets pusherType to BATCH_SEND, which deliveryComplete reads, so this client stays open after
	 * each delivery.
	 */
	public MqttClient connect4batchPush(String clientSuffix) throws Exception  {
		pusherType = "BATCH_SEND";
		return connect(clientSuffix);
	}
	/**
	 * Returns false without recording topics when not connected. Each name is subscribed as
	 * parent/name at the configured QoS; for example, parent p with {"a","b"} gives p/a and p/b.
	 * secondTopics is replaced, so reconnects resubscribe the same list.
	 */
	public boolean subscribe(String[] topics) throws Exception {
		try {
			if (mqttClient == null || !mqttClient.isConnected()) {
				return false;
			}
			secondTopics=new String[topics.length];
			for (int i = 0; i < topics.length; i++) {
				mqttClient.subscribe(lmqCfgNew.getParentTopic() + "/" + topics[i],lmqCfgNew.getQosLevel());
				secondTopics[i]=topics[i];
			}
			return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
	}
	/**
	 * Uses Paho's reconnect, then resubscribes. Any failure is passed to mqttLostListen and null
	 * is returned instead of an exception.
	 */
	public MqttClient reConnect() throws Exception  {
		try {
			mqttClient.reconnect();
			if (secondTopics!=null && secondTopics.length > 0) {
				reSubscribe();
				System.out.println("重新订阅成功....topic="+Arrays.toString(secondTopics));
			}
			return mqttClient;
		}catch(Exception e) {
			if(mqttLostListen!=null) {
				mqttLostListen.onMqttLost(e);
			}
			return null;
		}
		
	}
	/**
	 * A failed subscribe is thrown as a RuntimeException. Both callers, reConnect and
	 * connectionLost, catch it.
	 */
	private boolean reSubscribe() throws Exception {
		try {
			if (mqttClient == null || !mqttClient.isConnected()) {
				return false;
			}
			for (int i = 0; i < secondTopics.length; i++) {
				mqttClient.subscribe(lmqCfgNew.getParentTopic() + "/" + secondTopics[i],lmqCfgNew.getQosLevel());
			}
			return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
		
	}
	/**
	 * A null or empty topic or message throws, while a missing or disconnected client returns
	 * false, so callers can tell bad input from a down link. The message goes to
	 * parent/secondTopic at the configured QoS, and Paho failures come back wrapped in
	 * RuntimeException.
	 */
	public boolean publish(String sencondTopic,String message) throws Exception {
		try {
			if(sencondTopic==null||sencondTopic.equals("")) {
				throw new RuntimeException("secondTopics 参数不合法，为空或长度为0");
			}
			if(message==null||message.equals("")) {
				throw new RuntimeException("message 参数不合法，为空或长度为0");
			}
			if(mqttClient==null||!mqttClient.isConnected()) {
				return false;
			}
				MqttMessage mqttMessage = new MqttMessage(message.getBytes());
				mqttMessage.setQos(lmqCfgNew.getQosLevel());
				String myTopicId = lmqCfgNew.getParentTopic() +"/"+ sencondTopic;
				mqttClient.publish(myTopicId, mqttMessage);
			return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
	}
	/**
	 * Returns messages in arrival order, one per call, or null when the queue is empty.
	 */
	public MessageBean recive() throws Exception {
		try {
			if(!msgQueue.isEmpty()) {
				return msgQueue.poll();
			}else {
				return null;
			}
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
	}
	
	
	/**
	 * Marks the client discarded before disconnecting, so a later connectionLost closes it instead
	 * of reconnecting. Unlike close, this leaves the client open for closing.
	 */
	public boolean disConnect() throws Exception {
		try {
			if(mqttClient!=null) {
					if(mqttClient instanceof MqttClientExtend) {
						((MqttClientExtend)mqttClient).setIsDiscard("1");
					}
					if(mqttClient.isConnected()) {
						mqttClient.disconnect();
					}
			}
			return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		} 
	}
	public boolean isConnected() throws Exception {
		try {
			return ((mqttClient!=null)&&(mqttClient.isConnected()));
		}catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Disconnects first because Paho refuses to close a connected client. A null client is a no-op
	 * that returns true.
	 */
	public boolean close() throws Exception {
		try {
			if(mqttClient!=null) {
				if(mqttClient instanceof MqttClientExtend) {
					((MqttClientExtend)mqttClient).setIsDiscard("1");
				}
				if(mqttClient.isConnected()) {
					mqttClient.disconnect();
				}
				mqttClient.close();
			}
			return true;
		}catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
}
