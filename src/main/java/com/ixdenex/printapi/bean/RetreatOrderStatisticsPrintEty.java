/*
 * Adds no fields; it reuses StatisticsPrintEty as a distinct type for this report.
 */
package com.ixdenex.printapi.bean;

public class RetreatOrderStatisticsPrintEty extends StatisticsPrintEty {
}
