/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the cloud reports (StatisticsApiService and others).
 */
package backend;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
