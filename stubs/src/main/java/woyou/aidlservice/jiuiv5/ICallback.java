/*
 * Stand-in for the Sunmi printer service's AIDL interfaces (woyou.aidlservice.jiuiv5), which come
 * with Sunmi devices and are not served by Maven Central: the result callback of a service call.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IInterface;

/**
 * Declares no methods, unlike Sunmi's callback, which declares onRunResult and others.
 */
public interface ICallback extends IInterface {
}
