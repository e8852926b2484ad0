/*
 * Records a correction from one goods id to another, with how many times it occurred and a
 * combined key string for the pair.
 */
package calsavel.bean;

import java.io.Serializable;

public class ChangeGoodsAi implements Serializable {

    private static final long serialVersionUID = 5830492256258046703L;

    private String rightId_wrongId;
    private int changeCount;
    /**
     * Both ids start at 0 rather than null, though the four-argument constructor can still store
     * null.
     */
    private Long wrongId=0L;
    private Long rightId=0L;

    public ChangeGoodsAi(){

    }

    /**
     * Takes wrongId before rightId, the reverse of the key's name, and does not build the key from
     * the ids, so the caller keeps all three consistent.
     */
    public ChangeGoodsAi(String rightId_wrongId, Long wrongId, Long rightId, int changeCount) {
        this.rightId_wrongId = rightId_wrongId;
        this.wrongId = wrongId;
        this.rightId = rightId;
        this.changeCount = changeCount;
    }

    public Long getWrongId() {
        return wrongId;
    }

    public void setWrongId(Long wrongId) {
        this.wrongId = wrongId;
    }

    public String getRightId_wrongId() {
        return rightId_wrongId;
    }

    public void setRightId_wrongId(String rightId_wrongId) {
        this.rightId_wrongId = rightId_wrongId;
    }

    public Long getRightId() {
        return rightId;
    }

    public void setRightId(Long rightId) {
        this.rightId = rightId;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }
}
