/*
 * Declares an empty public class with no fields or methods.
 */
package yhbc.aliyun.lmq;

public class SendResult {


	
	
	
}
