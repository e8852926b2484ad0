/*
 * Byte-array helpers for building print data: concatenating two arrays and moving bytes between a
 * LinkedList<Byte> and a byte array, all serialized on the ByteUtil class lock.
 */
package com.norlarix.print.util;

import java.util.Iterator;
import java.util.LinkedList;

public class ByteUtil {
    public static byte[] mergeByte(byte[] data_bt,byte[] data_ex){
        synchronized (ByteUtil.class) {
            // The result holds data_bt first and then data_ex, so {1,2} and {3} give {1,2,3}.
            byte[] bttext = new byte[data_bt.length + data_ex.length];
            for(int i=0 ; i<data_bt.length; i++) {
                bttext[i] = data_bt[i] ;
            }
            for (int j = 0; j < data_ex.length; j++) {
                bttext[data_bt.length + j] = data_ex[j];
            }
            return bttext;
        }
    }

    public static synchronized void addByteArray2List(LinkedList<Byte> buffer,byte[] byteArray){
        // A null buffer is silently ignored; bytes are appended in array order.
        if (buffer != null) {
            for (byte b : byteArray) {
                buffer.addLast(b);
            }
        }
    }
    public static synchronized byte[] list2ByteArray(LinkedList<Byte> buffer){
        byte[] byteArray = null;
        // A null or empty list yields null, not an empty array.
        if(buffer != null && buffer.size() > 0){
            byteArray = new byte[buffer.size()];
            Iterator<Byte> iterator = buffer.iterator();
            int i=0;
            while (iterator.hasNext()) {
                byteArray[i++] = iterator.next();
            }
        }
        return byteArray;
    }

}
