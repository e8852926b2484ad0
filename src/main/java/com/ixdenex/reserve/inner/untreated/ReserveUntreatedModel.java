/*
 * Reuses the common reservation model unchanged as this screen's model.
 */
package com.ixdenex.reserve.inner.untreated;

import com.ixdenex.reserve.inner.ReserveCommonModel;

public class ReserveUntreatedModel extends ReserveCommonModel implements ReserveUntreatedContract.IModel {

}
