/*
 * Releases one MQTT client on its own thread. It flags the client as discarded, disconnects it if
 * connected, then closes it, logging any error rather than throwing it.
 */
package yhbc.aliyun.lmq;

import org.eclipse.paho.client.mqttv3.MqttClient;

public class MqttThread implements  Runnable {
	
	MqttClient  sampleClient;
	
	public MqttThread() {
		
	}
	
	public MqttThread(MqttClient sampleClient) {
		super();
		this.sampleClient = sampleClient;
	}

	public void run() {
		System.out.println("---thread--run---");
		try {
			if(sampleClient!=null) {
				if(sampleClient instanceof MqttClientExtend) {
					((MqttClientExtend)sampleClient).setIsDiscard("1");
				}
				if (sampleClient.isConnected()) {
					sampleClient.disconnect();
					System.out.println("---mqtt断开完成--- ");
				}else {
					System.out.println("客户机已关闭 ");
				}
				sampleClient.close();
			}else {
				System.out.println("关闭失败，连接对象为空");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no client, run only prints the null-client message.
	 */
	public static void main(String[] args) {
		new MqttThread().run();
	}
	
}
