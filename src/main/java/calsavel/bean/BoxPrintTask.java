package calsavel.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

@Entity
public class BoxPrintTask {
    @Id
    private Long autoid;//自增长ID
    private String printType;//打印机类型 0，收银，1，出品， 2，标签打印，5，云WiFi打印机，6无线吉客印
    private String customPrinterName;//自定义打印机名称
    private String printerName;//  自定义打印机别名，算上多余
    private String printStatus;//打印机状态 0未处理，1处理中，2处理成功，3处理失败，4没找到打印机
    private String DataSource;
    private int IsSticker;//是否打印标签
    private String ErrorInfo;//错误信息
    private Date CreateTime;//任务创建时间
    private Date UpdateTime;//任务更新时间
    private String TaskCode; //打印类型
    private String MachineId;//机器的唯一Id
    private String PrintCount;// 打印份数
    private Integer retryCount;//重试打印次数
    private long orderId;
    private String itemGuId;//竖式打印使用
    private String orderNum;//竖式打印使用
    private String ReceiptCode;//小票码，type == 1的打印任务的小票码

    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }

    public String getReceiptCode() {
        return ReceiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        ReceiptCode = receiptCode;
    }

    public String getMachineId() {
        return MachineId;
    }

    public void setMachineId(String machineId) {
        MachineId = machineId;
    }

    public String getTaskCode() {
        return TaskCode;
    }

    public void setTaskCode(String taskCode) {
        TaskCode = taskCode;
    }

    public Date getCreateTime() {
        return this.CreateTime;
    }
    public void setCreateTime(Date createTime) {
        this.CreateTime = createTime;
    }

    public Date getUpdateTime() {
        return this.UpdateTime;
    }
    public void setUpdateTime(Date updateTime) {
        this.UpdateTime = updateTime;
    }
    public String getErrorInfo() {
        return this.ErrorInfo;
    }
    public void setErrorInfo(String errorInfo) {
        this.ErrorInfo = errorInfo;
    }
    public String getDataSource() {
        return this.DataSource;
    }
    public void setDataSource(String dataSource) {
        this.DataSource = dataSource;
    }
    public String getPrintStatus() {
        return printStatus;
    }
    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public String getCustomPrinterName() {
        return customPrinterName;
    }

    public void setCustomPrinterName(String customPrinterName) {
        this.customPrinterName = customPrinterName;
    }

    public int getIsSticker() {
        return this.IsSticker;
    }

    public void setIsSticker(int IsSticker) {
        this.IsSticker = IsSticker;
    }

    public Integer getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getItemGuId() {
        return this.itemGuId;
    }

    public void setItemGuId(String itemGuId) {
        this.itemGuId = itemGuId;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    @Generated(hash = 949390507)
    public BoxPrintTask(Long autoid, String printType, String customPrinterName,
            String printerName, String printStatus, String DataSource,
            String ErrorInfo, Date CreateTime, Date UpdateTime, String TaskCode,
            String MachineId, String ReceiptCode, String PrintCount, int IsSticker,
            Integer retryCount, long orderId, String itemGuId, String orderNum) {
        this.autoid = autoid;
        this.printType = printType;
        this.customPrinterName = customPrinterName;
        this.printerName = printerName;
        this.printStatus = printStatus;
        this.DataSource = DataSource;
        this.ErrorInfo = ErrorInfo;
        this.CreateTime = CreateTime;
        this.UpdateTime = UpdateTime;
        this.TaskCode = TaskCode;
        this.MachineId = MachineId;
        this.ReceiptCode = ReceiptCode;
        this.PrintCount = PrintCount;
        this.IsSticker = IsSticker;
        this.retryCount = retryCount;
        this.orderId = orderId;
        this.itemGuId = itemGuId;
        this.orderNum = orderNum;
    }

    @Generated(hash = 701444554)
    public BoxPrintTask() {
    }
}
