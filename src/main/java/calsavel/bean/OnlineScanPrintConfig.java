package calsavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OnlineScanPrintConfig {
@Id(autoincrement = true)
  	private Long autoId;
  	private Integer printTime;
  	private Long   reservationTime;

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

	@Generated(hash = 702359586)
	public OnlineScanPrintConfig(Long autoId, Integer printTime, Long reservationTime) {
		this.autoId = autoId;
		this.printTime = printTime;
		this.reservationTime = reservationTime;
	}

	@Generated(hash = 1151517129)
	public OnlineScanPrintConfig() {
	}

}
