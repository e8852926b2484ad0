package calsavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OnlinePrintConfig {
@Id(autoincrement = true)

  	private Long autoId;
  	private Integer printTime;
  	private Long   reservationTime;
  	private Integer isPrint;//online_print
  	private Integer isHeXiao;//is_scan_print
  	private Integer printNum;//print_num
    private Integer isTuiKuan;
    private Long   tableReservationTime;
    private Integer clientPrintTime;
    private Integer   forcedDownTable;


    public Integer getPrintNum() {
        return printNum;
    }

    public void setPrintNum(Integer printNum) {
        this.printNum = printNum;
    }

    public Integer getIsHeXiao() {
        return isHeXiao;
    }

    public void setIsHeXiao(Integer isHeXiao) {
        this.isHeXiao = isHeXiao;
    }

    public Integer getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(Integer isPrint) {
        this.isPrint = isPrint;
    }

    public Long getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(Long reservationTime) {
        this.reservationTime = reservationTime;
    }

    public Integer getPrintTime() {
        return printTime;
    }

    public void setPrintTime(Integer printTime) {
        this.printTime = printTime;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }


    public Integer getIsTuiKuan() { return this.isTuiKuan;}

    public void setIsTuiKuan(Integer isTuiKuan) { this.isTuiKuan = isTuiKuan;}

    public Long getTableReservationTime() { return this.tableReservationTime;}

    public void setTableReservationTime(Long tableReservationTime) { this.tableReservationTime = tableReservationTime;}

    public Integer getClientPrintTime() { return this.clientPrintTime;}

    public void setClientPrintTime(Integer clientPrintTime) { this.clientPrintTime = clientPrintTime;}




  	@Generated(hash = 405540215)
  	public OnlinePrintConfig(Long autoId, Integer printTime, Long reservationTime,
                             Integer isPrint, Integer isHeXiao, Integer printNum, Integer isTuiKuan, Long tableReservationTime,
                             Integer clientPrintTime, Integer forcedDownTable) {
  		this.autoId = autoId;
  		this.printTime = printTime;
  		this.reservationTime = reservationTime;
  		this.isPrint = isPrint;
  		this.isHeXiao = isHeXiao;
  		this.printNum = printNum;
  		this.isTuiKuan = isTuiKuan;
  		this.tableReservationTime = tableReservationTime;
  		this.clientPrintTime = clientPrintTime;
  		this.forcedDownTable = forcedDownTable;
  	}

  	@Generated(hash = 2036431930)
  	public OnlinePrintConfig() {
  	}


    public Integer getForcedDownTable() {
        return forcedDownTable;
    }

    public void setForcedDownTable(Integer forcedDownTable) {
        this.forcedDownTable = forcedDownTable;
    }


}
