/*
 * Stand-in for the Posin device SDK (com.posin.device), which Maven Central does not serve: the
 * Posin customer display. There is no such display here: newInstance reports that by throwing.
 */
package com.posin.device;

public class CustomerDisplay {

    private CustomerDisplay() {
    }

    public static CustomerDisplay newInstance() throws Exception {
        throw new Exception("No Posin customer display attached");
    }

    public void reset() throws Exception {
        throw new Exception("No Posin customer display attached");
    }

    public void setCursorPos(int row, int column) throws Exception {
        throw new Exception("No Posin customer display attached");
    }

    public void write(String text) throws Exception {
        throw new Exception("No Posin customer display attached");
    }

    public void close() {
    }
}
