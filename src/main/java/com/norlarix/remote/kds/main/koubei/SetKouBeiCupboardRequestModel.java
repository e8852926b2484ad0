/*
 * Request body with one status field, next to the constants HAVE (1) and NONE (2).
 */
package com.norlarix.remote.kds.main.koubei;

public class SetKouBeiCupboardRequestModel {

    public static final int HAVE = 1;
    public static final int NONE = 2;

    public int status;
}
