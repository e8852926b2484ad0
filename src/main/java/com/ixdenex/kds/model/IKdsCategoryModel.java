/*
 * Read-only contract for a category that exposes just its id and display name.
 */
package com.ixdenex.kds.model;

public interface IKdsCategoryModel {

    String getCategoryId();

    String getCategoryName();

}
