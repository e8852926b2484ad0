/*
 * Holds the list of cupboard cell models that come back from a count-based bind.
 */
package com.norlarix.remote.kds.main.koubei;

import java.util.List;

public class BindKouBeiCupboardByCountResponseModel {

    public List<KouBeiCupboardDetailResponseModel.KouBeiCupboardModel> kouBeiCupboardModelList;
}
