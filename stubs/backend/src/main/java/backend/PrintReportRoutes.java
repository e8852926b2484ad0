/*
 * Stand-in for the cloud backend (see Backend): the endpoints of printing and reports.
 */
package backend;

final class PrintReportRoutes {

    private PrintReportRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
