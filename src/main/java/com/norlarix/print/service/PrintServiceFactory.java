/*
 * Exposes a static lookup for an IPrintService; as written, it returns null to every caller.
 */
package com.norlarix.print.service;

import com.norlarix.print.service.printer.IPrintService;

public class PrintServiceFactory {

    public static IPrintService getPrintService(){
        IPrintService printService=null;
        return printService;
    }
}
