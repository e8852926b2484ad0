/*
 * Stand-in for the cloud backend (see Backend): the endpoints of takeout platforms, Koubei pre-orders and the pickup cabinet.
 */
package backend;

final class TakeoutRoutes {

    private TakeoutRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
