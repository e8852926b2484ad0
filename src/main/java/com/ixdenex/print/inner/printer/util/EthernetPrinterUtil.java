/*
 * Keeps one TCP connection to a printer open and queues printer command bytes for it in an
 * EscCommand buffer. Callers add commands with init, addFreeLines, cutPaper, beef or
 * addPrintContent2EscCommand, which walks a PrintContent's formats and appends style, size, text
 * or image bytes. Nothing goes over the wire until printEscCommand copies the buffer into an
 * array, writes it in chunks through print and starts a fresh buffer. The socket, its stream, the
 * buffer and lastBold are shared by every method with no synchronization, and close ends the
 * instance's use.
 */
package com.ixdenex.print.inner.printer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixdenex.base.common.utils.PrintFormatUtil;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.tablet.bean.EscCommand;
import com.ixdenex.tablet.bean.MyEsc;
import com.ixdenex.tablet.bean.TscCommand;
import com.ixdenex.tablet.utils.PrintPic;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Vector;

public class EthernetPrinterUtil{
	private Socket socket = null;
	private OutputStream socketOut = null;
    private static final int MAX_SIZE = 1024;   //用于切割过大的字节数组
	private MyEsc mEsc=MyEsc.getInstanse();
	private EscCommand escCommand;
	private boolean lastBold;

    /**
     * Connects within 4000 ms or throws, so a successfully constructed instance starts connected.
     * Reads time out after 2000 ms and the send buffer asks for 32 KiB. SO_LINGER of 2 seconds
     * lets close wait up to that long for unsent data.
     */
    public EthernetPrinterUtil(String host, int port) throws IOException {
		socket=new Socket();
		InetSocketAddress addr = new InetSocketAddress(host, port);
		socket.connect(addr, 4000);
		socket.setSendBufferSize(1024*32);
		socket.setSoLinger(true, 2);
		socket.setSoTimeout(2000);
		socketOut = socket.getOutputStream();
        escCommand = new EscCommand();
	}
	
	/**
	 * Flushes before the pause so queued bytes are handed to the socket first. Failures are only
	 * printed, and the fields are nulled in every case, so the instance cannot be reused after
	 * close.
	 */
	public void close() {
		try {
			socketOut.flush();
			//关闭连接前等待1秒
			Thread.sleep(1000);
			socketOut.close();
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		socketOut = null;
		socket = null;
	}
	
	/**
	 * Arrays up to MAX_SIZE go out in one write and longer ones in MAX_SIZE slices with a shorter
	 * tail. For 2500 bytes the slices are 0-1024 and 1024-2048, then end 3072 passes the length,
	 * so the last slice is 2048-2500, 452 bytes. Exactly 1024 bytes takes the single-write branch.
	 */
	public void print(byte[] printBytes) throws IOException {
        if (printBytes.length <= MAX_SIZE) {   //当要写入的字节数超过MAX_SIZE时，按MAX_SIZE分块写入
        	socketOut.write(printBytes);
        }
        else {
            int start = 0;
            while(start < printBytes.length) {
                int end = start + MAX_SIZE;
                byte[] temp;
                if (start < printBytes.length && end < printBytes.length) {
                	temp = Arrays.copyOfRange(printBytes, start, end);
                } 
                else {
                    temp = Arrays.copyOfRange(printBytes, start, printBytes.length);
                }
                start = start + MAX_SIZE;
                socketOut.write(temp);
            }
        }
	}
	
	public void print(Vector<Byte> data) throws IOException{
    	byte[] dataSend=writeDataImmediately(data);
       	this.print(dataSend);
    }
	
	/**
	 * Sends the whole buffer accumulated so far, then starts a new one, so a later call sends only
	 * the commands added after this one.
	 */
	public void printEscCommand() throws IOException{
    	byte[] dataSend=writeDataImmediately(escCommand.getCommand());
       	this.print(dataSend);
       	escCommand = new EscCommand();
    }

	/**
	 * Resets the printer and appends a drawer command on pin F2 with the bytes 100 and 200, then
	 * sends at once. Any commands already queued go out in the same send, ahead of these.
	 */
	public void openCashDawer() throws IOException {
		init();
		escCommand.addArrayToCommand(mEsc.addOpenCashDawer(TscCommand.FOOT.F2,(byte)100, (byte)200));
		printEscCommand();
	}
	
	public void init(){
		escCommand.addArrayToCommand(mEsc.initial);
	}
	/**
	 * The count is cast to a byte, so values above 127 wrap negative; for example, 200 becomes
	 * -56.
	 */
	public void addFreeLines(int lines){
		escCommand.addArrayToCommand(mEsc.PrintAndFeedPaper((byte)lines));
	}
	public void cutPaper(){
		escCommand.addArrayToCommand(mEsc.addCutPaper);
	}
	public void beef(){
		escCommand.addArrayToCommand(mEsc.BEL);
	}
	
	/**
	 * Copies each Byte into a primitive array of the same length. A null or empty vector yields
	 * null rather than an empty array.
	 */
	private byte[] writeDataImmediately(Vector<Byte> vector) {
		byte[] byteArray = null;
		if (vector != null && vector.size() > 0) {
			byteArray = new byte[vector.size()];
			for (int i = 0; i < vector.size(); i++) {
				byteArray[i] = vector.get(i).byteValue();
			}
		}
		return byteArray;
	}

	/**
	 * 初始化打普通型参数
	 */
	private void printNormalInit(){
		// Resets the printer, then explicitly sets bold off, single width and height and the Kanji
		// spacing, and records bold as off to match.
		init();
		escCommand.addByteToCommand((byte)6);
		escCommand.addArrayToCommand(mEsc.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
		escCommand.addArrayToCommand(mEsc.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
		escCommand.addArrayToCommand(mEsc.SetKanjiLefttandRightSpace((byte)3, (byte)3));  //中文字体左右的空格
		lastBold=false;

	}

	/**
	 * Only appends to the buffer; the caller sends it with printEscCommand. A null or empty format
	 * list returns before anything is added, not even the reset. Each format gets its own reset,
	 * bold, size and line, so no style carries over from the previous line.
	 */
	public void addPrintContent2EscCommand(PrintContent printContent) throws IOException {
		if (printContent.getPrintFormatList() == null
				|| printContent.getPrintFormatList().size() == 0){
			return;
		}
		printNormalInit();
		for(PrintFormat printFormat : printContent.getPrintFormatList()){
			// The init call resets the printer first, bold off. Bold is then sent only when it
			// differs from that state.
			init();
			lastBold = false;
			if (lastBold != printFormat.isBold()) {
				lastBold = printFormat.isBold();
				setBold(escCommand, printFormat.isBold());
			}
			// The size code sets the character scale and returns its width multiplier, which
			// setContent passes to the alignment helpers as fontSize.
			int fontSize = setFontSize(escCommand, printFormat.getFontSize());
			setContent(escCommand, printFormat, printContent.getPaperWidth(), fontSize);
		}
	}

	private void setBold(EscCommand escCommand, boolean bold) throws IOException {
		if (bold) {
			escCommand.addArrayToCommand(mEsc.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.ON));
		} else {
			escCommand.addArrayToCommand(mEsc.TurnEmphasizedModeOnOrOff(MyEsc.ENABLE.OFF));
		}
	}

	/**
	 * Maps 17 to normal, 18 to double height, 33 to double width, 34 to double width and height,
	 * and any other value to normal. Only the width factor, 1 or 2, is returned, since height does
	 * not enter the line-width calculations.
	 */
	private int setFontSize(EscCommand escCommand, int size) throws IOException {
		int widthRatio = 1;
		switch (size) {
			case 17:
				escCommand.addArrayToCommand(mEsc.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
				widthRatio = 1;
				break;
			case 18:
				escCommand.addArrayToCommand(mEsc.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2));
				widthRatio = 1;
				break;
			case 33:
				escCommand.addArrayToCommand(mEsc.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_1));
				widthRatio = 2;
				break;
			case 34:
				escCommand.addArrayToCommand(mEsc.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2));
				widthRatio = 2;
				break;
			default:
				escCommand.addArrayToCommand(mEsc.SetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1));
				widthRatio = 1;
				break;
		}
		return widthRatio;
	}

	private void setContent(EscCommand escCommand, PrintFormat printFormat, int paperWidth, int fontSize) throws IOException {
		// Chooses the layout by print style, and every text style ends with a newline. Styles 4
		// and 8 split the line into columns without the width factor, style 7 queues a cut, and
		// unknown styles print the content as plain text, like style 0.
		switch (printFormat.getPrintStyle()) {
			case 0:
				escCommand.addText(printFormat.getContent() + "\n");
				break;
			case 1:
				String val = PrintFormatUtil.alignCenter4PaperWidth(paperWidth, fontSize, printFormat.getContent(), printFormat.getPatchChar());
				escCommand.addText(val + "\n");
				break;
			case 2:
				String valRight = PrintFormatUtil.alignRight4PaperWidth(paperWidth, fontSize, printFormat.getContent());
				escCommand.addText(valRight + "\n");
				break;
			case 3:
				String str = PrintFormatUtil.alignLeftAndRight4PaperWidth(paperWidth, fontSize, printFormat.getContent(), printFormat.getRightContent());
				escCommand.addText(str + "\n");
				break;
			case 4:
				String threeStr = PrintFormatUtil.alignLeftMiddleAndRight4Paper(paperWidth, printFormat.getContent(), printFormat.getMiddleContent(), printFormat.getRightContent());
				escCommand.addText(threeStr + "\n");
				break;
			case 5:
				String lineStr = PrintFormatUtil.fullLine(paperWidth, fontSize, printFormat.getPatchChar());
				escCommand.addText(lineStr + "\n");
				break;
			case 6:
				printImage(escCommand, paperWidth, printFormat, fontSize);
				break;
			case 7:
				escCommand.addArrayToCommand(mEsc.addCutPaper);
				break;
			case 8:
				String fourth = PrintFormatUtil.alignFourth4Paper(paperWidth, printFormat.getContent(),
						printFormat.getMiddleContent(), printFormat.getRightContent(), printFormat.getFourth());
				escCommand.addText(fourth + "\n");
				break;
			default:
				escCommand.addText(printFormat.getContent() + "\n");
				break;
		}
	}

	/**
	 * Does nothing for an empty path or a missing file. Any exception from decoding or drawing is
	 * printed and swallowed, so the newline already added stays in the buffer and later formats
	 * still print.
	 */
	private void printImage(EscCommand escCommand, int paperWidth, PrintFormat printFormat, int fontSize) {
		if (TextUtils.isEmpty(printFormat.getImage())) {
			return;
		}
		try {
			File file = new File(printFormat.getImage());
			if (file.exists()) {
				escCommand.addText("\n");
				printImg(escCommand, paperWidth, printFormat.getImage());
				escCommand.addText("\n");
				if (! TextUtils.isEmpty(printFormat.getContent())) {
					String val = PrintFormatUtil.alignCenter4PaperWidth(paperWidth, fontSize, printFormat.getContent(), printFormat.getPatchChar());
					escCommand.addText(val + "\n");
				}
				// The image file is deleted after it is queued, except when its path contains
				// norlarix_img.png.
				if (!printFormat.getImage().contains("norlarix_img.png")) {
					file.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The drawing offset is half the unused width, taking the line as 560 pixels for paper width
	 * 80 and 360 for any other width. A 400-pixel image on width 80 gets left 80 and a 480-pixel
	 * canvas. BitmapFactory.decodeFile returns null for an unreadable file, and the width call
	 * then throws, which printImage catches.
	 */
	private void printImg(EscCommand escCommand, int paperWidth, String path) throws IOException{
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		int width = bitmap.getWidth();
		PrintPic printPic = new PrintPic();
		//按纸宽把图片水平居中绘制
		if(80 == paperWidth){
			int top = 0;
			int left = (560 - width)/2;
			printPic.initCanvas(width + left);
			printPic.initPaint();
			printPic.drawImage(left,top, bitmap);
		}else{
			int top = 0;
			int left = (360 - width)/2;
			printPic.initCanvas(width + left);
			printPic.initPaint();
			printPic.drawImage(left,top, bitmap);
		}
		byte[] draw2PxPointListByte = printPic.printDraw();
		// Resets the printer before the raster bytes, clearing size or bold settings left by
		// earlier lines.
		escCommand.addArrayToCommand(mEsc.initial);
		escCommand.addArrayToCommand(draw2PxPointListByte);
	}
}
