/*
 * Model for valid reservations; it inherits the untreated-reservation model unchanged.
 */
package com.ixdenex.reserve.inner.valid;

import com.ixdenex.reserve.inner.untreated.ReserveUntreatedModel;

public class ValidOrderModel extends ReserveUntreatedModel {

}
