/*
 * Holds one set of device and printing settings as strings and returns them with fallbacks: most
 * getters replace a null or zero-length field with a fixed default, so callers do not get null
 * from them. Values are stored exactly as passed to the constructor or setters, and the fallback
 * is applied only when a getter reads the field, so the fields themselves can stay null. getAutoid
 * and getUserName are the exceptions and return the raw field. toString also prints the raw
 * fields, so it can show null where a getter would return a default.
 */
package calsavel.bean;

import android.text.TextUtils;

public class Client
{
    /**
     * A Long rather than a long, so it can be null until an id is set; its getter applies no
     * fallback.
     */
    private Long autoid;

    private String userName;

    private String cashMachine;

    private String comType;

    private String hopper;

    private String payout;

    /**
     * Flags like this one are kept as text, not boolean, so callers compare strings; getNeedBeep
     * reports "false" when the field is empty.
     */
    private String needBeep;

    private String printer;

    private String isLog;

    private String isprint;

    private String homePrint;

    private String moneyBox;

    private String moneyBoxPort;

    private String alipayType;

    private String limitOrder;

    private String printerWidth;

    private String style;

    private String mouse;

    private String kitchenTextSize;

    private String titleLine;

    private String indentLine;

    private String basicsOrder;

    private String moneyBoxModel;

    /**
     * The three serial fields have different fallbacks: isSerport reads as "", serialPort as
     * "/dev/ttyS1" and buadRate as "2400".
     */
    private String isSerport;
    private String serialPort;
    private String buadRate;

    /**
     * Assigns every argument directly with no checks. Passing null or "" here has the same effect
     * as leaving the field unset: the matching getter later returns its default.
     */
    public Client(Long autoid, String userName, String cashMachine, String comType, String hopper, String payout, String needBeep, String printer, String isLog, String isprint, String homePrint, String moneyBox, String moneyBoxPort, String alipayType, String limitOrder, String printerWidth, String style, String mouse, String kitchenTextSize, String titleLine, String indentLine, String basicsOrder, String moneyBoxModel, String isSerport, String serialPort, String buadRate)
    {
        this.autoid = autoid;
        this.userName = userName;
        this.cashMachine = cashMachine;
        this.comType = comType;
        this.hopper = hopper;
        this.payout = payout;
        this.needBeep = needBeep;
        this.printer = printer;
        this.isLog = isLog;
        this.isprint = isprint;
        this.homePrint = homePrint;
        this.moneyBox = moneyBox;
        this.moneyBoxPort = moneyBoxPort;
        this.alipayType = alipayType;
        this.limitOrder = limitOrder;
        this.printerWidth = printerWidth;
        this.style = style;
        this.mouse = mouse;
        this.kitchenTextSize = kitchenTextSize;
        this.titleLine = titleLine;
        this.indentLine = indentLine;
        this.basicsOrder = basicsOrder;
        this.moneyBoxModel = moneyBoxModel;
        this.isSerport = isSerport;
        this.serialPort = serialPort;
        this.buadRate = buadRate;
    }

    /**
     * Leaves every field null, so each fallback getter yields its default; for example getStyle
     * returns "1" and getMoneyBoxModel returns "true".
     */
    public Client()
    {
    }

    public String getCashMachine()
    {
        // TextUtils.isEmpty is true for both null and "", so either one reads back as the empty
        // string here.
        return TextUtils.isEmpty(cashMachine) ? "" : cashMachine;
    }

    public void setCashMachine(String cashMachine)
    {
        this.cashMachine = cashMachine;
    }

    public String getComType()
    {
        return TextUtils.isEmpty(comType) ? "" : comType;
    }

    public void setComType(String comType)
    {
        this.comType = comType;
    }

    public String getHopper()
    {
        return TextUtils.isEmpty(hopper) ? "" : hopper;
    }

    public void setHopper(String hopper)
    {
        this.hopper = hopper;
    }

    public String getPayout()
    {
        return TextUtils.isEmpty(payout) ? "" : payout;
    }

    public void setPayout(String payout)
    {
        this.payout = payout;
    }

    public String getNeedBeep()
    {
        // Unlike the getters above, which fall back to "", this one falls back to "false".
        return TextUtils.isEmpty(needBeep) ? "false" : needBeep;
    }

    public void setNeedBeep(String needBeep)
    {
        this.needBeep = needBeep;
    }

    public String getPrinter()
    {
        return TextUtils.isEmpty(printer) ? "" : printer;
    }

    public void setPrinter(String printer)
    {
        this.printer = printer;
    }

    public String getIsLog()
    {
        return TextUtils.isEmpty(isLog) ? "" : isLog;
    }

    public void setIsLog(String isLog)
    {
        this.isLog = isLog;
    }

    public String getHomePrint()
    {
        return TextUtils.isEmpty(homePrint) ? "" : homePrint;
    }

    public void setHomePrint(String homePrint)
    {
        this.homePrint = homePrint;
    }

    public String getMoneyBox()
    {
        return TextUtils.isEmpty(moneyBox) ? "" : moneyBox;
    }

    public void setMoneyBox(String moneyBox)
    {
        this.moneyBox = moneyBox;
    }

    public String getMoneyBoxPort()
    {
        return TextUtils.isEmpty(moneyBoxPort) ? "" : moneyBoxPort;
    }

    public void setMoneyBoxPort(String moneyBoxPort)
    {
        this.moneyBoxPort = moneyBoxPort;
    }

    public String getAlipayType()
    {
        return TextUtils.isEmpty(alipayType) ? "" : alipayType;
    }

    public void setAlipayType(String alipayType)
    {
        this.alipayType = alipayType;
    }

    public String getLimitOrder()
    {
        return TextUtils.isEmpty(limitOrder) ? "" : limitOrder;
    }

    public void setLimitOrder(String limitOrder)
    {
        this.limitOrder = limitOrder;
    }

    public String getPrinterWidth()
    {
        // A stored "" or null reads back as "57". For example, setPrinterWidth("") followed by
        // getPrinterWidth() returns "57", not "".
        return TextUtils.isEmpty(printerWidth) ? "57" : printerWidth;
    }

    public void setPrinterWidth(String printerWidth)
    {
        this.printerWidth = printerWidth;
    }

    public String getStyle()
    {
        return TextUtils.isEmpty(style) ? "1" : style;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    public String getMouse()
    {
        // Falls back to "true", so an unset value cannot be told apart from an explicit "true"
        // through this getter.
        return TextUtils.isEmpty(mouse) ? "true" : mouse;
    }

    public void setMouse(String mouse)
    {
        this.mouse = mouse;
    }

    public String getKitchenTextSize()
    {
        // kitchenTextSize, titleLine, indentLine and basicsOrder all fall back to "0" rather than
        // to "".
        return TextUtils.isEmpty(kitchenTextSize) ? "0" : kitchenTextSize;
    }

    public void setKitchenTextSize(String kitchenTextSize)
    {
        this.kitchenTextSize = kitchenTextSize;
    }

    public String getTitleLine()
    {
        return TextUtils.isEmpty(titleLine) ? "0" : titleLine;
    }

    public void setTitleLine(String titleLine)
    {
        this.titleLine = titleLine;
    }

    public String getIndentLine()
    {
        return TextUtils.isEmpty(indentLine) ? "0" : indentLine;
    }

    public void setIndentLine(String indentLine)
    {
        this.indentLine = indentLine;
    }

    public String getBasicsOrder()
    {
        return TextUtils.isEmpty(basicsOrder) ? "0" : basicsOrder;
    }

    public void setBasicsOrder(String basicsOrder)
    {
        this.basicsOrder = basicsOrder;
    }

    public String getMoneyBoxModel()
    {
        // Falls back to "true", like getMouse and getIsprint.
        return TextUtils.isEmpty(moneyBoxModel) ? "true" : moneyBoxModel;
    }

    public void setMoneyBoxModel(String moneyBoxModel)
    {
        this.moneyBoxModel = moneyBoxModel;
    }

    public String getIsSerport()
    {
        return TextUtils.isEmpty(isSerport) ? "" : isSerport;
    }

    public void setIsSerport(String isSerport)
    {
        this.isSerport = isSerport;
    }

    public String getSerialPort()
    {
        // Falls back to a device path instead of "", so an empty stored value still yields a
        // non-empty path string.
        return TextUtils.isEmpty(serialPort) ? "/dev/ttyS1" : serialPort;
    }

    public void setSerialPort(String serialPort)
    {
        this.serialPort = serialPort;
    }

    public String getBuadRate()
    {
        // An empty or null rate reads as "2400"; any other stored text, including text that is not
        // a number, is returned unchanged.
        return TextUtils.isEmpty(buadRate) ? "2400" : buadRate;
    }

    public void setBuadRate(String buadRate)
    {
        this.buadRate = buadRate;
    }

    public String getIsprint()
    {
        // Falls back to "true", while getIsLog falls back to "", so the two flags differ when both
        // are unset.
        return TextUtils.isEmpty(isprint) ? "true" : isprint;
    }

    public void setIsprint(String isprint)
    {
        this.isprint = isprint;
    }

    public Long getAutoid()
    {
        // No fallback: this returns null when unset, and unboxing that null into a long throws
        // NullPointerException.
        return autoid;
    }

    public void setAutoid(Long autoid)
    {
        this.autoid = autoid;
    }

    public String getUserName()
    {
        // Returns the raw field, so it can be null, unlike the other String getters in this class.
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    @Override
    public String toString()
    {
        // Concatenates the raw fields, not the getters, so unset values print as null rather than
        // as their defaults.
        return "Client{" +
                "autoid=" + autoid +
                ", userName='" + userName + '\'' +
                ", cashMachine='" + cashMachine + '\'' +
                ", comType='" + comType + '\'' +
                ", hopper='" + hopper + '\'' +
                ", payout='" + payout + '\'' +
                ", needBeep='" + needBeep + '\'' +
                ", printer='" + printer + '\'' +
                ", isLog='" + isLog + '\'' +
                ", isprint='" + isprint + '\'' +
                ", homePrint='" + homePrint + '\'' +
                ", moneyBox='" + moneyBox + '\'' +
                ", moneyBoxPort='" + moneyBoxPort + '\'' +
                ", alipayType='" + alipayType + '\'' +
                ", limitOrder='" + limitOrder + '\'' +
                ", printerWidth='" + printerWidth + '\'' +
                ", style='" + style + '\'' +
                ", mouse='" + mouse + '\'' +
                ", kitchenTextSize='" + kitchenTextSize + '\'' +
                ", titleLine='" + titleLine + '\'' +
                ", indentLine='" + indentLine + '\'' +
                ", basicsOrder='" + basicsOrder + '\'' +
                ", moneyBoxModel='" + moneyBoxModel + '\'' +
                ", isSerport='" + isSerport + '\'' +
                ", serialPort='" + serialPort + '\'' +
                ", buadRate='" + buadRate + '\'' +
                '}';
    }
}
