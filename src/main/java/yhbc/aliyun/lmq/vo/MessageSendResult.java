/*
 * Carries a send outcome: whether every item succeeded, which stays false until set, and the
 * indexes of the items that failed.
 */
package yhbc.aliyun.lmq.vo;

import java.util.ArrayList;
import java.util.List;

public class MessageSendResult {
    private boolean isAllSuccess = false ;
    private List<Integer> sendFailIndexList = new ArrayList<>();

    public boolean isAllSuccess() {
        return isAllSuccess;
    }
    public void setIsAllSuccess(boolean isAllSuccess) { this.isAllSuccess = isAllSuccess; }

    public List<Integer> getSendFailIndexList() {
        return sendFailIndexList;
    }
    /**
     * Replaces the list reference itself, so passing null makes the getter return null.
     */
    public void setSendFailIndexList(List<Integer> sendFailIndexList) { this.sendFailIndexList = sendFailIndexList; }

}
