/*
 * Sends raw byte data to a network printer over TCP, using the host and port parsed from a
 * three-field print id in the constructor. isConnected reports the state through the callback:
 * directly when the shared socket is open, or from a background probe that opens and closes a
 * throwaway socket. print opens a fresh socket for each job and writes OPEN. It then reads replies
 * up to five times until one contains a ready code, sends the data in 1024-byte chunks, and always
 * finishes with closeScoket. print2 is a separate flow on a local socket that classifies a status
 * reply to choose which command bytes to send.
 */
package com.norlarix.print.service.helper;

import android.text.TextUtils;
import android.util.Log;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.impl.EthernetPrintDevice;
import com.norlarix.print.util.ThreadPoolHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Scanner;

public class EthernetPrintHelper {

    public static final byte[] IB41 = new byte[]{0x1b, 0x41};
    public static final byte[] OPEN = new byte[]{0x1d, 0x61, 0x0f};
    public static final byte[] START = new byte[]{0x1b,0x73,0x42,0x45,(byte)0x92,(byte)0x9a,0x01,0x00,0x5f,0x0a};
    public static final byte[] state1 = new byte[]{0x1d,0x61,0x0f};//打开
    public static final byte[] state2 = new byte[]{0x1b,0x73,0x42,0x45,(byte)0x92,(byte)0x9a,0x01,0x00,0x5f,0x0a};
    public static final byte[] state4 = new byte[]{0x1b,0x73,0x42,0x45,(byte)0x92,(byte)0x9a,0x00,0x00,0x5f,0x0a};
    //打印机正常开启
    private final static String PRINTER_CAN_PRINT = "1400000f";
    /**
     * Either ready code, matched against the hex form of a reply, lets print send its data.
     */
    private final static String PRINTER_CAN_PRINT2 = "1000000f";
    /**
     * The ready codes also contain "0f", so print must test for them before this code.
     */
    private final static String PRINTER_NO_PAPER = "0f";

    public static final byte[] addCutPaper = {0x1D, 0x56 ,0x30};

    /**
     * Number of replies print reads before giving up without sending data.
     */
    private final static int RETRY_COUNT = 5;

    /**
     * While ip is empty, isConnected neither reports nor probes anything.
     */
    private String ip = "";
    /**
     * Default used when the print id cannot be parsed or its port is not a number.
     */
    private int port = 9100;
    /**
     * Set only while print is running, because closeScoket nulls it when each job ends;
     * isConnected reads it to decide whether to probe.
     */
    private Socket mSocket = null;
    private OutputStream mOutputStream = null;
    private InputStream mInputStream = null;

    private EthernetConnectStatCallback callback;

    /**
     * Used only by print2.
     */
    static final String I400000fBACK = "1400000f";
    static final String I400400fBACK = "1400400f";
    /**
     * Largest block written in one call; longer data is split into blocks of this size.
     */
    private static final int MAX_SIZE = 1024;


    /**
     * Receives state from isConnected on the caller's thread and from ConnectThread on a pool
     * thread.
     */
    public interface EthernetConnectStatCallback {
        void connectStateChanged(KitConstants.CONNECT_STATE result);
    }

    public EthernetPrintHelper(String printId, EthernetConnectStatCallback callback) {
        this.callback = callback;
        // resolvePrintId may also write this.port. If it returns null, ip stays empty and port
        // stays 9100.
        EthernetPrintDevice ethernetPrintDevice = resolvePrintId(printId);
        if (ethernetPrintDevice != null) {
            ip = ethernetPrintDevice.getIp();
            port = ethernetPrintDevice.getPort();
        }
    }

    /**
     * Returns true only while a print socket is open. Otherwise it schedules a probe and returns
     * false at once, and the probe's result arrives later through the callback.
     */
    public boolean isConnected() {

        if (!TextUtils.isEmpty(ip)) {
            if (mSocket != null && mSocket.isConnected()) {
                connected();
                return true;
            } else {
                ThreadPoolHelper.getThreadPool().execute(new ConnectThread());
            }
        }

        return false;
    }

    //连接打印机
    class ConnectThread implements Runnable {

        @Override
        public void run() {

            // Each probe uses its own socket, so it never touches mSocket.
            SocketAddress ipe = new InetSocketAddress(ip, port);

            Socket soc = new Socket();
            try {
                // Waits up to 4000 ms. Any IOException, including a timeout or refusal, is
                // reported as disconnected.
                soc.connect(ipe, 4000);

                if (soc.isConnected()) {
                    connected();
                }
            } catch (IOException e) {
                disconnect();
                e.printStackTrace();
            } finally {

                try {
                    // The probe only tests reachability, so the socket is closed whichever way
                    // connect ended.
                    soc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public KitConstants.PRINT_RESULT print(byte[] data) {

        KitConstants.PRINT_RESULT result = KitConstants.PRINT_RESULT.PRINT_FAILD;
        // Replaces mSocket with a new socket for every job.
        mSocket = new Socket();
        try {
            SocketAddress ipe = new InetSocketAddress(ip, port);
            mSocket.connect(ipe, 4000);
            mSocket.setSendBufferSize(32 * 1024);
            // Linger lets close wait up to 2 s for unsent data. The 1 s read timeout bounds each
            // Scanner read.
            mSocket.setSoLinger(true, 2);
            mSocket.setSoTimeout(1000);
            mOutputStream = mSocket.getOutputStream();
            mOutputStream.write(OPEN);
            mOutputStream.flush();
            // Each pass reads lines until the stream ends or a read fails, keeping only the last
            // line. Scanner swallows read timeouts as end of input, so a silent printer yields an
            // empty reply.
            for (int i = 0; ; i++) {
                //重试次数用完仍未就绪，不打印
                if (i >= RETRY_COUNT) {
                    // Returns PRINT_NO_PAPER if any earlier reply contained 0f, else PRINT_FAILD.
                    // The finally block still closes the socket.
                    return result;
                }
                mInputStream = mSocket.getInputStream();
                Scanner scanner = new Scanner(mInputStream);
                String strBack = "";
                if(scanner.hasNext()){
                    strBack = scanner.nextLine();
                }
                //保留最后一行
                while (scanner.hasNext()) {
                    strBack = scanner.nextLine();
                }

                if (!TextUtils.isEmpty(strBack)){
                    // Reply chars with values 0x14, 0x00, 0x00, 0x0f become "1400000f", which
                    // matches PRINTER_CAN_PRINT.
                    strBack = StringToHexString(strBack);
                }
                Log.e("BLUE___", "print: -------->" + strBack);

                if (strBack.contains(PRINTER_CAN_PRINT) || strBack.contains(PRINTER_CAN_PRINT2)) {//正常
                    break;
                }
                if (strBack.contains(PRINTER_NO_PAPER)) {
                    result = KitConstants.PRINT_RESULT.PRINT_NO_PAPER;
                }
            }
            // Example for 2500 bytes: the blocks are [0,1024), [1024,2048), and then [2048,2500),
            // because end 3072 exceeds the length.
            if (data.length <= MAX_SIZE) {
                mOutputStream.write(data);
            }else {
                int start = 0;
                int end = MAX_SIZE;
                while (start < data.length) {
                    byte[] tempBuffer;
                    if (start < data.length && end < data.length) {
                        tempBuffer = Arrays.copyOfRange(data, start, end);
                    } else {
                        tempBuffer = Arrays.copyOfRange(data, start, data.length);
                    }
                    start += MAX_SIZE;
                    end = start + MAX_SIZE;
                    mOutputStream.write(tempBuffer);
                }
            }


            // Reached only after every write returns without throwing.
            result = KitConstants.PRINT_RESULT.PRINT_SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
            // A connect timeout throws SocketTimeoutException and becomes PRINT_CONNECT_FAILD. Any
            // other IOException is a plain failure.
            if (e instanceof SocketTimeoutException) {
                result = KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD;
            } else {
                result = KitConstants.PRINT_RESULT.PRINT_FAILD;
            }
        }finally {
            // Runs on every exit, including the early return from the retry loop.
            closeScoket();
        }

        return result;
    }

    /**
     * Flushes and closes the output before the socket. The fields are nulled even if closing
     * throws.
     */
    public void closeScoket(){

        try {
            if (mOutputStream != null) {
                mOutputStream.flush();
                mOutputStream.close();
            }
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mOutputStream = null;
        mSocket = null;
    }

    private void connected() {
        // The callback must be non-null, or this throws.
        callback.connectStateChanged(KitConstants.CONNECT_STATE.CONNECT_CONNECTED);
    }

    private void disconnect() {
        callback.connectStateChanged(KitConstants.CONNECT_STATE.CONNECT_DISCONNECTED);
    }

    /**
     * 解析printId
     *
     * @param printId
     */
    private EthernetPrintDevice resolvePrintId(String printId) {

        // Returns null for an empty id, and the constructor then keeps its defaults.
        if (TextUtils.isEmpty(printId)) {
            return null;
        }

        // split takes a regex. Field 0 is ignored, field 1 is the host, and field 2 is the port.
        String[] contents = printId.split(KitConstants.PRINT_ID_SPLIT_CHAR);
        if (contents.length != 3) {
            return null;
        }

        String ip = contents[1];
        try {
            // Writes this.port directly, so a non-numeric port keeps the current value, 9100 when
            // called from the constructor.
            this.port = Integer.valueOf(contents[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new EthernetPrintDevice(ip, this.port);
    }

    /**
     * Encodes each char separately with the platform charset and concatenates the hex, for example
     * "A" becomes "41". A non-ASCII char can give several bytes.
     */
    public static String StringToHexString(String strPart) {
        StringBuffer hexString = new StringBuffer();
        char[] chars = strPart.toCharArray();
        for (char ch : chars) {
            String strHex = bytesToHexString(String.valueOf(ch).getBytes());
            hexString.append(strHex);
        }
        return hexString.toString().trim();
    }

    /**
     * Pads each byte to two lowercase digits, so 0x0f gives "0f" and -1 gives "ff". Returns null
     * for null or empty input.
     */
    public static String bytesToHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder();
        if(bArray == null || bArray.length <= 0) {
            return null;
        }
        for (byte b : bArray) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }



    /**
     * Returns nothing and swallows every exception, so the caller never learns the outcome.
     */
    public void print2(byte[] data){
        Socket socket = null;
        String backmsg1 = null;
        String backmsg2 = null;
        String backmsg3 = null;
        OutputStream outputStream = null;
        try {
            socket = new Socket();
            SocketAddress ip1 = new InetSocketAddress(ip, port);
            socket.connect(ip1 , 2000);
            socket.setSoLinger(false,0);
            // The 200 ms read timeout ends each Scanner read, and the 500 ms sleep below gives the
            // reply time to arrive first.
            socket.setSoTimeout(200);
            outputStream = socket.getOutputStream();
            outputStream.write(state1);
            outputStream.flush();

            Thread.sleep(500);
            // The backmsg values keep their settings across passes. The loop ends only in a branch
            // that breaks, or on an exception.
            while (true) {
                InputStream inputStream = socket.getInputStream();
                Scanner scanner = new Scanner(inputStream);
                String strBack = "";
                StringBuffer stringBuffer = new StringBuffer();
                //保留最后一行
                while (scanner.hasNext()) {
                    strBack = scanner.nextLine();
                }
                Log.e("BLUE___", "read: -------->"+strBack);
                char[] chars = strBack.toCharArray();
                for (char ch : chars) {
                    String strHex = bytesToHexString(String.valueOf(ch).getBytes());
                    stringBuffer.append(strHex);
                    Log.e("BLUE___", "backCode: -------->"+strHex);
                    // Stops after the first char whose hex has an f, so "14 00 00 0f" yields
                    // "1400000f" and the rest is dropped.
                    if (strHex.contains("f")) {
                        break;
                    }
                }
                // An empty or partial reply matches neither status code and counts as a failure.
                if (stringBuffer.toString().trim().contains(I400400fBACK)) {
                    // The 1400400f check comes first, so that reply never sets backmsg1.
                    backmsg2 = stringBuffer.toString().trim();
                } else if (stringBuffer.toString().trim().contains(I400000fBACK)) {
                    backmsg1 = stringBuffer.toString().trim();
                } else {
                    // Anything else, including an empty reply, sets backmsg3.
                    backmsg3 = stringBuffer.toString().trim();
                }
                Log.e("BLUE___", "backmsg1: -------->" + backmsg1 + "  backmsg2---->" + backmsg2 + "   backmsg3--->" + backmsg3);
                // Reached when the only code seen so far is 1400400f.
                if (backmsg3 == null && backmsg1 == null) {
                    outputStream.write(IB41);
                    outputStream.flush();

                    outputStream.write(addCutPaper);
                    outputStream.flush();

                    outputStream.write(state2);
                    outputStream.flush();
                    break;
                } else if (backmsg3 == null && backmsg1 != null && backmsg1.contains(I400000fBACK)) {
                    if (backmsg2 != null && backmsg2.contains(I400400fBACK)){
                        break;
                    }
                    outputStream.write(data);
                    outputStream.flush();

                    outputStream.write(addCutPaper);
                    outputStream.flush();

                    Thread.sleep(1000);
                } else if (backmsg3 != null) {
                    //失败
                    outputStream.write(IB41);
                    // Sends the failure sequence IB41 then state4 and stops.
                    outputStream.flush();
                    outputStream.write(state4);
                    outputStream.flush();
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream and socket are closed in separate try blocks, so a failure closing one
            // still lets the other close.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
