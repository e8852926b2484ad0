/*
 * Marker interface with no members; implementing it only makes a model Serializable.
 */
package com.ixdenex.kds.model;

import java.io.Serializable;

public interface IBaseModel extends Serializable {

}
